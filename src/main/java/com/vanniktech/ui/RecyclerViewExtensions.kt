/*
 * Scrolls a RecyclerView smoothly to a position after a delay in milliseconds.
 */
package com.vanniktech.ui

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.smoothScrollToPosition(position: Int, delay: Long) {
  postDelayed({ smoothScrollToPosition(position) }, delay)
}
