/*
 * Enumerates font sizes by their config name and parses a stored name back into one, with MEDIUM
 * as the fallback.
 */
package com.vanniktech.feature.preferences

enum class FontSizePreference(val configName: String) {
  SUPER_SMALL("super small"),
  SMALL("small"),
  MEDIUM("medium"),
  LARGE("large"),
  SUPER_LARGE("super large");

  companion object {
    val DEFAULT = MEDIUM

    fun ofString(string: String?): FontSizePreference {
      val values = FontSizePreference.values()
      var i = 0
      val size = values.size

      var element: FontSizePreference
      do {
        // Reached only when no name matched, including null input.
        if (i >= size) {
          return DEFAULT
        }

        element = values[i]
        ++i
      } while(element.configName != string)

      return element
    }
  }
}
