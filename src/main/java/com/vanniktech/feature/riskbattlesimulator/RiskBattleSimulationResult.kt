/*
 * Holds one round's armies before and after, together with the sorted dice; entries with empty
 * dice carry the final armies.
 */
package com.vanniktech.feature.riskbattlesimulator

data class RiskBattleSimulationResult(
  val attackerBefore: Int,
  val attackerAfter: Int,
  val attackerDices: List<Dice>,
  val defenderBefore: Int,
  val defenderAfter: Int,
  val defenderDices: List<Dice>,
) {
  /**
   * After minus before, so losses are zero or negative; going from 5 to 3 gives "-2".
   */
  val attackerLost: String = (attackerAfter - attackerBefore).toString()
  val defenderLost: String = (defenderAfter - defenderBefore).toString()

  /**
   * A summary appears only once the round leaves attacker 1 or defender 0, and the attacker has
   * won when it holds more armies than the defender.
   */
  fun summary(): RiskBattleSimulationSummary? = if (attackerAfter == 1 || defenderAfter == 0) {
    RiskBattleSimulationSummary(attackerWon = attackerAfter > defenderAfter, attackerAfter, defenderAfter)
  } else {
    null
  }

  /**
   * This is false for the final entry, which has no dice.
   */
  fun showDiff(): Boolean = attackerDices.isNotEmpty() && defenderDices.isNotEmpty()
}
