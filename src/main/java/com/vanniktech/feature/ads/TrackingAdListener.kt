/*
 * Forwards AdMob ad lifecycle callbacks to Analytics as AdTrackingEvents under the provider
 * "AdMob". The action is the constructor's prefix plus the event, so a prefix of "Banner" gives
 * "Banner clicked" or "Banner loaded". Failed loads also send Reason, Message and Domain
 * properties. Subclasses inherit this tracking. A subclass that overrides a callback without
 * calling super drops that event.
 */
package com.vanniktech.feature.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest.ERROR_CODE_APP_ID_MISSING
import com.google.android.gms.ads.AdRequest.ERROR_CODE_INTERNAL_ERROR
import com.google.android.gms.ads.AdRequest.ERROR_CODE_INVALID_REQUEST
import com.google.android.gms.ads.AdRequest.ERROR_CODE_MEDIATION_NO_FILL
import com.google.android.gms.ads.AdRequest.ERROR_CODE_NETWORK_ERROR
import com.google.android.gms.ads.AdRequest.ERROR_CODE_NO_FILL
import com.google.android.gms.ads.AdRequest.ERROR_CODE_REQUEST_ID_MISMATCH
import com.google.android.gms.ads.LoadAdError
import com.vanniktech.analytics.AdTrackingEvent
import com.vanniktech.analytics.Analytics

abstract class TrackingAdListener(private val analytics: Analytics, private val trackingNamePrefix: String) : AdListener() {
  companion object {
    const val PROVIDER = "AdMob"
  }

  override fun onAdImpression() = analytics.on(AdTrackingEvent(PROVIDER, "$trackingNamePrefix impression"))

  override fun onAdClicked() = analytics.on(AdTrackingEvent(PROVIDER, "$trackingNamePrefix clicked"))

  override fun onAdFailedToLoad(loadAdError: LoadAdError) {
    val action = "$trackingNamePrefix failed to load"
    // Turns the numeric error code into a readable label. For example, ERROR_CODE_NO_FILL becomes
    // "no-fill", and any code not listed becomes "Unknown".
    val reason = when (loadAdError.code) {
      ERROR_CODE_INTERNAL_ERROR -> "internal-error"
      ERROR_CODE_INVALID_REQUEST -> "invalid-request"
      ERROR_CODE_NETWORK_ERROR -> "network-error"
      ERROR_CODE_NO_FILL -> "no-fill"
      ERROR_CODE_APP_ID_MISSING -> "app-id-missing"
      ERROR_CODE_MEDIATION_NO_FILL -> "mediation-no-fill"
      ERROR_CODE_REQUEST_ID_MISMATCH -> "request-id-mismatch"
      else -> "Unknown"
    }
    // The SDK's message and domain are sent as-is next to the label, so codes that fall into
    // "Unknown" can still be told apart.
    val properties = mapOf(
      "Reason" to reason,
      "Message" to loadAdError.message,
      "Domain" to loadAdError.domain,
    )

    analytics.on(AdTrackingEvent(PROVIDER, action, properties))
  }

  override fun onAdClosed() = analytics.on(AdTrackingEvent(PROVIDER, "$trackingNamePrefix closed"))

  override fun onAdOpened() = analytics.on(AdTrackingEvent(PROVIDER, "$trackingNamePrefix opened"))

  override fun onAdLoaded() = analytics.on(AdTrackingEvent(PROVIDER, "$trackingNamePrefix loaded"))
}
