package com.vanniktech.ui

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/** A tinted copy: the Drawable is mutated first, so other users of the same resource keep their color. */
fun Drawable.tinted(@ColorInt color: Int): Drawable = DrawableCompat.wrap(mutate()).apply {
  DrawableCompat.setTint(this, color)
}
