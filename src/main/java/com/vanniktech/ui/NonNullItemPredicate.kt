/*
 * Matches every non-null item, whatever list or position comes with it.
 */
package com.vanniktech.ui

object NonNullItemPredicate : (Any?, List<Any?>, Int) -> Boolean {
  override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean = item is Any
}
