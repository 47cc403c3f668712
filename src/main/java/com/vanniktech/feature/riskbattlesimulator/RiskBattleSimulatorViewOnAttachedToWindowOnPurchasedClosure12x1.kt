/*
 * Opens the chances dialog with attacker and defender counts read through intValue from the view's
 * edit texts, plus the stored optimalDefending setting, all read at invoke time.
 */
package com.vanniktech.feature.riskbattlesimulator

import android.app.Activity

internal class RiskBattleSimulatorViewOnAttachedToWindowOnPurchasedClosure12x1(
  private val activity: Activity,
  private val view: RiskBattleSimulatorView,
  private val preferences: RiskBattleSimulatorPreferences,
) : () -> Unit {
  override fun invoke() {
    activity.showChancesDialog(
      view.intValue(view.binding.attackerEditText),
      view.intValue(view.binding.defenderEditText),
      preferences.optimalDefending,
    )
  }
}
