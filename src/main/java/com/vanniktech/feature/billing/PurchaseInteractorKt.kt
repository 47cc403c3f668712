/*
 * Gates an action behind a purchase: ownership is checked, a purchase starts only when needed, and
 * the caller's onPurchased or onNotPurchased then runs on the main thread. When payment is
 * required, the returned CompositeDisposable owns the subscription and onPurchased's Disposable,
 * so disposing it cancels both. Otherwise billing is skipped and onPurchased's Disposable is
 * returned directly.
 */
@file:JvmName("PurchaseInteractorKt")

package com.vanniktech.feature.billing

import android.app.Activity
import com.vanniktech.feature.getAnalytics
import com.vanniktech.feature.isDebug
import com.vanniktech.rx.plusAssign
import com.vanniktech.rx.subscribeThrowing
import com.vanniktech.rxbilling.google.play.library.RxBillingGooglePlayLibraryV3
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Emits true at once if already owned. Otherwise it starts a purchase and emits true only for
 * PURCHASED, so a cancel or unsupported billing yields false.
 */
@CheckReturnValue
private fun PurchaseInteractor.purchaseIfNecessary(consume: Boolean = false): Single<Boolean> = hasPurchased()
  .flatMap { hasPurchased ->
    if (hasPurchased) {
      Single.just(true)
    } else {
      purchase(consume).map { it == PurchaseInteractor.State.PURCHASED }
    }
  }

@CheckReturnValue
fun Activity.purchaseIfNecessary(
  shouldPay: Boolean,
  sku: String,
  analyticsPrefix: String,
  onPurchased: () -> Disposable,
  onNotPurchased: () -> Unit = {}
) : Disposable = if (shouldPay) {
  CompositeDisposable().also { disposable ->
    val purchaseInteractor = when {
      // Debug builds never touch Play billing; the stub's shared state decides the outcome.
      isDebug -> PurchaseInteractor.StubPurchaseInteractor
      else -> RxBillingGooglePlayLibraryV3(this, BillingLogging).also {
        // Ties destroying the billing client to the returned disposable, releasing it when the
        // caller disposes.
        disposable += Disposables.fromAction { it.destroy() }
      }.let {
        SkuInAppPurchaseInteractor(
          billing = it,
          sku = sku,
          analytics = getAnalytics(),
          analyticsPrefix = analyticsPrefix,
        )
      }
    }

    disposable += purchaseInteractor
      .purchaseIfNecessary()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeThrowing {
        if (it) disposable += onPurchased() else onNotPurchased()
      }
  }
} else {
  onPurchased()
}

@CheckReturnValue
fun purchaseIfNecessary(
  interactor: PurchaseInteractor,
  shouldPay: Boolean,
  onPurchased: () -> Disposable,
  onNotPurchased: () -> Unit = {}
) : Disposable = if (shouldPay) {
  CompositeDisposable().also { disposable ->
    disposable += interactor
      .purchaseIfNecessary()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeThrowing {
        if (it) disposable += onPurchased() else onNotPurchased()
      }
  }
} else {
  onPurchased()
}
