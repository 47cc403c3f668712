/*
 * Sends the billing library's debug, warning and error logs to Timber, tagging every message with
 * the shared Billing tag.
 */
package com.vanniktech.feature.billing

import com.vanniktech.rxbilling.Logger

object BillingLogging : Logger {
  const val TAG = "Billing"

  override fun d(log: String) {
    timber.log.Timber.tag(TAG).d(log)
  }

  override fun w(log: String) {
    timber.log.Timber.tag(TAG).w(log)
  }

  override fun w(throwable: Throwable) {
    timber.log.Timber.tag(TAG).w(throwable)
  }

  override fun e(log: String) {
    timber.log.Timber.tag(TAG).e(log)
  }

}
