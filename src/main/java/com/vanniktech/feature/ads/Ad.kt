/*
 * Helpers shared by the ad classes for the Google Mobile Ads SDK. They build default ad requests,
 * start the SDK for an Application, derive a short tag from an ad key, and format, filter and
 * label ad errors. The ad classes put tag() and debugMessage() into their log lines and use
 * ignoreLog() to decide whether a failure is logged with an attached exception.
 */
package com.vanniktech.feature.ads

import android.app.Application
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdRequest.ERROR_CODE_APP_ID_MISSING
import com.google.android.gms.ads.AdRequest.ERROR_CODE_INTERNAL_ERROR
import com.google.android.gms.ads.AdRequest.ERROR_CODE_INVALID_REQUEST
import com.google.android.gms.ads.AdRequest.ERROR_CODE_MEDIATION_NO_FILL
import com.google.android.gms.ads.AdRequest.ERROR_CODE_NETWORK_ERROR
import com.google.android.gms.ads.AdRequest.ERROR_CODE_NO_FILL
import com.google.android.gms.ads.AdRequest.ERROR_CODE_REQUEST_ID_MISMATCH
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest

fun adRequest() = AdRequest.Builder().build()

fun adManagerAdRequest() = AdManagerAdRequest.Builder().build()

fun Application.initializeAds() {
  MobileAds.initialize(this)
}

/**
 * Keeps the text after the last slash, so "a/b/c" gives "c"; a key without a slash comes back
 * whole.
 */
fun String.tag() = split("/").lastOrNull() ?: ""

fun AdError.debugMessage() = "$domain/$code: $message"

/**
 * Treats these failures as expected: the three connection messages, network-error and no-fill
 * codes, and internal errors only when the message mentions "Internal Error". Any other error
 * returns false.
 */
fun AdError.ignoreLog(): Boolean = when {
  message.contains("No address associated with hostname") -> true
  message.contains("Error while connecting to ad server") -> true
  message.contains("Unable to obtain a JavascriptEngine") -> true
  code == ERROR_CODE_NETWORK_ERROR -> true
  code == ERROR_CODE_NO_FILL -> true
  code == ERROR_CODE_INTERNAL_ERROR -> message.contains("Internal Error")
  else -> false
}

/**
 * Maps an AdRequest error code to a short label; any code not listed yields "Unknown".
 */
val Int.explained: String
  get() {
    return when (this) {
      ERROR_CODE_INTERNAL_ERROR -> "internal-error"
      ERROR_CODE_INVALID_REQUEST -> "invalid-request"
      ERROR_CODE_NETWORK_ERROR -> "network-error"
      ERROR_CODE_NO_FILL -> "no-fill"
      ERROR_CODE_APP_ID_MISSING -> "app-id-missing"
      ERROR_CODE_MEDIATION_NO_FILL -> "mediation-no-fill"
      ERROR_CODE_REQUEST_ID_MISMATCH -> "request-id-mismatch"
      else -> "Unknown"
    }
  }
