/*
 * A seek bar whose track is a gradient through the companion's ten colors and whose progress maps
 * to a color. The range is split into one segment per palette entry, and each segment has
 * numberOfColors slices. getColor blends a segment's color toward the next one with ArgbEvaluator,
 * and setProgressFromColor searches those same slices for an exact match. Animated jumps set
 * progress frame by frame, and colorChanges hides those intermediate values while the animator
 * runs.
 */
package com.vanniktech.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatSeekBar
import com.jakewharton.rxbinding3.widget.changes
import com.vanniktech.feature.R
import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue
import kotlin.random.Random

class ColorSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatSeekBar(context, attrs) {
  companion object {
    const val BLACK = Color.BLACK
    const val GRAY = -8355712
    const val WHITE = Color.WHITE
    const val MAGENTA = Color.MAGENTA
    const val BLUE = Color.BLUE
    const val CYAN = Color.CYAN
    const val GREEN = Color.GREEN
    const val YELLOW = Color.YELLOW
    const val PURPLE = -8388480
    const val RED = Color.RED

    /**
     * The order sets both the gradient stops and the progress segments, so reordering changes
     * which color each progress value yields.
     */
    val colors = intArrayOf(RED, YELLOW, GREEN, CYAN, BLUE, PURPLE, MAGENTA, WHITE, GRAY, BLACK)

    fun randomColor(): Int = colors[Random.nextInt(colors.size)]
  }

  private var animator: ValueAnimator? = null
  /**
   * Eleven slices per segment. With ten colors, progress 23 is segment 2 (GREEN), slice 1, a blend
   * 1/11 of the way to CYAN.
   */
  private val numberOfColors = colors.size + 1
  private val evaluator: ArgbEvaluator by lazy(LazyThreadSafetyMode.NONE) { ArgbEvaluator() }

  class GradientBackgroundDrawable(private val padding: Int) : ShapeDrawable(RectShape()) {
    override fun draw(canvas: Canvas) {
      // The vertical inset by padding makes the gradient bar thinner than the view, and the stops
      // are evenly spaced because the positions are null.
      val paddedBound = Rect(bounds).apply { inset(0, padding) }
      val targetRect = RectF(paddedBound)
      val shader = LinearGradient(targetRect.left, targetRect.top, targetRect.right, targetRect.bottom, colors, null, Shader.TileMode.CLAMP)
      val paint = Paint().apply { this.shader = shader }
      canvas.drawRect(targetRect, paint)
    }
  }

  init {
    val padding = context.resources.getDimensionPixelSize(R.dimen.color_seek_bar_inner_padding)

    progressDrawable = GradientBackgroundDrawable(padding)
    // 10 * 10 - 1 = 99, so the last reachable progress, 99, lands on slice 0 of segment 9, which
    // is plain BLACK.
    max = colors.size * colors.size - 1
  }

  @ColorInt
  fun getColor(): Int {
    val number = progress / numberOfColors
    val fraction = (progress % numberOfColors).toFloat() / numberOfColors // in [0,1[
    val startValue = colors[number]
    val next = number + 1
    // The last color has no successor, so it blends with itself.
    val endValue = if (next in colors.indices) colors[next] else colors[number]

    return evaluator.evaluate(fraction, startValue, endValue) as Int
  }

  /**
   * Only an exact ARGB match with one of the blended slices moves the bar; any other color leaves
   * progress unchanged.
   */
  fun setProgressFromColor(@ColorInt newColor: Int, animated: Boolean = true) {
    for (number in colors.indices) {
      val startValue = colors[number]
      val next = number + 1
      val endValue = if (next in colors.indices) colors[next] else colors[number]

      for (i in 0..colors.size) {
        val fraction = i.toFloat() / numberOfColors // in [0,1[
        val currentColor = evaluator.evaluate(fraction, startValue, endValue) as Int

        if (currentColor == newColor) {
          val newProgress = number * numberOfColors + i

          if (animated) startProgressAnimation(newProgress) else progress = newProgress
          return
        }
      }
    }
  }

  private fun startProgressAnimation(newProgress: Int) {
    animator = ValueAnimator.ofInt(progress, newProgress).apply {
      duration = DEFAULT_ANIMATION_DURATION
      interpolator = AccelerateDecelerateInterpolator()
      addUpdateListener { progress = it.animatedValue as Int }
      start()
    }
  }

  /**
   * Events are skipped while the progress animator is running, so an animated setProgressFromColor
   * emits nothing for its intermediate steps.
   */
  @CheckReturnValue fun colorChanges(): Observable<Int> = changes()
    .filter { animator?.isRunning != true }
    .map { getColor() }
}
