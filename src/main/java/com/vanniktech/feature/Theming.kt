/*
 * Declares the colors a theme exposes as packed ARGB Ints, plus helpers to read channels, change
 * alpha, choose a readable font color and format hex.
 */
package com.vanniktech.feature

interface Theming {
  val colorPrimary: Int
  val colorPrimaryDark: Int
  val colorSecondary: Int
  val colorText: Int
  val colorBackground: Int
  val colorOnBackground: Int
}

/**
 * For 0xFF336699, red is 0x33 (51), green is 0x66, blue is 0x99 and alpha is 0xFF.
 */
val Int.red: Int get() = this shr 16 and 0xFF
val Int.green: Int get() = this shr 8 and 0xFF
val Int.blue: Int get() = this and 0xFF
val Int.alpha: Int get() = this shr 24 and 0xFF

fun Int.enabledColor(isEnabled: Boolean): Int = when {
  isEnabled -> this
  else -> withAlpha(.5F)
}

/**
 * A factor of 0.5F becomes alpha 127 after truncation.
 */
fun Int.withAlpha(alpha: Float) = withAlpha((alpha * 255.0).toInt())
fun Int.withAlpha(alpha: Int) = (this and 0x00ffffff) or (alpha shl 24)

fun Int.shouldUseBlackFont(): Boolean {
  // White scores 255 and gets black text, while pure red scores about 76 and does not.
  val luminance = (0.299 * red + (0.587 * green + 0.114 * blue))
  return luminance > 186 // grey
}

internal fun Int.asArgbHexString(): String {
  if (this == 0) return "#000000"

  var number = this
  val hex = StringBuilder()
  // ushr shifts in zeros, so values with alpha of 0x80 or more still reach 0, and digits are
  // collected low to high, then reversed.
  while (number != 0) {
    hex.append(HEX_DIGITS[number and 0xF])
    number = number ushr 4
  }

  return "#${hex.reverse()}"
}

private val HEX_DIGITS = "0123456789ABCDEF".toCharArray()
