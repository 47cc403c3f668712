/*
 * Draws a circular progress ring: a half-alpha full circle as the track, and an arc in the full
 * color that starts at the top and sweeps by the current fraction. update animates that fraction
 * from zero to the new value after a delay and cancels any running animation. Each animation frame
 * posts an invalidate so onDraw repaints. setColor swaps the paint color without forcing a redraw.
 */
package com.vanniktech.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.vanniktech.feature.R
import com.vanniktech.feature.withAlpha

class CircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
  private val paint = Paint().apply {
    isAntiAlias = true
    style = Paint.Style.STROKE
    strokeWidth = resources.getDimension(R.dimen.circle_view_stroke_width)
    color = context.styledAttributeColor(com.google.android.material.R.attr.colorSecondary)
  }

  private var valueAnimator: ValueAnimator? = null
  private var percentage = 0f
  private val bounds = RectF()

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // Insets by half the stroke because the stroke is centered on the path; for example, a 100 px
    // view with an 8 px stroke gives bounds 4..96 and a radius of 46.
    bounds.set(0f, 0f, width.toFloat(), height.toFloat())
    val stroke = paint.strokeWidth / 2f
    bounds.inset(stroke, stroke)

    val centerX = bounds.centerX()
    val centerY = bounds.centerY()
    val radius = bounds.width() / 2f

    // The color is saved and restored so the track's alpha does not carry over to the arc or to
    // the next frame.
    val originalColor = paint.color
    paint.color = originalColor.withAlpha(0.5f)
    canvas.drawCircle(centerX, centerY, radius, paint)

    paint.color = originalColor
    // Example: a percentage of 0.25 sweeps 90 degrees clockwise, from the top to the right.
    canvas.drawArc(bounds, START_ANGLE_TOP, percentage * 360f, false, paint)
  }

  fun update(newPercentage: Float) {
    // Cancelling stops an older animation from writing percentage at the same time as the new one.
    valueAnimator?.cancel()

    ValueAnimator
      .ofFloat(0f, newPercentage.coerceIn(0f, 1f))
      .apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = DEFAULT_ANIMATION_DURATION
        startDelay = 500
        addUpdateListener {
          this@CircleView.percentage = it.animatedValue as Float
          postInvalidate()
        }
      }
      .also { it.start() }
      .also { valueAnimator = it }
  }

  /**
   * Does not invalidate, so the new color appears only on the next draw.
   */
  fun setColor(color: Int) {
    this.paint.color = color
  }

  companion object {
    /**
     * Canvas angle 0 points to three o'clock, so -90 degrees starts the arc at twelve o'clock.
     */
    const val START_ANGLE_TOP = -90f
  }
}
