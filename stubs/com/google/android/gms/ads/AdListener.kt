// Stand-in for Google AdMob (com.google.android.gms.ads), not served by the registry: no ad server, a load never fills.
package com.google.android.gms.ads

/** Callbacks of an [AdView]; of these the stand-in only ever calls [onAdFailedToLoad]. */
open class AdListener {
  open fun onAdLoaded() = Unit

  open fun onAdFailedToLoad(loadAdError: LoadAdError) = Unit

  open fun onAdImpression() = Unit

  open fun onAdClicked() = Unit

  open fun onAdOpened() = Unit

  open fun onAdClosed() = Unit
}
