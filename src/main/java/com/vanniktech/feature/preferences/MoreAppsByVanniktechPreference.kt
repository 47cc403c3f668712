/*
 * Supplies a non-persisted settings entry whose click logs an analytics event and opens the
 * developer's store listing through the hosting activity, returning true so the click counts as
 * handled.
 */
package com.vanniktech.feature.preferences

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import androidx.preference.Preference
import com.vanniktech.analytics.TrackingEvent
import com.vanniktech.feature.R
import com.vanniktech.feature.getAnalytics
import com.vanniktech.ui.asActivity

class MoreAppsByVanniktechPreference @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : Preference(context, attrs) {

  init {
    key = KEY
    isPersistent = false

    setTitle(context.getString(R.string.preferences_more_apps_by_me))

    setOnPreferenceClickListener {
      context.getAnalytics().on(TrackingEvent("More apps by exampledev"))
      context.asActivity().goToMyStoreListing()
      true
    }
  }

  companion object {
    private const val KEY = "preferenceMoreAppsByExampleDev"
  }
}

/**
 * Both intents add FLAG_ACTIVITY_NEW_TASK so the call also works from a non-activity context.
 */
fun Context.goToMyStoreListing() {
  try {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=Example%20Dev")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
  } catch (ex: ActivityNotFoundException) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Dev")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
  }
}
