package com.vanniktech.time

/**
 * Provides the current time. Basic implementation is [SystemTimeProvider]
 */
interface TimeProvider {
  /** Should return the current time in milliseconds. For example `System.currentTimeMillis()` */
  val timeInMilliSeconds: Long
}
