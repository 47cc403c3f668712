/*
 * Shows a dialog that simulates a battle for given attacker and defender counts off the main
 * thread, then fills text views with the result. showChancesDialog packs the counts and the
 * optimal-defending flag into the fragment's arguments, and onCreateDialog reads them back. The
 * simulation runs on the computation scheduler and its result is delivered on the main thread. The
 * subscription is held in compositeDisposable and cleared in onDismiss, so a result that arrives
 * after dismissal is never applied to the views.
 */
package com.vanniktech.feature.riskbattlesimulator

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.vanniktech.rx.plusAssign
import com.vanniktech.ui.hideKeyboardAndFocus
import com.vanniktech.ui.visibleGone

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class RiskBattleSimulatorChancesDialog : DialogFragment() {
  @SuppressLint("InflateParams")
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // The dialog is shown here so that its layout exists for the findViewById lookups below; each
    // !! throws if the layout lacks that id.
    val dialog = AlertDialog.Builder(requireNotNull(activity), theme)
      .setView(R.layout.risk_battle_simulator_dialog_chances)
      .show()

    val progressBar = dialog.findViewById<ProgressBar>(R.id.progressBar)!!
    val container = dialog.findViewById<View>(R.id.container)!!
    val header = dialog.findViewById<TextView>(R.id.header)!!
    val attackerVsDefender = dialog.findViewById<TextView>(R.id.attackerVsDefender)!!
    val attackerWonTimes = dialog.findViewById<TextView>(R.id.attackerWonTimes)!!
    val defenderWonTimes = dialog.findViewById<TextView>(R.id.defenderWonTimes)!!
    val chance = dialog.findViewById<TextView>(R.id.chance)!!
    val close = dialog.findViewById<TextView>(R.id.close)!!
    val averageAttackerSurvived = dialog.findViewById<TextView>(R.id.averageAttackerSurvived)!!

    // Missing arguments or keys fall back to 1 attacker, 1 defender and no optimal defending.
    val attacker = arguments?.getInt(ARG_ATTACKER, 1) ?: 1
    val defender = arguments?.getInt(ARG_DEFENDER, 1) ?: 1
    val optimalDefend = arguments?.getBoolean(ARG_OPTIMAL_DEFENDING) ?: false

    // This view is looked up without !!, so a layout lacking it just skips the visibility change.
    val optimalDefending = dialog.findViewById<View>(R.id.optimalDefending)
    optimalDefending?.visibleGone(optimalDefend)

    // requireContext and simulate run on the computation thread, and any exception they throw only
    // reaches Timber.w, leaving the progress bar showing. filter { isAdded } drops a result if the
    // fragment is no longer attached, so getString is never called while detached.
    compositeDisposable += Single.create<RiskBattleSimulationChance> { emitter ->
      emitter.onSuccess(requireContext().riskBattleSimulatorDependencies.simulator.simulate(attacker, defender, optimalDefend))
    }
      .subscribeOn(Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
      .filter { isAdded }
      .subscribe({ result ->
        progressBar.visibility = View.GONE
        // The progress bar is swapped for the results container only when a result arrives.
        container.visibility = View.VISIBLE

        header.text = getString(R.string.risk_battle_simulator_xd_simulations, result.total)
        attackerVsDefender.text = getString(R.string.risk_battle_simulator_attacker_vs_defender, attacker, defender)
        attackerWonTimes.text = getString(R.string.risk_battle_simulator_attacker_won_xd_times, result.attackerWon)
        defenderWonTimes.text = getString(R.string.risk_battle_simulator_defender_won_xd_times, result.defenderWon)
        chance.text = getString(R.string.risk_battle_simulator_chance_to_win, result.chanceToWin)
        averageAttackerSurvived.text = getString(R.string.risk_battle_simulator_average_attackers_survived, result.averageAttackersSurvived)
      }, { Timber.w(it) })

    close.setOnClickListener { dismiss() }

    return dialog
  }

  /**
   * clear() rather than dispose() keeps the container reusable, so a later onCreateDialog on the
   * same fragment can still add subscriptions.
   */
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    compositeDisposable.clear()
  }

  private val compositeDisposable = CompositeDisposable()

  /**
   * TAG is the fragment manager tag, and the ARG keys are shared by showChancesDialog and
   * onCreateDialog, so renaming one side breaks the other.
   */
  companion object {
    const val TAG = "RiskBattleSimulatorChancesDialog"
    const val ARG_ATTACKER = "arg-attacker"
    const val ARG_DEFENDER = "arg-defender"
    const val ARG_OPTIMAL_DEFENDING = "arg-optimal-defending"
  }
}

/**
 * The receiver is cast to FragmentActivity, so calling this on any other Activity throws
 * ClassCastException.
 */
fun Activity.showChancesDialog(attacker: Int, defender: Int, optimalDefending: Boolean) {
  val current = currentFocus

  // The keyboard is hidden only when the focused view is an EditText.
  if (current is EditText) {
    current.hideKeyboardAndFocus()
  }

  RiskBattleSimulatorChancesDialog()
    .apply {
      // The Bundle is sized for exactly the three arguments read back in onCreateDialog.
      arguments = Bundle(3).apply {
        putInt(RiskBattleSimulatorChancesDialog.ARG_ATTACKER, attacker)
        putInt(RiskBattleSimulatorChancesDialog.ARG_DEFENDER, defender)
        putBoolean(RiskBattleSimulatorChancesDialog.ARG_OPTIMAL_DEFENDING, optimalDefending)
      }
    }
    .show((this as FragmentActivity).supportFragmentManager, RiskBattleSimulatorChancesDialog.TAG)
}
