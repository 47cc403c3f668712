/*
 * A ViewPager with overscroll effects off and pages allowed to draw into its padding; unlike its
 * siblings it holds no CompositeDisposable.
 */
package com.vanniktech.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager

open class VanniktechViewPager
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
  init {
    overScrollMode = ViewCompat.OVER_SCROLL_NEVER
    clipToPadding = false
  }
}
