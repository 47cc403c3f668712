/*
 * Binds an EmptyState item to its emoji, title, optional subtitle and optional call-to-action
 * button, and forwards button taps to an optional delegate.
 */
package com.vanniktech.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.vanniktech.feature.databinding.AdapterItemEmptyStateBinding

class EmptyStateBlock(private val delegate: EmptyStateDelegate?) : (AdapterDelegateViewHolder<*>) -> Unit {
  override fun invoke(holder: AdapterDelegateViewHolder<*>) {
    val binding = AdapterItemEmptyStateBinding.bind(holder.itemView)

    holder.bind {
      val state = holder.item as EmptyState

      binding.emoji.text = state.emoji
      binding.title.text = state.title
      binding.subtitle.text = state.subtitle
      binding.subtitle.visibleGone(state.subtitle != null)
      binding.cta.text = state.cta
      binding.cta.setOnClickListener { delegate?.onEmptyStateClicked(state) }

      // The button appears only when it has a label and a delegate exists to receive the tap.
      binding.cta.visibleGone(state.cta != null && delegate != null)
    }
  }
}
