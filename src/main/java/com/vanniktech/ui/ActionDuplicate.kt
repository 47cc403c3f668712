/*
 * Duplicate action carrying arbitrary data, with its icon and label from resources.
 */
package com.vanniktech.ui

import android.content.Context
import com.vanniktech.feature.R

data class ActionDuplicate(val data: Any) : Action {
  override fun icon(): Int = R.drawable.ic_duplicate
  override fun displayString(context: Context): String = context.getString(R.string.action_duplicate)
}
