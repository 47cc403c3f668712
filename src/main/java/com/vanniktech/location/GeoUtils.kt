package com.vanniktech.location

object GeoUtils {
  fun isLatitudeValid(value: Double): Boolean = value >= -90 && value <= 90

  fun isLongitudeValid(value: Double): Boolean = value >= -180 && value <= 180

  fun isAccuracyValid(value: Float): Boolean = value >= 0

  fun isAltitudeValid(value: Double): Boolean = value >= 0

  fun isBearingValid(value: Float): Boolean = value in 0f..360f
}
