/*
 * A preference row that, when tapped, logs an analytics event and opens TermsAndConditionsActivity
 * from the hosting activity with a slide-in transition. It never stores a value, because the key
 * is fixed and persistence is off. overlayStyle is read when the row is tapped, so setting it at
 * any time before the tap changes the style sent in the intent extras.
 */
package com.vanniktech.feature.legal.termsandconditions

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

/**
 * Gives the user a click to open [TermsAndConditionsActivity].
 * Intended for Preference groups in [androidx.preference.PreferenceFragmentCompat].
 */
class TermsAndConditionsPreference : Preference {

  companion object {
    const val KEY = "preferenceTermsAndConditions"
  }

  var overlayStyle = NO_OVERLAY_STYLE

  init {
    key = KEY
    isPersistent = false
    title = context.getString(R.string.feature_legal_preference_about_terms_and_conditions)
    onPreferenceClickListener = OnPreferenceClickListener {
      context.getAnalytics().on(TrackingEvent("Terms & conditions click"))

      // The context must resolve to an activity; overridePendingTransition has to follow
      // startActivity to replace its animation.
      context.asActivity().run {
        startActivity(
            Intent(this, TermsAndConditionsActivity::class.java)
                .putExtra(ARG_ANIMATION_TYPE, ANIMATION_TYPE_NORMALLY)
                .putExtra(ARG_OVERLAY_STYLE, overlayStyle)
        )

        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
      }

      // Returning true marks the click as handled.
      true
    }
  }

  @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet)
}
