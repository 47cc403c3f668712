/*
 * Gives typed access to the three text views of a summary row layout whose root is a LinearLayout:
 * a header and the remaining counts for attacker and defender. Both inflate overloads inflate the
 * layout and hand the root to bind. bind looks up each child by id and builds the instance only
 * when all three are present.
 */
package com.vanniktech.feature.riskbattlesimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.feature.riskbattlesimulator.R;

public final class RiskBattleSimulatorAdapterItemSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView summaryAttackerRemaining;

  @NonNull
  public final TextView summaryDefenderRemaining;

  @NonNull
  public final TextView summaryHeader;

  private RiskBattleSimulatorAdapterItemSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView summaryAttackerRemaining, @NonNull TextView summaryDefenderRemaining,
      @NonNull TextView summaryHeader) {
    this.rootView = rootView;
    this.summaryAttackerRemaining = summaryAttackerRemaining;
    this.summaryDefenderRemaining = summaryDefenderRemaining;
    this.summaryHeader = summaryHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiskBattleSimulatorAdapterItemSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiskBattleSimulatorAdapterItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it afterwards when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.risk_battle_simulator_adapter_item_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiskBattleSimulatorAdapterItemSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first missing id ends the block with id still holding that
    // value, and the code after the block reports its resource name.
    missingId: {
      id = R.id.summaryAttackerRemaining;
      TextView summaryAttackerRemaining = ViewBindings.findChildViewById(rootView, id);
      if (summaryAttackerRemaining == null) {
        break missingId;
      }

      id = R.id.summaryDefenderRemaining;
      TextView summaryDefenderRemaining = ViewBindings.findChildViewById(rootView, id);
      if (summaryDefenderRemaining == null) {
        break missingId;
      }

      id = R.id.summaryHeader;
      TextView summaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (summaryHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new RiskBattleSimulatorAdapterItemSummaryBinding((LinearLayout) rootView,
          summaryAttackerRemaining, summaryDefenderRemaining, summaryHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
