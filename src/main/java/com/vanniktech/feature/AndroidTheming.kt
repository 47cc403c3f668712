/*
 * Theming backed by a Context, where primary, secondary and text colors are read from styled
 * attributes and background colors are fixed constructor values that default to transparent.
 */
package com.vanniktech.feature

import android.content.Context
import android.graphics.Color
import com.vanniktech.ui.styledAttributeColor

class AndroidTheming(
    private val context: Context,
    override val colorBackground: Int = Color.TRANSPARENT,
    override val colorOnBackground: Int = Color.TRANSPARENT
) : Theming {

  /**
   * Every access calls styledAttributeColor again, and nothing is cached.
   */
  override val colorPrimary: Int
    get() = context.styledAttributeColor(com.google.android.material.R.attr.colorPrimary)

  override val colorPrimaryDark: Int
    get() = context.styledAttributeColor(com.google.android.material.R.attr.colorPrimaryDark)

  override val colorSecondary: Int
    get() = context.styledAttributeColor(com.google.android.material.R.attr.colorSecondary)

  /**
   * Text color comes from the platform editTextColor attribute, not from a Material one.
   */
  override val colorText: Int
    get() = context.styledAttributeColor(android.R.attr.editTextColor)
}
