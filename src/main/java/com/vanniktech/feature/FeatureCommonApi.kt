/*
 * Builds a mail body with blank lines for the user above a header, device, locale and time-zone
 * footer.
 */
package com.vanniktech.feature

fun emailContent(header: String): String {
  return """
      |
      |
      |
      |----------------
      |$header
      |${debugDeviceString()}
      |Locale: ${localeString()}
      |Timezone: ${timeZoneString()}
      """.trimMargin()
}
