/*
 * Helpers that show or hide the soft keyboard along with focus, and that expose Done presses as an
 * Observable.
 */
package com.vanniktech.ui

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.jakewharton.rxbinding3.widget.editorActions
import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue

fun EditText.showKeyboardAndFocus() {
  // Posting defers the work to the view's queue, where focus is requested before the keyboard is
  // shown.
  post {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, 0)
  }
}

fun EditText.hideKeyboardAndFocus() {
  post {
    clearFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
  }
}

@CheckReturnValue
fun EditText.doneActions(): Observable<Unit> {
  // Calling this changes the field's IME action right away, even if the result is never
  // subscribed.
  imeOptions = EditorInfo.IME_ACTION_DONE

  return editorActions().filter { it == EditorInfo.IME_ACTION_DONE }.map { Unit }
}
