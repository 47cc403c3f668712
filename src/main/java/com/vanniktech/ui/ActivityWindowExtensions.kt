/*
 * Keeps the screen on while this activity's window is visible.
 */
package com.vanniktech.ui

import android.app.Activity
import android.view.WindowManager

fun Activity.keepScreenOn() {
  window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
