package com.vanniktech.feature.riskbattlesimulator

object RiskBattleSimulatorViewSpecialInlinedAdapterDelegateDefaultClosure : (Any?, List<Any>, Int) -> Boolean {
  override fun invoke(o: Any?, list: List<Any>, i: Int) = o is RiskBattleSimulationEntrySummary
}
