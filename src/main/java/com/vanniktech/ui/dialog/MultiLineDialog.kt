/*
 * Shows a dialog fragment with one multi-line text field and a done button, and hands the entered
 * text to callers through the Single from text(). Callers set the initial text and hint with the
 * chained setters before show, because onCreateDialog reads those fields only once, while it
 * builds the views. While the dialog is open, text changes enable and recolor the button. The
 * first non-blank confirmation resolves the subject and dismisses the dialog, and onDismiss then
 * clears every view subscription.
 */
package com.vanniktech.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.vanniktech.feature.R
import com.vanniktech.feature.enabledColor
import com.vanniktech.rx.plusAssign
import com.vanniktech.rx.subscribeThrowing
import com.vanniktech.ui.animateBackgroundColor
import com.vanniktech.ui.animateTextColor
import com.vanniktech.ui.clearAppend
import com.vanniktech.ui.doneActions
import com.vanniktech.ui.showKeyboardAndFocus
import com.vanniktech.ui.styledAttributeColor
import com.vanniktech.ui.textColorOfBackground
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.SingleSubject

internal class MultiLineDialog : DialogFragment() {
  /**
   * Can resolve only once, either with the text or with an error, and is exposed read-only through
   * text().
   */
  private val subject = SingleSubject.create<String>()
  /**
   * Holds every subscription made in onCreateDialog, so onDismiss can release them all together.
   */
  private val compositeDisposable = CompositeDisposable()

  /**
   * Read once when the dialog is built, so changing it after show has no effect on the open
   * dialog.
   */
  private var initialText: String? = null
  private var initialHint: String? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val activity = requireNotNull(activity)
    val dialog = AlertDialog.Builder(activity, theme).setView(R.layout.dialog_multi_line).show()
    val edit = requireNotNull(dialog.findViewById<EditText>(R.id.dialogMultiLine))
    val done = requireNotNull(dialog.findViewById<TextView>(R.id.dialogMultiLineDone))

    compositeDisposable += edit.textChanges().map { it.isNotBlank() }.subscribeThrowing { enabled ->
      done.isEnabled = enabled

      val color = activity.styledAttributeColor(com.google.android.material.R.attr.colorSecondary)
      done.animateBackgroundColor(color.enabledColor(enabled))
      done.animateTextColor(activity.textColorOfBackground(color))
    }

    // Either a button click or a done action from the keyboard confirms. For example, "  hi "
    // yields "hi", while "   " is filtered out and the dialog stays open. firstOrError takes only
    // the first value, so the subject is resolved at most once.
    compositeDisposable += done.clicks().mergeWith(edit.doneActions()).map { edit.text.toString().trim() }.filter { it.isNotBlank() }.firstOrError().subscribe({
      subject.onSuccess(it)
      dismiss()
    }, {
      subject.onError(it)
      dismiss()
    })

    edit.hint = initialHint

    // A local copy lets the nullable var be smart-cast inside the check.
    val initialText = initialText
    if (initialText != null) {
      edit.clearAppend(initialText)
      // Preset text means an existing entry is being edited, so the button gets the edit label.
      done.text = getString(R.string.edit)
    }

    edit.showKeyboardAndFocus()

    return dialog
  }

  fun setText(text: String) = apply {
    initialText = text
  }

  fun setHint(hint: String) = apply {
    initialHint = hint
  }

  fun show(activity: Activity) = apply {
    show((activity as FragmentActivity).supportFragmentManager, TAG)
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // clear() disposes the subscriptions but leaves the container usable if onCreateDialog runs
    // again.
    compositeDisposable.clear()
  }

  @CheckReturnValue
  fun text(): Single<String> = subject.hide()

  companion object {
    const val TAG = "MultiLineEditTextDialog"
  }
}
