package com.vanniktech.ui

/**
 * Internal singleton function object taking no arguments and doing nothing when invoked.
 */
internal object ActivityExtensionsShowYesNoDialogClosure : () -> Unit {
  override fun invoke() = Unit
}
