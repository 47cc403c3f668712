// Stand-in for RxBilling (com.vanniktech.rxbilling, the maker's RxJava wrapper of Google Play Billing), not served by the registry: unpaid, nothing is purchased unless a test sets it.
package com.vanniktech.rxbilling

/** A purchase of [productId]. Purchase state 0 means purchased, as SkuPurchaseInteractor reads it. */
class Purchased(
  private val productId: String,
  private val purchaseState: Int = 0,
  private val purchaseTime: Long = 0L,
) {
  fun productId() = productId

  fun purchaseState() = purchaseState

  fun purchaseTime() = purchaseTime
}
