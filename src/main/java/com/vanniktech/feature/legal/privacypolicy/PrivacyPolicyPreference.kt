/*
 * Defines a settings entry that is not saved. Tapping it logs a privacy-policy analytics event and
 * starts PrivacyPolicyActivity with the normal animation type and the current overlay style as
 * extras. It then plays a slide-in-from-right transition.
 */
package com.vanniktech.feature.legal.privacypolicy

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.preference.Preference
import com.vanniktech.analytics.TrackingEvent
import com.vanniktech.feature.R
import com.vanniktech.feature.getAnalytics
import com.vanniktech.ui.ANIMATION_TYPE_NORMALLY
import com.vanniktech.ui.ARG_ANIMATION_TYPE
import com.vanniktech.ui.ARG_OVERLAY_STYLE
import com.vanniktech.ui.NO_OVERLAY_STYLE
import com.vanniktech.ui.asActivity

class PrivacyPolicyPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Preference(context, attrs) {
  /**
   * This is read at click time, so a value assigned after construction applies to the next launch.
   */
  var overlayStyle = NO_OVERLAY_STYLE

  init {
    key = KEY
    isPersistent = false
    title = context.getString(R.string.feature_legal_preference_about_privacy_policy)

    setOnPreferenceClickListener {
      context.getAnalytics().on(TrackingEvent("Privacy policy click"))
      val activity = context.asActivity()

      activity.startActivity(
        Intent(activity, PrivacyPolicyActivity::class.java)
          .putExtra(ARG_ANIMATION_TYPE, ANIMATION_TYPE_NORMALLY)
          .putExtra(ARG_OVERLAY_STYLE, overlayStyle))

      // This is called right after startActivity, so the new screen slides in from the right while
      // the current one slides out to the left.
      activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)

      // Returning true marks the click as handled.
      true
    }
  }

  companion object {
    const val KEY = "preferencePrivacyPolicy"
  }
}
