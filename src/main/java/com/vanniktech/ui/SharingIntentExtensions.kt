/*
 * Turns an ACTION_SEND intent with a non-blank MIME type into a Sharing; otherwise, including a
 * null intent, returns null.
 */
package com.vanniktech.ui

import android.content.Intent
import android.net.Uri

fun Intent?.asSharing(): Sharing? {
  val type = this?.type

  return if (this != null && Intent.ACTION_SEND == action && type != null && !type.isBlank()) {
    val stream = getParcelableExtra<Uri?>(Intent.EXTRA_STREAM)
    // Example: type image/png sets image and file to the stream, while zip stays null.
    Sharing(
      image = stream.takeIf { type.startsWith("image/") },
      text = getStringExtra(Intent.EXTRA_TEXT),
      zip = stream.takeIf { type == MimeType.ZIP.type },
      file = stream
    )
  } else {
    null
  }
}
