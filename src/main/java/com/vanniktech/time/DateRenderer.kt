/*
 * Formats a Date for display by converting it with asLocalDateTime and applying java.time
 * formatters. renderDateTime builds on renderDate, which joins the weekday name from renderDay
 * with renderShortDate.
 */
package com.vanniktech.time

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date
import java.util.Locale

class DateRenderer {
  private fun renderDay(timestamp: Date): String {
    val weekday = timestamp.asLocalDateTime().format(DateTimeFormatter.ofPattern("EEEE", Locale.getDefault()))
    // An empty weekday name is returned unchanged, because indexing [0] would throw.
    if (weekday.isEmpty()) return weekday
    val first = weekday[0]
    // Only the first character is title-cased, so "lundi" becomes "Lundi" and the rest of the name
    // is kept as is.
    val capitalized = if (first.isLowerCase()) first.titlecase(Locale.ROOT) else first.toString()

    return capitalized + weekday.substring(1)
  }

  open fun renderDate(timestamp: Date) = "${renderDay(timestamp)}, ${renderShortDate(timestamp)}"

  open fun renderShortDate(timestamp: Date): String = timestamp.asLocalDateTime().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT))

  open fun renderDateTime(timestamp: Date) = "${renderDate(timestamp)} ${renderShortTime(timestamp)}"

  open fun renderShortTime(timestamp: Date): String = timestamp.asLocalDateTime().format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
}
