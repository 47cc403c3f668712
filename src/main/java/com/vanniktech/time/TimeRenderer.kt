package com.vanniktech.time

import kotlin.time.Duration

/**
 * Used to render time in various formats. Default implementation is [DefaultTimeRenderer]
 */
interface TimeRenderer {
  /** Render a duration as hours, minutes and seconds */
  fun render(milliseconds: Long): String

  /**
   * Duration overloads truncate to whole milliseconds, then render through the Long versions.
   */
  fun render(duration: Duration): String = render(duration.inWholeMilliseconds)

  /** Render a minutes and seconds in a format like: 28:00 (29min & 5s will be 29:05) */
  fun renderMinutesSeconds(milliseconds: Long): String

  fun renderMinutesSeconds(duration: Duration): String = renderMinutesSeconds(duration.inWholeMilliseconds)
}
