/*
 * Builds the purchase interactor for the remove_ads_in_app product and decides when to offer that
 * purchase in a dialog. Debug builds get a stub interactor. Other builds get a billing client that
 * is destroyed when the caller's composite is disposed or cleared. maybeShowRemoveAdsDialog picks
 * the latest milestone reached since first install and asks at most once per milestone. It returns
 * a disposable that covers the purchase check and any purchase started from the dialog.
 */
package com.vanniktech.feature.ads

import android.app.Activity
import androidx.preference.PreferenceManager
import com.vanniktech.analytics.TrackingEvent
import com.vanniktech.feature.firstInstallTime
import com.vanniktech.feature.getAnalytics
import com.vanniktech.feature.isDebug
import com.vanniktech.feature.billing.BillingLogging
import com.vanniktech.feature.billing.PurchaseInteractor
import com.vanniktech.feature.billing.SkuInAppPurchaseInteractor
import com.vanniktech.rx.plusAssign
import com.vanniktech.rx.subscribeThrowing
import com.vanniktech.rxbilling.google.play.library.RxBillingGooglePlayLibraryV3
import com.vanniktech.time.days
import com.vanniktech.ui.appName
import com.vanniktech.ui.showYesNoDialog
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * The milestone index 0, 1 or 2 is appended to form one preference key per milestone.
 */
const val PREF_SEEN_REMOVE_ADS_DIALOG_PREFIX = "seen-remove-ads-dialoog-"

fun Activity.purchaseInteractorAds(compositeDisposable: CompositeDisposable, analyticsPrefix: String): PurchaseInteractor {
  if (isDebug) return PurchaseInteractor.StubPurchaseInteractor

  return RxBillingGooglePlayLibraryV3(this, BillingLogging).also { compositeDisposable += Disposables.fromAction { it.destroy() } }.let { SkuInAppPurchaseInteractor(it, "remove_ads_in_app", getAnalytics(), analyticsPrefix) }
}

@CheckReturnValue
fun Activity.maybeShowRemoveAdsDialog(purchaseInteractor: PurchaseInteractor, onPurchased: () -> Unit): Disposable {
  // Milestones are in ascending order. For example, at 20 days since install the 2- and 14-day
  // milestones are reached, so index is 1, and before 2 days it is -1.
  val seenIds = listOf(2.days, 14.days, 30.days)
  val diff = System.currentTimeMillis() - firstInstallTime()
  // Latest milestone reached since installation.
  val index =
      seenIds.indexOfLast { diff >= it }

  val disposable = CompositeDisposable()

  if (index >= 0) {
    // Only the latest reached index is checked, so after 30 days a skipped 14-day dialog is never
    // shown.
    val seenId = PREF_SEEN_REMOVE_ADS_DIALOG_PREFIX + index
    val preferences = PreferenceManager.getDefaultSharedPreferences(this)
    val hasShown = preferences.getBoolean(seenId, false)

    if (!hasShown) {
      // The flag is written on every emission before the result is checked, so purchasers also use
      // up this milestone.
      disposable += purchaseInteractor.hasPurchased().subscribeThrowing { hasRemovedAds ->
        preferences.edit().putBoolean(seenId, true).apply()

        if (!hasRemovedAds) {
          getAnalytics().on(TrackingEvent("Remove ads dialog $index shown"))

          showYesNoDialog(getString(R.string.ads_remove), getString(R.string.remove_ads_dialog_body, appName()),
              getString(R.string.yes), getString(R.string.no), {
            getAnalytics().on(TrackingEvent("Remove ads dialog $index yes"))

            // The purchase subscription joins the returned disposable, so disposing it also drops
            // the purchase result.
            disposable += purchaseInteractor.purchase().subscribeThrowing { state ->
              val trackingEvent = when (state) {
                // The when expression has no else and must cover every State value, so a new State
                // needs a branch here. Only PURCHASED calls onPurchased.
                PurchaseInteractor.State.PURCHASED -> {
                  onPurchased()
                  TrackingEvent("Remove ads dialog $index purchased")
                }
                PurchaseInteractor.State.BILLING_NOT_SUPPORTED -> TrackingEvent("Remove ads dialog $index billing not supported")
                PurchaseInteractor.State.USER_CANCELED -> TrackingEvent("Remove ads dialog $index user cancelled")
              }

              getAnalytics().on(trackingEvent)
            }
          }, {
            getAnalytics().on(TrackingEvent("Remove ads dialog $index no"))
          })
        } else {
          getAnalytics().on(TrackingEvent("Remove ads dialog $index not shown"))
        }
      }
    }
  }

  // It stays empty when no milestone is due or this milestone was already seen.
  return disposable
}
