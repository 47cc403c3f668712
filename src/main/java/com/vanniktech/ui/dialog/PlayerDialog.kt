/*
 * Shows a dialog for entering a player's name and picking a color on a ColorSeekBar, with an
 * optional delete button. Confirming emits the trimmed name paired with the current color on
 * player(), and pressing delete completes delete(). Each of these streams acts on its first event
 * only, then dismisses the dialog, and onDismiss clears every subscription. Initial values come
 * from the chained setters or from showPlayerDialog, and they are read only when onCreateDialog
 * builds the views.
 */
package com.vanniktech.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.vanniktech.feature.R
import com.vanniktech.feature.enabledColor
import com.vanniktech.rx.combineWith
import com.vanniktech.rx.plusAssign
import com.vanniktech.rx.subscribeThrowing
import com.vanniktech.takeIfNotBlank
import com.vanniktech.ui.ColorSeekBar
import com.vanniktech.ui.animateBackgroundColor
import com.vanniktech.ui.animateTextColor
import com.vanniktech.ui.clearAppend
import com.vanniktech.ui.doneActions
import com.vanniktech.ui.showKeyboardAndFocus
import com.vanniktech.ui.textColorOfBackground
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.SingleSubject

internal class PlayerDialog : DialogFragment() {
  /**
   * Resolves once with the name and color, and is exposed read-only through player().
   */
  private val playerSubject = SingleSubject.create<Pair<String, Int>>()
  /**
   * Completes once when delete is pressed, and is exposed read-only through delete().
   */
  private val deleteSubject = CompletableSubject.create()
  private val compositeDisposable = CompositeDisposable()

  internal var initialName: String? = null
  internal var initialColor: Int? = null
  internal var initialHint: String? = null
  /**
   * The delete view stays hidden unless this is set, either by showDelete or by showPlayerDialog.
   */
  internal var initialShowDelete: Boolean = false

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val activity = requireNotNull(activity)
    val dialog = AlertDialog.Builder(activity, theme).setView(R.layout.dialog_player).show()

    val edit = requireNotNull(dialog.findViewById<EditText>(R.id.dialogPlayerEditText))
    val colorSeekBar = requireNotNull(dialog.findViewById<ColorSeekBar>(R.id.dialogPlayerColorSeekBar))
    val done = requireNotNull(dialog.findViewById<TextView>(R.id.dialogPlayerDone))
    val delete = requireNotNull(dialog.findViewById<View>(R.id.dialogPlayerDelete))

    // GONE also removes the view from the layout, not just from sight.
    delete.visibility = if (initialShowDelete) View.VISIBLE else View.GONE
    compositeDisposable += delete.clicks().firstOrError().subscribe({
      deleteSubject.onComplete()
      dismiss()
    }, {
      deleteSubject.onError(it)
      dismiss()
    })

    // The color is read at confirmation time, so the pair holds whatever the bar shows then. For
    // example, " Ann " with red gives ("Ann", red).
    compositeDisposable += done.clicks().mergeWith(edit.doneActions()).map { edit.text.toString().trim() }.filter { it.isNotBlank() }.map { it to colorSeekBar.getColor() }.firstOrError().subscribe({
      playerSubject.onSuccess(it)
      dismiss()
    }, {
      playerSubject.onError(it)
      dismiss()
    })

    // Text and color are combined, so a change to either input updates the button. It is enabled
    // only for non-blank text, and its background and text colors follow the selected color.
    compositeDisposable += edit.textChanges().combineWith(colorSeekBar.colorChanges()).subscribeThrowing { (text, color) ->
      val enabled = text.isNotBlank()

      done.isEnabled = enabled
      done.animateTextColor(activity.textColorOfBackground(color))
      done.animateBackgroundColor(color.enabledColor(enabled))
    }

    // With no initial color, the bar starts on ColorSeekBar.randomColor().
    colorSeekBar.setProgressFromColor(initialColor ?: ColorSeekBar.randomColor(), false)

    // Without a hint, the field shows the generic player-name string.
    edit.hint = initialHint ?: activity.getString(R.string.dialog_player_name)

    // Only a name that passes takeIfNotBlank is filled in, and only then does the button switch to
    // the edit label.
    val initialName = initialName.takeIfNotBlank()
    if (initialName != null) {
      edit.clearAppend(initialName)
      done.text = getString(R.string.edit)
    }

    edit.showKeyboardAndFocus()

    return dialog
  }

  fun setHint(hint: String) = apply {
    initialHint = hint
  }

  fun setName(name: String) = apply {
    initialName = name
  }

  fun setColor(color: Int) = apply {
    initialColor = color
  }

  fun showDelete() = apply {
    initialShowDelete = true
  }

  /**
   * The cast requires a FragmentActivity; any other Activity throws a ClassCastException.
   */
  fun show(activity: Activity) = apply {
    show((activity as FragmentActivity).supportFragmentManager, TAG)
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    compositeDisposable.clear()
  }

  @CheckReturnValue
  fun player(): Single<Pair<String, Int>> = playerSubject.hide()

  @CheckReturnValue
  fun delete(): Completable = deleteSubject.hide()

  companion object {
    const val TAG = "PlayerDialog"
  }
}

/**
 * Sets every initial value and shows the dialog in one call, returning it so callers can subscribe
 * to player() or delete(). Unlike setName, it accepts a null name.
 */
internal fun Activity.showPlayerDialog(hint: String, name: String?, color: Int, showDelete: Boolean) = PlayerDialog().apply {
  initialHint = hint
  initialName = name
  initialColor = color
  initialShowDelete = showDelete
}.show(this)
