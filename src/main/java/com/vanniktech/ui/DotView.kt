/*
 * Paints a filled, anti-aliased circle. Its colour comes from the dotColor attribute at inflation
 * or from setColor later on.
 */
package com.vanniktech.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.vanniktech.feature.R

class DotView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : View(context, attrs) {
  private val fillPaint = Paint().apply {
    isAntiAlias = true
    style = Paint.Style.FILL
  }

  init {
    val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.DotView)

    try {
      // A missing attribute gives colour 0. The finally block recycles the array even if reading
      // fails.
      fillPaint.color = styledAttributes.getColor(R.styleable.DotView_dotColor, 0)
    } finally {
      styledAttributes.recycle()
    }
  }

  override fun draw(canvas: Canvas) {
    super.draw(canvas)

    val centerX = width / 2.0f
    val centerY = height / 2.0f

    // The radius is the smaller half-dimension, so a 40x20 view gets radius 10 centred at (20,
    // 10).
    canvas.drawCircle(centerX, centerY, Math.min(centerY, centerX), fillPaint)
  }

  fun setColor(color: Int) {
    fillPaint.color = color
    postInvalidate()
  }
}
