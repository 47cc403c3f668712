/*
 * Builds AdapterDelegates for a list adapter: an empty-state row, a clickable action row, and two
 * chip rows for the chip-group creation list. Each delegate pairs a layout with a predicate that
 * claims one item subtype, and a block that sets up the views on every bind. The action and chip
 * delegates inflate into the parent without attaching to it, leaving attachment to the list.
 */
package com.vanniktech.ui

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.vanniktech.feature.R
import com.vanniktech.feature.databinding.AdapterItemActionBinding
import com.vanniktech.feature.databinding.AdapterItemChipBinding

object AdapterDelegateFactory {
  /**
   * Matching is left to NonNullItemPredicate and binding to EmptyStateBlock, which receives the
   * delegate as given, null included.
   */
  inline fun <reified I : T, T> emptyState(delegate: EmptyStateDelegate?): AdapterDelegate<List<T>> {
    return adapterDelegate<I, T>(
      R.layout.adapter_item_empty_state,
      NonNullItemPredicate,
      block = EmptyStateBlock(delegate),
      layoutInflater = DefaultLayoutInflater,
    )
  }

  fun action(delegate: ActionDelegate): AdapterDelegate<List<Action>> {
    return adapterDelegate<Action, Action>(
      R.layout.adapter_item_action,
      { item, _, _ -> item is Action },
      block = {
        val binding = AdapterItemActionBinding.bind(itemView)

        bind {
          // The listener is set again on every bind, so a recycled row reports the item it
          // currently shows, not an earlier one.
          binding.root.setOnClickListener {
            delegate.onActionClicked(item)
          }
          val actionIconRes = item.icon()
          // A resource id of 0 or below hides the icon; for example, icon() returning 0 gives
          // visibleGone(false).
          binding.icon.visibleGone(actionIconRes > 0)
          binding.icon.setImageResource(actionIconRes)
          // SRC_IN tints the icon with the theme's edit-text color.
          binding.icon.setColorFilter(binding.name.context.styledAttributeColor(android.R.attr.editTextColor), PorterDuff.Mode.SRC_IN)
          binding.name.text = item.displayString(context)
        }
      },
      layoutInflater = { parent, layout ->
        LayoutInflater.from(parent.context).inflate(layout, parent, false)
      },
    )
  }

  fun chipGroupCreationCreate(listener: ChipGroupCreationSelectionAdapter.Listener<*>)
    : AdapterDelegate<List<ChipGroupCreationSelectionAdapter.Data>> {
    return adapterDelegate<ChipGroupCreationSelectionAdapter.Data.Create, ChipGroupCreationSelectionAdapter.Data>(
      R.layout.adapter_item_chip,
      { item, _, _ -> item is ChipGroupCreationSelectionAdapter.Data.Create },
      block = {

        val binding = AdapterItemChipBinding.bind(itemView)
        bind {
          binding.chip.chipBackgroundColor = ColorStateList.valueOf(context.color(R.color.chip_default_background_color))
          binding.chip.setTextColor(context.styledAttributeColor(android.R.attr.editTextColor))
          binding.chip.text = context.getString(R.string.create)
          // Making the chip non-checkable means a tap only calls onCreateClick and does not toggle
          // a checked state.
          binding.chip.isCheckable = false
          binding.chip.setChipIconResource(R.drawable.ic_add)
          binding.chip.chipIconTint = ColorStateList.valueOf(context.color(R.color.text))
          binding.chip.setOnClickListener {
            listener.onCreateClick()
          }
        }
      },
      layoutInflater = { parent, layout ->
        LayoutInflater.from(parent.context).inflate(layout, parent, false)
      },
    )
  }

  /**
   * The predicate accepts Item with any type argument, so T is not checked when the item is
   * matched.
   */
  fun <T> chipGroupCreationItem(
    selected: ChipGroupCreationSelectionAdapter.Selected<T>,
    listener: ChipGroupCreationSelectionAdapter.Listener<T>,
    rightIconUrlHandler: RightIconUrlHandler?,
  )
    : AdapterDelegate<List<ChipGroupCreationSelectionAdapter.Data>> {
    return adapterDelegate<ChipGroupCreationSelectionAdapter.Data.Item<*>, ChipGroupCreationSelectionAdapter.Data>(
      R.layout.adapter_item_chip,
      { item, _, _ -> item is ChipGroupCreationSelectionAdapter.Data.Item<*> },
      block = ChipGroupCreationItemBlock(selected, rightIconUrlHandler, listener),
      layoutInflater = { parent, layout ->
        LayoutInflater.from(parent.context).inflate(layout, parent, false)
      },
    )
  }
}
