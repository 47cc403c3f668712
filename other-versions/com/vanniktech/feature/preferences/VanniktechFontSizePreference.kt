/*
 * A drop-down preference listing every FontSize, with the application's current size marked
 * selected; picking one stores its value and rebuilds the summaries.
 */
package com.vanniktech.feature.preferences

import android.content.Context
import android.util.AttributeSet
import dropdown.Orientation
import dropdown.PreferenceAction
import fontsize.FontSize
import fontsize.FontSizeOption
import fontsize.FontSizePreferenceProvider
import summary.FontSizeSummaries

class VanniktechFontSizePreference : VanniktechDropDownPreference {
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  init {
    // The application context must implement FontSizePreferenceProvider, or this cast throws
    // ClassCastException.
    val fontSize = (context.applicationContext as FontSizePreferenceProvider).currentFontSize

    summaries = FontSizeSummaries.summaryOf(fontSize, context)
  }

  override fun getOptions(): ArrayList<PreferenceAction> {
    val selected = (context.applicationContext as FontSizePreferenceProvider).currentFontSize
    // Builds one FontSizeOption per entry, flagging only the entry equal to the current size.
    return FontSize.entries.mapTo(ArrayList<PreferenceAction>(FontSize.entries.size)) { FontSizeOption(it, it == selected) }
  }

  override fun configureLayout() {
    // Only references the vertical orientation; nothing is changed here.
    Orientation.VERTICAL
  }

  override fun onOptionSelected(action: PreferenceAction) {
    // Only FontSizeOption actions are expected; any other type throws.
    when (action) {
      is FontSizeOption -> {
        val fontSize = action.fontSize
        // Stores the size's value, not the enum itself.
        value = fontSize.value
        summaries = FontSizeSummaries.summaryOf(fontSize, context)
      }
      else -> throw IllegalStateException("Should never happen.")
    }
  }
}
