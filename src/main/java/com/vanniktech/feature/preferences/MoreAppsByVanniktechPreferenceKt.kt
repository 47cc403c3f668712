package com.vanniktech.feature.preferences

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.goToMyStoreListing() {
  try {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=Example%20Dev")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
  } catch (ex: ActivityNotFoundException) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Dev")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
  }
}
