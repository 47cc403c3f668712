/*
 * Abstract base for drop-down preferences: it builds a drop-down adapter from the context with
 * this instance as host, and leaves subclasses to supply configureLayout and the option list.
 * Constructors follow the shared pattern where bit 2 of defaults replaces attrs with null.
 */
package com.vanniktech.feature.preferences;

import android.content.Context;
import android.util.AttributeSet;

import f4.DropDownAdapter;

import java.util.ArrayList;

import m5.DefaultArgsMarker;
import m5.NullChecks;

import v4.DropDownHost;

public abstract class VanniktechDropDownPreference extends VanniktechPreference implements DropDownHost {
  public VanniktechDropDownPreference(Context context, AttributeSet attrs) {
    super(context, attrs);

    NullChecks.checkParameter(context, "context");
    D = new DropDownAdapter(context, this);
  }

  public VanniktechDropDownPreference(Context context, AttributeSet attrs, int defaults, DefaultArgsMarker marker) {
    this(context, (defaults & 2) != 0 ? null : attrs);
  }

  public abstract void configureLayout();

  /**
   * A raw ArrayList; the night mode subclass fills it with selection entries.
   */
  public abstract ArrayList getOptions();

  public VanniktechDropDownPreference(Context context) {
    this(context, null, 2, null);
    NullChecks.checkParameter(context, "context");
  }
}
