/*
 * Actions provide a label resolved from a Context and an icon resource, 0 meaning none.
 */
package com.vanniktech.ui

import android.content.Context

interface Action {
  fun displayString(context: Context): String
  fun icon(): Int = 0
}
