/*
 * Shows the Play in-app review flow only when the AppRating policy allows it, and always calls
 * back except when the review request fails outright. The policy is checked first, then a review
 * is requested and launched in that order.
 */
package com.vanniktech.feature.rating

import android.app.Activity
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.vanniktech.feature.isDebug
import timber.log.Timber

interface AppRating {
  fun saveHasShown()

  fun shouldShow(): Boolean
}

/**
 * The callback runs after a launch succeeds or fails, after an unsuccessful request, or when
 * shouldShow returns false.
 */
fun AppRating.startNew(activity: Activity, callback: (() -> Unit)? = null) {
  if (shouldShow()) {
    // Debug builds use the testing fake, so no real review dialog appears.
    val manager = if (activity.isDebug) {
      FakeReviewManager(activity)
    } else {
      ReviewManagerFactory.create(activity)
    }

    manager.requestReviewFlow()
      .addOnCompleteListener {
        if (it.isSuccessful) {
          // This is stored as soon as the request succeeds and before the launch, so the counter
          // resets even if the launch later fails.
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
        // A failed request is only logged here.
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
