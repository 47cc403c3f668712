/*
 * Item-level DiffUtil callback that matches items by String id and judges content with equals.
 */
package com.vanniktech.ui

import androidx.recyclerview.widget.DiffUtil

class DiffUtilItemCallbackHelperString<T>(private val id: (T) -> String) : DiffUtil.ItemCallback<T>() {
  override fun areItemsTheSame(oldItem: T, newItem: T) = id(oldItem) == id(newItem)

  override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}
