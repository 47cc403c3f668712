package com.vanniktech.feature.ads

import android.app.Application
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest

fun adRequest() = AdRequest.Builder().build()

fun adManagerAdRequest() = AdManagerAdRequest.Builder().build()

fun Application.initializeAds() {
  MobileAds.initialize(this)
}

fun String.tag() = split("/").lastOrNull() ?: ""

fun AdError.debugMessage() = "$domain/$code: $message"

fun AdError.ignoreLog(): Boolean = when {
  message.contains("No address associated with hostname") -> true
  message.contains("Error while connecting to ad server") -> true
  message.contains("Unable to obtain a JavascriptEngine") -> true
  code == 2 -> true // Network Error
  code == 3 -> true // No fill
  code == 0 -> message.contains("Internal Error")
  else -> false
}

val Int.explained: String
  get() {
    return when (this) {
      0 -> "internal-error"
      1 -> "invalid-request"
      2 -> "network-error"
      3 -> "no-fill"
      8 -> "app-id-missing"
      9 -> "mediation-no-fill"
      10 -> "request-id-mismatch"
      else -> "Unknown"
    }
  }
