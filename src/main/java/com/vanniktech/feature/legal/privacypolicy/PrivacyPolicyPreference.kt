package com.vanniktech.feature.legal.privacypolicy

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.preference.Preference
import com.vanniktech.analytics.TrackingEvent
import com.vanniktech.feature.R
import com.vanniktech.feature.getAnalytics
import com.vanniktech.ui.asActivity

class PrivacyPolicyPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Preference(context, attrs) {
  var overlayStyle = -1

  init {
    key = KEY
    isPersistent = false
    title = context.getString(R.string.feature_legal_preference_about_privacy_policy)

    setOnPreferenceClickListener {
      context.getAnalytics().on(TrackingEvent("Privacy policy click"))
      val activity = context.asActivity()

      activity.startActivity(
        Intent(activity, PrivacyPolicyActivity::class.java)
          .putExtra("arg-ui-animation-type", 0)
          .putExtra("arg-overlay-style", overlayStyle))

      activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)

      true
    }
  }

  companion object {
    const val KEY = "preferencePrivacyPolicy"
  }
}
