/*
 * Delete action carrying arbitrary data, with its icon and label from resources.
 */
package com.vanniktech.ui

import android.content.Context
import com.vanniktech.feature.R

data class ActionDelete(val data: Any) : Action {
  override fun icon(): Int = R.drawable.ic_delete
  override fun displayString(context: Context): String = context.getString(R.string.delete)
}
