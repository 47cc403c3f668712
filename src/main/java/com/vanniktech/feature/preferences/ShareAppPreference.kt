package com.vanniktech.feature.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import com.vanniktech.analytics.SharingEvent
import com.vanniktech.feature.R
import com.vanniktech.feature.getAnalytics
import com.vanniktech.ui.asActivity

class ShareAppPreference @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : Preference(context, attrs) {
  init {
    key = KEY
    isPersistent = false
    title = context.getString(R.string.preferences_about_share_app)
    setOnPreferenceClickListener {
      context.getAnalytics().on(SharingEvent("Android", "Share App Settings", "text"))
      context.asActivity().shareApp()
      true
    }
  }

  companion object {
    private const val KEY = "preferenceShareTheApp"
  }
}
