/*
 * Stores a trigger counter and a last-shown time in Settings to decide when a rating prompt may
 * appear. shouldShow raises the counter on every call, and saveHasShown resets it.
 */
package com.vanniktech.feature.rating

import com.russhwolf.settings.Settings
import com.vanniktech.time.TimeProvider
import com.vanniktech.time.days

class RealAppRating(
    private val settings: Settings,
    private val timeProvider: TimeProvider,
    private val minimumTriggers: Int = 3,
) : AppRating {

  override fun saveHasShown() {
    settings.putInt(KEY_TRIGGERS, 0)
    settings.putLong(KEY_LAST_SHOWN, timeProvider.timeInMilliSeconds)
  }

  override fun shouldShow(): Boolean {
    // Each call counts as a trigger, even when it returns false. With the default of 3, the third
    // call is the first that can pass.
    val triggers = settings.getInt(KEY_TRIGGERS, 0) + 1
    settings.putInt(KEY_TRIGGERS, triggers)

    // If no time is stored, 0 is used, so the elapsed time is the whole current timestamp and the
    // first prompt isn't held back.
    val shownAtLeastNDaysAgo = timeProvider.timeInMilliSeconds - settings.getLong(KEY_LAST_SHOWN, 0) >= durationBetween

    return triggers >= minimumTriggers && shownAtLeastNDaysAgo
  }

  private companion object {
    @Deprecated("")
    private const val PREF_PREFIX = "google-app-rating-"

    @Deprecated("")
    private const val KEY_TRIGGERS = PREF_PREFIX + "triggers"

    @Deprecated("")
    private const val KEY_LAST_SHOWN = PREF_PREFIX + "last-shown"

    @Deprecated("")
    private val durationBetween = 14.days
  }
}
