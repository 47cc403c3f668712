/*
 * Abstract selection preference that builds a selection adapter from the context with itself as
 * host, and holds an empty selection state.
 */
package com.vanniktech.feature.preferences;

import O.PreferenceStyler;

import Z4.SelectionState;

import android.content.Context;
import android.util.AttributeSet;

import f4.SelectionAdapter;

import m5.NullChecks;

import o0.PreferenceHolder;

import x4.SelectionHost;

import U3.AppGraph;

import com.vanniktech.ui.ActivityLookup;

import y4.ColorScheme;

public abstract class VanniktechSelectionPreference extends VanniktechPreference implements SelectionHost {
  /**
   * Final and set to the shared EMPTY state, so it is never replaced on an instance.
   */
  public final SelectionState selectionState = SelectionState.EMPTY;

  public VanniktechSelectionPreference(Context context, AttributeSet attrs) {
    super(context, attrs);

    NullChecks.checkParameter(context, "context");
    Y = true;
    Z = false;
    D = new SelectionAdapter(context, this);
  }

  @Override
  public final void u(PreferenceHolder holder) {
    // Declared final, so subclasses cannot change this styling step.
    super.u(holder);
    Context context = y;
    NullChecks.checkExpression(context, "getContext(...)");
    ColorScheme colorScheme = AppGraph.get(context).colorScheme(ActivityLookup.find(context));
    PreferenceStyler.applyStyle(colorScheme, holder);
  }
}
