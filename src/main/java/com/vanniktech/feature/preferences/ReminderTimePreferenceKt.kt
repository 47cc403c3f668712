package com.vanniktech.feature.preferences

import android.content.Context

const val SYSTEM_SERVICE_REMINDER_TIME_PREFERENCE_LISTENER = "system-service-reminder-time-preference-listener"

fun Context.getReminderTimePreferenceListener(): ReminderTimePreferenceListener = applicationContext.getSystemService(SYSTEM_SERVICE_REMINDER_TIME_PREFERENCE_LISTENER) as ReminderTimePreferenceListener
