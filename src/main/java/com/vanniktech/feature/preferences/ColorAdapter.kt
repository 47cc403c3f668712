/*
 * Shows a fixed list of colors as ColorView items and reports the color the user taps through a
 * Single. All bound click listeners share one SingleSubject, which accepts only one success, so
 * taps after the first emission have no effect.
 */
package com.vanniktech.feature.preferences

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vanniktech.feature.R
import com.vanniktech.ui.inflate
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.subjects.SingleSubject

internal class ColorAdapter constructor(private val colors: List<Int>) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {
  private val subject = SingleSubject.create<Int>()

  init {
    notifyDataSetChanged()
  }

  override fun getItemCount() = colors.size

  override fun onCreateViewHolder(parent: ViewGroup, itemType: Int) = ColorViewHolder(parent)

  override fun onBindViewHolder(holder: ColorViewHolder, index: Int) {
    // Assumes the inflated item layout's root is a ColorView; any other root throws
    // ClassCastException.
    val colorView = holder.itemView as ColorView
    val color = colors[index]

    colorView.setColor(color)

    // The listener captures this position's color, and rebinding the holder replaces it.
    colorView.setOnClickListener {
      subject.onSuccess(color)
    }
  }

  /**
   * hide() keeps callers from pushing values into the subject.
   */
  @CheckReturnValue fun colorSelection(): Single<Int> = subject.hide()

  class ColorViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.adapter_item_color))
}
