/*
 * Holds the parts of an incoming share (optional image, text, zip and file) and makes them
 * Parcelable so they can travel in an Intent or Bundle. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order, image, text, zip, file, or values land in the wrong
 * fields.
 */
package com.vanniktech.ui

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.vanniktech.takeIfNotBlank

data class Sharing(
  private val image: Uri?,
  private val text: String?,
  private val zip: Uri?,
  private val file: Uri?
) : Parcelable {

  fun image(): Uri? {
    return image
  }

  fun zip(): Uri? {
    return zip
  }

  fun text(): String? {
    // Only this accessor filters its value, passing text through takeIfNotBlank; the others return
    // fields as stored.
    return text.takeIfNotBlank()
  }

  fun file(): Uri? {
    return file
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeParcelable(image, flags)
    dest.writeString(text)
    dest.writeParcelable(zip, flags)
    dest.writeParcelable(file, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Sharing> = object : Parcelable.Creator<Sharing> {
      override fun createFromParcel(source: Parcel): Sharing {
        return Sharing(
          image = source.readParcelable(Sharing::class.java.classLoader),
          text = source.readString(),
          zip = source.readParcelable(Sharing::class.java.classLoader),
          file = source.readParcelable(Sharing::class.java.classLoader))
      }

      override fun newArray(size: Int): Array<Sharing?> {
        return arrayOfNulls(size)
      }
    }
  }
}
