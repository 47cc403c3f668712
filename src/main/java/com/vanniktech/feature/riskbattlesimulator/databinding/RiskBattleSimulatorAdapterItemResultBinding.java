/*
 * Holds typed references to the views of one result row layout. That layout has a ConstraintLayout
 * root, before-counts and dice views for both sides, and a summary area with two text views and a
 * separator. Callers get an instance from either inflate overload, which inflates the layout and
 * passes the new root to bind, or by calling bind directly on a view already inflated from that
 * layout. bind resolves every required child once, so later code reads fields instead of repeating
 * id lookups. An instance never changes after construction.
 */
package com.vanniktech.feature.riskbattlesimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.feature.riskbattlesimulator.R;
import com.vanniktech.ui.DiceView;

public final class RiskBattleSimulatorAdapterItemResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once by the private constructor, which only bind
   * calls. Each holds the non-null view that bind found for the id of the same name.
   */
  @NonNull
  public final TextView attackerBefore;

  @NonNull
  public final DiceView attackerDice1;

  @NonNull
  public final DiceView attackerDice2;

  @NonNull
  public final DiceView attackerDice3;

  @NonNull
  public final TextView defenderBefore;

  @NonNull
  public final DiceView defenderDice1;

  @NonNull
  public final DiceView defenderDice2;

  @NonNull
  public final LinearLayout summary;

  @NonNull
  public final TextView summaryAttacker;

  @NonNull
  public final TextView summaryDefender;

  @NonNull
  public final TextView summarySeparator;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private RiskBattleSimulatorAdapterItemResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attackerBefore, @NonNull DiceView attackerDice1,
      @NonNull DiceView attackerDice2, @NonNull DiceView attackerDice3,
      @NonNull TextView defenderBefore, @NonNull DiceView defenderDice1,
      @NonNull DiceView defenderDice2, @NonNull LinearLayout summary,
      @NonNull TextView summaryAttacker, @NonNull TextView summaryDefender,
      @NonNull TextView summarySeparator) {
    this.rootView = rootView;
    this.attackerBefore = attackerBefore;
    this.attackerDice1 = attackerDice1;
    this.attackerDice2 = attackerDice2;
    this.attackerDice3 = attackerDice3;
    this.defenderBefore = defenderBefore;
    this.defenderDice1 = defenderDice1;
    this.defenderDice2 = defenderDice2;
    this.summary = summary;
    this.summaryAttacker = summaryAttacker;
    this.summaryDefender = summaryDefender;
    this.summarySeparator = summarySeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiskBattleSimulatorAdapterItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no parent layout params until someone adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiskBattleSimulatorAdapterItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes parent but false for attachment, so parent is used only to build matching
    // layout params for the root, and attachment happens on the next line if wanted. If
    // attachToParent is true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.risk_battle_simulator_adapter_item_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiskBattleSimulatorAdapterItemResultBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup returns null and breaks out of the
    // labeled block, id still names the view that was not found. For example, if summary is
    // absent, id equals R.id.summary when the block exits, and every view checked before it was
    // found.
    int id;
    missingId: {
      id = R.id.attackerBefore;
      TextView attackerBefore = ViewBindings.findChildViewById(rootView, id);
      if (attackerBefore == null) {
        break missingId;
      }

      id = R.id.attackerDice1;
      DiceView attackerDice1 = ViewBindings.findChildViewById(rootView, id);
      if (attackerDice1 == null) {
        break missingId;
      }

      id = R.id.attackerDice2;
      DiceView attackerDice2 = ViewBindings.findChildViewById(rootView, id);
      if (attackerDice2 == null) {
        break missingId;
      }

      id = R.id.attackerDice3;
      DiceView attackerDice3 = ViewBindings.findChildViewById(rootView, id);
      if (attackerDice3 == null) {
        break missingId;
      }

      id = R.id.defenderBefore;
      TextView defenderBefore = ViewBindings.findChildViewById(rootView, id);
      if (defenderBefore == null) {
        break missingId;
      }

      id = R.id.defenderDice1;
      DiceView defenderDice1 = ViewBindings.findChildViewById(rootView, id);
      if (defenderDice1 == null) {
        break missingId;
      }

      id = R.id.defenderDice2;
      DiceView defenderDice2 = ViewBindings.findChildViewById(rootView, id);
      if (defenderDice2 == null) {
        break missingId;
      }

      id = R.id.summary;
      LinearLayout summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.summaryAttacker;
      TextView summaryAttacker = ViewBindings.findChildViewById(rootView, id);
      if (summaryAttacker == null) {
        break missingId;
      }

      id = R.id.summaryDefender;
      TextView summaryDefender = ViewBindings.findChildViewById(rootView, id);
      if (summaryDefender == null) {
        break missingId;
      }

      id = R.id.summarySeparator;
      TextView summarySeparator = ViewBindings.findChildViewById(rootView, id);
      if (summarySeparator == null) {
        break missingId;
      }

      // The cast assumes the bound view is a ConstraintLayout; binding any other root view throws
      // ClassCastException even when all children exist.
      return new RiskBattleSimulatorAdapterItemResultBinding((ConstraintLayout) rootView,
          attackerBefore, attackerDice1, attackerDice2, attackerDice3, defenderBefore,
          defenderDice1, defenderDice2, summary, summaryAttacker, summaryDefender,
          summarySeparator);
    }
    // Reached only through a break, so it turns the failing id into its resource name and reports
    // it in a NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
