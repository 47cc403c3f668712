/*
 * A Risk battle simulator screen built on a scrolling view. When attached, it restores saved
 * counts from preferences and wires the plus, minus and long-press buttons to text fields. It
 * saves every edit back to preferences, enables the action buttons only when the simulator says an
 * attack is possible, and shows simulation results in a list. The textInputFromUser flag separates
 * the view's own rewrites of the count fields from user edits. Only user edits clear the result
 * list.
 */
package com.vanniktech.feature.riskbattlesimulator

import android.content.Context
import android.os.Build
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.longClicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.vanniktech.feature.billing.purchaseIfNecessary
import com.vanniktech.feature.riskbattlesimulator.databinding.RiskBattleSimulatorViewBinding
import com.vanniktech.rx.combineWith
import com.vanniktech.rx.plusAssign
import com.vanniktech.rx.subscribeThrowing
import com.vanniktech.ui.DefaultLayoutInflater
import com.vanniktech.ui.VanniktechNestedScrollView
import com.vanniktech.ui.asActivity
import com.vanniktech.ui.clearAppend
import com.vanniktech.ui.clicksThrottled
import com.vanniktech.ui.diffUtil
import com.vanniktech.ui.hideKeyboardAndFocus

import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.subjects.PublishSubject

import kotlin.math.max

class RiskBattleSimulatorView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : VanniktechNestedScrollView(context, attrs) {
  internal val binding = RiskBattleSimulatorViewBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Lazy, so the two delegate fields declared below are already initialized when the adapter is
   * first built in onAttachedToWindow. An eager initializer here would run first and receive
   * unassigned delegates.
   */
  private val adapter: AsyncListDifferDelegationAdapter<RiskBattleSimulatorEntry> by lazy(LazyThreadSafetyMode.NONE) {
    AsyncListDifferDelegationAdapter(diffUtil(RiskBattleSimulatorEntryItemId), adapterDelegateRiskBattleResult, adapterDelegateRiskBattleSummary)
  }

  /**
   * Binds the summary rows, chosen by the IsRiskBattleSimulationEntrySummary check.
   */
  private val adapterDelegateRiskBattleSummary: AdapterDelegate<List<RiskBattleSimulatorEntry>> = adapterDelegate<RiskBattleSimulationEntrySummary, RiskBattleSimulatorEntry>(R.layout.risk_battle_simulator_adapter_item_summary, IsRiskBattleSimulationEntrySummary, block = RiskBattleSimulationEntrySummaryBinder(context), layoutInflater = DefaultLayoutInflater)
  /**
   * Binds the per-battle result rows, chosen by the IsRiskBattleSimulationEntryResult check.
   */
  private val adapterDelegateRiskBattleResult: AdapterDelegate<List<RiskBattleSimulatorEntry>> = adapterDelegate<RiskBattleSimulationEntryResult, RiskBattleSimulatorEntry>(R.layout.risk_battle_simulator_adapter_item_result, IsRiskBattleSimulationEntryResult, block = RiskBattleSimulationEntryResultBinder(context), layoutInflater = DefaultLayoutInflater)

  /**
   * Fires before each attack result is shown, and is exposed read-only through actionClicks().
   */
  private val actionClicks = PublishSubject.create<Unit>()

  // False while the view itself rewrites the attacker / defender fields after a simulation.
  private var textInputFromUser = true

  init {
    isVerticalScrollBarEnabled = true
  }

