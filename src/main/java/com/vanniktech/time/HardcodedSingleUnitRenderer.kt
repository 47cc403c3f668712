/*
 * Renders a millisecond duration as space-separated unit parts such as "1d 1h 1m 1s" for
 * 90_061_000 ms, using fixed suffixes and 365-day years. renderRaw takes off years, days, hours,
 * minutes and seconds in that order and keeps the remainder each time. When isRtl is set, rtled
 * reverses the order of the digit, non-digit and whitespace runs.
 */
package com.vanniktech.time

class HardcodedSingleUnitRenderer(
  private val secondsSuffix: String = "s",
  private val minutesSuffix: String = "m",
  private val hoursSuffix: String = "h",
  private val daysSuffix: String = "d",
  private val yearsSuffix: String = "y",
  private val isRtl: Boolean = false,
) : SingleUnitRenderer {
  override fun render(frequency: Int, milliseconds: Long): String = when {
    // A frequency of 1 or less is left out of the output.
    frequency > 1 -> "${frequency}x ${renderRaw(milliseconds)}".rtled()
    else -> render(milliseconds)
  }

  override fun render(milliseconds: Long): String = renderRaw(milliseconds).rtled()

  private fun renderRaw(milliseconds: Long): String {
    return buildString {
      var left = milliseconds

      if (left >= 365.days) {
        val years = left / 365.days
        append(renderYears(years))
        append(' ')

        left %= 365.days
      }

      if (left >= 1.days) {
        val days = left / 1.days
        append(renderDays(days))
        append(' ')

        left %= 1.days // 0-1 days
      }

      if (left >= 1.hours) {
        val hours = left / 1.hours
        append(renderHours(hours))
        append(' ')

        left %= 1.hours // 0-60 minutes
      }

      if (left >= 1.minutes) {
        val minutes = left / 1.minutes
        append(renderMinutes(minutes))
        append(' ')

        left %= 1.minutes // 0-60 seconds
      }

      // Seconds are shown when at least one remains, or when the input is exactly zero, which
      // gives "0s". Leftover milliseconds under a second are dropped.
      if (left >= 1.seconds || (left == 0L && milliseconds == 0L)) {
        val seconds = left / 1.seconds
        append(renderSeconds(seconds))
        append(' ')
      }

      // Reached for inputs under one second that are not zero, such as 500 ms, so the output is
      // never empty.
      if (isEmpty()) append("0$secondsSuffix")
    }.trim()
  }

  /**
   * In RTL mode, handle first produces "s5", and reversing the runs of "2x s5" yields "5s x2".
   */
  private fun String.rtled() = if (isRtl) Regex("\\d+|[^\\d\\s]+|\\s+").findAll(this).map { it.value }.toList().reversed().joinToString("") else this

  override fun renderFrequency(frequency: Int) = "${frequency}x".rtled()

  override fun renderSeconds(seconds: Long) = seconds.handle(secondsSuffix)

  override fun renderMinutes(minutes: Long) = minutes.handle(minutesSuffix)

  override fun renderHours(hours: Long) = hours.handle(hoursSuffix)

  override fun renderDays(days: Long) = days.handle(daysSuffix)

  override fun renderYears(years: Long) = years.handle(yearsSuffix)

  private fun Long.handle(suffix: String) = if (isRtl) "$suffix$this" else "$this$suffix"
}
