/*
 * A linear layout owning a CompositeDisposable for view-scoped subscriptions. Because clear()
 * disposes them but keeps the container usable, subscriptions added after reattaching still work.
 */
package com.vanniktech.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import io.reactivex.disposables.CompositeDisposable

/**
 * RxJava2 CompositeDisposable is cleared on detachWindow.
 */
open class VanniktechLinearLayout
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
  val compositeDisposable = CompositeDisposable()

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    compositeDisposable.clear()
  }
}
