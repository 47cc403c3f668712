// Stand-in for RxBilling (com.vanniktech.rxbilling, the maker's RxJava wrapper of Google Play Billing), not served by the registry: unpaid, nothing is purchased unless a test sets it.
package com.vanniktech.rxbilling.google.play.library

import android.app.Activity
import com.vanniktech.rxbilling.Inventory
import com.vanniktech.rxbilling.InventoryInApp
import com.vanniktech.rxbilling.InventorySubscription
import com.vanniktech.rxbilling.Logger
import com.vanniktech.rxbilling.PurchaseException
import com.vanniktech.rxbilling.Purchased
import com.vanniktech.rxbilling.RxBilling
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A store with no Play Billing behind it. Billing is unavailable (BILLING_UNAVAILABLE, 3), as on a
 * device without the Play Store, unless a test sets [testBillingAvailable]; then it offers the products of
 * [testInventories] (none unless a test adds some) and the user owns what [testPurchasedInApps] and
 * [testPurchasedSubscriptions] hold (nothing unless a test adds some). No purchase goes through:
 * buying fails with Play Billing's USER_CANCELED (1), as if the purchase sheet was closed without
 * paying, or ITEM_ALREADY_OWNED (7) for a product a test set as owned. Answers come at once on the
 * subscribing thread.
 */
class RxBillingGooglePlayLibraryV3(activity: Activity, private val logger: Logger) : RxBilling {
  private var activity: Activity? = activity

  override fun isBillingForInAppSupported(): Completable = billingSupported()

  override fun isBillingForSubscriptionsSupported(): Completable = billingSupported()

  private fun billingSupported() = Completable.defer {
    if (testBillingAvailable) Completable.complete() else Completable.error(PurchaseException(BILLING_UNAVAILABLE))
  }

  override fun queryInAppPurchases(vararg skus: String): Observable<InventoryInApp> = Observable.defer {
    Observable.fromIterable(testInventories.filterIsInstance<InventoryInApp>().filter { it.sku() in skus })
  }

  override fun querySubscriptions(vararg skus: String): Observable<InventorySubscription> = Observable.defer {
    Observable.fromIterable(testInventories.filterIsInstance<InventorySubscription>().filter { it.sku() in skus })
  }

  override val purchasedInApps: Observable<Purchased>
    get() = Observable.defer { Observable.fromIterable(testPurchasedInApps.toList()) }

  override val purchasedSubscriptions: Observable<Purchased>
    get() = Observable.defer { Observable.fromIterable(testPurchasedSubscriptions.toList()) }

  override fun purchase(inventory: Inventory, developerPayload: String): Single<Purchased> = Single.defer {
    val owned = when (inventory) {
      is InventorySubscription -> testPurchasedSubscriptions
      else -> testPurchasedInApps
    }.any { it.productId() == inventory.sku() }
    val responseCode = if (owned) ITEM_ALREADY_OWNED else USER_CANCELED
    logger.d("Stand-in billing: purchase of ${inventory.sku()} ends with response code $responseCode")
    Single.error(PurchaseException(responseCode))
  }

  override fun consumePurchase(purchased: Purchased): Single<Int> = Single.error(PurchaseException(ITEM_NOT_OWNED))

  override fun acknowledgePurchase(purchased: Purchased): Single<Int> = Single.error(PurchaseException(ITEM_NOT_OWNED))

  fun destroy() {
    activity = null
  }

  companion object {
    private const val USER_CANCELED = 1
    private const val BILLING_UNAVAILABLE = 3
    private const val ITEM_ALREADY_OWNED = 7
    private const val ITEM_NOT_OWNED = 8

    /** Test-only: whether the store answers at all. False unless a test sets it. */
    @JvmField @Volatile var testBillingAvailable = false

    /** Test-only: the products the store offers. Empty unless a test adds some. */
    @JvmField val testInventories: MutableList<Inventory> = CopyOnWriteArrayList()

    /** Test-only: the in-app products the user owns. Empty unless a test adds some. */
    @JvmField val testPurchasedInApps: MutableList<Purchased> = CopyOnWriteArrayList()

    /** Test-only: the subscriptions the user owns. Empty unless a test adds some. */
    @JvmField val testPurchasedSubscriptions: MutableList<Purchased> = CopyOnWriteArrayList()

    /** Test-only: back to an unavailable store that offers nothing and where nothing is owned. */
    @JvmStatic
    fun resetForTests() {
      testBillingAvailable = false
      testInventories.clear()
      testPurchasedInApps.clear()
      testPurchasedSubscriptions.clear()
    }
  }
}
