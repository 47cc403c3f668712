/*
 * Derives an entry's adapter item id from its hash code.
 */
package com.vanniktech.feature.riskbattlesimulator

internal object RiskBattleSimulatorEntryItemId : (RiskBattleSimulatorEntry) -> Long {
  override fun invoke(entry: RiskBattleSimulatorEntry) = entry.hashCode().toLong()
}
