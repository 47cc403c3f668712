/*
 * Binds one simulated dice round into a result row: the attacker count, up to three attacker dice,
 * the loss summary, up to two defender dice and the defender count. The binding and theming are
 * looked up once per view holder, while the bind block runs again for every item the holder shows.
 */
package com.vanniktech.feature.riskbattlesimulator

import android.content.Context
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.vanniktech.feature.riskbattlesimulator.databinding.RiskBattleSimulatorAdapterItemResultBinding
import com.vanniktech.ui.visibleInvisible

internal class RiskBattleSimulationEntryResultBinder(
  private val context: Context,
) : (AdapterDelegateViewHolder<RiskBattleSimulationEntryResult>) -> Unit {
  override fun invoke(holder: AdapterDelegateViewHolder<RiskBattleSimulationEntryResult>) {
    val binding = RiskBattleSimulatorAdapterItemResultBinding.bind(holder.itemView)
    val theming = context.riskBattleSimulatorDependencies.theming()
    holder.bind {
      binding.attackerBefore.text = holder.item.result.attackerBefore.toString()
      // getOrNull returns null past the end of the dice list, so with two attacker dice the third
      // slot gets setDice(null, colorPrimary).
      binding.attackerDice1.setDice(holder.item.result.attackerDices.getOrNull(0)?.asInt(), theming.colorPrimary)
      binding.attackerDice2.setDice(holder.item.result.attackerDices.getOrNull(1)?.asInt(), theming.colorPrimary)
      binding.attackerDice3.setDice(holder.item.result.attackerDices.getOrNull(2)?.asInt(), theming.colorPrimary)

      val showDiff = holder.item.result.showDiff()

      binding.summaryAttacker.visibleInvisible(showDiff)
      binding.summarySeparator.visibleInvisible(showDiff)
      binding.summaryDefender.visibleInvisible(showDiff)

      // Texts are set even when showDiff hides the views, so a reused row never keeps an earlier
      // entry's losses.
      binding.summaryAttacker.text = holder.item.result.attackerLost
      binding.summaryDefender.text = holder.item.result.defenderLost

      // Defender dice use colorSecondary and attacker dice colorPrimary, so the two sides differ
      // by color.
      binding.defenderDice1.setDice(holder.item.result.defenderDices.getOrNull(0)?.asInt(), theming.colorSecondary)
      binding.defenderDice2.setDice(holder.item.result.defenderDices.getOrNull(1)?.asInt(), theming.colorSecondary)
      binding.defenderBefore.text = holder.item.result.defenderBefore.toString()
    }
  }
}
