/*
 * Compares two lists captured at construction for DiffUtil. Rows match when the id function
 * returns equal Long values, and matched rows count as unchanged when equals returns true.
 */
package com.vanniktech.ui

import androidx.recyclerview.widget.DiffUtil

class DiffUtilHelper<T>(private val old: List<T>, private val new: List<T>, private val id: (T) -> Long) :
    DiffUtil.Callback() {
  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
      id(old[oldItemPosition]) == id(new[newItemPosition])

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
      old[oldItemPosition] == new[newItemPosition]

  override fun getOldListSize() = old.size

  override fun getNewListSize() = new.size
}
