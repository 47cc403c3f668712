// Stand-in for Google AdMob (com.google.android.gms.ads), not served by the registry: no ad server, a load never fills.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
  /** Nothing to set up: there is no ad server. */
  @JvmStatic
  fun initialize(context: Context) = Unit
}
