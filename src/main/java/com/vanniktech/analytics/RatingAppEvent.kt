/*
 * Event for rating the app, naming the rated content and type.
 */
package com.vanniktech.analytics

data class RatingAppEvent(
  val name: String,
  val contentId: String,
  val contentType: String,
)
