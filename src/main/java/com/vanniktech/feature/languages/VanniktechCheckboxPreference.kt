package com.vanniktech.feature.languages

import android.content.Context
import android.util.AttributeSet
import androidx.preference.CheckBoxPreference

/** A [CheckBoxPreference] whose title may span multiple lines. */
class VanniktechCheckboxPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CheckBoxPreference(context, attrs) {
  init {
    // The support library shows preference titles on one line by default.
    setSingleLineTitle(false)
  }
}
