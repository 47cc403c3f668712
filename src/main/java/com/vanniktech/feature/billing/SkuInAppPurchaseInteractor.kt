/*
 * Adapts a generic SKU purchase flow to in-app products. Both calls go to a lazily built
 * SkuPurchaseInteractor, passing it the in-app support check, the in-app query and the purchased
 * in-apps.
 */
package com.vanniktech.feature.billing

import com.vanniktech.analytics.Analytics
import com.vanniktech.rxbilling.RxBilling
import io.reactivex.annotations.CheckReturnValue

class SkuInAppPurchaseInteractor(
  private val billing: RxBilling,
  private val sku: String,
  private val analytics: Analytics,
  private val analyticsPrefix: String
) : PurchaseInteractor {

  /**
   * Built on first use, so constructing this interactor does no work until purchase or
   * hasPurchased runs.
   */
  private val delegate by lazy {
    SkuPurchaseInteractor(
      billing = billing,
      sku = sku,
      analytics = analytics,
      analyticsPrefix = analyticsPrefix
    )
  }

  @CheckReturnValue
  override fun purchase(consume: Boolean) = delegate.purchase(
    billingSupported = billing::isBillingForInAppSupported,
    consume = consume,
    query = { sku -> billing.queryInAppPurchases(sku) }
  )

  @CheckReturnValue
  override fun hasPurchased() = delegate.hasPurchased(
    billingSupported = billing::isBillingForInAppSupported,
    purchased = { billing.purchasedInApps }
  )
}
