/*
 * Wraps another PurchaseInteractor and forwards purchases unchanged, but reports ownership without
 * asking the delegate when built with hasPurchased true.
 */
package com.vanniktech.feature.billing

import io.reactivex.Single

class OptInPurchaseInteractor(
  private val delegate: PurchaseInteractor,
  private val hasPurchased: Boolean
) : PurchaseInteractor {
  override fun purchase(consume: Boolean) = delegate.purchase(consume)

  override fun hasPurchased(): Single<Boolean> = if (hasPurchased) {
    Single.just(true)
  } else {
    delegate.hasPurchased()
  }
}
