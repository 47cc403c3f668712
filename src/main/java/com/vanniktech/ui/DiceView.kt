/*
 * Draws a die face: a rounded rectangle in a colour chosen by the caller, with dots in a fixed
 * colour. setDice stores the value and colour, passes whether a value is present to
 * visibleInvisible, and asks for a redraw. onDraw then reads the stored value and paints the face.
 */
package com.vanniktech.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.vanniktech.feature.R

class DiceView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : View(context, attrs) {
  private val dotPaint: Paint
  private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.FILL
  }
  private val dotRadius: Float
  private val rectF = RectF()
  /**
   * When this is null, onDraw paints nothing.
   */
  private var dice: Int? = null

  init {
    dotRadius = context.resources.getDimension(R.dimen.dice_dot_radius)

    dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      style = Paint.Style.FILL
      color = context.color(R.color.colorTextWhite)
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    rectF.set(0f, 0f, width.toFloat(), height.toFloat())
    // With no value the method returns before anything is painted.
    val dice = dice ?: return
    canvas.drawRoundRect(rectF, rectF.width() / 4, rectF.height() / 4, backgroundPaint)

    // Each dot sits three radii in from the edges. For example, a 60px face with 6px dots puts the
    // outer columns at x=18 and x=42.
    val left = rectF.left + dotRadius * 3
    val right = rectF.right - dotRadius * 3
    val top = rectF.top + dotRadius * 3
    val bottom = rectF.bottom - dotRadius * 3

    // Odd values add the centre dot. For example, 5 gets the centre plus both diagonal pairs,
    // while 6 gets both pairs plus the middle row.
    if (dice == 1 || dice == 3 || dice == 5) canvas.drawCircle(rectF.centerX(), rectF.centerY(), dotRadius, dotPaint)
    if (dice != 1) {
      canvas.drawCircle(left, bottom, dotRadius, dotPaint)
      canvas.drawCircle(right, top, dotRadius, dotPaint)
    }
    if (dice >= 4) {
      canvas.drawCircle(left, top, dotRadius, dotPaint)
      canvas.drawCircle(right, bottom, dotRadius, dotPaint)
    }
    if (dice == 6) {
      canvas.drawCircle(left, rectF.centerY(), dotRadius, dotPaint)
      canvas.drawCircle(right, rectF.centerY(), dotRadius, dotPaint)
    }
  }

  fun setDice(dice: Int?, backgroundColor: Int) {
    this.dice = dice
    this.backgroundPaint.color = backgroundColor
    this.visibleInvisible(dice != null)
    invalidate()
  }
}
