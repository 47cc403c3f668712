@file:JvmName("SingleLineDialogKt")

package com.vanniktech.ui.dialog

import android.text.InputType as AndroidInputType

fun InputType.mapped(): Int = when (this) {
  InputType.TEXT_CAP_WORDS -> AndroidInputType.TYPE_CLASS_TEXT or AndroidInputType.TYPE_TEXT_FLAG_CAP_WORDS
  InputType.URL -> AndroidInputType.TYPE_CLASS_TEXT or AndroidInputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT
}
