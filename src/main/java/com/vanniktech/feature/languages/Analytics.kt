/*
 * Builds the language screen's analytics events; only the change event carries a property, the
 * target under "To".
 */
package com.vanniktech.feature.languages

import com.vanniktech.analytics.TrackingEvent

internal fun languageContributeClick() = TrackingEvent("Language contribute click")

internal fun languageClick() = TrackingEvent("Language click")

internal fun changeLanguageClick(to: String) = TrackingEvent("Change language click", mapOf("To" to to))
