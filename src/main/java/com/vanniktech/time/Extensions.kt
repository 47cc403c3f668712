/*
 * Converts counts of seconds, minutes, hours or days into milliseconds through kotlin.time
 * durations, so 2.minutes is 120_000. The Int and Long receivers give the same Long result, and
 * the renderers and Time use them for unit arithmetic.
 */
package com.vanniktech.time

import kotlin.time.DurationUnit
import kotlin.time.toDuration

val Long.seconds: Long get() = toDuration(DurationUnit.SECONDS).inWholeMilliseconds

val Long.minutes: Long get() = toDuration(DurationUnit.MINUTES).inWholeMilliseconds

val Long.hours: Long get() = toDuration(DurationUnit.HOURS).inWholeMilliseconds

val Long.days: Long get() = toDuration(DurationUnit.DAYS).inWholeMilliseconds

val Int.seconds: Long get() = toDuration(DurationUnit.SECONDS).inWholeMilliseconds

val Int.minutes: Long get() = toDuration(DurationUnit.MINUTES).inWholeMilliseconds

val Int.hours: Long get() = toDuration(DurationUnit.HOURS).inWholeMilliseconds

val Int.days: Long get() = toDuration(DurationUnit.DAYS).inWholeMilliseconds
