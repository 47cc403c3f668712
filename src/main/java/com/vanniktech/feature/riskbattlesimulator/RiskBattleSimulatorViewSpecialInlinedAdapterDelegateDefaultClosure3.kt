package com.vanniktech.feature.riskbattlesimulator

object RiskBattleSimulatorViewSpecialInlinedAdapterDelegateDefaultClosure3 : (Any?, List<Any?>, Int) -> Boolean {
  override fun invoke(o: Any?, list: List<Any?>, i: Int) = o is RiskBattleSimulationEntryResult
}
