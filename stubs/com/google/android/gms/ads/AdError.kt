// Stand-in for Google AdMob (com.google.android.gms.ads), not served by the registry: no ad server, a load never fills.
package com.google.android.gms.ads

open class AdError(
  val code: Int,
  val message: String,
  val domain: String,
)
