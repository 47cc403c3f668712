/*
 * Produces locale, time-zone and device description strings for diagnostic text such as support
 * mails.
 */
package com.vanniktech.feature

import java.util.Locale
import java.util.TimeZone

fun localeString(): String = Locale.getDefault().toString()

internal fun timeZoneString() = TimeZone.getDefault().id

/**
 * trimIndent removes the indentation both lines share.
 */
fun debugDeviceString() = """
  Android Version: ${android.os.Build.VERSION.RELEASE} (${android.os.Build.VERSION.SDK_INT})
  Device: ${android.os.Build.MODEL} (${android.os.Build.MANUFACTURER}/${android.os.Build.BRAND})
""".trimIndent()
