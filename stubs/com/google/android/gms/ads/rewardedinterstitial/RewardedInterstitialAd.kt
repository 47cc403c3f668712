// Stand-in for Google AdMob (com.google.android.gms.ads), not served by the registry: no ad server, a load never fills.
package com.google.android.gms.ads.rewardedinterstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.postNoFill

/** A rewarded interstitial ad. The stand-in never makes one: [load] always reports no fill, so no reward is ever granted. */
abstract class RewardedInterstitialAd {
  abstract var fullScreenContentCallback: FullScreenContentCallback?

  abstract fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener)

  companion object {
    @JvmStatic
    fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedInterstitialAdLoadCallback) {
      postNoFill(loadCallback::onAdFailedToLoad)
    }
  }
}
