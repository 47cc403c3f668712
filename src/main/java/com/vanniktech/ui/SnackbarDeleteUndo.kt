/*
 * Shows an indefinite snackbar whose undo action runs the callback, then dismisses it from the
 * main looper after DURATION milliseconds; the posted dismissal is never cancelled.
 */
package com.vanniktech.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.vanniktech.feature.R

class SnackbarDeleteUndo(
  view: View,
  text: String = view.resources.getString(R.string.deleted),
  action: () -> Unit
) {

  companion object {
    const val DURATION = 5000L
  }

  init {
    val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE)
      .setAction(R.string.undo) { action() }

    snackbar.show()

    Handler(Looper.getMainLooper()).postDelayed({ snackbar.dismiss() }, DURATION)
  }
}
