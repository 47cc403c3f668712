// Stand-in for Google AdMob (com.google.android.gms.ads), not served by the registry: no ad server, a load never fills.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.postNoFill

/** An interstitial ad. The stand-in never makes one: [load] always reports no fill. */
abstract class InterstitialAd {
  abstract var fullScreenContentCallback: FullScreenContentCallback?

  abstract fun show(activity: Activity)

  companion object {
    @JvmStatic
    fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
      postNoFill(loadCallback::onAdFailedToLoad)
    }
  }
}
