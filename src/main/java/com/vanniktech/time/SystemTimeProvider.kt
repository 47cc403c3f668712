/*
 * Reads the current epoch milliseconds from a new Date on every access.
 */
package com.vanniktech.time

import java.util.Date

class SystemTimeProvider : TimeProvider {
  override val timeInMilliSeconds: Long get() = Date().time
}
