/*
 * Binds one chip of a selectable chip group from a Data.Item. It draws the text, the check icon,
 * and the background and text colors from the shared selected set. It also sets up the right-hand
 * close icon from the item's RightIcon variant. Tapping the chip toggles membership in selected
 * and repaints only the selection-dependent parts, with no full rebind. Tapping a delete icon
 * removes the data from selected and reports it to the listener.
 */
package com.vanniktech.ui

import android.content.res.ColorStateList
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.vanniktech.feature.R
import com.vanniktech.feature.databinding.AdapterItemChipBinding
import com.vanniktech.ui.ChipGroupCreationSelectionAdapter.Data.RightIcon.RightIconDelete
import com.vanniktech.ui.ChipGroupCreationSelectionAdapter.Data.RightIcon.RightIconDrawable
import com.vanniktech.ui.ChipGroupCreationSelectionAdapter.Data.RightIcon.RightIconUrl

internal class ChipGroupCreationItemBlock<T>(private val selected: ChipGroupCreationSelectionAdapter.Selected<T>, private val rightIconUrlHandler: RightIconUrlHandler?, private val listener: ChipGroupCreationSelectionAdapter.Listener<T>) :
  (AdapterDelegateViewHolder<*>) -> Unit {
  override fun invoke(holder: AdapterDelegateViewHolder<*>) {
    val binding = AdapterItemChipBinding.bind(holder.itemView)

    holder.bind {
      // Unchecked cast: this block must only be attached to a delegate whose items are
      // Data.Item<T>.
      @Suppress("UNCHECKED_CAST") val item = holder.item as ChipGroupCreationSelectionAdapter.Data.Item<T>
      val data = item.data

      binding.chip.text = item.text
      binding.chip.isClickable = item.isSelectable
      binding.chip.isCheckable = false
      binding.chip.isCloseIconVisible = data !is ChipGroupCreationSelectionAdapter.Data.Create // Hide if create data
      // Icon, background and text color all depend on selected; the click listener below repeats
      // these three lines because toggling does not trigger a rebind.
      binding.chip.chipIcon = if (selected.contains(data)) holder.context.drawable(R.drawable.ic_check) else item.icon // Show checkmark icon if selected
      binding.chip.setChipBackgroundColor(ColorStateList.valueOf(if (selected.contains(data)) holder.context.styledAttributeColor(com.google.android.material.R.attr.colorSecondary) else holder.context.color(R.color.chip_default_background_color))) // if selected apply secondary color
      binding.chip.setTextColor(holder.context.color(if (selected.contains(data)) R.color.text_inverted else R.color.text)) // if selected apply inverted color

      val rightIcon = item.rightIcon
      val isRightIconDelete = rightIcon is RightIconDelete
      if (isRightIconDelete) {
        binding.chip.setCloseIconStartPaddingResource(R.dimen.small)
        binding.chip.setCloseIconResource(R.drawable.ic_chip_delete)
        binding.chip.closeIconTint = ColorStateList.valueOf(holder.context.color(if (selected.contains(data)) R.color.text_inverted else R.color.text))
      } else if (rightIcon is RightIconDrawable) {
        binding.chip.closeIcon = rightIcon.drawable
      } else if (rightIcon is RightIconUrl) {
        if (rightIcon.url.isNullOrBlank()) {
          binding.chip.closeIcon = rightIcon.fallbackDrawable
        } else {
          // The handler is force-unwrapped, so it must be supplied whenever any item carries a
          // non-blank URL, or this throws a NullPointerException.
          rightIconUrlHandler!!.loadCloseIcon(rightIcon.url, rightIcon.source, rightIcon.fallbackDrawable, binding.chip)
        }
      } else if (rightIcon == null) {
        // Clearing the icon keeps a recycled view from showing the previous item's icon.
        binding.chip.closeIcon = null
      }

      binding.chip.setOnClickListener {
        selected.toggle(data)
        binding.chip.chipIcon = if (selected.contains(data)) holder.context.drawable(R.drawable.ic_check) else item.icon // Show checkmark icon if selected
        binding.chip.setChipBackgroundColor(ColorStateList.valueOf(if (selected.contains(data)) holder.context.styledAttributeColor(com.google.android.material.R.attr.colorSecondary) else holder.context.color(R.color.chip_default_background_color))) // if selected apply secondary color
        binding.chip.setTextColor(holder.context.color(if (selected.contains(data)) R.color.text_inverted else R.color.text)) // if selected apply inverted color
        // Only the delete icon's tint follows selection; drawable and URL icons keep their own
        // colors.
        if (rightIcon is RightIconDelete) {
          binding.chip.closeIconTint = ColorStateList.valueOf(holder.context.color(if (selected.contains(data)) R.color.text_inverted else R.color.text))
        }
      }

      // Setting an OnClickListener makes a view clickable, so this restores the item's own flag
      // after the listener above.
      binding.chip.isClickable = item.isSelectable
      if (isRightIconDelete) {
        binding.chip.setOnCloseIconClickListener {
          // The data leaves the selection before the listener hears of the deletion.
          selected.remove(data)
          listener.onDeleteClicked(data)
        }
      } else {
        // Clearing the handler keeps a recycled view from deleting with the previous item's data.
        binding.chip.setOnCloseIconClickListener(null)
      }
    }
  }
}
