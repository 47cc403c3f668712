/*
 * Exercises RiskBattleSimulatorMainActivity end to end under Robolectric. It covers the saved
 * defaults at start, changing armies and extra units, attack once and attack everything, the
 * chances dialog with its free uses and paywall, and the optimal defending setting. A
 * TestScheduler replaces the computation scheduler, and idle() moves it forward while draining the
 * main looper, so timed operators and list diffing settle before each assertion. Saved values are
 * read back through the application's riskBattleSimulatorDependencies.
 */
package com.vanniktech.riskbattlesimulator

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceFragmentCompat
import com.vanniktech.feature.riskbattlesimulator.RiskBattleSimulatorChancesDialog
import com.vanniktech.feature.riskbattlesimulator.RiskBattleSimulatorView
import com.vanniktech.feature.riskbattlesimulator.riskBattleSimulatorDependencies
import com.vanniktech.ui.DiceView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import timber.log.Timber
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  private val scheduler = TestScheduler()
  private lateinit var activity: RiskBattleSimulatorMainActivity
  /**
   * These are getters rather than stored values, because start() replaces the activity and they
   * must follow the new one.
   */
  private val view get() = activity.findViewById<RiskBattleSimulatorView>(R.id.riskBattleSimulatorView)
  private val attacker get() = view.binding.attackerEditText
  private val defender get() = view.binding.defenderEditText
  /**
   * Read through the application, so the test checks what was saved and not only what the views
   * show.
   */
  private val preferences get() = RuntimeEnvironment.getApplication().riskBattleSimulatorDependencies.preferences

  @Before fun setUp() {
    RxJavaPlugins.setComputationSchedulerHandler { scheduler }
    start()
  }

  @After fun tearDown() {
    RxJavaPlugins.setComputationSchedulerHandler(null)
  }

  private fun start() {
    activity = Robolectric.buildActivity(RiskBattleSimulatorMainActivity::class.java).setup().get()
    idle()
  }

  private fun idle() {
    // Each pass moves the test clock one second and runs the main looper. Repeating lets work
    // queued by one pass run in the next, up to twenty seconds in all.
    repeat(20) {
      scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(5) // AsyncListDiffer diffs on its own thread.
    }
  }

  private fun click(view: View) {
    view.performClick()
    idle()
  }

  /**
   * Types both counts. The view reacts to the text alone, so idle() lets it save the counts and
   * update the buttons.
   */
  private fun armies(attackers: Int, defenders: Int) {
    attacker.setText(attackers.toString())
    defender.setText(defenders.toString())
    idle()
  }

  /**
   * Throws if a row has no bound view holder, since findViewHolderForAdapterPosition returns null
   * for it.
   */
  private fun rows() = (0 until view.binding.recyclerView.adapter!!.itemCount).map {
    view.binding.recyclerView.findViewHolderForAdapterPosition(it)!!.itemView
  }

  private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

  @Test fun startShowsTheSimulatorWithTheSavedDefaults() {
    assertTrue(RuntimeEnvironment.getApplication() is RiskBattleSimulatorApplication)
    assertEquals("Risk Battle Simulator", activity.supportActionBar!!.title)
    assertNotNull(shadowOf(activity).optionsMenu.findItem(R.id.menuMainActivitySettings))
    // Without saved values the defaults are 2 attackers and 1 defender, and the window keeps the
    // screen on.
    assertEquals("2", attacker.text.toString())
    assertEquals("1", defender.text.toString())
    assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
  }

  @Test fun armiesAreChangedSavedRestoredAndGateTheAttacks() {
    // Each increase adds one and is saved at once, so 2 and 1 become 3 and 2.
    click(view.binding.attackerIncrease)
    click(view.binding.defenderIncrease)
    assertEquals(3 to 2, preferences.attacker to preferences.defender)

    // Three decreases from 3 stop at 1, not 0. A single attacker can't attack, so all three
    // actions are disabled.
    repeat(3) { click(view.binding.attackerDecrease) }
    assertEquals("1", attacker.text.toString())
    assertFalse(view.binding.attackOnce.isEnabled || view.binding.attackEverything.isEnabled || view.binding.calculateChances.isEnabled)

    // Zero defenders also disables attacking, while 4 against 3 enables all three actions.
    armies(4, 0)
    assertFalse(view.binding.attackOnce.isEnabled)
    armies(4, 3)
    assertTrue(view.binding.attackOnce.isEnabled && view.binding.attackEverything.isEnabled && view.binding.calculateChances.isEnabled)

    // One attack lists one round. Typing a new army count clears the list.
    click(view.binding.attackOnce)
    assertEquals(1, rows().size)
    defender.setText("7")
    idle()
    assertEquals(0, rows().size)

    // A restart restores the typed defender count.
    start()
    assertEquals("7", defender.text.toString())
  }

  @Test fun extraUnitsCountDownToOneResetOnLongClickAndAreSaved() {
    val extraUnits = view.binding.extraUnitsTextView
    // Extra units start at 4.
    assertEquals("4", extraUnits.text.toString())
    click(view.binding.extraUnitsIncrease)
    assertEquals(5, preferences.extraUnits)
    // Five decreases from 5 stop at 1. A long click on decrease resets the value to 4 and saves
    // it.
    repeat(5) { click(view.binding.extraUnitsDecrease) }
    assertEquals("1", extraUnits.text.toString())
    view.binding.extraUnitsDecrease.performLongClick()
    idle()
    assertEquals("4", extraUnits.text.toString())
    assertEquals(4, preferences.extraUnits)
  }

  @Test fun attackOnceListsOneRoundAndTheSummaryWhenTheBattleEnds() {
    armies(10, 5)
    click(view.binding.attackOnce)
    // A round of 10 against 5 shows 10 before the round and each side's loss as a negative number.
    // Two dice pairs meet, so the losses add up to 2, and the inputs show what is left.
    val round = rows().single()
    assertEquals("10", round.text(com.vanniktech.feature.riskbattlesimulator.R.id.attackerBefore))
    val attackerLost = -round.text(com.vanniktech.feature.riskbattlesimulator.R.id.summaryAttacker).toInt()
    val defenderLost = -round.text(com.vanniktech.feature.riskbattlesimulator.R.id.summaryDefender).toInt()
    assertEquals(2, attackerLost + defenderLost)
    assertEquals((10 - attackerLost).toString(), attacker.text.toString())
    assertEquals((5 - defenderLost).toString(), defender.text.toString())

    // Setting a six on a dice view must trigger a redraw.
    val dice = round.findViewById<DiceView>(com.vanniktech.feature.riskbattlesimulator.R.id.attackerDice1)
    shadowOf(dice).clearWasInvalidated()
    dice.setDice(6, Color.RED)
    assertTrue(shadowOf(dice).wasInvalidated())
    val dotsY = mutableListOf<Float>()
    // This canvas only records the y of each dot. A six draws two columns of three dots, so after
    // sorting, the third and fourth values belong to the middle row.
    dice.draw(object : Canvas() {
      override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) = Unit
      override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { dotsY += cy }
    })
    assertEquals(listOf(dice.height / 2f, dice.height / 2f), dotsY.sorted().subList(2, 4)) // a six's middle row is centred

    // 2 against 1 is settled in one round. Either the defender falls to 0 with 2 attackers left,
    // or the attacker falls to 1, and the summary row then comes first.
    armies(2, 1)
    click(view.binding.attackOnce)
    val attackerWon = defender.text.toString() == "0"
    assertEquals(if (attackerWon) "2" else "1", attacker.text.toString())
    val summary = rows().first().text(com.vanniktech.feature.riskbattlesimulator.R.id.summaryHeader)
    assertEquals(if (attackerWon) "Attacker won" else "Defender won", summary)
  }

  @Test fun attackEverythingListsTheWholeBattleWithTheSummaryOnTop() {
    armies(30, 10)
    // 30 against 10 runs until only 1 attacker or 0 defenders remain. The summary row comes first
    // and states how many attackers are left.
    click(view.binding.attackEverything)
    val remainingAttackers = attacker.text.toString().toInt()
    val remainingDefenders = defender.text.toString().toInt()
    assertTrue(remainingAttackers == 1 || remainingDefenders == 0)
    val rows = rows()
    assertTrue(rows.size > 4)
    assertEquals("$remainingAttackers attackers remaining", rows.first().text(com.vanniktech.feature.riskbattlesimulator.R.id.summaryAttackerRemaining))

    // Removing and re-adding the view runs its attach code again.
    val simulator = view
    (simulator.parent as ViewGroup).run { removeView(simulator); addView(simulator) }
    idle()
    assertEquals(1, simulator.binding.recyclerView.itemDecorationCount) // one divider after attaching again
  }

  @Test fun chancesAreFreeFiveTimesThenNeedAPurchaseOrARewardedAd() {
    armies(5, 2)
    // The first five clicks each open the chances dialog: 10,000 simulations of 5 attackers
    // against 2 defenders.
    repeat(5) {
      click(view.binding.calculateChances)
      val dialog = activity.supportFragmentManager.findFragmentByTag(RiskBattleSimulatorChancesDialog.TAG) as DialogFragment
      val content = dialog.dialog!!.window!!.decorView
      assertEquals("10000 simulations", content.text(com.vanniktech.feature.riskbattlesimulator.R.id.header))
      assertEquals("5 attackers vs 2 defenders", content.text(com.vanniktech.feature.riskbattlesimulator.R.id.attackerVsDefender))
      // The chance always has two decimals, as in "Chance to win: 83.45%".
      assertTrue(content.text(com.vanniktech.feature.riskbattlesimulator.R.id.chance).matches(Regex("Chance to win: \\d+\\.\\d\\d%")))
      click(content.findViewById(com.vanniktech.feature.riskbattlesimulator.R.id.close))
    }

    // The sixth click opens no chances dialog, only the "Unlock feature" offer.
    click(view.binding.calculateChances)
    assertNull(activity.supportFragmentManager.findFragmentByTag(RiskBattleSimulatorChancesDialog.TAG))
    val offer = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
    assertEquals("Unlock feature", offer.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
  }

  @Test fun closingTheChancesBeforeTheyAreDoneStopsTheirSimulation() {
    val errors = mutableListOf<Throwable>()
    val tree = object : Timber.Tree() {
      // Collects every Throwable that Timber logs, so an error from a simulation cut short would
      // show up.
      override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (t != null) errors += t }
    }
    Timber.plant(tree)
    view.binding.calculateChances.performClick()
    shadowOf(Looper.getMainLooper()).idle() // shown, not simulated yet
    val dialog = activity.supportFragmentManager.findFragmentByTag(RiskBattleSimulatorChancesDialog.TAG) as DialogFragment
    // Closing the dialog before the scheduler has run, then letting the scheduler run, must log no
    // error.
    dialog.dialog!!.findViewById<View>(com.vanniktech.feature.riskbattlesimulator.R.id.close).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    idle()
    Timber.uproot(tree)
    assertEquals(emptyList<Throwable>(), errors)
  }

  @Test fun optimalDefendingIsSetInTheSettingsAndUsedByTheChances() {
    // The settings screen and the main activity share the preferences, so the box checked there is
    // what the chances dialog reads.
    val settings = Robolectric.buildActivity(RiskBattleSimulatorSettingsActivity::class.java).setup().get()
    idle()
    val fragment = settings.supportFragmentManager.findFragmentByTag("SettingsFragment") as PreferenceFragmentCompat
    fragment.findPreference<CheckBoxPreference>("preferenceOptimalDefending")!!.performClick()
    assertTrue(preferences.optimalDefending)

    click(view.binding.calculateChances)
    val dialog = activity.supportFragmentManager.findFragmentByTag(RiskBattleSimulatorChancesDialog.TAG) as DialogFragment
    // With the setting on, the chances dialog shows its optimal defending marker.
    assertEquals(View.VISIBLE, dialog.dialog!!.findViewById<View>(com.vanniktech.feature.riskbattlesimulator.R.id.optimalDefending).visibility)
  }
}
