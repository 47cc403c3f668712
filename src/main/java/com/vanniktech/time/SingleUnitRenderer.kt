/*
 * Contract for renderers that turn durations into unit parts. The Duration overloads forward to
 * their Long counterparts via inWholeMilliseconds, so an implementation supplies only the
 * Long-based and per-unit methods.
 */
package com.vanniktech.time

import kotlin.time.Duration

interface SingleUnitRenderer {
  fun renderFrequency(frequency: Int): String

  fun render(frequency: Int, milliseconds: Long): String

  fun render(frequency: Int, duration: Duration): String = render(frequency, duration.inWholeMilliseconds)

  fun render(milliseconds: Long): String

  fun render(duration: Duration): String = render(duration.inWholeMilliseconds)

  fun renderSeconds(seconds: Long): String

  fun renderMinutes(minutes: Long): String

  fun renderHours(hours: Long): String

  fun renderDays(days: Long): String

  fun renderYears(years: Long): String
}
