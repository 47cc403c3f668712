/*
 * Sends each Logger call to Android's Log at the same level, where e, w, i and d each have a
 * message form and a throwable-only form.
 */
package com.vanniktech.logging

import android.util.Log

object AndroidLogger : Logger {
  override fun e(tag: String, message: String, throwable: Throwable?) {
    Log.e(tag, message, throwable)
  }

  override fun e(tag: String, throwable: Throwable) {
    // The throwable-only forms log throwable.asLogString() as the message and give Log no
    // throwable, unlike the message forms.
    Log.e(tag, throwable.asLogString())
  }

  override fun w(tag: String, message: String, throwable: Throwable?) {
    Log.w(tag, message, throwable)
  }

  override fun w(tag: String, throwable: Throwable) {
    Log.w(tag, throwable.asLogString())
  }

  override fun i(tag: String, message: String, throwable: Throwable?) {
    Log.i(tag, message, throwable)
  }

  override fun i(tag: String, throwable: Throwable) {
    Log.i(tag, throwable.asLogString())
  }

  override fun d(tag: String, message: String, throwable: Throwable?) {
    Log.d(tag, message, throwable)
  }

  override fun d(tag: String, throwable: Throwable) {
    Log.d(tag, throwable.asLogString())
  }
}
