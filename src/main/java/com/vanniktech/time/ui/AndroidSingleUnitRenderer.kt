/*
 * Adapts SingleUnitRenderer to Android by delegating every call to a HardcodedSingleUnitRenderer
 * built from unit strings and an is_rtl flag read once from the Context's resources.
 */
package com.vanniktech.time.ui

import android.content.Context
import com.vanniktech.feature.R
import com.vanniktech.time.HardcodedSingleUnitRenderer
import com.vanniktech.time.SingleUnitRenderer

internal class AndroidSingleUnitRenderer(private val context: Context) : SingleUnitRenderer by HardcodedSingleUnitRenderer(
  context.getString(R.string.time_seconds),
  context.getString(R.string.time_minutes),
  context.getString(R.string.time_hours),
  context.getString(R.string.time_days),
  context.getString(R.string.time_years),
  context.resources.getBoolean(R.bool.is_rtl),
)
