/*
 * Shows a dialog that asks for one line of text plus one icon picked from a horizontal list, and
 * delivers the pair through a Single. Callers set the header, icons and text before showing it,
 * because onCreateDialog reads those fields only while building the view. Text changes enable and
 * recolor the done button. A done click or keyboard done action emits the trimmed text with the
 * chosen icon once, then dismisses. Icon taps store the selection and resubmit the list so the
 * tapped item is recolored.
 */
package com.vanniktech.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R.attr.colorSecondary
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.vanniktech.feature.R
import com.vanniktech.feature.enabledColor
import com.vanniktech.rx.plusAssign
import com.vanniktech.rx.subscribeThrowing
import com.vanniktech.ui.DiffUtilItemCallbackHelper
import com.vanniktech.ui.animateBackgroundColor
import com.vanniktech.ui.animateTextColor
import com.vanniktech.ui.clearAppend
import com.vanniktech.ui.doneActions
import com.vanniktech.ui.inflate
import com.vanniktech.ui.removeIconTint
import com.vanniktech.ui.showKeyboardAndFocus
import com.vanniktech.ui.styledAttributeColor
import com.vanniktech.ui.textColorOfBackground
import com.vanniktech.ui.tintIcon
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.SingleSubject

class SingleLineIconChooserDialog : DialogFragment() {
  /**
   * Completes at most once, with either the result pair or an error; result() exposes it to
   * callers.
   */
  private val subject = SingleSubject.create<Pair<String, Int>>()
  private val compositeDisposable = CompositeDisposable()

  private lateinit var adapter: IconAdapter
  /**
   * Each pair is a drawable resource and a string resource, in the order IconData takes them.
   */
  private var initialIcons: List<Pair<Int, Int>> = emptyList()
  private var initialHeader: Int? = null
  private var initialText: String? = null
  /**
   * Stays null until the user taps an icon, so done events are ignored until then.
   */
  private var selectedIcon: Int? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val lifecycleActivity = requireNotNull(activity)

    val dialog = AlertDialog.Builder(lifecycleActivity, theme).setView(R.layout.dialog_single_line_icon_chooser).show()

    val editText = requireNotNull(dialog.findViewById<EditText>(R.id.dialogSingleLineIconChooser))
    val header = requireNotNull(dialog.findViewById<TextView>(R.id.dialogSingleLineIconChooserHeader))
    val recyclerView = requireNotNull(dialog.findViewById<RecyclerView>(R.id.dialogSingleLineIconChooserRecyclerView))
    val doneView = requireNotNull(dialog.findViewById<TextView>(R.id.dialogSingleLineIconChooserDone))

    // Text made only of whitespace counts as blank, so it disables the done button just like empty
    // text.
    compositeDisposable += editText.textChanges().map { it.toString().isNotBlank() }.subscribeThrowing { isEnabled ->
      doneView.isEnabled = isEnabled

      val secondaryColor = lifecycleActivity.styledAttributeColor(colorSecondary)
      doneView.animateBackgroundColor(secondaryColor.enabledColor(isEnabled))
      doneView.animateTextColor(lifecycleActivity.textColorOfBackground(secondaryColor))
    }

    // Events with blank text or no selected icon are dropped, and firstOrError takes the first
    // event that passes. For example, " Home " with icon 5 selected emits ("Home", 5).
    compositeDisposable += doneView.clicks().mergeWith(editText.doneActions()).map { editText.text.toString().trim() }.filter { it.isNotBlank() }.filter { selectedIcon != null }.map { text ->
      text to requireNotNull(selectedIcon)
    }.firstOrError().subscribe({
      subject.onSuccess(it)
      dismiss()
    }, {
      subject.onError(it)
      dismiss()
    })

    // The lambda runs only on a click, which comes after adapter is assigned. It rebuilds every
    // item with fresh selection flags so that DiffUtil rebinds only the items whose flag changed.
    adapter = IconAdapter { icon ->
      selectedIcon = icon
      adapter.submitList(initialIcons.map { (i, t) -> IconData(i, t, selectedIcon == i) })
    }
    recyclerView.adapter = adapter
    recyclerView.layoutManager = LinearLayoutManager(lifecycleActivity, RecyclerView.HORIZONTAL, false)
    adapter.submitList(initialIcons.map { (i, t) -> IconData(i, t, selectedIcon == i) })
    initialHeader?.let {
      header.setText(it)
      header.visibility = TextView.VISIBLE
    }
    // Prefilled text means an existing entry is being changed, so the done button is relabeled.
    initialText?.let {
      editText.clearAppend(it)
      doneView.text = getString(R.string.edit)
    }

    editText.showKeyboardAndFocus()

    return dialog
  }

  fun setHeader(@StringRes header: Int) = apply {
    initialHeader = header
  }

  fun setIcons(icons: List<Pair<Int, Int>>) = apply {
    initialIcons = icons
  }

  fun setText(text: String) = apply {
    initialText = text
  }

  /**
   * Throws ClassCastException if the activity is not a FragmentActivity.
   */
  fun show(activity: Activity) = apply {
    show((activity as FragmentActivity).supportFragmentManager, TAG)
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)

    // clear() leaves the composite reusable if the dialog is created again.
    compositeDisposable.clear()
  }

  /**
   * Items are identified by icon resource id, so two entries with the same icon count as the same
   * item.
   */
  class IconAdapter(private val listener: (Int) -> Unit) : ListAdapter<IconData, IconViewHolder>(DiffUtilItemCallbackHelper<IconData> { it.icon.toLong() }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = IconViewHolder(parent)

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
      val (icon, text, selected) = getItem(position)

      holder.textView.setText(text)
      holder.imageView.setImageResource(icon)
      holder.itemView.setOnClickListener { listener(icon) }
      // Both branches set color and tint, so a recycled holder never keeps a previous item's
      // selection styling.
      if (selected) {
        val secondaryColor = holder.itemView.context.styledAttributeColor(colorSecondary)
        holder.textView.setTextColor(secondaryColor)
        holder.imageView.tintIcon(secondaryColor)
      } else {
        holder.textView.setTextColor(holder.itemView.context.styledAttributeColor(android.R.attr.editTextColor))
        holder.imageView.removeIconTint()
      }
    }
  }

  class IconViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.dialog_adapter_item_icon)) {
    /**
     * An unsynchronized lazy is enough because the view is read only during binding on the main
     * thread.
     */
    val imageView by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<ImageView>(R.id.dialogAdapterItemIconImageView) }
    val textView by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<TextView>(R.id.dialogAdapterItemIconTextView) }
  }

  data class IconData(@DrawableRes val icon: Int, @StringRes val text: Int, val isSelected: Boolean)

  /**
   * hide() keeps callers from casting the result back to the subject and completing it themselves.
   */
  @CheckReturnValue fun result(): Single<Pair<String, Int>> = subject.hide()

  companion object {
    const val TAG = "SingleLineIconChooserDialog"
  }
}
