/*
 * A nested scroller with overscroll effects off and content allowed to draw into its padding. Its
 * CompositeDisposable is cleared, not disposed, so later subscriptions still work.
 */
package com.vanniktech.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import io.reactivex.disposables.CompositeDisposable

/**
 * RxJava2 CompositeDisposable is cleared on detachWindow.
 */
open class VanniktechNestedScrollView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NestedScrollView(context, attrs) {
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
