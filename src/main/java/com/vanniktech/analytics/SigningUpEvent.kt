/*
 * Sign-up attempt outcome, with the method used and extra attributes.
 */
package com.vanniktech.analytics

data class SigningUpEvent(
  val success: Boolean,
  val method: String,
  val attributes: Map<String, Any>,
)
