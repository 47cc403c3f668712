/*
 * Wraps a battle outcome as a list entry whose id defaults to its hash code.
 */
package com.vanniktech.feature.riskbattlesimulator

data class RiskBattleSimulationEntrySummary(
  val summary: RiskBattleSimulationSummary,
  override val id: Long = summary.hashCode().toLong(),
) : RiskBattleSimulatorEntry()
