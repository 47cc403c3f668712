/*
 * Defines a settings entry that is not saved. Tapping it logs an analytics event and opens the
 * languages screen with the current overlay style and the language string given through
 * setLanguages.
 */
package com.vanniktech.feature.languages

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import com.vanniktech.feature.R
import com.vanniktech.feature.getAnalytics
import com.vanniktech.ui.NO_OVERLAY_STYLE
import com.vanniktech.ui.asActivity

class LanguagesPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Preference(context, attrs) {
    /**
     * This must be set through setLanguages before the first click, because reading an unassigned
     * lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var languages: String
    var overlayStyle = NO_OVERLAY_STYLE

    init {
        key = KEY
        isPersistent = false
        title = context.getString(R.string.feature_languages_title)

        setOnPreferenceClickListener {
          context.getAnalytics().on(languageClick())
          LanguagesActivity.open(context.asActivity(), overlayStyle, languages)
          // Returning true marks the click as handled.
          true
        }
    }

    fun setLanguages(languages: String) {
        this.languages = languages
    }

    companion object {
        const val KEY = "preferenceLanguages"
    }
}
