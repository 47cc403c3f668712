/*
 * Holds the counts from repeated simulated battles and derives defender wins and the win
 * percentage from them.
 */
package com.vanniktech.feature.riskbattlesimulator

data class RiskBattleSimulationChance(
  val total: Int,
  val attackerWon: Int,
  val averageAttackersSurvived: Double,
) {
  val defenderWon: Int = total - attackerWon
  /**
   * 6,543 wins out of 10,000 gives 65.43.
   */
  val chanceToWin: Double = ((attackerWon.toDouble() / total.toDouble()) * 100).round(2)
}
