package com.vanniktech.ui

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import timber.log.Timber

/** A Scroller whose scrolls always take [DURATION] milliseconds, however far they go. */
class FixedSpeedScroller(context: Context) : Scroller(context, DecelerateInterpolator()) {
  override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
    super.startScroll(startX, startY, dx, dy, DURATION)
  }

  override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
    super.startScroll(startX, startY, dx, dy, DURATION)
  }

  /** Replaces the [ViewPager]'s own Scroller, which it keeps in its private field mScroller. */
  fun attachTo(viewPager: ViewPager) {
    try {
      ViewPager::class.java.getDeclaredField("mScroller").apply { isAccessible = true }.set(viewPager, this)
    } catch (throwable: ReflectiveOperationException) {
      Timber.w(throwable, "Could not attach FixedSpeedScroller")
    }
  }

  private companion object {
    const val DURATION = 1000
  }
}
