@file:JvmName("FileLoggingShareActionKt")

package com.vanniktech.logging

import android.net.Uri
import androidx.core.app.ShareCompat

fun ShareCompat.IntentBuilder.setStreams(logFileUris: List<Uri>): ShareCompat.IntentBuilder {
  var builder = this
  for (uri in logFileUris) {
    builder = builder.addStream(uri)
  }

  return builder
}
