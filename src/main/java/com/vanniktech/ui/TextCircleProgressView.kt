/*
 * Shows a percentage as text next to a circle indicator, sized as a fixed square. Both update
 * overloads end in the float version, which writes the text and passes circleView a fraction from
 * 0 to 1.
 */
package com.vanniktech.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import com.vanniktech.feature.R
import com.vanniktech.feature.databinding.ViewTextIconProgressBinding
import com.vanniktech.renderAsDouble

class TextCircleProgressView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : VanniktechFrameLayout(context, attrs) {
  private val size = resources.getDimensionPixelSize(R.dimen.text_circle_progress_view_size)
  private val binding = ViewTextIconProgressBinding.inflate(LayoutInflater.from(context), this)

  fun update(progress: Float) {
    binding.textView.text = "${progress.toDouble().renderAsDouble(1)}%"
    binding.circleView.update(progress / 100f)
  }

  fun update(
    current: Int,
    max: Int
  ) {
    // Example: 3 of 4 gives 75f; a max of 0 yields Infinity or NaN from float division.
    update(current / max.toFloat() * 100f)
  }

  fun setColor(@ColorInt color: Int) {
    binding.circleView.setColor(color)
  }

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    // Replaces whatever super measured, so the view is always size by size pixels.
    setMeasuredDimension(size, size)
  }
}
