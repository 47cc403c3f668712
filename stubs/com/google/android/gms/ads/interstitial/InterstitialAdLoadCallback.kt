// Stand-in for Google AdMob (com.google.android.gms.ads), not served by the registry: no ad server, a load never fills.
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAdLoadCallback {
  open fun onAdLoaded(interstitialAd: InterstitialAd) = Unit

  open fun onAdFailedToLoad(loadAdError: LoadAdError) = Unit
}
