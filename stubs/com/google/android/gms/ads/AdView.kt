// Stand-in for Google AdMob (com.google.android.gms.ads), not served by the registry: no ad server, a load never fills.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

/** A banner view that stays empty: every [loadAd] reports no fill to [adListener] on the main Looper. */
class AdView(context: Context) : FrameLayout(context) {
  var adSize: AdSize? = null
  var adUnitId: String? = null
  var adListener: AdListener? = null
  private var destroyed = false

  /**
   * Unlike AdMob, which throws unless adSize and adUnitId are set first, this stub never checks
   * them.
   */
  fun loadAd(adRequest: AdRequest) {
    postNoFill { if (!destroyed) adListener?.onAdFailedToLoad(it) }
  }

  fun destroy() {
    destroyed = true
    adListener = null
  }
}
