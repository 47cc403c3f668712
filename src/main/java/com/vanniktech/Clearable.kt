/*
 * Describes something that can release what it holds when clear is called.
 */
package com.vanniktech

fun interface Clearable {
  fun clear()
}
