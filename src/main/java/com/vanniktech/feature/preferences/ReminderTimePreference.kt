/*
 * Lets the user pick a daily reminder time with a time picker. The choice is persisted as an HH:mm
 * string in default shared preferences, and a listener obtained through the application context's
 * system service lookup is notified. reminderTime reads the value back and falls back to 16:00
 * when it is missing, blank or unparseable. The summary shows the time in the device's 12- or
 * 24-hour format.
 */
package com.vanniktech.feature.preferences

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import com.vanniktech.analytics.TrackingEvent
import com.vanniktech.feature.R
import com.vanniktech.feature.getAnalytics
import com.vanniktech.time.showTimePicker
import com.vanniktech.ui.asActivity
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import timber.log.Timber

class ReminderTimePreference @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : Preference(context, attrs) {
  init {
    key = KEY
    isPersistent = true

    setTitle(context.getString(R.string.preferences_reminder_time))

    updateSummary(reminderTime(context))

    onPreferenceClickListener = Preference.OnPreferenceClickListener {
      context.getAnalytics().on(TrackingEvent("Reminder time click"))
      val activity = context.asActivity()
      activity.showTimePicker(reminderTime(activity)) { time ->
        context.getAnalytics().on(TrackingEvent("Reminder time set"))
        // The value is stored with a fixed English HH:mm pattern so that LocalTime.parse in
        // reminderTime can read it regardless of locale; for example, 9:05 PM is stored as
        // "21:05".
        persistString(FORMATTER.format(time))
        updateSummary(time)
        context.getReminderTimePreferenceListener().onReminderTimeChanged(time)
      }

      return@OnPreferenceClickListener true
    }
  }

  private fun updateSummary(time: LocalTime) {
    val is24HourFormat = DateFormat.is24HourFormat(context)
    // Used for display only; 21:05 shows as "21:05" or, in an English locale, as "9:05 PM",
    // depending on the system setting.
    val formatter = DateTimeFormatter.ofPattern(if (is24HourFormat) "HH:mm" else "h:mm a", Locale.getDefault())
    summary = formatter.format(time)
  }

  companion object {
    private const val KEY = "preferenceReminderTime"

    private val FORMATTER = DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH)
    /**
     * Defaults to 16:00.
     */
    internal val DEFAULT: LocalTime = LocalTime.of(16, 0)

    fun reminderTime(context: Context): LocalTime {
      val time = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY, null)
      if (time.isNullOrBlank()) {
        return DEFAULT
      }

      return try {
        LocalTime.parse(time)
      } catch (ex: Throwable) {
        Timber.tag(KEY).w(ex)
        DEFAULT
      }
    }
  }
}

const val SYSTEM_SERVICE_REMINDER_TIME_PREFERENCE_LISTENER = "system-service-reminder-time-preference-listener"

/**
 * The application context's getSystemService must return an implementation for this name, or the
 * cast throws.
 */
fun Context.getReminderTimePreferenceListener(): ReminderTimePreferenceListener = applicationContext.getSystemService(SYSTEM_SERVICE_REMINDER_TIME_PREFERENCE_LISTENER) as ReminderTimePreferenceListener
