// Stand-in for Google AdMob (com.google.android.gms.ads), not served by the registry: no ad server, a load never fills.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

/** Every load ends so: no fill (code 3), delivered later on the main Looper, as an ad server's answer would be. */
internal fun postNoFill(onAdFailedToLoad: (LoadAdError) -> Unit) {
  Handler(Looper.getMainLooper()).post {
    onAdFailedToLoad(LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"))
  }
}
