/*
 * Checks that showInterstitialAd is true on every second call, and that its count lives in the
 * settings. A new preferences object over the same storage goes on where the old one stopped, so
 * the fourth call overall is true.
 */
package com.vanniktech.feature.riskbattlesimulator

import com.russhwolf.settings.AndroidSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShowInterstitialAdTest {
  @Test fun everySecondActionShowsTheInterstitialCountingOnAfterARestart() {
    val settings = { AndroidSettings.Factory(RuntimeEnvironment.getApplication()).create("preferences") }

    val preferences = SettingsRiskBattleSimulatorPreferences(settings())
    assertEquals(listOf(false, true, false), List(3) { preferences.showInterstitialAd() })

    assertEquals(true, SettingsRiskBattleSimulatorPreferences(settings()).showInterstitialAd())
  }
}
