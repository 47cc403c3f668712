/*
 * Shows a settings entry that, when clicked, queries two in-app support products, lists them as
 * actions and starts a purchase for the one the user picks. The RxBilling instance is created in
 * onAttached, and onActionClicked reuses it, choosing a subscription or in-app interactor by the
 * inventory's type. All subscriptions go into one CompositeDisposable, which onDetached clears, so
 * pending queries and purchases stop delivering results. The init block gives the entry a fixed
 * key and makes it non-persistent, so clicks store nothing.
 */
package com.vanniktech.feature.billing

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import com.vanniktech.analytics.TrackingEvent
import com.vanniktech.feature.getAnalytics
import com.vanniktech.rx.plusAssign
import com.vanniktech.rxbilling.Inventory
import com.vanniktech.rxbilling.InventoryInApp
import com.vanniktech.rxbilling.InventorySubscription
import com.vanniktech.rxbilling.RxBilling
import com.vanniktech.rxbilling.google.play.library.RxBillingGooglePlayLibraryV3
import com.vanniktech.ui.Action
import com.vanniktech.ui.ActionDelegate
import com.vanniktech.ui.asActivity
import com.vanniktech.ui.color
import com.vanniktech.ui.showActions
import com.vanniktech.ui.showError
import com.vanniktech.ui.showMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

@Suppress("TooGenericExceptionCaught")
class SupportMePreference @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : Preference(context, attrs), ActionDelegate {
  /**
   * Assigned in onAttached; reading it before the preference is attached throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var rxBilling: RxBilling
  private val compositeDisposable = CompositeDisposable()

  override fun onAttached() {
    super.onAttached()

    rxBilling = RxBillingGooglePlayLibraryV3(
      activity = context.asActivity(),
      logger = BillingLogging,
    )

    setOnPreferenceClickListener {
      context.getAnalytics().on(TrackingEvent("Support me click"))

      // Query failures become an empty list through onErrorReturn, so the user sees the retry
      // error rather than nothing; results switch to the main thread before any UI is shown.
      compositeDisposable += rxBilling
        .queryInAppPurchases("support_me_in_app_breakfast", "support_me_in_app_dinner")
        .map { it as Inventory }
        .toList()
        .onErrorReturn { emptyList() }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { inventories ->
            if (inventories.isNotEmpty()) {
              // Each inventory becomes an InventoryAction, and a tap comes back through
              // onActionClicked because this preference is the delegate.
              context.asActivity().showActions(
                colorBackground = context.color(R.color.background),
                actions = inventories.map { InventoryAction(it) },
                actionDelegate = this@SupportMePreference,
              )
            } else {
              context.showError(R.string.error_retry)
            }
          },
          { Timber.w(it) },
        )

      // Returning true marks the click as handled.
      return@setOnPreferenceClickListener true
    }
  }

  override fun onActionClicked(action: Action) {
    // Only InventoryAction instances are handed to showActions above, so the cast matches the
    // actions this preference creates.
    val inventory = (action as InventoryAction).inventory
    val inventorySku = inventory.sku()
    // Example: sku "support_me_in_app_breakfast" gives "Support me in_app_breakfast", used both as
    // the analytics item and as the interactor's analytics prefix.
    val item = "Support me ${inventorySku.replace("support_me_", "")}"
    val analytics = context.getAnalytics()
    analytics.on(TrackingEvent("Support me item click", mapOf("Item" to item)))

    // Any Inventory subtype other than subscription or in-app throws here, before anything is
    // subscribed.
    compositeDisposable += when (inventory) {
      is InventorySubscription -> SkuSubscriptionPurchaseInteractor(
        billing = rxBilling,
        sku = inventorySku,
        analytics = analytics,
        analyticsPrefix = item,
      )
      is InventoryInApp -> SkuInAppPurchaseInteractor(
        billing = rxBilling,
        sku = inventorySku,
        analytics = analytics,
        analyticsPrefix = item,
      )
      else -> throw IllegalStateException("Invalid Inventory type")
    }
      .purchase(true)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { state ->
          when (state) {
            // Only these two states reach the user; all other states are ignored.
            PurchaseInteractor.State.BILLING_NOT_SUPPORTED -> context.showError(R.string.billing_not_supported)
            PurchaseInteractor.State.PURCHASED -> context.showMessage(R.string.thank_you)
            else -> Unit
          }
        },
        {
          Timber.tag("preferenceSupportMe").w(it)
        },
      )
  }

  override fun onDetached() {
    super.onDetached()

    // clear() disposes the current subscriptions but keeps the container usable, so a later
    // reattach can add new ones.
    compositeDisposable.clear()
  }

  /**
   * Wraps an Inventory for the action list, labelled with its description.
   */
  data class InventoryAction(val inventory: Inventory) : Action {
    override fun displayString(context: Context) = inventory.description()
  }

  companion object {
    private const val KEY = "preferenceSupportMe"
  }

  init {
    key = KEY
    isPersistent = false
    title = context.getString(R.string.support_me)
  }
}
