// Stand-in for Google AdMob (com.google.android.gms.ads), not served by the registry: no ad server, a load never fills.
package com.google.android.gms.ads

import android.content.Context

class AdSize private constructor(private val width: Int, private val height: Int) {
  override fun toString() = "${width}x${height}_as"

  companion object {
    /** An anchored banner [width] dp wide and 50 dp high. */
    @JvmStatic
    fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
  }
}
