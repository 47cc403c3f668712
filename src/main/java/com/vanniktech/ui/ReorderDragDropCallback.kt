/*
 * Base drag callback that allows only vertical reordering, started by a long press; swiping is
 * disabled, and subclasses supply onMove.
 */
package com.vanniktech.ui

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

abstract class ReorderDragDropCallback(
) : ItemTouchHelper.SimpleCallback(
  /* dragDirs = */ ItemTouchHelper.UP or ItemTouchHelper.DOWN,
  /* swipeDirs = */ 0,
) {

  final override fun onSwiped(viewHolder: RecyclerView.ViewHolder, dir: Int) {
    // Not used.
  }

  override fun isLongPressDragEnabled() = true
}
