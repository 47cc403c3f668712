/*
 * On each text change, ignores the given text, re-reads extraUnitsTextView through intValue and
 * stores the result in extraUnits.
 */
package com.vanniktech.feature.riskbattlesimulator

internal class SaveExtraUnitsOnTextChange(
  private val preferences: RiskBattleSimulatorPreferences,
  private val view: RiskBattleSimulatorView,
) : (CharSequence) -> Unit {
  override fun invoke(text: CharSequence) {
    preferences.extraUnits = view.intValue(view.binding.extraUnitsTextView)
  }
}
