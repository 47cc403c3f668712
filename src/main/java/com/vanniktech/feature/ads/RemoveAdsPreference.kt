/*
 * Offers ad removal as a settings entry. Once attached, it builds a purchase interactor from the
 * hosting activity and installs a click listener. Each click first checks for an existing purchase
 * and otherwise starts one, maps the outcome to a string resource, and shows it on the main
 * thread. Every subscription lives in one CompositeDisposable that is cleared on detach, so a flow
 * still pending stops delivering to a detached preference.
 */
package com.vanniktech.feature.ads

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import com.vanniktech.analytics.TrackingEvent
import com.vanniktech.feature.billing.PurchaseInteractor
import com.vanniktech.feature.getAnalytics
import com.vanniktech.rx.plusAssign
import com.vanniktech.ui.asActivity
import com.vanniktech.ui.showError
import com.vanniktech.ui.showMessage
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class RemoveAdsPreference @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : Preference(context, attrs) {
  companion object {
    private const val KEY = "preferenceRemoveAds"
  }

  private val compositeDisposable = CompositeDisposable()

  init {
    key = KEY
    // Not persistent, so clicks never store a value under KEY.
    isPersistent = false
    title = context.getString(R.string.ads_remove)
  }

  override fun onAttached() {
    super.onAttached()

    val activity = context.asActivity()
    // Created on each attach with the shared compositeDisposable, so anything the interactor adds
    // there is cleared in onDetached as well.
    val purchaseInteractor = activity.purchaseInteractorAds(compositeDisposable, "Preference remove ads")

    onPreferenceClickListener = Preference.OnPreferenceClickListener {
      context.getAnalytics().on(TrackingEvent("Preference remove ads click"))

      // Each click adds a new subscription, so fast repeated clicks can run several checks at
      // once.
      compositeDisposable += purchaseInteractor.hasPurchased()
        .flatMap { hasRemoveAds ->
          if (hasRemoveAds) {
            context.getAnalytics().on(TrackingEvent("Preference remove ads already removed"))

            Single.just(R.string.ads_already_removed)
          } else {
            purchaseInteractor.purchase().map {
              when (it) {
                PurchaseInteractor.State.BILLING_NOT_SUPPORTED -> com.vanniktech.feature.billing.R.string.billing_not_supported
                PurchaseInteractor.State.PURCHASED -> R.string.ads_removal_success
                // Zero means show nothing: the subscriber only shows resources above 0, so a
                // cancel stays silent.
                PurchaseInteractor.State.USER_CANCELED -> 0
              }
            }
          }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { stringRes -> if (stringRes > 0) context.showMessage(stringRes) },
          {
            // Any failure in the check or the purchase ends here with a retry hint, and is logged
            // under KEY.
            context.showError(R.string.error_retry)
            Timber.tag(KEY).w(it)
          },
        )

      // Returning true marks the click as handled.
      true
    }
  }

  override fun onDetached() {
    super.onDetached()

    // clear rather than dispose, so the same container still accepts subscriptions if the
    // preference is attached again.
    compositeDisposable.clear()
  }
}
