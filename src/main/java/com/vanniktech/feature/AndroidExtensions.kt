/*
 * Android helpers for restarting the app, reading night mode, sizing text from dimension
 * resources, reading Intent extras as nullable values and querying this app's package info.
 */
package com.vanniktech.feature

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.DimenRes

fun Context.restart() {
  startActivity(getMainIntent(this))
  if (this is Activity) finish()
  // Ends the whole process with status 0 once the launch intent is sent, so nothing after this
  // call runs.
  Runtime.getRuntime().exit(0)
}

fun Context.isUsingNightMode(): Boolean {
  val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
  return nightModeFlags == Configuration.UI_MODE_NIGHT_YES
}

fun TextView.setTextSizeRes(@DimenRes value: Int): Float {
  val size = resources.getDimension(value)
  // getDimension already returns pixels, so the size is set in px to avoid scaling it twice.
  setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
  return size
}

fun TextView.setTextSizeRes(@DimenRes value: Int, factor: Float): Float {
  // The pixel size is scaled, so a 16px dimension with factor 1.5 gives 24px.
  val size = resources.getDimension(value) * factor
  setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
  return size
}

fun Intent.optIntExtra(name: String): Int? {
  return when {
    // A stored -1 can't be told apart from the default and also yields null.
    hasExtra(name) -> getIntExtra(name, -1).takeIf { it != -1 }
    else -> null
  }
}

fun Intent.optLongExtra(name: String): Long? {
  return when {
    hasExtra(name) -> getLongExtra(name, -1L).takeIf { it != -1L }
    else -> null
  }
}

fun Intent.optStringExtra(name: String): String? {
  return when {
    hasExtra(name) -> getStringExtra(name)
    else -> null
  }
}

fun Context.packageInfo(): PackageInfo {
  return packageManager.getPackageInfo(packageName, 0)
}

fun Context.firstInstallTime(): Long {
  return packageInfo().firstInstallTime
}

fun Context.versionName(): String? {
  return packageInfo().versionName
}
