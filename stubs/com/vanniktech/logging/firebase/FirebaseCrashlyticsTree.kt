// Stand-in for FirebaseCrashlyticsTree (com.vanniktech.logging.firebase, a Timber tree reporting to Firebase Crashlytics), not served by the registry: Crashlytics is a remote service, so nothing is sent.
package com.vanniktech.logging.firebase

import timber.log.Timber

class FirebaseCrashlyticsTree : Timber.Tree() {
  override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = Unit
}
