/*
 * Holds the battle inputs and the ad and payment state, with fixed defaults of 4 extra units and
 * an interstitial interval of 1.minutes plus 30.seconds.
 */
package com.vanniktech.feature.riskbattlesimulator

import com.vanniktech.time.minutes
import com.vanniktech.time.seconds

interface RiskBattleSimulatorPreferences {
  var attacker: Int
  var defender: Int
  var extraUnits: Int
  var optimalDefending: Boolean
  val shouldPayForSimulations: Boolean

  val extraUnitsDefault: Int
    get() = 4

  val interstitialAdIntervalMilliseconds: Long
    get() = 1.minutes + 30.seconds

  fun showInterstitialAd(): Boolean
}
