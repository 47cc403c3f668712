/*
 * Draws a colored background and a white icon behind a RecyclerView row while it is swiped, and
 * turns a finished swipe into a callback with the row's adapter position. IconItemTouchHelper is
 * an ItemTouchHelper callback that allows swiping in a single direction taken from
 * SwipeActionIconPosition, optionally only for listed view types, and onChildDraw repaints the
 * uncovered strip on every frame. The two public extensions choose an icon and color and go
 * through attachSwipeTo, which supplies onSwiped and attaches the helper to the list.
 */
package com.vanniktech.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.vanniktech.feature.R
import kotlin.math.min

/**
 * Helper used to swipe RecyclerView items while showing an icon and background.
 */
internal abstract class IconItemTouchHelper(
  private val context: Context,
  private val itemViewTypes: List<Int>? = null,
  iconRes: Int,
  backgroundColorRes: Int,
  private val swipeActionIconPosition: SwipeActionIconPosition,
) : ItemTouchHelper.SimpleCallback(0, swipeActionIconPosition.swipeDir) {

  /**
   * Resolved once at construction; the ColorDrawable below is recolored with it on every frame.
   */
  private val backgroundColor: Int = context.color(backgroundColorRes)
  private val icon: Drawable = context.drawable(iconRes).apply {
    mutate() // That way the tint doesn't affect other users of the same drawable.
    setTint(Color.WHITE)
  }
  /**
   * One drawable reused for every frame; its color and bounds are reset before each draw.
   */
  private val background = ColorDrawable()
  /**
   * CLEAR mode erases the pixels under whatever is drawn with this paint instead of painting over
   * them.
   */
  private val clearPaint: Paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

  /**
   * Drag flags are 0 in the constructor, so rows are only swiped, never reordered, and subclasses
   * cannot change that.
   */
  final override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder) = false

  /**
   * With no list every view type can be swiped; with a list, unlisted types get flags 0, so an
   * empty list disables swiping for all rows.
   */
  override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder) = itemViewTypes?.let {
    if (it.contains(viewHolder.itemViewType)) {
      super.getMovementFlags(recyclerView, viewHolder)
    } else {
      0 // Swipe is not enabled for item of view type viewHolder.getItemViewType()
    }
  } ?: super.getMovementFlags(recyclerView, viewHolder)

  @Suppress("CyclomaticComplexMethod")
  override fun onChildDraw(
    canvas: Canvas,
    recyclerView: RecyclerView,
    viewHolder: ViewHolder,
    dX: Float,
    dY: Float,
    actionState: Int,
    isCurrentlyActive: Boolean,
  ) {
    val itemView = viewHolder.itemView
    val itemHeight = itemView.bottom - itemView.top
    // dX is 0 with no finger down once the row has settled back after a swipe was let go; then no
    // background or icon is drawn.
    val isCanceled = dX == 0f && !isCurrentlyActive

    if (isCanceled) {
      canvas.drawRect(itemView.right.toFloat() + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat(), clearPaint)
      super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
      return
    }

    background.color = backgroundColor
    // The background covers only the uncovered strip: for START it runs from the left edge to left
    // + dX, for END from right + dX to right. Example: END, left 0, right 1000, dX -300 gives
    // bounds 700..1000.
    background.setBounds(
      when (swipeActionIconPosition) {
        SwipeActionIconPosition.START -> itemView.left
        SwipeActionIconPosition.END -> itemView.right + dX.toInt()
      },
      itemView.top,
      when (swipeActionIconPosition) {
        SwipeActionIconPosition.START -> itemView.left + dX.toInt()
        SwipeActionIconPosition.END -> itemView.right
      },
      itemView.bottom,
    )
    background.draw(canvas)

    // Draw the icon.
    val iconMargin = min(context.resources.getDimensionPixelSize(R.dimen.large), (itemHeight - icon.intrinsicHeight) / 2)
    val iconLeft = when (swipeActionIconPosition) {
      SwipeActionIconPosition.START -> itemView.left + iconMargin
      SwipeActionIconPosition.END -> itemView.right - iconMargin - icon.intrinsicWidth
    }
    val iconRight = iconLeft + icon.intrinsicWidth
    // Centers the icon vertically in the row.
    val iconTop = itemView.top + (itemHeight - icon.intrinsicHeight) / 2
    val iconBottom = iconTop + icon.intrinsicHeight

    // Only draw the icon once the background fully covers it.
    val iconIsVisibleOnBackground = when (swipeActionIconPosition) {
      SwipeActionIconPosition.START -> iconRight < background.bounds.right
      // Example for END: right 1000, margin 12, icon width 24 gives iconLeft 964, so the icon
      // appears once bounds.left drops below 964, that is once dX is below -36.
      SwipeActionIconPosition.END -> iconLeft > background.bounds.left
    }

    if (iconIsVisibleOnBackground) {
      icon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
      icon.draw(canvas)
    }

    // Called last so the default behaviour moves the row by dX over the strip already painted.
    super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
  }
}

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

/**
 * The anonymous subclass supplies onSwiped, passing the swiped holder's adapterPosition to
 * callback; nothing here removes or restores the row, so the callback decides what happens at that
 * position.
 */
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
