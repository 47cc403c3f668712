/*
 * Drives SkuInAppPurchaseInteractor through the static test switches of
 * RxBillingGooglePlayLibraryV3: billing availability, offered inventories and owned purchases.
 * Those switches are static, so resetForTests after each test keeps them from leaking into the
 * next.
 */
package com.vanniktech.feature.billing

import android.app.Activity
import com.vanniktech.analytics.NoOpAnalytics
import com.vanniktech.feature.billing.PurchaseInteractor.State
import com.vanniktech.rxbilling.InventoryInApp
import com.vanniktech.rxbilling.Purchased
import com.vanniktech.rxbilling.google.play.library.RxBillingGooglePlayLibraryV3
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SkuPurchaseInteractorTest {
  @After fun tearDown() = RxBillingGooglePlayLibraryV3.resetForTests()

  @Test fun purchaseStatesFollowTheBillingAnswers() {
    val billing = RxBillingGooglePlayLibraryV3(Robolectric.buildActivity(Activity::class.java).get(), BillingLogging)
    val interactor = SkuInAppPurchaseInteractor(billing, "sku", NoOpAnalytics, "Test")
    fun purchase() = interactor.purchase(consume = false).blockingGet()
    // Adds the purchases, asks hasPurchased and clears them again, so every call starts from no
    // purchases.
    fun owned(vararg purchases: Purchased) = RxBillingGooglePlayLibraryV3.testPurchasedInApps.run {
      addAll(purchases)
      interactor.hasPurchased().blockingGet().also { clear() }
    }

    // After a reset, billing is unavailable: purchase reports BILLING_NOT_SUPPORTED and nothing
    // counts as owned.
    assertEquals(State.BILLING_NOT_SUPPORTED, purchase())
    assertFalse(owned(Purchased("sku")))

    // With billing available but no inventory for the sku, purchase fails with
    // NoSuchElementException instead of returning a State.
    RxBillingGooglePlayLibraryV3.testBillingAvailable = true
    assertTrue(runCatching { purchase() }.exceptionOrNull() is NoSuchElementException) // not offered
    RxBillingGooglePlayLibraryV3.testInventories += InventoryInApp("sku", "Sku")
    assertEquals(State.USER_CANCELED, purchase())

    // Another sku doesn't count. For this sku, purchase state 1 doesn't count, while state 7 and
    // the default do.
    assertFalse(owned(Purchased("other")))
    assertFalse(owned(Purchased("sku", purchaseState = 1))) // pending
    assertTrue(owned(Purchased("sku", purchaseState = 7)))
    assertTrue(owned(Purchased("sku")))
    // While the sku stays in the owned list, purchase answers PURCHASED instead of USER_CANCELED.
    RxBillingGooglePlayLibraryV3.testPurchasedInApps += Purchased("sku")
    assertEquals(State.PURCHASED, purchase()) // already owned
  }
}
