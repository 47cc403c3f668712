/*
 * Event for sharing content, with the share method and content type.
 */
package com.vanniktech.analytics

data class SharingEvent(
  val method: String,
  val contentName: String,
  val contentType: String,
)
