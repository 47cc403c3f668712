/*
 * A dialog fragment that asks for one line of text and delivers it through a Single. Callers chain
 * setters and then show; onCreateDialog reads those values when it builds the AlertDialog. Text
 * changes enable and recolor the done button. The first nonblank trimmed entry, sent by a click or
 * an editor done action, completes the subject and dismisses the dialog. Subscriptions are cleared
 * in onDismiss.
 */
package com.vanniktech.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType as AndroidInputType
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

class SingleLineDialog : DialogFragment() {
  /**
   * Holds at most one result. It keeps that result, so a subscriber that arrives after completion
   * still receives it.
   */
  private val subject = SingleSubject.create<String>()
  private val compositeDisposable = CompositeDisposable()

  private var initialText: String? = null
  private var initialHint: String? = null
  /**
   * Defaults to 24 characters unless setMaxLength runs before the dialog is created.
   */
  private var initialMaxLength = INITIAL_MAX_LENGTH
  private var initialInputType: InputType = InputType.TEXT_CAP_WORDS

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val lifecycleActivity = requireNotNull(activity)
    val builder = AlertDialog.Builder(lifecycleActivity, theme)
    // The dialog is shown before any findViewById call, because its views exist only once it is
    // shown.
    val dialog: AlertDialog = builder.setView(R.layout.dialog_single_line).show()

    val dialogSingleLine = requireNotNull(dialog.findViewById<EditText>(R.id.dialogSingleLine))
    val dialogSingleLineDone = requireNotNull(dialog.findViewById<TextView>(R.id.dialogSingleLineDone))

    compositeDisposable += dialogSingleLine.textChanges()
      .map { it.toString().isNotBlank() }
      .subscribeThrowing { enabled ->
        dialogSingleLineDone.isEnabled = enabled
        // The color is resolved again on every emission; its enabled or disabled variant drives
        // the animated background.
        val secondaryColor = lifecycleActivity.styledAttributeColor(com.google.android.material.R.attr.colorSecondary)
        dialogSingleLineDone.animateBackgroundColor(secondaryColor.enabledColor(enabled))
        dialogSingleLineDone.animateTextColor(lifecycleActivity.textColorOfBackground(secondaryColor))
      }

    dialogSingleLine.inputType = initialInputType.mapped()

    // Button clicks and IME done actions feed the same chain. Blank input is filtered out, and
    // firstOrError accepts only the first remaining value, so later taps do nothing.
    compositeDisposable += dialogSingleLineDone.clicks()
      .mergeWith(dialogSingleLine.doneActions())
      .map { dialogSingleLine.text.toString().trim() }
      .filter { it.isNotBlank() }
      .firstOrError()
      .subscribe({
        subject.onSuccess(it)
        dismiss()
      }, {
        subject.onError(it)
        dismiss()
      })

    dialogSingleLine.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(initialMaxLength))
    dialogSingleLine.hint = initialHint
    // A prefilled value changes the button label to the edit string.
    initialText?.let {
      dialogSingleLine.clearAppend(it)
      dialogSingleLineDone.text = getString(R.string.edit)
    }
    dialogSingleLine.showKeyboardAndFocus()

    return dialog
  }

  @CheckReturnValue
  fun text(): Single<String> = subject.hide()

  /**
   * Each setter returns this for chaining and only takes effect if it is called before the dialog
   * is created.
   */
  fun setText(text: String): SingleLineDialog {
    this.initialText = text

    return this
  }

  fun setHint(hint: String): SingleLineDialog {
    this.initialHint = hint

    return this
  }

  fun setMaxLength(maxLength: Int): SingleLineDialog {
    this.initialMaxLength = maxLength

    return this
  }

  fun setInputType(inputType: InputType): SingleLineDialog {
    this.initialInputType = inputType

    return this
  }

  /**
   * Casting a plain Activity that is not a FragmentActivity throws ClassCastException.
   */
  fun show(activity: Activity): SingleLineDialog = this.apply {
    show((activity as FragmentActivity).supportFragmentManager, TAG)
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)

    // Clearing disposes both view subscriptions while keeping the container reusable.
    compositeDisposable.clear()
  }

  companion object {
    const val TAG = "SingleLineEditTextDialog"

    const val INITIAL_MAX_LENGTH = 24
  }
}

/**
 * Joins the text class with one flag by bitwise or; for example, URL gives a text field with the
 * web-edit variation.
 */
fun InputType.mapped(): Int = when (this) {
  InputType.TEXT_CAP_WORDS -> AndroidInputType.TYPE_CLASS_TEXT or AndroidInputType.TYPE_TEXT_FLAG_CAP_WORDS
  InputType.URL -> AndroidInputType.TYPE_CLASS_TEXT or AndroidInputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT
}
