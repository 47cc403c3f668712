package com.vanniktech.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Returns the text of the first clipboard item, or null if there is none or it can't be read.
 */
fun ClipboardManager.clipboardText(context: Context): String? {
  val clipData = primaryClip ?: return null
  return try {
    // Only the first item is read; coercing it may throw, which yields null.
    if (clipData.itemCount > 0) clipData.getItemAt(0).coerceToText(context).toString() else null
  } catch (throwable: Throwable) {
    null
  }
}

fun ClipboardManager.setClipboardText(text: String) {
  // The label is left empty; only the text is used.
  setPrimaryClip(ClipData.newPlainText("", text))
}
