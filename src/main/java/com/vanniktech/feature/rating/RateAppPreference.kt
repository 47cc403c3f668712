/*
 * A settings row that opens the app's Play Store page on click. It also tells AppRating that a
 * rating was offered and logs an analytics event. goToPlayStore tries the market scheme first and
 * falls back to the web page if no app handles it.
 */
package com.vanniktech.feature.rating

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import androidx.preference.Preference
import com.vanniktech.analytics.RatingAppEvent
import com.vanniktech.feature.R
import com.vanniktech.feature.getAnalytics
import com.vanniktech.ui.asActivity

class RateAppPreference @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : Preference(context, attrs) {
  init {
    key = KEY
    isPersistent = false
    title = context.getString(R.string.feature_rating_rate_app)

    setOnPreferenceClickListener {
      // This resets the trigger count and stamps the time, so the automatic prompt waits again
      // after a manual rating.
      context.appRating.saveHasShown()
      context.getAnalytics().on(RatingAppEvent("Rate App Settings", "Settings", "google"))
      context.asActivity().goToPlayStore()

      true
    }
  }

  companion object {
    private const val KEY = "preferenceRateApp"
  }
}

fun Activity.goToPlayStore() {
  try {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
  } catch (ex: ActivityNotFoundException) {
    // This runs only when no activity handles the market URI. If this intent also has no handler,
    // the exception propagates.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
  }
}
