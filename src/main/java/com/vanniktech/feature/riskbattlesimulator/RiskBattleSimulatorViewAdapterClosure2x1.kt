package com.vanniktech.feature.riskbattlesimulator

internal object RiskBattleSimulatorViewAdapterClosure2x1 : (RiskBattleSimulatorEntry) -> Long {
  override fun invoke(entry: RiskBattleSimulatorEntry) = entry.hashCode().toLong()
}
