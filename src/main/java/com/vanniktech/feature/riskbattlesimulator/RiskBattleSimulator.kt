/*
 * Lets callers play a round, play a whole battle, estimate the odds or check whether attacking is
 * possible, and adds a decimal rounding helper.
 */
package com.vanniktech.feature.riskbattlesimulator

interface RiskBattleSimulator {
  fun attackOnce(
    attacker: Int,
    defender: Int,
    optimalDefending: Boolean,
  ): List<RiskBattleSimulationResult>

  fun attackEverything(
    attacker: Int,
    defender: Int,
    optimalDefending: Boolean,
  ): List<RiskBattleSimulationResult>

  fun simulate(
    attacker: Int,
    defender: Int,
    optimalDefending: Boolean,
  ): RiskBattleSimulationChance

  fun canAttack(
    attacker: Int,
    defender: Int,
  ): Boolean
}

fun Double.round(decimals: Int): Double {
  var multiplier = 1.0

  repeat(decimals) { multiplier *= 10 }

  // This uses Math.rint, which rounds halves to even: 0.125 with 2 decimals becomes 12.5, then 12,
  // then 0.12.
  return Math.rint(this * multiplier) / multiplier
}
