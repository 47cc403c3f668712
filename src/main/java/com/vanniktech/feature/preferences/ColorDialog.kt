/*
 * A dialog fragment that shows the colors from its arguments in a four-column grid and hands the
 * picked color back through a SingleSubject. showColorDialog creates the fragment, stores the
 * colors in its arguments, shows it through the activity's support fragment manager and returns
 * the subject as a Single. When the adapter emits a color, the dialog dismisses itself and then
 * forwards the value. The adapter subscription is released in onDestroy.
 */
package com.vanniktech.feature.preferences

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vanniktech.feature.R
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.SingleSubject

internal class ColorDialog constructor() : DialogFragment() {

  companion object {
    const val TAG = "ColorDialog"
    const val ARG_COLORS = "arg-colors"
    const val SPAN_COUNT = 4
  }

  internal val subject = SingleSubject.create<Int>()
  private val compositeDisposable = CompositeDisposable()

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_color, null)

    // Missing arguments produce an empty grid instead of a crash.
    val colors = arguments?.getIntegerArrayList(ARG_COLORS) ?: emptyList()
    val adapter = ColorAdapter(colors)
    adapter.colorSelection().subscribe({
      // The dialog is already closing before subscribers react to the chosen color.
      dismiss()
      subject.onSuccess(it)
    }, {
      subject.onError(it)
    }).also { compositeDisposable.add(it) }

    // The inflated dialog layout's root must be a RecyclerView.
    view
        .let { it as RecyclerView }
        .also { it.layoutManager = GridLayoutManager(context, SPAN_COUNT) }
        .also { it.adapter = adapter }

    return AlertDialog.Builder(requireNotNull(activity))
        .setView(view)
        .create()
  }

  override fun onDestroy() {
    super.onDestroy()
    compositeDisposable.clear()
  }
}

@CheckReturnValue
internal fun Activity.showColorDialog(colors: List<Int>) = ColorDialog().apply {
  // The list is copied into an ArrayList because putIntegerArrayList takes only that type.
  arguments = Bundle(1).apply {
    putIntegerArrayList(ColorDialog.ARG_COLORS, ArrayList(colors))
  }
}.run {
  // The receiver activity must be a FragmentActivity, or the cast throws.
  show(
      (this@showColorDialog as FragmentActivity).supportFragmentManager,
      ColorDialog.TAG)

  subject
}.hide()
