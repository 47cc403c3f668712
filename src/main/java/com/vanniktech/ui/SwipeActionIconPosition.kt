/*
 * Maps each icon side to the opposite ItemTouchHelper swipe direction.
 */
package com.vanniktech.ui

import androidx.recyclerview.widget.ItemTouchHelper

enum class SwipeActionIconPosition(val swipeDir: Int) {
  START(ItemTouchHelper.END),
  END(ItemTouchHelper.START)
}
