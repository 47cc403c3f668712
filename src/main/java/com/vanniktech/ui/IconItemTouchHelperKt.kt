@file:JvmName("IconItemTouchHelperKt")

package com.vanniktech.ui

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.vanniktech.feature.R

/** This will attach to the RecyclerView a swipe to delete action with red background and delete icon. */
fun RecyclerView.attachSwipeToDelete(
  context: Context,
  swipeActionIconPosition: SwipeActionIconPosition,
  itemViewTypes: List<Int>? = null,
  callback: (Int) -> Unit,
) {
  attachSwipeTo(this, context, swipeActionIconPosition, itemViewTypes, R.drawable.ic_swipe_to_delete, R.color.swipe_red, callback)
}

/** This will attach to the RecyclerView a swipe to read action with green background and read icon. */
fun RecyclerView.attachSwipeToRead(
  context: Context,
  swipeActionIconPosition: SwipeActionIconPosition,
  itemViewTypes: List<Int>? = null,
  callback: (Int) -> Unit,
) {
  attachSwipeTo(this, context, swipeActionIconPosition, itemViewTypes, R.drawable.ic_swipe_to_read, R.color.swipe_green, callback)
}

private fun attachSwipeTo(
  recyclerView: RecyclerView,
  context: Context,
  swipeActionIconPosition: SwipeActionIconPosition,
  itemViewTypes: List<Int>?,
  icon: Int,
  color: Int,
  callback: (Int) -> Unit,
) = ItemTouchHelper(object : IconItemTouchHelper(context, itemViewTypes, icon, color, swipeActionIconPosition) {
  override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
    callback(viewHolder.adapterPosition)
  }
}).attachToRecyclerView(recyclerView)
