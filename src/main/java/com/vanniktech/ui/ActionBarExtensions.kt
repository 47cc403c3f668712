/*
 * Both overloads enable the up arrow and title and hide the logo before setting the title.
 */
package com.vanniktech.ui

import androidx.appcompat.app.ActionBar

fun ActionBar.setText(stringRes: Int) {
  setDisplayHomeAsUpEnabled(true)
  setDisplayShowTitleEnabled(true)
  setDisplayUseLogoEnabled(false)

  // A resource id of 0 clears the title with an empty string.
  if (stringRes != 0) {
    setTitle(stringRes)
  } else {
    setTitle("")
  }
}

fun ActionBar.setText(string: CharSequence) {
  setDisplayHomeAsUpEnabled(true)
  setDisplayShowTitleEnabled(true)
  setDisplayUseLogoEnabled(false)

  setTitle(string)
}
