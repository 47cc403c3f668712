package com.vanniktech.ui

import androidx.recyclerview.widget.DiffUtil

class DiffUtilItemCallbackHelper<T>(private val id: (T) -> Long) : DiffUtil.ItemCallback<T>() {
  override fun areItemsTheSame(oldItemItem: T, newItemItem: T) = id(oldItemItem) == id(newItemItem)

  override fun areContentsTheSame(oldItemItem: T, newItemItem: T) = oldItemItem == newItemItem
}
