/*
 * Callback that receives the newly chosen reminder time after it is saved.
 */
package com.vanniktech.feature.preferences

import java.time.LocalTime

interface ReminderTimePreferenceListener {
  fun onReminderTimeChanged(localTime: LocalTime)
}
