/*
 * Long entry point for the luminance check, where toInt keeps the low 32 ARGB bits.
 */
package com.vanniktech.feature

object ColorUtils {

  fun shouldUseBlackFont(value: Long): Boolean {
    return value.toInt().shouldUseBlackFont()
  }
}
