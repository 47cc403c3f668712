/*
 * Fills one of four shapes with a single solid color inside the drawable's bounds, shrunk to three
 * quarters of their size. draw sets up the canvas transform and dispatches on the shape. The
 * triangle and pentagon reuse one Path, which is cleared before each use.
 */
package com.vanniktech.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

public class ShapeColorDrawable(
  private val shape: Shape,
  color: Int,
) : Drawable() {
  private val paint = Paint()
  private val path = Path()

  init {
    paint.color = color
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
  }

  public enum class Shape {
    TRIANGLE,
    RECTANGLE,
    PENTAGON,
    CIRCLE,
  }

  override fun draw(canvas: Canvas) {
    // Restoring afterward keeps the scale and translation from affecting later drawing on the
    // shared canvas.
    canvas.save()
    val width = bounds.width()
    val height = bounds.height()
    canvas.scale(0.75f, 0.75f)
    // The shift is applied in scaled coordinates: an eighth of the width and of the height.
    canvas.translate(0.25f * width / 2f, 0.25f * height / 2f)
    when (shape) {
      Shape.RECTANGLE -> drawRectangle(canvas)
      Shape.TRIANGLE -> drawTriangle(canvas)
      Shape.PENTAGON -> drawPentagon(canvas)
      Shape.CIRCLE -> drawCircle(canvas)
    }
    canvas.restore()
  }

  private fun drawTriangle(canvas: Canvas) {
    path.rewind()
    val height = bounds.height().toFloat()
    val width = bounds.width().toFloat()
    path.moveTo(0f, height)
    path.lineTo(width / 2f, 0f)
    path.lineTo(width, height)
    canvas.drawPath(path, paint)
  }

  private fun drawRectangle(canvas: Canvas) {
    canvas.drawRect(bounds, paint)
  }

  private fun drawPentagon(canvas: Canvas) {
    path.rewind()
    val height = bounds.height().toFloat()
    val width = bounds.width().toFloat()
    val fWidth6 = width / 6
    val fHeight3 = height / 3
    // For 60 by 30 bounds, the vertices are (0,10), (30,0), (60,10), (50,30) and (10,30).
    path.moveTo(0f, fHeight3)
    path.lineTo(width / 2f, 0f)
    path.lineTo(width, fHeight3)
    path.lineTo(width - fWidth6, height)
    path.lineTo(fWidth6, height)
    canvas.drawPath(path, paint)
  }

  private fun drawCircle(canvas: Canvas) {
    val centerX = bounds.width() / 2f
    val centerY = bounds.height() / 2f
    // Bounds of 100 by 60 give center (50,30) and radius 30, so the circle fits the shorter side.
    val outerRadius = minOf(centerX, centerY)
    canvas.drawCircle(centerX, centerY, outerRadius, paint)
  }

  /**
   * Alpha and color filters are ignored, so the color set in init always applies.
   */
  override fun setAlpha(alpha: Int) = Unit

  override fun setColorFilter(colorFilter: ColorFilter?) = Unit

  override fun getOpacity() = PixelFormat.TRANSLUCENT
}
