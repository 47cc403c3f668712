// Stand-in for Google AdMob (com.google.android.gms.ads), not served by the registry: no ad server, a load never fills.
package com.google.android.gms.ads.rewarded

/** What a watched rewarded ad grants; never granted here, since no rewarded ad ever loads. */
interface RewardItem {
  val amount: Int
  val type: String
}
