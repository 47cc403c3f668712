/*
 * Declares a one-time rewarded ad contract and an Activity helper that asks the user whether to
 * unlock a feature by watching such an ad. Each dialog outcome is tracked under the given sku.
 */
package com.vanniktech.feature.ads

import android.app.Activity
import com.vanniktech.analytics.TrackingEvent
import com.vanniktech.feature.getAnalytics
import com.vanniktech.ui.showError
import com.vanniktech.ui.showYesNoDialog

interface OneTimeRewardedInterstitialAd {
  fun show(onRewarded: () -> Unit, onError: () -> Unit)

  fun destroy()

  companion object {
    const val TAG = "RewardedInterstitialAd"
  }
}

fun Activity.showAdRewarding(
  adKey: String?,
  sku: String,
  onRewarded: () -> Unit,
  onNotRewarded: () -> Unit = {},
) {
  // Without an ad key no dialog appears and neither callback runs.
  adKey ?: return

  // The ad is built before asking, and the No branch destroys it.
  val ad = AdMobOneTimeRewardedInterstitialAd(this, adKey, "Reward $sku")

  getAnalytics().on(TrackingEvent("Reward dialog $sku shown"))

  showYesNoDialog(
    getString(R.string.unlock_feature_via_ad_title),
    getString(R.string.unlock_feature_via_ad_message),
    onYes = {
      getAnalytics().on(TrackingEvent("Reward dialog $sku yes"))

      ad.show(onRewarded) {
        // When showing fails, the user sees a retry message and the result counts as not rewarded.
        showError(R.string.error_retry)
        onNotRewarded()
      }
    },
    onNo = {
      getAnalytics().on(TrackingEvent("Reward dialog $sku no"))

      onNotRewarded()
      ad.destroy()
    },
  )
}
