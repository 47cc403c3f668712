/*
 * Shows a rewarded interstitial ad once and loads it as soon as it is built on the main thread.
 * show plays the loaded ad or, if none is loaded, shows a LoadingDialog and stores the callbacks.
 * onRewarded and onError are shared between show and the SDK callbacks: when a load succeeds while
 * onRewarded is stored, onAdLoaded calls show again with them. Load and show failures go through
 * onError(), which closes the dialog and calls the caller's error callback once. Earning the
 * reward calls destroy, which clears the Activity, so a later show goes straight to its error
 * callback.
 */
package com.vanniktech.feature.ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.vanniktech.analytics.AdTrackingEvent
import com.vanniktech.feature.getAnalytics
import com.vanniktech.ui.LoadingDialog
import io.reactivex.android.MainThreadDisposable
import timber.log.Timber

internal class AdMobOneTimeRewardedInterstitialAd(
  private var activity: Activity?,
  private val adKey: String,
  private val trackingNamePrefix: String
) : OneTimeRewardedInterstitialAd {

  private var ad: RewardedInterstitialAd? = null
  private var adFailedToLoad = false
  private var loadingDialog: LoadingDialog? = null

  @Volatile
  private var onRewarded: (() -> Unit)? = null

  @Volatile
  private var onError: (() -> Unit)? = null

  init {
    MainThreadDisposable.verifyMainThread()
    loadAd()
  }

  internal fun loadAd() {
    RewardedInterstitialAd.load(
      activity!!,
      adKey,
      adManagerAdRequest(),
      object : RewardedInterstitialAdLoadCallback() {
        override fun onAdLoaded(interstitialAd: RewardedInterstitialAd) {
          ad = interstitialAd
          adFailedToLoad = false

          interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
              log("Ad closed. Requesting a new one")
            }

            // Called when ad fails to show.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
              log("Ad failed to show full screen content ${adError.debugMessage()}", adError.ignoreLog())
              onError()
            }
          }

          log("Ad loaded")

          // With an ad now stored, show takes its display branch and closes the waiting dialog;
          // with no waiting caller nothing is shown.
          onRewarded?.let { show(it, onError ?: {}) }
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
          adFailedToLoad = true
          log("Ad failed to load because ${loadAdError.debugMessage()}", loadAdError.ignoreLog())
          onError()
        }
      }
    )
  }

  /**
   * Closes the dialog and drops the reward callback before calling the error callback, then clears
   * it so a repeated failure cannot call it twice.
   */
  internal fun onError() {
    loadingDialog?.dismiss()
    loadingDialog = null

    onRewarded = null
    onError?.invoke()
    onError = null
  }

  override fun show(onRewarded: () -> Unit, onError: () -> Unit) {
    log("Requesting to show rewarded interstitial ad")
    MainThreadDisposable.verifyMainThread()

    val ad = this.ad
    val activity = this.activity

    when {
      activity == null -> {
        log("Activity is null", false)
        onError()
      }
      ad != null -> {
        this.onError = onError
        loadingDialog?.dismiss()

        activity.getAnalytics().on(AdTrackingEvent("AdMob", "$trackingNamePrefix show"))

        // The reward lambda runs when the user earns the reward; it calls onRewarded and then
        // destroy, so this instance is not reused.
        ad.show(activity) {
          activity.getAnalytics().on(AdTrackingEvent("AdMob", "$trackingNamePrefix show rewarded ${it.amount} ${it.type}"))

          log("Rewarded ${it.amount} ${it.type}")
          onRewarded()
          destroy()
        }
      }
      else -> {
        // Stores both callbacks for onAdLoaded, which replays show once the ad arrives, or for
        // onError() if the load fails.
        this.onRewarded = onRewarded
        this.onError = onError

        loadingDialog = LoadingDialog.show(activity)

        if (adFailedToLoad) {
          activity.getAnalytics().on(AdTrackingEvent("AdMob", "$trackingNamePrefix ad failed to load & is null hence showing dialog"))
        } else {
          activity.getAnalytics().on(AdTrackingEvent("AdMob", "$trackingNamePrefix ad is null hence showing dialog"))
          log("Ad is null hence showing dialog")
        }

        if (adFailedToLoad) loadAd() // Otherwise the first load is still pending and shows the ad once it arrives.
      }
    }
  }

  /**
   * Clears every field, including the waiting callbacks, so no dialog or callback outlives the
   * Activity.
   */
  override fun destroy() {
    log("Destroying")
    MainThreadDisposable.verifyMainThread()

    ad = null
    activity = null

    loadingDialog?.dismiss()
    loadingDialog = null

    onRewarded = null
    onError = null
  }

  /**
   * With ignoreException false, an IllegalStateException carrying the message is attached, so the
   * entry carries a stack trace.
   */
  internal fun log(log: String, ignoreException: Boolean = true) {
    val msg = "[${adKey.tag()}] $log"

    if (ignoreException) {
      Timber.tag("RewardedInterstitialAd").i(msg)
    } else {
      Timber.tag("RewardedInterstitialAd").i(IllegalStateException(log), msg)
    }
  }
}
