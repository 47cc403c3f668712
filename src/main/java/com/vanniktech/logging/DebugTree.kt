package com.vanniktech.logging

import timber.log.Timber

/** Logs to Logcat with the calling class as tag. Planted in debug builds only. */
class DebugTree : Timber.DebugTree()
