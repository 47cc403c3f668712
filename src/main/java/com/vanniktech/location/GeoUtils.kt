/*
 * Range checks for location fields, plus string parsers that return null when the text is not a
 * number or lies outside the checked range.
 */
package com.vanniktech.location

object GeoUtils {
  fun isLatitudeValid(value: Double): Boolean = value >= -90 && value <= 90

  fun isLongitudeValid(value: Double): Boolean = value >= -180 && value <= 180

  fun isAccuracyValid(value: Float): Boolean = value >= 0

  fun isAltitudeValid(value: Double): Boolean = value >= 0

  /**
   * Both ends are included, so 0 and 360 pass.
   */
  fun isBearingValid(value: Float): Boolean = value in 0f..360f
}

fun String.asLatitude() = toDoubleOrNull()?.takeIf(GeoUtils::isLatitudeValid)

fun String.asLongitude() = toDoubleOrNull()?.takeIf(GeoUtils::isLongitudeValid)

fun String.asAccuracy() = toFloatOrNull()?.takeIf(GeoUtils::isAccuracyValid)

fun String.asAltitude() = toDoubleOrNull()?.takeIf(GeoUtils::isAltitudeValid)

fun String.asBearing() = toFloatOrNull()?.takeIf(GeoUtils::isBearingValid)
