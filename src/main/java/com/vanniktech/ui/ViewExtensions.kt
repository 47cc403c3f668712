package com.vanniktech.ui

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue
import java.util.concurrent.TimeUnit

private const val CLICKS_THROTTLE_MILLISECONDS = 300L

fun ViewGroup.children(): List<View> = (0 until childCount).map { getChildAt(it) }

fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View = LayoutInflater.from(context).inflate(layoutRes, this, false)

/** Clicks, of which only the first within [CLICKS_THROTTLE_MILLISECONDS] passes, so a double tap acts once. */
@CheckReturnValue fun View.clicksThrottled(): Observable<Unit> = clicks().throttleFirst(CLICKS_THROTTLE_MILLISECONDS, TimeUnit.MILLISECONDS)

fun View.click() {
  performClick()
}

fun View.visibleGone(visible: Boolean) {
  visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visibleInvisible(visible: Boolean) {
  visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** Animates from the current background color to [to]. Without a [ColorDrawable] background the color is set at once. */
fun View.animateBackgroundColor(@ColorInt to: Int, speed: Long = DEFAULT_ANIMATION_DURATION) {
  val from = (background as? ColorDrawable)?.color

  if (from == null) {
    setBackgroundColor(to)
  } else {
    val animator = ObjectAnimator.ofObject(this, "backgroundColor", ArgbEvaluator(), from, to)
    animator.duration = speed
    animator.start()
  }
}

/** Fades out, then sets [View.GONE] and calls [onEnd]. */
fun View.animateToGone(onEnd: () -> Unit) {
  animate().alpha(0f).setDuration(DEFAULT_ANIMATION_DURATION).withEndAction {
    visibility = View.GONE
    onEnd()
  }.start()
}

/** Sets [View.VISIBLE] and fades in. */
fun View.animateToVisible() {
  if (visibility != View.VISIBLE) {
    alpha = 0f
    visibility = View.VISIBLE
  }

  animate().alpha(1f).setDuration(DEFAULT_ANIMATION_DURATION).start()
}
