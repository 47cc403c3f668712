/*
 * Wraps one Google interstitial ad for an Activity and starts loading it as soon as it is built on
 * the main thread. The load callback stores the ad and attaches a full-screen callback; after a
 * dismissal or a failure to show, that callback starts a new load and runs the pending onClosed
 * once. show either displays the stored ad, keeping onClosed for those callbacks, or calls
 * onClosed at once. destroy drops the ad and the Activity, and loadAd needs the Activity to be
 * non-null.
 */
package com.vanniktech.feature.ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.vanniktech.analytics.AdTrackingEvent
import com.vanniktech.feature.getAnalytics
import io.reactivex.android.MainThreadDisposable
import timber.log.Timber

internal class AdMobInterstitialAd(
  private var activity: Activity?,
  private val adKey: String,
  private val trackingNamePrefix: String
) : InterstitialAd {

  /**
   * Stays null until a load succeeds, and is then replaced by each later successful load.
   */
  private var ad: com.google.android.gms.ads.interstitial.InterstitialAd? = null
  private var adFailedToLoad = false

  /**
   * Set only by show when an ad is shown, and cleared right after each invocation, so one show
   * call triggers its callback at most once.
   */
  @Volatile
  internal var onClosed: (() -> Unit)? = null

  init {
    MainThreadDisposable.verifyMainThread()
    loadAd()
  }

  internal fun loadAd() {
    com.google.android.gms.ads.interstitial.InterstitialAd.load(
      activity!!,
      adKey,
      adRequest(),
      object : InterstitialAdLoadCallback() {
        override fun onAdLoaded(interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd) {
          ad = interstitialAd
          adFailedToLoad = false

          interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
              log("Ad closed. Requesting a new one onClosed=null -> ${onClosed == null}")
              loadAd() // A new ad should always be requested.
              onClosed?.invoke()
              onClosed = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
              // For expected errors ignoreLog() is true, so the line is logged without an attached
              // exception.
              log("Ad failed to show full screen content ${adError.debugMessage()} onClosed=${onClosed.let { if (it == null) "null" else "set" }}", adError.ignoreLog())
              loadAd()
              onClosed?.invoke()
              onClosed = null
            }
          }

          log("Ad loaded")
        }

        // A load failure marks the state that show reports to analytics and also releases any
        // pending onClosed.
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
          adFailedToLoad = true
          log("Ad failed to load because ${loadAdError.debugMessage()} onClosed=${onClosed.let { if (it == null) "null" else "set" }}", loadAdError.ignoreLog())
          onClosed?.invoke()
          onClosed = null
        }
      }
    )
  }

  override fun show(onClosed: () -> Unit) {
    log("Requesting to show interstitial ad")
    MainThreadDisposable.verifyMainThread()

    val ad = this.ad
    val activity = this.activity

    // Order matters: a missing Activity is checked first, so a loaded ad is never shown without
    // one.
    when {
      activity == null -> {
        log("Activity is null", false)
      }
      ad != null -> {
        this.onClosed = onClosed

        activity.getAnalytics().on(AdTrackingEvent("AdMob", "$trackingNamePrefix show"))

        ad.show(activity)
      }
      else -> {
        // No new load is started here; the analytics event only records whether the last load
        // failed or is still pending.
        if (adFailedToLoad) {
          activity.getAnalytics().on(AdTrackingEvent("AdMob", "$trackingNamePrefix ad failed to load & is null"))
        } else {
          activity.getAnalytics().on(AdTrackingEvent("AdMob", "$trackingNamePrefix ad is null"))
        }

        // Without a loaded ad the caller is released at once, so its flow continues with no ad.
        onClosed()
      }
    }
  }

  /**
   * onClosed is left as it is; a callback already stored can still run if the SDK reports a
   * dismissal.
   */
  override fun destroy() {
    log("Destroying")
    MainThreadDisposable.verifyMainThread()

    ad = null
    activity = null
  }

  /**
   * With ignoreException false, an IllegalStateException carrying the message is attached, so the
   * entry carries a stack trace.
   */
  internal fun log(log: String, ignoreException: Boolean = true) {
    val msg = "[${adKey.tag()}] $log"

    if (ignoreException) {
      Timber.tag("InterstitialAd").i(msg)
    } else {
      Timber.tag("InterstitialAd").i(IllegalStateException(log), msg)
    }
  }
}
