/*
 * Returns this ARGB color with a new alpha, given as 0–255 or a 0–1 fraction; 0.5f becomes 127.
 */
package com.vanniktech.ui

import android.graphics.Color

private const val COLOR_FLOAT_MULTIPLIER = 255f

fun Int.copy(alpha: Int) = Color.argb(alpha, Color.red(this), Color.green(this), Color.blue(this))
fun Int.copy(alpha: Float) = copy((alpha * COLOR_FLOAT_MULTIPLIER).toInt())
