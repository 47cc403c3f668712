/*
 * Internal singleton function object taking no arguments and doing nothing when invoked.
 */
package com.vanniktech.ui

internal object ActivityExtensionsShowDialogClosure : () -> Unit {
  override fun invoke() = Unit
}
