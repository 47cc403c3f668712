/*
 * View helpers for text, cursor, tint and text size. Several of them animate from the current
 * value to a target over DEFAULT_ANIMATION_DURATION milliseconds by default.
 */
package com.vanniktech.ui

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.util.TypedValue
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt

const val DEFAULT_ANIMATION_DURATION: Long = 300

fun TextView.clearAppend(text: String?) {
  this.text = ""
  if (text != null) {
    append(text)
  }
}

fun EditText.cursorAtEnd() {
  setSelection(text.length)
}

/**
 * Replaces the view's tag with the target colour so the next call can animate from it. With no Int
 * tag the colour is applied at once; otherwise ArgbEvaluator blends the colour channel by channel.
 */
fun ImageView.animateColorFilter(to: Int, speed: Long = DEFAULT_ANIMATION_DURATION) {
  val last = tag as? Int
  tag = to

  if (last == null) {
    setColorFilter(to, PorterDuff.Mode.SRC_IN)
  } else {
    val animator = ValueAnimator.ofInt(last, to)
    animator.setEvaluator(ArgbEvaluator())
    animator.addUpdateListener {
      setColorFilter(it.animatedValue as Int, PorterDuff.Mode.SRC_IN)
    }
    animator.duration = speed
    animator.start()
  }
}

fun ImageView.tintIcon(@ColorInt color: Int) {
  setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

/**
 * Uses the same tag-based behaviour as animateColorFilter.
 */
fun ImageView.animateTint(to: Int, speed: Long = DEFAULT_ANIMATION_DURATION) {
  val last = tag as? Int
  tag = to

  if (last == null) {
    setColorFilter(to, PorterDuff.Mode.SRC_IN)
  } else {
    val animator = ValueAnimator.ofInt(last, to)
    animator.setEvaluator(ArgbEvaluator())
    animator.addUpdateListener {
      setColorFilter(it.animatedValue as Int, PorterDuff.Mode.SRC_IN)
    }
    animator.duration = speed
    animator.start()
  }
}

fun ImageView.removeIconTint() {
  clearColorFilter()
}

fun TextView.animateTextColor(to: Int, speed: Long = DEFAULT_ANIMATION_DURATION) {
  // Animates through the textColor property setter, starting from the current text colour.
  val animator = ObjectAnimator.ofObject(this, "textColor", ArgbEvaluator(), currentTextColor, to)
  animator.duration = speed
  animator.start()
}

fun TextView.animateText(text: String) {
  animateToGone {
    setText(text)
    animateToVisible()
  }
}

fun TextView.animateTextSize(size: Float, speed: Long = DEFAULT_ANIMATION_DURATION) {
  // The start size is converted from pixels to sp because the animator calls setTextSize(Float),
  // which takes sp. For example, 32px at scaledDensity 2 starts at 16sp.
  val animator = ObjectAnimator.ofFloat(this, "textSize", textSize / resources.displayMetrics.scaledDensity, size)
  animator.duration = speed
  animator.start()
}

fun TextView.setTextSizeSp(sp: Float) = setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
