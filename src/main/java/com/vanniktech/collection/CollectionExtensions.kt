/*
 * Returns a copy with one element moved by adjacent swaps, shifting those between:
 * [a,b,c,d].swap(0,2) gives [b,c,a,d].
 */
package com.vanniktech.collection

import java.util.ArrayList
import java.util.Collections

fun <T> List<T>.swap(fromPosition: Int, toPosition: Int): List<T> {
  val newList = ArrayList<T>(this)

  if (fromPosition < toPosition) {
    for (i in fromPosition until toPosition) {
      Collections.swap(newList, i, i + 1)
    }
  } else {
    for (i in fromPosition downTo toPosition + 1) {
      Collections.swap(newList, i, i - 1)
    }
  }

  return newList
}
