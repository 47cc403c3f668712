/*
 * A constraint layout owning a CompositeDisposable for view-scoped subscriptions. clear() disposes
 * them but keeps the container usable, so subscriptions added after reattaching still work.
 */
package com.vanniktech.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.disposables.CompositeDisposable

/**
 * RxJava2 CompositeDisposable is cleared on detachWindow.
 */
open class VanniktechConstraintLayout
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
  val compositeDisposable = CompositeDisposable()

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    compositeDisposable.clear()
  }
}
