/*
 * Shows a loading dialog built from a progress layout that the back key cannot cancel, so it stays
 * until the returned instance is dismissed in code.
 */
package com.vanniktech.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.vanniktech.feature.R

class LoadingDialog private constructor(context: Context) : Dialog(context, R.style.LoadingDialog) {

  companion object {
    fun show(activity: Activity): LoadingDialog = LoadingDialog(activity).apply {
      setCancelable(false)
      setOnCancelListener(null)
      val view = View.inflate(activity, R.layout.dialog_progress, null)
      // Width and height both use this one dimension, so the content is square.
      val size = activity.resources.getDimensionPixelSize(R.dimen.dialog_loading_size)
      addContentView(
        view,
        ViewGroup.LayoutParams(size, size),
      )
      show()
    }
  }
}
