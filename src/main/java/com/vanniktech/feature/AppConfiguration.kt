/*
 * Holds an app's id, version and debug flag, builds support-mail text from them and looks up a
 * numeric Apple id by package-name prefix.
 */
package com.vanniktech.feature

import com.vanniktech.logging.asLogString

data class AppConfiguration(
  val appId: String,
  internal val appVersion: String,
  val isDebug: Boolean
) {
  fun versionString() = "Version $appVersion"

  fun emailAddress() = "support@app.example"

  fun emailSubject() = "Contact"

  /**
   * Takes the first map key that prefixes appId, so a suffixed variant id still matches, and no
   * match throws NoSuchElementException.
   */
  fun appleAppId(): Int = IOS_MAP.getValue(IOS_MAP.keys.first { appId.startsWith(it) })

  /**
   * trimMargin strips each line up to its '|', and without a throwable the first line is empty.
   */
  fun emailBody(throwable: Throwable? = null) = """
        |${throwable?.asLogString() ?: ""}
        |
        |
        |----------------
        |$appId ($appVersion)
        |${debugDeviceString()}
        |Locale: ${localeString()}
        |Timezone: ${timeZoneString()}
        """.trimMargin()

  companion object {
    val IOS_MAP = mapOf(
        "com.vanniktech.meditationtimer" to 1_543_597_937,
        "com.vanniktech.yatzy" to 1_546_441_406,
        "com.vanniktech.riskbattlesimulator" to 1_549_701_788
    )
  }
}
