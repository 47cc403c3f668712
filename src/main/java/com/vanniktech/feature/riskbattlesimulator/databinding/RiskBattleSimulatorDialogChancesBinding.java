/*
 * Binds the views of a dialog layout rooted at a LinearLayout: several text views, a nested
 * container LinearLayout and a progress bar. Either inflate overload inflates the layout and calls
 * bind on the new root, and bind can also be called on an existing view from the same layout. bind
 * checks ten child ids in a fixed order. It either returns a fully populated, unchanging instance
 * or throws on the first id it cannot find.
 */
package com.vanniktech.feature.riskbattlesimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.feature.riskbattlesimulator.R;

public final class RiskBattleSimulatorDialogChancesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attackerVsDefender;

  @NonNull
  public final TextView attackerWonTimes;

  @NonNull
  public final TextView averageAttackerSurvived;

  @NonNull
  public final TextView chance;

  @NonNull
  public final TextView close;

  /**
   * Found by its own id like any other child; views inside it are not bound here, so callers reach
   * them through this reference.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView defenderWonTimes;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView optimalDefending;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind invokes this constructor, passing views in the same order as the parameter list.
   */
  private RiskBattleSimulatorDialogChancesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attackerVsDefender, @NonNull TextView attackerWonTimes,
      @NonNull TextView averageAttackerSurvived, @NonNull TextView chance,
      @NonNull TextView close, @NonNull LinearLayout container,
      @NonNull TextView defenderWonTimes, @NonNull TextView header,
      @NonNull TextView optimalDefending, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.attackerVsDefender = attackerVsDefender;
    this.attackerWonTimes = attackerWonTimes;
    this.averageAttackerSurvived = averageAttackerSurvived;
    this.chance = chance;
    this.close = close;
    this.container = container;
    this.defenderWonTimes = defenderWonTimes;
    this.header = header;
    this.optimalDefending = optimalDefending;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiskBattleSimulatorDialogChancesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the returned root has no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiskBattleSimulatorDialogChancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params, and the root is attached to it on the next step when
    // attachToParent is true. A null parent with true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.risk_battle_simulator_dialog_chances, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiskBattleSimulatorDialogChancesBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so a break leaves the unmatched id in place. For
    // example, if header is missing, id is R.id.header, and the views after it, optimalDefending
    // and progressBar, are never searched.
    missingId: {
      id = R.id.attackerVsDefender;
      TextView attackerVsDefender = ViewBindings.findChildViewById(rootView, id);
      if (attackerVsDefender == null) {
        break missingId;
      }

      id = R.id.attackerWonTimes;
      TextView attackerWonTimes = ViewBindings.findChildViewById(rootView, id);
      if (attackerWonTimes == null) {
        break missingId;
      }

      id = R.id.averageAttackerSurvived;
      TextView averageAttackerSurvived = ViewBindings.findChildViewById(rootView, id);
      if (averageAttackerSurvived == null) {
        break missingId;
      }

      id = R.id.chance;
      TextView chance = ViewBindings.findChildViewById(rootView, id);
      if (chance == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.defenderWonTimes;
      TextView defenderWonTimes = ViewBindings.findChildViewById(rootView, id);
      if (defenderWonTimes == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.optimalDefending;
      TextView optimalDefending = ViewBindings.findChildViewById(rootView, id);
      if (optimalDefending == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new RiskBattleSimulatorDialogChancesBinding((LinearLayout) rootView, attackerVsDefender,
          attackerWonTimes, averageAttackerSurvived, chance, close, container, defenderWonTimes,
          header, optimalDefending, progressBar);
    }
    // Only reached through break. The message carries the resource name, so a mismatch between the
    // layout and this binding can be traced to one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
