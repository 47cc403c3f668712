package com.vanniktech

/**
 * Use when nothing needs releasing; clear does nothing, so repeat calls are harmless.
 */
object EmptyClearable : Clearable {
  override fun clear() {
    // No op.
  }
}
