/*
 * A drop-down preference whose chosen value is never written to shared preferences, so it lives
 * only on this object.
 */
package com.vanniktech.feature.languages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DropDownPreference;

public class VanniktechDropDownPreference extends DropDownPreference {
  public VanniktechDropDownPreference(Context context) {
    // Passes null attributes so the code-built preference gets the same non-persistent setup.
    this(context, null);
  }

  public VanniktechDropDownPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setPersistent(false);
  }
}
