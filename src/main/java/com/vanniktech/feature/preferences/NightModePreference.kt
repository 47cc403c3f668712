/*
 * Persists the AppCompat night mode as a numeric string in default shared preferences. setUp
 * applies it process-wide at startup, and the drop-down entry saves a new choice and restarts the
 * activity so it takes effect.
 */
package com.vanniktech.feature.preferences

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.DropDownPreference
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import com.vanniktech.analytics.TrackingEvent
import com.vanniktech.feature.R
import com.vanniktech.feature.getAnalytics
import com.vanniktech.feature.restart
import com.vanniktech.ui.asActivity

class NightModePreference @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : DropDownPreference(context, attrs) {

  init {
    key = KEY
    isPersistent = true
    setDefaultValue(default().toString())

    setTitle(context.getString(R.string.preferences_night_mode))
    setEntries(R.array.preferences_night_mode_entries)
    setEntryValues(R.array.preferences_night_mode_entries_values)
    updateSummary(nightModeSetting(context))

    // Returning true lets the preference persist the new value; picking the value already stored
    // returns false, so nothing is saved and no restart happens.
    onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
      val newValueAsInt = (newValue as String).toInt()

      if (newValueAsInt != nightModeSetting(context)) {
        context.getAnalytics().on(TrackingEvent("Night mode click", mapOf("Value" to newValueAsInt)))
        val activity = context.asActivity()
        // The restart is posted 600 ms later on the main looper, so it runs after this listener
        // has returned true and the value has been persisted.
        Handler(Looper.getMainLooper()).postDelayed({ activity.restart() }, DELAY)

        return@OnPreferenceChangeListener true
      }

      return@OnPreferenceChangeListener false
    }
  }

  private fun updateSummary(newValue: Int) {
    // Finds the label at the same position as the stored value in the entry-values array, so both
    // arrays must list their items in the same order.
    val values = context.resources.getStringArray(R.array.preferences_night_mode_entries_values)
    val index = values.indexOf(newValue.toString())
    val entries = context.resources.getStringArray(R.array.preferences_night_mode_entries)
    setSummary(entries[index])
  }

  companion object {
    private const val KEY = "preferenceNightMode2"
    private const val DELAY = 600L

    internal fun default() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM else AppCompatDelegate.MODE_NIGHT_NO

    /**
     * A missing key or a non-numeric string falls back to default(), which is FOLLOW_SYSTEM on API
     * 26 and above and NO below that.
     */
    internal fun nightModeSetting(context: Context) = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY, null)?.toIntOrNull() ?: default()

    fun setUp(application: Application) {
      AppCompatDelegate.setDefaultNightMode(nightModeSetting(application))
    }
  }
}
