/*
 * Matches list items that are RiskBattleSimulationEntrySummary and ignores the list and the
 * position.
 */
package com.vanniktech.feature.riskbattlesimulator

object IsRiskBattleSimulationEntrySummary : (Any?, List<Any>, Int) -> Boolean {
  override fun invoke(item: Any?, items: List<Any>, position: Int) = item is RiskBattleSimulationEntrySummary
}
