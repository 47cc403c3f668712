package com.vanniktech.logging

import android.app.Activity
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
      to = email,
      subject = subject,
      body = AppConfiguration(activity.packageName, activity.versionName(), false).emailBody(),
      streamUris = fileLoggingTree.files.map(activity::fileProviderUri),
    )
  }
}
