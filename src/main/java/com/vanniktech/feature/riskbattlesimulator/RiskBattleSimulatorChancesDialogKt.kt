package com.vanniktech.feature.riskbattlesimulator

import android.app.Activity
import android.os.Bundle
import android.widget.EditText

import androidx.fragment.app.FragmentActivity

import com.vanniktech.ui.hideKeyboardAndFocus

fun Activity.showChancesDialog(attacker: Int, defender: Int, optimalDefending: Boolean) {
  val current = currentFocus

  if (current is EditText) {
    current.hideKeyboardAndFocus()
  }

  RiskBattleSimulatorChancesDialog()
    .apply {
      arguments = Bundle(3).apply {
        putInt(RiskBattleSimulatorChancesDialog.ARG_ATTACKER, attacker)
        putInt(RiskBattleSimulatorChancesDialog.ARG_DEFENDER, defender)
        putBoolean(RiskBattleSimulatorChancesDialog.ARG_OPTIMAL_DEFENDING, optimalDefending)
      }
    }
    .show((this as FragmentActivity).supportFragmentManager, RiskBattleSimulatorChancesDialog.TAG)
}
