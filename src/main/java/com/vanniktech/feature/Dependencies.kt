/*
 * Fetches app-wide objects by string name through applicationContext.getSystemService and builds
 * the launcher intent that restart uses.
 */
package com.vanniktech.feature

import android.content.Context
import android.content.Intent
import com.vanniktech.analytics.Analytics
import com.vanniktech.analytics.NoOpAnalytics
import com.vanniktech.logging.FileLoggingTree

internal const val SYSTEM_SERVICE_FILE_LOGGING_TREE = "system-service-file-logging-tree"
internal const val SYSTEM_SERVICE_IS_DEBUG = "IsDebug"
internal const val SYSTEM_SERVICE_ANALYTICS = "Analytics"

fun Context.getAnalytics(): Analytics {
  // The safe cast falls back to NoOpAnalytics when nothing, or an object of another type, is
  // registered under this name.
  return applicationContext.getSystemService(SYSTEM_SERVICE_ANALYTICS) as? Analytics ?: NoOpAnalytics
}

/**
 * A hard cast, so a missing or non-Boolean value throws instead of defaulting.
 */
val Context.isDebug: Boolean get() = applicationContext.getSystemService(SYSTEM_SERVICE_IS_DEBUG) as Boolean

/**
 * Throws if the package has no launch intent, and the flags replace any existing task with a new
 * one.
 */
internal fun getMainIntent(context: Context) = requireNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName))
    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

internal fun Context.getFileLoggingTree(): FileLoggingTree =
  applicationContext.getSystemService(SYSTEM_SERVICE_FILE_LOGGING_TREE) as FileLoggingTree
