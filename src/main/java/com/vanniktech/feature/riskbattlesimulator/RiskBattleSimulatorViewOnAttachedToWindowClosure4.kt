package com.vanniktech.feature.riskbattlesimulator

internal class RiskBattleSimulatorViewOnAttachedToWindowClosure4(
  private val preferences: RiskBattleSimulatorPreferences,
  private val view: RiskBattleSimulatorView,
) : (CharSequence) -> Unit {
  override fun invoke(it: CharSequence) {
    preferences.extraUnits = view.intValue(view.binding.extraUnitsTextView)
  }
}
