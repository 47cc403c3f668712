package com.vanniktech.feature.preferences

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import io.reactivex.annotations.CheckReturnValue

@CheckReturnValue
internal fun Activity.showColorDialog(colors: List<Int>) = ColorDialog().apply {
  arguments = Bundle(1).apply {
    putIntegerArrayList(ColorDialog.ARG_COLORS, ArrayList(colors))
  }
}.run {
  show(
      (this@showColorDialog as FragmentActivity).supportFragmentManager,
      ColorDialog.TAG)

  subject
}.hide()
