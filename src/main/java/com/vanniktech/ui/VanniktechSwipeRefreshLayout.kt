/*
 * A swipe-to-refresh layout themed at construction, with the spinner color taken from the theme's
 * colorSecondary and a background from a color resource. Its CompositeDisposable is cleared, not
 * disposed, on detach.
 */
package com.vanniktech.ui

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.R
import io.reactivex.disposables.CompositeDisposable

/**
 * RxJava2 CompositeDisposable is cleared on detachWindow.
 */
open class VanniktechSwipeRefreshLayout
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs) {
  val compositeDisposable = CompositeDisposable()

  init {
    // R here is the material library's, so the feature's own resource on the next line is fully
    // qualified.
    setColorSchemeColors(context.styledAttributeColor(R.attr.colorSecondary))
    setProgressBackgroundColorSchemeResource(com.vanniktech.feature.R.color.swipe_progress_bar_color)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    compositeDisposable.clear()
  }
}
