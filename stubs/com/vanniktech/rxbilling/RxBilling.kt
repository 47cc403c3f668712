// Stand-in for RxBilling (com.vanniktech.rxbilling, the maker's RxJava wrapper of Google Play Billing), not served by the registry: unpaid, nothing is purchased unless a test sets it.
package com.vanniktech.rxbilling

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface RxBilling {
  /** Completes when in-app purchases are supported, errors otherwise. */
  fun isBillingForInAppSupported(): Completable

  /** Completes when subscriptions are supported, errors otherwise. */
  fun isBillingForSubscriptionsSupported(): Completable

  /** The in-app products among [skus] the store offers. */
  fun queryInAppPurchases(vararg skus: String): Observable<InventoryInApp>

  /** The subscriptions among [skus] the store offers. */
  fun querySubscriptions(vararg skus: String): Observable<InventorySubscription>

  /** The in-app products the user owns. */
  val purchasedInApps: Observable<Purchased>

  /** The subscriptions the user owns. */
  val purchasedSubscriptions: Observable<Purchased>

  /** Buys [inventory]; errors with a [PurchaseException] when the purchase does not go through. */
  fun purchase(inventory: Inventory, developerPayload: String): Single<Purchased>

  /** Consumes [purchased]; gives the Play Billing response code. */
  fun consumePurchase(purchased: Purchased): Single<Int>

  /** Acknowledges [purchased]; gives the Play Billing response code. */
  fun acknowledgePurchase(purchased: Purchased): Single<Int>
}
