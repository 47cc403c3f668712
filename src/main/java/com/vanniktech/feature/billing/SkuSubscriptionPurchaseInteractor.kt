package com.vanniktech.feature.billing

import com.vanniktech.analytics.Analytics
import com.vanniktech.rxbilling.RxBilling
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue

/**
 * Handles purchases for subscriptions. This does the purchasing and checking if an item has been purchased.
 *
 * @param billing instance of [RxBilling] that does the work behind the scenes.
 * @param sku SKU corresponding to a subscription.
 * @param analytics for reporting events about purchases.
 * @param analyticsPrefix prefix describing the reporting and helps to group similar events.
 */
class SkuSubscriptionPurchaseInteractor internal constructor(
  private val billing: RxBilling,
  private val sku: String,
  private val analytics: Analytics,
  private val analyticsPrefix: String,
) : PurchaseInteractor {

  /**
   * Built on first use, then shared by both methods.
   */
  private val delegate by lazy { SkuPurchaseInteractor(billing, sku, analytics, analyticsPrefix) }

  /**
   * consume only takes effect for items that are InventoryInApp. Every other item is acknowledged.
   */
  @CheckReturnValue
  override fun purchase(consume: Boolean) = delegate.purchase(
    billingSupported = billing::isBillingForSubscriptionsSupported,
    consume = consume,
    query = { billing.querySubscriptions(it) },
  )

  /**
   * Uses the subscription support check and the subscription purchases, matching purchase.
   */
  @CheckReturnValue
  override fun hasPurchased(): Single<Boolean> = delegate.hasPurchased(
    billingSupported = billing::isBillingForSubscriptionsSupported,
    purchased = { billing.purchasedSubscriptions },
  )
}
