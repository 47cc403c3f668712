/*
 * A settings row that, when clicked, records a sharing analytics event and opens a share chooser.
 * The text comes from shareApp, which picks a longer template when the package name has an iOS
 * entry in AppConfiguration.IOS_MAP.
 */
package com.vanniktech.feature.preferences

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import com.vanniktech.analytics.SharingEvent
import com.vanniktech.feature.AppConfiguration
import com.vanniktech.feature.R
import com.vanniktech.feature.getAnalytics
import com.vanniktech.ui.appName
import com.vanniktech.ui.asActivity
import com.vanniktech.ui.share

class ShareAppPreference @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : Preference(context, attrs) {
  init {
    key = KEY
    // The row holds no value of its own, so nothing is written to shared preferences under this
    // key.
    isPersistent = false
    title = context.getString(R.string.preferences_about_share_app)
    setOnPreferenceClickListener {
      context.getAnalytics().on(SharingEvent("Android", "Share App Settings", "text"))
      context.asActivity().shareApp()
      // Returning true marks the click as handled.
      true
    }
  }

  companion object {
    private const val KEY = "preferenceShareTheApp"
  }
}

fun Activity.shareApp() {
  val itunesId = AppConfiguration.IOS_MAP[packageName]
  val name = appName()
  // A package with an iOS id gets the template that also takes that id. Any other package only
  // fills in the app name and package name.
  val text = if (itunesId != null) {
    getString(
      R.string.preferences_share_text_ios,
      name,
      packageName,
      itunesId,
    )
  } else {
    getString(R.string.preferences_share_text, name, packageName)
  }

  // The chooser title reuses the row's title string.
  share(text, chooserTitle = getString(R.string.preferences_about_share_app))
}
