/*
 * Generic named tracking event, with optional attributes defaulting to empty.
 */
package com.vanniktech.analytics

data class TrackingEvent(
  val name: String,
  val attributes: Map<String, Any> = emptyMap(),
)
