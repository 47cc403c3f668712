package com.vanniktech.feature.billing

import com.vanniktech.analytics.Analytics
import com.vanniktech.analytics.TrackingEvent
import com.vanniktech.rxbilling.Inventory
import com.vanniktech.rxbilling.InventoryInApp
import com.vanniktech.rxbilling.PurchaseException
import com.vanniktech.rxbilling.Purchased
import com.vanniktech.rxbilling.RxBilling
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue
import timber.log.Timber

/**
 * Handles purchases. This does the purchasing and checking if an item has been purchased.
 *
 * @param billing instance of [RxBilling] that does the work behind the scenes.
 * @param sku SKU corresponding to a purchase item.
 * @param analytics for reporting events about purchases.
 * @param analyticsPrefix prefix describing the reporting and helps to group similar events.
 */
class SkuPurchaseInteractor internal constructor(
    private val billing: RxBilling,
    private val sku: String,
    private val analytics: Analytics,
    private val analyticsPrefix: String,
) {

  /**
   * Purchases the SKU.
   *
   * @param billingSupported should be either [RxBilling.isBillingSupported] or [RxBilling.isBillingForSubscriptionsSupported].
   * @param consume whether an in app purchase should be consumed after buying it; otherwise it is acknowledged.
   * @param query should be either [RxBilling.queryInApp] or [RxBilling.querySubscriptions] based on the SKU.
   * @return A single that waits for the purchase to finish. Returns [PurchaseInteractor.State].
   * @throws PurchaseException as an error in case something goes wrong.
   */
  @CheckReturnValue
  fun <T : Inventory> purchase(
    billingSupported: () -> Completable,
    consume: Boolean,
    query: (sku: String) -> Observable<T>,
  ): Single<PurchaseInteractor.State> = isBillingSupported(billingSupported)
    .flatMap { billingSupported ->
      if (billingSupported) {
        // defer calls query only once billing is known to be supported. If no item matches the
        // SKU, firstElement completes empty and flatMapSingle signals NoSuchElementException,
        // which is then handled as a failed purchase below.
        return@flatMap Observable.defer { query(sku) }.doOnNext { Timber.tag("InAppPurchase").i("Available in ${it.type()} purchase ${it.sku()} of type ${it.type()}") }.filter { it.sku() == sku }.firstElement()
          .flatMapSingle { purchaseable ->
            Timber.tag("InAppPurchase").i("Initiating purchase of ${purchaseable.sku()}")
            billing.purchase(purchaseable, "")
              .map { purchaseable to it }
          }
          .flatMap { (purchaseable, response) ->
            Timber.tag("InAppPurchase").i("Purchased $sku")
            // Reported before consuming or acknowledging, so it is tracked even when those steps
            // fail.
            analytics.on(TrackingEvent("$analyticsPrefix purchased"))

            // Consuming applies only to in-app items. Everything else, including an in-app item
            // with consume false, is acknowledged.
            if (consume && purchaseable is InventoryInApp) {
              Timber.tag("InAppPurchase").i("Consuming ${response.productId()}")
              // Errors here are turned into PURCHASED below, so they never reach the outer
              // onErrorResumeNext.
              billing.consumePurchase(response)
                .map<PurchaseInteractor.State> { result ->
                  analytics.on(TrackingEvent("$analyticsPrefix consumed"))
                  Timber.tag("InAppPurchase").i("Consuming ${response.productId()} response $result")
                  PurchaseInteractor.State.PURCHASED
                }
                .onErrorReturn { throwable ->
                  Timber.tag("InAppPurchase").w(throwable, "Consuming ${response.productId()} failed")
                  PurchaseInteractor.State.PURCHASED // Still counts as purchased when consuming fails.
                }
            } else {
              Timber.tag("InAppPurchase").i("Acknowledging ${response.productId()}")

              // Like consuming, a failure here is turned into PURCHASED rather than an error.
              return@flatMap billing.acknowledgePurchase(response)
                .map<PurchaseInteractor.State> { result ->
                  analytics.on(TrackingEvent("$analyticsPrefix acknowledged"))
                  Timber.tag("InAppPurchase").i("Acknowledging ${response.productId()} response $result")
                  PurchaseInteractor.State.PURCHASED
                }
                .onErrorReturn { throwable ->
                  Timber.tag("InAppPurchase").w(throwable, "Acknowledging ${response.productId()} failed")
                  PurchaseInteractor.State.PURCHASED // Still counts as purchased when acknowledging fails.
                }
            }
          }
          .onErrorResumeNext { throwable ->
            // Response code 1: user canceled.
            if (throwable is PurchaseException && throwable.responseCode == 1) {
              Timber.tag("InAppPurchase").i("User cancelled $sku")
              analytics.on(TrackingEvent("$analyticsPrefix user canceled"))
              Single.just(PurchaseInteractor.State.USER_CANCELED)
            // Response code 7: item already owned.
            } else if (throwable is PurchaseException && throwable.responseCode == 7) {
              Timber.tag("InAppPurchase").i("User already owned $sku")
              analytics.on(TrackingEvent("$analyticsPrefix already owned"))
              // An item that is already owned is treated as a successful purchase, not as an
              // error.
              Single.just(PurchaseInteractor.State.PURCHASED)
            } else {
              // A null message becomes the text "null" rather than failing.
              val message = throwable.message.toString()
              Timber.tag("InAppPurchase").i(throwable, "Error buying \"$sku\" -> $message")
              analytics.on(TrackingEvent("$analyticsPrefix failed", mapOf("Message" to message)))
              // This branch also catches errors from query and the empty SKU lookup, not just
              // errors from the purchase itself.
              Single.error(throwable)
            }
          }
      } else {
        analytics.on(TrackingEvent("$analyticsPrefix billing not supported"))

        // A failed support check is a normal result here, not an error.
        return@flatMap Single.just(PurchaseInteractor.State.BILLING_NOT_SUPPORTED)
      }
    }

  /**
   * Checks whether the SKU has been purchased.
   *
   * @param billingSupported should be either [RxBilling.isBillingSupported] or [RxBilling.isBillingForSubscriptionsSupported].
   * @param purchased should be either [RxBilling.getPurchasedInApps] or [RxBilling.getPurchasedSubscriptions].
   * @return the [Single] with the success response being a Boolean.
   * False in case the in app wasn't purchased or if an error occured while trying to see if the in app was purchased, true otherwise.
   */
  @CheckReturnValue
  fun <T : Purchased> hasPurchased(
    billingSupported: () -> Completable,
    purchased: () -> Observable<T>,
  ): Single<Boolean> = isBillingSupported(billingSupported)
    .flatMap { isSupported ->
      if (isSupported) {
        // Deferred so purchased() runs only when billing is supported. If the SKU is not among the
        // purchases, any returns false.
        Observable.defer { purchased() }
          .doOnNext { Timber.tag("InAppPurchase").i("${it.productId()} with state ${it.purchaseState()} on ${it.purchaseTime()}") }
          .doOnComplete { Timber.tag("InAppPurchase").i("Completed processing purchased() in #hasPurchased") }
          .filter { it.productId() == sku }
          // Only purchase states 0 and 7 count as purchased.
          .any { it.purchaseState() == 0 || it.purchaseState() == 7 }
      } else {
        Single.just(false)
      }
    }
    .doOnSuccess { Timber.tag("InAppPurchase").i("Has \"$sku\" purchased -> $it") }
    .onErrorReturn { throwable ->
      Timber.tag("InAppPurchase").w(throwable, "Error while trying to see whether in app \"$sku\" was purchased. Defaulting to false.")
      // Every error, including one from purchased(), is reported as not purchased.
      false
    }

  /**
   * Never errors. Completion maps to true and any error maps to false, so callers only branch on
   * the Boolean.
   */
  @CheckReturnValue
  private fun isBillingSupported(billingSupported: () -> Completable) = billingSupported()
    .toSingleDefault(true)
    .onErrorReturnItem(false)
    .doOnSuccess { Timber.tag("InAppPurchase").i("Is billing supported $it") }
}
