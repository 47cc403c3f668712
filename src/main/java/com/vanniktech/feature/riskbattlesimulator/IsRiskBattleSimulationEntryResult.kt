/*
 * Matches list items that are RiskBattleSimulationEntryResult and ignores the list and the
 * position.
 */
package com.vanniktech.feature.riskbattlesimulator

object IsRiskBattleSimulationEntryResult : (Any?, List<Any?>, Int) -> Boolean {
  override fun invoke(item: Any?, items: List<Any?>, position: Int) = item is RiskBattleSimulationEntryResult
}
