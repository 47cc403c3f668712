package com.vanniktech.riskbattlesimulator

import android.view.WindowManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  @Test fun startShowsTheSimulatorWithTheSavedDefaults() {
    assertTrue(RuntimeEnvironment.getApplication() is RiskBattleSimulatorApplication)

    val activity = Robolectric.buildActivity(RiskBattleSimulatorMainActivity::class.java).setup().get()
    shadowOf(android.os.Looper.getMainLooper()).idle()

    assertEquals("Risk Battle Simulator", activity.supportActionBar!!.title)
    assertNotNull(shadowOf(activity).optionsMenu.findItem(R.id.menuMainActivitySettings))
    val view = activity.findViewById<com.vanniktech.feature.riskbattlesimulator.RiskBattleSimulatorView>(R.id.riskBattleSimulatorView)
    assertEquals("2", view.binding.attackerEditText.text.toString())
    assertEquals("1", view.binding.defenderEditText.text.toString())
    assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
  }
}
