/*
 * Inflates a layout resource with the parent's context and layout params, without attaching it to
 * the parent.
 */
package com.vanniktech.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

internal object DefaultLayoutInflater : (ViewGroup, Int) -> View {
  override fun invoke(parent: ViewGroup, layoutRes: Int): View = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
}
