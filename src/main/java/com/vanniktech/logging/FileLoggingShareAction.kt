/*
 * Emails the log files of a FileLoggingTree as file provider attachments, with a body built from
 * the package name and version name.
 */
package com.vanniktech.logging

import android.app.Activity
import android.net.Uri
import androidx.core.app.ShareCompat
import com.vanniktech.feature.AppConfiguration
import com.vanniktech.feature.versionName
import com.vanniktech.ui.fileProviderUri
import com.vanniktech.ui.sendEmail

class FileLoggingShareAction(
  private val fileLoggingTree: FileLoggingTree,
) {
  fun share(
    activity: Activity,
    email: String,
    subject: String,
  ) {
    activity.sendEmail(
      email = email,
      subject = subject,
      text = AppConfiguration(activity.packageName, activity.versionName().orEmpty(), false).emailBody(),
      attachments = fileLoggingTree.files.map(activity::fileProviderUri),
    )
  }
}

/**
 * Adds each URI as a stream in list order; an empty list returns the builder unchanged.
 */
fun ShareCompat.IntentBuilder.setStreams(logFileUris: List<Uri>): ShareCompat.IntentBuilder {
  var builder = this
  for (uri in logFileUris) {
    builder = builder.addStream(uri)
  }

  return builder
}
