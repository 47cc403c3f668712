/*
 * Small helpers for strings, doubles and maps: surrounding text, replacing the last match,
 * rounding and rendering numbers, dropping null values and masking values.
 */
package com.vanniktech

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.round

fun String.surrounded(surround: String) = surround + this + surround

fun String?.takeIfNotBlank() = if (this.isNullOrBlank()) null else this

fun String.replaceLast(old: String, new: String): String {
  val index = this.lastIndexOf(old)
  return if (index >= 0) replaceRange(index, index + old.length, new) else this
}

fun Double?.renderAsDouble(decimals: Int = 2): String {
  return when {
    this == null -> "/"
    // Whole values skip rounding, so 3.0 renders as 3.
    ceil(this) == floor(this) -> toInt().toString()
    else -> {
      val value = this.round(decimals)

      // Rounding can produce a whole number: 2.999 with 2 decimals becomes 3.0 and renders as 3.
      if (ceil(value) == floor(value)) {
        value.toInt().toString()
      } else {
        value.toString()
      }
    }
  }
}

fun Double.round(decimals: Int): Double {
  var multiplier = 1.0
  // Builds 10 to the power of decimals; zero or negative decimals leave 1, rounding to whole
  // numbers.
  repeat(decimals) { multiplier *= 10 }
  return round(this * multiplier) / multiplier
}

fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> {
  val map = mutableMapOf<K, V>()

  for ((key, value) in this) {
    if (value != null) {
      map[key] = value
    }
  }

  return map
}

fun Any?.redacted(): String {
  // Any non-null value is masked whatever its content.
  return if (this == null) "null" else "██"
}
