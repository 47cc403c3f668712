/*
 * Holds a finished battle's winner and the armies left on both sides.
 */
package com.vanniktech.feature.riskbattlesimulator

data class RiskBattleSimulationSummary(
  val attackerWon: Boolean,
  val attackerRemaining: Int,
  val defenderRemaining: Int,
)
