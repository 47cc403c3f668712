/*
 * Item-level DiffUtil callback keyed by a Long id. The factory functions return it, or its
 * String-keyed counterpart, typed as a plain ItemCallback.
 */
package com.vanniktech.ui

import androidx.recyclerview.widget.DiffUtil

class DiffUtilItemCallbackHelper<T>(private val id: (T) -> Long) : DiffUtil.ItemCallback<T>() {
  override fun areItemsTheSame(oldItem: T, newItem: T) = id(oldItem) == id(newItem)

  override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}

/**
 * Callers see only the ItemCallback type, not the concrete class.
 */
fun <T> diffUtil(function: (T) -> Long): DiffUtil.ItemCallback<T> = DiffUtilItemCallbackHelper(function)

fun <T> diffUtilString(function: (T) -> String): DiffUtil.ItemCallback<T> = DiffUtilItemCallbackHelperString(function)
