/*
 * Contract for a full-screen ad; onClosed defaults to doing nothing.
 */
package com.vanniktech.feature.ads

interface InterstitialAd {
  fun show(onClosed: () -> Unit = {})

  fun destroy()

  companion object {
    const val TAG = "InterstitialAd"
  }
}
