// Stand-in for Google AdMob (com.google.android.gms.ads), not served by the registry: no ad server, a load never fills.
package com.google.android.gms.ads

/** Callbacks of a shown full screen ad; never called, since no full screen ad ever loads. */
open class FullScreenContentCallback {
  open fun onAdDismissedFullScreenContent() = Unit

  open fun onAdFailedToShowFullScreenContent(adError: AdError) = Unit
}
