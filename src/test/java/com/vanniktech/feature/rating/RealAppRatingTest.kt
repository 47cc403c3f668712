/*
 * Checks RealAppRating against a fake clock that starts at 100 days. shouldShow counts each call
 * as a trigger and turns true from the third call on. After saveHasShown it stays false until a
 * full 14 days have passed.
 */
package com.vanniktech.feature.rating

import com.russhwolf.settings.AndroidSettings
import com.vanniktech.time.TimeProvider
import com.vanniktech.time.days
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RealAppRatingTest {
  @Test fun showsFromTheThirdTriggerAndOnlyFourteenDaysAfterTheLastShown() {
    val clock = object : TimeProvider {
      override var timeInMilliSeconds = 100.days
    }
    val rating = RealAppRating(AndroidSettings.Factory(RuntimeEnvironment.getApplication()).create("rating"), clock)

    assertEquals(listOf(false, false, true, true), List(4) { rating.shouldShow() })

    rating.saveHasShown()
    // One millisecond short of 14 days, so every call is still false.
    clock.timeInMilliSeconds += 14.days - 1
    assertEquals(listOf(false, false, false), List(3) { rating.shouldShow() })

    clock.timeInMilliSeconds += 1
    assertTrue(rating.shouldShow())
  }
}
