/*
 * Draws a filled, anti-aliased circle in the color given to setColor, centered in the view and
 * sized to fit its shorter side.
 */
package com.vanniktech.feature.preferences

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

internal class ColorView : View {
    private val paint = Paint().apply { isAntiAlias = true }

    @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet)

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val cx = width / 2f
        val cy = height / 2f
        // The radius is the smaller half-dimension; for example, an 80x40 view gets a circle of
        // radius 20 centered at (40, 20).
        canvas.drawCircle(cx, cy, cy.coerceAtMost(cx), paint)
    }

    fun setColor(@ColorInt color: Int) {
        paint.color = color
        // Forces a redraw with the new paint color.
        invalidate()
    }
}
