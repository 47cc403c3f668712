/*
 * Keeps the simulator's settings and two usage counters as delegated properties on a Settings
 * store, so each read or write goes straight to its stored key, with the shown default.
 */
package com.vanniktech.feature.riskbattlesimulator

import com.russhwolf.settings.Settings
import com.russhwolf.settings.boolean
import com.russhwolf.settings.int

class SettingsRiskBattleSimulatorPreferences(
  settings: Settings,
) : RiskBattleSimulatorPreferences {
  override var optimalDefending by settings.boolean("preferenceOptimalDefending", false)
  override var extraUnits by settings.int("pref-risk-battle-simulator-extra-units", extraUnitsDefault)
  override var attacker by settings.int("pref-risk-battle-simulator-attacker", 2)
  override var defender by settings.int("pref-risk-battle-simulator-defender", 1)

  private var actionClickCount by settings.int("pref-action-click-count", 1)
  private var shouldPayForSimulationsInvocations by settings.int("should-pay-for-simulations-invocations", 0)

  /**
   * The old count is tested, and the count starts at 1, so the first call returns false and the
   * second true.
   */
  override fun showInterstitialAd(): Boolean {
    // Show on every 2nd action.
    return actionClickCount++ % 2 == 0
  }

  /**
   * Each read bumps the stored count before comparing, so reading this property changes it and the
   * sixth read is the first to return true.
   */
  override val shouldPayForSimulations: Boolean
    get() {
      // The first 5 invocations aren't paid.
      return ++shouldPayForSimulationsInvocations > 5
    }
}
