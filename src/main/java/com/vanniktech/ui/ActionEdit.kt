/*
 * Edit action carrying arbitrary data, with its icon and label from resources.
 */
package com.vanniktech.ui

import android.content.Context
import com.vanniktech.feature.R

data class ActionEdit(val data: Any) : Action {
  override fun icon(): Int = R.drawable.ic_edit
  override fun displayString(context: Context): String = context.getString(R.string.edit)
}
