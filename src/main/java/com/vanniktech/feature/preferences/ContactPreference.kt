/*
 * A non-persisted preference row with a fixed key. When tapped, it logs an analytics event and
 * shares the app's log file from the hosting activity through FileLoggingShareAction, with the
 * recipient address and subject given in the call.
 */
package com.vanniktech.feature.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import com.vanniktech.analytics.TrackingEvent
import com.vanniktech.feature.R
import com.vanniktech.feature.getAnalytics
import com.vanniktech.feature.getFileLoggingTree
import com.vanniktech.logging.FileLoggingShareAction
import com.vanniktech.ui.asActivity

/**
 * Gives the user a click open sharing the logging file.
 * Intended for Preference groups in [androidx.preference.PreferenceFragmentCompat].
 */
class ContactPreference : Preference {

  companion object {
    private const val KEY = "preferenceContact"
  }

  init {
    key = KEY
    isPersistent = false
    title = context.getString(R.string.preferences_about_contact)
    onPreferenceClickListener = OnPreferenceClickListener {
      context.getAnalytics().on(TrackingEvent("Contact click"))

      // The preference's context must resolve to an activity for the share to start from it.
      FileLoggingShareAction(context.getFileLoggingTree()).share(context.asActivity(), "contact@mail.example", "Contact")

      true
    }
  }

  @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet)
}
