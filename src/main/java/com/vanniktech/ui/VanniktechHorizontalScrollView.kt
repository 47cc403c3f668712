/*
 * A horizontal scroller with overscroll effects off and content allowed to draw into its padding.
 * Its CompositeDisposable is cleared, not disposed, so subscriptions added after reattaching still
 * work.
 */
package com.vanniktech.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import androidx.core.view.ViewCompat
import io.reactivex.disposables.CompositeDisposable

/**
 * RxJava2 CompositeDisposable is cleared on detachWindow.
 */
open class VanniktechHorizontalScrollView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {
  val compositeDisposable = CompositeDisposable()

  init {
    overScrollMode = ViewCompat.OVER_SCROLL_NEVER
    clipToPadding = false
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    compositeDisposable.clear()
  }
}
