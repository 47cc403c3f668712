// Stand-in for Google AdMob (com.google.android.gms.ads), not served by the registry: no ad server, a load never fills.
package com.google.android.gms.ads.rewardedinterstitial

import com.google.android.gms.ads.LoadAdError

abstract class RewardedInterstitialAdLoadCallback {
  open fun onAdLoaded(interstitialAd: RewardedInterstitialAd) = Unit

  open fun onAdFailedToLoad(loadAdError: LoadAdError) = Unit
}
