/*
 * Renders millisecond durations as zero-padded clock strings. Both methods first truncate to whole
 * seconds, then split them using the HOUR and MINUTE second counts.
 */
package com.vanniktech.time

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

class DefaultTimeRenderer : TimeRenderer {
  companion object {
    const val HOUR = 3600
    const val MINUTE = 60
  }

  override fun render(milliseconds: Long): String {
    val time = milliseconds.milliseconds.toLong(DurationUnit.SECONDS)

    val hours = preFill(time / HOUR)
    // Example: 3_725_000 ms is 3725 s, which gives hours 01, minutes (3725 % 3600) / 60 = 02 and
    // seconds 05, so the result is "01:02:05".
    val minutes = preFill((time % HOUR) / MINUTE)
    val seconds = preFill(time % MINUTE)

    return "$hours:$minutes:$seconds"
  }

  override fun renderMinutesSeconds(milliseconds: Long): String {
    val time = milliseconds.milliseconds.toLong(DurationUnit.SECONDS)

    // Minutes are not capped at 59, so 3725 s renders as "62:05".
    return "${preFill(time / MINUTE)}:${preFill(time % MINUTE)}"
  }

  private fun preFill(value: Long) = if (value < 10) "0$value" else "$value"
}
