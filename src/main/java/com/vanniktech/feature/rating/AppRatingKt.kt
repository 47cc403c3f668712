package com.vanniktech.feature.rating

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.android.play.core.review.ReviewException
import com.vanniktech.feature.isDebug
import timber.log.Timber

fun AppRating.startNew(activity: Activity, callback: (() -> Unit)? = null) {
  if (shouldShow()) {
    val context: Context = activity
    val manager = if (activity.isDebug) {
      FakeReviewManager(context)
    } else {
      ReviewManagerFactory.create(context)
    }

    manager.requestReviewFlow()
      .addOnCompleteListener {
        if (it.isSuccessful) {
          saveHasShown()

          val reviewInfo = it.result
          manager.launchReviewFlow(activity, reviewInfo)
            .addOnSuccessListener {
              callback?.invoke()
            }.addOnFailureListener {
              it.log()
              callback?.invoke()
            }
        } else {
          callback?.invoke()
        }
      }
      .addOnFailureListener {
        it.log()
      }
  } else {
    callback?.invoke()
  }
}

private fun Throwable.log() = if (this is ReviewException && errorCode == -9) {
  // Error code -9 is deliberately not logged.
} else {
  Timber.e(this)
}
