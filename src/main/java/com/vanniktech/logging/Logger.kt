/*
 * Logging interface with error, warning, info and debug levels, each taking a tag and either a
 * message with an optional throwable or a throwable alone.
 */
package com.vanniktech.logging

interface Logger {
  fun e(
    tag: String,
    message: String,
    throwable: Throwable? = null,
  )

  fun e(
    tag: String,
    throwable: Throwable,
  )

  fun w(
    tag: String,
    message: String,
    throwable: Throwable? = null,
  )

  fun w(
    tag: String,
    throwable: Throwable,
  )

  fun i(
    tag: String,
    message: String,
    throwable: Throwable? = null,
  )

  fun i(
    tag: String,
    throwable: Throwable,
  )

  fun d(
    tag: String,
    message: String,
    throwable: Throwable? = null,
  )

  fun d(
    tag: String,
    throwable: Throwable,
  )
}
