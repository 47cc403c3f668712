/*
 * Shows a rewarded ad with the rewarded-interstitial unit id from the dependencies and the given
 * sku, and passes onPurchased on to showAdRewarding.
 */
package com.vanniktech.feature.riskbattlesimulator

import android.app.Activity
import com.vanniktech.feature.ads.showAdRewarding

internal class RiskBattleSimulatorViewOnAttachedToWindowClosure12x2(
  private val activity: Activity,
  private val riskBattleSimulatorDependencies: RiskBattleSimulatorDependencies,
  private val sku: String,
  private val onPurchased: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    activity.showAdRewarding(riskBattleSimulatorDependencies.rewardedInterstitialUnlimitedSimulationsId, sku, onPurchased)
  }
}