  /**
   * Subscriptions go into compositeDisposable, and the views are refilled from preferences, so
   * each attach rebuilds the wiring from the saved state.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    val dependencies = context.riskBattleSimulatorDependencies
    val theming = dependencies.theming()

    binding.extraUnitsCard.setCardBackgroundColor(theming.colorCard)
    binding.attackerCard.setCardBackgroundColor(theming.colorCard)
    binding.defenderCard.setCardBackgroundColor(theming.colorCard)

    compositeDisposable += binding.extraUnitsIncrease.clicks().subscribeThrowing {
      with(binding.extraUnitsTextView) {
        // Empty or non-numeric text counts as 0, so "+" on an empty field gives 1.
        clearAppend((intValue(this) + 1).toString())
      }
    }

    compositeDisposable += binding.extraUnitsDecrease.clicks().subscribeThrowing {
      with(binding.extraUnitsTextView) {
        // The field is clamped at 1: "-" on "1", "0" or empty text yields max(1, -1) = 1.
        clearAppend(max(1, intValue(this) - 1).toString())
      }
    }

    val preferences = dependencies.preferences
    val extraUnitsLongClick = binding.extraUnitsIncrease.longClicks().mergeWith(binding.extraUnitsDecrease.longClicks())
    // A long press on either button resets extra units to the preference default.
    compositeDisposable += extraUnitsLongClick.subscribeThrowing {
      binding.extraUnitsTextView.clearAppend(preferences.extraUnitsDefault.toString())
    }

    binding.extraUnitsTextView.setText(preferences.extraUnits.toString())
    // Subscribed after setText, so the first value this receives is the restored one. RxBinding
    // textChanges emits the current text on subscribe.
    compositeDisposable += binding.extraUnitsTextView.textChanges().subscribeThrowing(SaveExtraUnitsOnTextChange(preferences, this))

    compositeDisposable += binding.attackerIncrease.clicks().subscribeThrowing {
      with(binding.attackerEditText) {
        clearAppend((intValue(this) + 1).toString())
      }
    }

    compositeDisposable += binding.attackerDecrease.clicks().subscribeThrowing {
      with(binding.attackerEditText) {
        clearAppend(max(1, intValue(this) - 1).toString())
      }
    }

    compositeDisposable += binding.defenderIncrease.clicks().subscribeThrowing {
      with(binding.defenderEditText) {
        clearAppend((intValue(this) + 1).toString())
      }
    }

    compositeDisposable += binding.defenderDecrease.clicks().subscribeThrowing {
      with(binding.defenderEditText) {
        clearAppend(max(1, intValue(this) - 1).toString())
      }
    }

    // Restored before the combined subscription below, so the buttons' enabled state is computed
    // from the saved counts right away.
    binding.attackerEditText.clearAppend(preferences.attacker.toString())
    binding.defenderEditText.clearAppend(preferences.defender.toString())

    compositeDisposable += binding.attackerEditText.textChanges().map {
      intValue(binding.attackerEditText)
    }.combineWith(binding.defenderEditText.textChanges().map {
      intValue(binding.defenderEditText)
    }).subscribeThrowing { (attacker, defender) ->
      if (textInputFromUser) {
        adapter.setItems(emptyList())
      }

      val canAttack = dependencies.simulator.canAttack(attacker, defender)
      preferences.attacker = attacker
      preferences.defender = defender

      // endTransitions exists only from API 23. It stops a running transition before the next one
      // starts on rapid edits.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) TransitionManager.endTransitions(this)
      TransitionManager.beginDelayedTransition(this)
      binding.calculateChances.isEnabled = canAttack
      binding.attackOnce.isEnabled = canAttack
      binding.attackEverything.isEnabled = canAttack
    }

    // Attaching again would otherwise add one more divider each time.
    if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    binding.recyclerView.adapter = adapter

    val activity = context.asActivity()

    compositeDisposable += binding.calculateChances.clicksThrottled().subscribeThrowing {
      val runAfterPurchase = RiskBattleSimulatorViewOnAttachedToWindowOnPurchasedClosure12x1(activity, this, preferences)

      compositeDisposable += activity.purchaseIfNecessary(
          dependencies.preferences.shouldPayForSimulations,
          "unlimited_simulations",
          "Unlimited simulations",
          RiskBattleSimulatorViewOnAttachedToWindowClosure12x1(runAfterPurchase),
          RiskBattleSimulatorViewOnAttachedToWindowClosure12x2(activity, dependencies, "unlimited_simulations", runAfterPurchase)
      )
    }

    compositeDisposable += binding.attackOnce.clicksThrottled().subscribeThrowing {
      binding.attackerEditText.hideKeyboardAndFocus()
      binding.defenderEditText.hideKeyboardAndFocus()

      actionClicks.onNext(Unit)
      // Passes the current items as history, so a single attack adds to the existing list.
      updateUi(adapter.items, dependencies.simulator.attackOnce(intValue(binding.attackerEditText), intValue(binding.defenderEditText), preferences.optimalDefending))
    }

    compositeDisposable += binding.attackEverything.clicksThrottled().subscribeThrowing {
      binding.attackerEditText.hideKeyboardAndFocus()
      binding.defenderEditText.hideKeyboardAndFocus()

      actionClicks.onNext(Unit)
      // Starts from an empty list, so a full attack replaces any earlier results.
      updateUi(emptyList(), dependencies.simulator.attackEverything(intValue(binding.attackerEditText), intValue(binding.defenderEditText), preferences.optimalDefending))
    }
  }

  /**
   * The results list must not be empty, because last() throws on an empty list. The fields are
   * rewritten with the final counts, for example 5 against 3 ending at 1 against 0.
   * textInputFromUser is lowered around the rewrite so the text-change subscription keeps the list
   * just set.
   */
  private fun updateUi(previous: List<RiskBattleSimulatorEntry>, results: List<RiskBattleSimulationResult>) {
    adapter.setItems(context.riskBattleSimulatorDependencies.process(previous, results))
    textInputFromUser = false
    binding.attackerEditText.clearAppend(results.last().attackerAfter.toString())
    binding.defenderEditText.clearAppend(results.last().defenderAfter.toString())
    textInputFromUser = true
  }

  /**
   * Returns 0 for empty or unparsable text, and for values beyond Int range.
   */
  internal fun intValue(textView: TextView) = textView.text.toString().toIntOrNull() ?: 0

  /**
   * hide() keeps callers from casting back to the subject and emitting events themselves.
   */
  @CheckReturnValue fun actionClicks(): Observable<Unit> = actionClicks.hide()
}
