/*
 * Checks two ad rules under Robolectric. The first is which AdError values ignoreLog keeps out of
 * reporting, and the text each error code is explained as. The second is which remove-ads
 * milestone maybeShowRemoveAdsDialog records for a given install age. The milestone test fakes the
 * first install time and clears the preferences before every run.
 */
package com.vanniktech.feature.ads

import android.app.Activity
import androidx.preference.PreferenceManager
import com.google.android.gms.ads.AdError
import com.vanniktech.feature.billing.PurchaseInteractor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdRulesTest {
  @Test fun adErrorsOfNetworkNoFillAndKnownMessagesAreNotReportedAndCodesAreExplained() {
    // The first four are ignored. The last two show that codes 0 and 1 alone don't decide; the
    // message does.
    assertTrue(AdError(3, "No fill.", "ads").ignoreLog())
    assertTrue(AdError(2, "Network error.", "ads").ignoreLog())
    assertTrue(AdError(1, "Error while connecting to ad server: timeout", "ads").ignoreLog())
    assertTrue(AdError(0, "Internal Error.", "ads").ignoreLog())
    assertFalse(AdError(0, "Unexpected.", "ads").ignoreLog())
    assertFalse(AdError(1, "Invalid request.", "ads").ignoreLog())

    // Codes 8 to 10 have their own text, and code 11 maps to Unknown.
    assertEquals(
      listOf("internal-error", "invalid-request", "network-error", "no-fill", "app-id-missing", "mediation-no-fill", "request-id-mismatch", "Unknown"),
      listOf(0, 1, 2, 3, 8, 9, 10, 11).map { it.explained },
    )
  }

  @Test fun removeAdsMilestoneIsTheLatestOfTwoFourteenAndThirtyDaysAndIsRememberedWhenPurchased() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val preferences = PreferenceManager.getDefaultSharedPreferences(activity)

    // Clears the preferences, moves the first install time back by the given days, runs the dialog
    // check and returns the keys it saved.
    fun seenAfterDays(days: Long): Set<String> {
      preferences.edit().clear().commit()
      shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).firstInstallTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)
      activity.maybeShowRemoveAdsDialog(PurchaseInteractor.StubPurchaseInteractor) {}.dispose()
      return preferences.all.keys
    }

    // 1 day saves nothing, 2 to 13 days save milestone 0, 14 to 29 save milestone 1 and 30 save
    // milestone 2. Each run starts empty, so only the latest milestone reached is saved.
    assertEquals(emptySet<String>(), seenAfterDays(1))
    assertEquals(setOf("seen-remove-ads-dialoog-0"), seenAfterDays(2))
    assertEquals(setOf("seen-remove-ads-dialoog-0"), seenAfterDays(13))
    assertEquals(setOf("seen-remove-ads-dialoog-1"), seenAfterDays(14))
    assertEquals(setOf("seen-remove-ads-dialoog-1"), seenAfterDays(29))
    assertEquals(setOf("seen-remove-ads-dialoog-2"), seenAfterDays(30))
    // None of the runs showed a dialog.
    assertNull(ShadowDialog.getLatestDialog())
  }
}
