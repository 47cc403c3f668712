/*
 * Change-group action carrying arbitrary data, labelled and iconed from group-related resources.
 */
package com.vanniktech.ui

import android.content.Context
import com.vanniktech.feature.R

data class ActionChangeGroup(val data: Any) : Action {
  override fun icon(): Int = R.drawable.ic_group
  override fun displayString(context: Context): String = context.getString(R.string.action_change_group)
}
