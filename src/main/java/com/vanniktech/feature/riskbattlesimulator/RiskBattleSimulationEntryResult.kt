/*
 * Wraps one round as a list entry whose id defaults to the result's hash code.
 */
package com.vanniktech.feature.riskbattlesimulator

data class RiskBattleSimulationEntryResult(
  val result: RiskBattleSimulationResult,
  override val id: Long = result.hashCode().toLong(),
) : RiskBattleSimulatorEntry()
