/*
 * Builds an about group in settings whose child entries are created only when it is attached to a
 * preference hierarchy. On attach it adds a privacy-policy entry and a terms-and-conditions entry,
 * each built with the category's own context and layout attributes.
 */
package com.vanniktech.feature.legal

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceManager
import com.vanniktech.feature.R
import com.vanniktech.feature.legal.privacypolicy.PrivacyPolicyPreference
import com.vanniktech.feature.legal.termsandconditions.TermsAndConditionsPreference

class LegalPreferenceCategory @JvmOverloads constructor(context: Context, private val attrs: AttributeSet? = null) : PreferenceCategory(context, attrs) {
  init {
    setTitle(R.string.feature_legal_preference_about_title)
  }

  @SuppressLint("RestrictedApi")
  override fun onAttachedToHierarchy(preferenceManager: PreferenceManager?) {
    super.onAttachedToHierarchy(preferenceManager)

    // The super call comes first, so the category already holds its manager when addPreference
    // attaches each child to it.
    addPreference(PrivacyPolicyPreference(context, attrs))
    addPreference(TermsAndConditionsPreference(context, attrs))
  }
}
