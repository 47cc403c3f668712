/*
 * Checkbox preference whose u, after the superclass's u, styles the holder with the color scheme
 * for the activity found from its context. All constructors funnel into the two-argument one; the
 * four-argument form drops attrs when bit 2 of defaults is set, and the one-argument form sets
 * that bit, so it behaves like passing null attrs.
 */
package com.vanniktech.feature.preferences;

import O.PreferenceStyler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.CheckBoxPreference;

import m5.DefaultArgsMarker;
import m5.NullChecks;

import o0.PreferenceHolder;

import U3.AppGraph;

import com.vanniktech.ui.ActivityLookup;

import y4.ColorScheme;

public class VanniktechCheckboxPreference extends CheckBoxPreference {
  public VanniktechCheckboxPreference(Context context, AttributeSet attrs) {
    super(context, attrs);

    NullChecks.checkParameter(context, "context");
    Y = true;
    Z = false;
  }

  public VanniktechCheckboxPreference(Context context, AttributeSet attrs, int defaults, DefaultArgsMarker marker) {
    this(context, (defaults & 2) != 0 ? null : attrs);
  }

  public VanniktechCheckboxPreference(Context context) {
    this(context, null, 2, null);
    NullChecks.checkParameter(context, "context");
  }


  @Override
  public final void u(PreferenceHolder holder) {
    super.u(holder);
    Context context = y;
    NullChecks.checkExpression(context, "getContext(...)");
    // The scheme is fetched on every call rather than cached, so a theme change shows the next
    // time u runs.
    ColorScheme colorScheme = AppGraph.get(context).colorScheme(ActivityLookup.find(context));
    PreferenceStyler.applyStyle(colorScheme, holder);
  }
}
