@file:JvmName("ShareAppPreferenceKt")

package com.vanniktech.feature.preferences

import android.app.Activity
import com.vanniktech.feature.AppConfiguration
import com.vanniktech.feature.R
import com.vanniktech.ui.appName
import com.vanniktech.ui.share

fun Activity.shareApp() {
  val packageName = packageName
  val itunesId = AppConfiguration.IOS_MAP[packageName]
  val name = appName()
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

  share(text, chooserTitle = getString(R.string.preferences_about_share_app))
}
