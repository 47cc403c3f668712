/*
 * Singleton function object that returns the passed Intent unchanged, as its identity.
 */
package com.vanniktech.ui

import android.content.Intent

object ActivityExtensionsOpenClosure : (Intent) -> Intent {
  override fun invoke(it: Intent): Intent = it
}
