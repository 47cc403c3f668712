/*
 * Robolectric tests of time rendering and of two pickers shown over the main activity. One test
 * renders durations and frequencies right to left, one recreates the activity while the time
 * dialog is open, and one confirms a date picker with the default time zone set west of UTC.
 */
package com.vanniktech.time

import android.os.Looper
import android.view.View
import com.google.android.material.datepicker.MaterialDatePicker
import com.vanniktech.feature.R
import com.vanniktech.riskbattlesimulator.RiskBattleSimulatorMainActivity
import com.vanniktech.time.ui.TimeDialog
import com.vanniktech.time.ui.showTimeDialog
import java.time.LocalDate
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimeTest {
  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  @Test fun rightToLeftRenderingKeepsNumbersAndSuffixesReadable() {
    val renderer = HardcodedSingleUnitRenderer(minutesSuffix = "min", isRtl = true)
    // Right to left puts the minutes first: 1 h 12 min renders as "12min 1h", and a frequency of
    // 12 as "x12".
    assertEquals("12min 1h", renderer.render(1.hours + 12.minutes))
    assertEquals("x12", renderer.renderFrequency(12))
  }

  @Test fun timeDialogStillAllowsZeroAfterTheActivityIsRecreated() {
    val controller = Robolectric.buildActivity(RiskBattleSimulatorMainActivity::class.java).setup()
    controller.get().showTimeDialog(0, allowZero = true).subscribe()
    idle()
    // Recreating rebuilds the dialog from saved state, so allowZero must survive it for Done to
    // stay enabled at zero.
    val dialog = controller.recreate().get().supportFragmentManager.findFragmentByTag(TimeDialog.TAG) as TimeDialog
    idle()
    assertTrue(dialog.dialog!!.findViewById<View>(R.id.dialogTimeDone).isEnabled)
  }

  @Test fun datePickerHandsOnThePickedDayWestOfUtc() {
    val zone = TimeZone.getDefault()
    // A zone west of UTC, where a day taken as midnight UTC would fall on the day before in local
    // time; finally restores the default zone for later tests.
    TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
    try {
      val activity = Robolectric.buildActivity(RiskBattleSimulatorMainActivity::class.java).setup().get()
      var picked: LocalDate? = null
      activity.showDatePicker(LocalDate.of(2020, 5, 17)) { picked = it }
      idle()
      val picker = activity.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
      picker.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
      // Confirming the preselected day must hand back the same day, not the one before.
      assertEquals(LocalDate.of(2020, 5, 17), picked)
    } finally {
      TimeZone.setDefault(zone)
    }
  }
}
