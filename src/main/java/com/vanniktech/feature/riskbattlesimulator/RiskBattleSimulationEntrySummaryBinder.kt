/*
 * Fills a summary row with the battle outcome: a header picked by whether the attacker won, and
 * the remaining attacker and defender counts formatted into string resources. The binding is
 * created once per holder, and the bind block runs for each item.
 */
package com.vanniktech.feature.riskbattlesimulator

import android.content.Context
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.vanniktech.feature.riskbattlesimulator.databinding.RiskBattleSimulatorAdapterItemSummaryBinding

internal class RiskBattleSimulationEntrySummaryBinder(
  private val context: Context,
) : (AdapterDelegateViewHolder<RiskBattleSimulationEntrySummary>) -> Unit {
  override fun invoke(holder: AdapterDelegateViewHolder<RiskBattleSimulationEntrySummary>) {
    val binding = RiskBattleSimulatorAdapterItemSummaryBinding.bind(holder.itemView)
    holder.bind {
      // A summary whose attackerWon is false always gets the defender-won header.
      binding.summaryHeader.setText(
        if (holder.item.summary.attackerWon) {
          R.string.risk_battle_simulator_summary_attacker_won
        } else {
          R.string.risk_battle_simulator_summary_defender_won
        },
      )
      binding.summaryAttackerRemaining.text = context.getString(R.string.risk_battle_simulator_remaining_attackers, holder.item.summary.attackerRemaining)
      binding.summaryDefenderRemaining.text = context.getString(R.string.risk_battle_simulator_remaining_defenders, holder.item.summary.defenderRemaining)
    }
  }
}
