/*
 * Tints each menu item's icon with one color and skips items without an icon.
 */
package com.vanniktech.ui

import android.view.Menu
import androidx.annotation.ColorInt

fun Menu.tintIcons(@ColorInt color: Int) {
  for (i in 0 until size()) {
    val item = getItem(i)
    item.icon?.let { item.icon = it.tinted(color) }
  }
}
