package com.vanniktech.ui

import androidx.recyclerview.widget.DiffUtil

class DiffUtilItemCallbackHelperString<T>(private val id: (T) -> String) : DiffUtil.ItemCallback<T>() {
  override fun areItemsTheSame(oldItemItem: T, newItemItem: T) = id(oldItemItem) == id(newItemItem)

  override fun areContentsTheSame(oldItemItem: T, newItemItem: T) = oldItemItem == newItemItem
}
