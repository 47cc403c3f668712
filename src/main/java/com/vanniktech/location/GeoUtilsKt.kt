@file:JvmName("GeoUtilsKt")

package com.vanniktech.location

fun String.asLatitude() = toDoubleOrNull()?.takeIf(GeoUtils::isLatitudeValid)

fun String.asLongitude() = toDoubleOrNull()?.takeIf(GeoUtils::isLongitudeValid)

fun String.asAccuracy() = toFloatOrNull()?.takeIf(GeoUtils::isAccuracyValid)

fun String.asAltitude() = toDoubleOrNull()?.takeIf(GeoUtils::isAltitudeValid)

fun String.asBearing() = toFloatOrNull()?.takeIf(GeoUtils::isBearingValid)
