package com.vanniktech.feature.riskbattlesimulator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object RiskBattleSimulatorViewSpecialInlinedAdapterDelegateDefaultClosure4 : (ViewGroup, Int) -> View {
  override fun invoke(parent: ViewGroup, i: Int): View = LayoutInflater.from(parent.context).inflate(i, parent, false)
}
