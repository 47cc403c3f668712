@file:JvmName("PlayerDialogKt")

package com.vanniktech.ui.dialog

import android.app.Activity

internal fun Activity.showPlayerDialog(hint: String, name: String?, color: Int, showDelete: Boolean) = PlayerDialog().apply {
  initialHint = hint
  initialName = name
  initialColor = color
  initialShowDelete = showDelete
}.show(this)
