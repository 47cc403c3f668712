/*
 * Base preference whose u, after the superclass's u, styles the holder with the current color
 * scheme, and whose w empties the instance's own state holder after the superclass's w. Each
 * instance gets a fresh state holder. Constructors share the pattern where bit 2 of defaults
 * replaces attrs with null, and the one-argument form sets that bit.
 */
package com.vanniktech.feature.preferences;

import O.PreferenceStyler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import m5.DefaultArgsMarker;
import m5.NullChecks;

import o0.PreferenceHolder;

import E4.StateHolder;

import U3.AppGraph;

import com.vanniktech.ui.ActivityLookup;

import y4.ColorScheme;

public class VanniktechPreference extends Preference {
  public final StateHolder stateHolder = new StateHolder();

  public VanniktechPreference(Context context, AttributeSet attrs) {
    super(context, attrs);

    NullChecks.checkParameter(context, "context");
    Y = true;
    Z = false;
  }

  public VanniktechPreference(Context context, AttributeSet attrs, int defaults, DefaultArgsMarker marker) {
    this(context, (defaults & 2) != 0 ? null : attrs);
  }

  @Override
  public void u(PreferenceHolder holder) {
    super.u(holder);
    Context context = y;
    NullChecks.checkExpression(context, "getContext(...)");
    // The activity is found from the context on each call, so the scheme follows whichever
    // activity hosts the preference.
    ColorScheme colorScheme = AppGraph.get(context).colorScheme(ActivityLookup.find(context));
    PreferenceStyler.applyStyle(colorScheme, holder);
  }

  @Override
  public final void w() {
    super.w();
    // Clearing after super.w means the superclass's work still sees the holder's state.
    stateHolder.clear();
  }

  public VanniktechPreference(Context context) {
    this(context, null, 2, null);
    NullChecks.checkParameter(context, "context");
  }
}
