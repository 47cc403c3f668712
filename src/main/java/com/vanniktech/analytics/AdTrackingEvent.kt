/*
 * Ad tracking event naming its provider, with optional extra attributes.
 */
package com.vanniktech.analytics

data class AdTrackingEvent(
  val provider: String,
  val name: String,
  val attributes: Map<String, Any> = emptyMap(),
)
