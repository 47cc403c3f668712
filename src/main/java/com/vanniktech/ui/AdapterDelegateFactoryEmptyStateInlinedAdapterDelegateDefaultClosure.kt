package com.vanniktech.ui

object AdapterDelegateFactoryEmptyStateInlinedAdapterDelegateDefaultClosure : (Any?, List<Any?>, Int) -> Boolean {
  override fun invoke(any: Any?, list: List<Any?>, position: Int): Boolean = any is Any
}
