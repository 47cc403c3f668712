// Stand-in for RxBilling (com.vanniktech.rxbilling, the maker's RxJava wrapper of Google Play Billing), not served by the registry: unpaid, nothing is purchased unless a test sets it.
package com.vanniktech.rxbilling

interface Logger {
  fun d(log: String)

  fun w(log: String)

  fun w(throwable: Throwable)

  fun e(log: String)
}
