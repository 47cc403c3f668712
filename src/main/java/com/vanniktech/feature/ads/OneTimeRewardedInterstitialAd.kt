package com.vanniktech.feature.ads

interface OneTimeRewardedInterstitialAd {
  fun show(onRewarded: () -> Unit, onError: () -> Unit)

  fun destroy()

  companion object {
    const val TAG = "RewardedInterstitialAd"
  }
}
