/*
 * A disabled, non-persistent settings row that only displays the app's version name as its title.
 */
package com.vanniktech.feature.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import com.vanniktech.feature.versionName

class VersionPreference @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : Preference(context, attrs) {
  init {
    key = KEY
    isPersistent = false
    // Disabling it makes the row plain information that can't be clicked.
    isEnabled = false
    title = "Version ${context.versionName()}"
  }

  companion object {
    private const val KEY = "preferenceVersion"
  }
}
