/*
 * A list preference that keeps its value only in memory, shows a localized cancel button, and
 * updates its summary to the label of the chosen entry.
 */
package com.vanniktech.feature.languages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

import java.util.Arrays;

public final class VanniktechListPreference extends ListPreference {
  public VanniktechListPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setPersistent(false);
    setNegativeButtonText(context.getString(com.vanniktech.riskbattlesimulator.R.string.cancel));
  }

  @Override
  public void setValue(String value) {
    super.setValue(value);

    // Shows the entry that belongs to the selected value as the summary.
    CharSequence summary;
    // A null value clears the summary.
    if (value == null) {
      summary = null;
    } else {
      // Entry values ["en","de"] with entries ["English","Deutsch"] and value "de" give index 1,
      // so the summary is "Deutsch".
      summary = getEntries()[Arrays.asList(getEntryValues()).indexOf(value)];
    }
    setSummary(summary);
  }
}
