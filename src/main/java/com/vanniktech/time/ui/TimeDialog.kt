/*
 * Shows a dialog where the user types a time on a digit keypad into a Time object, with clear,
 * backspace and tappable quick amounts. After each edit, render() refreshes the display and
 * enables the done button only while the time is valid. Confirming emits the value once through a
 * SingleSubject, adds it to the quick amounts kept as a string set in default SharedPreferences,
 * and dismisses the dialog. Callers set initialTime and initialAllowZero before showing, and saved
 * instance state takes precedence over them.
 */
package com.vanniktech.time.ui

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R.attr.colorSecondary
import com.vanniktech.feature.R
import com.vanniktech.time.Time
import com.vanniktech.ui.QuickAmount
import com.vanniktech.ui.QuickAmountClickDelegate
import com.vanniktech.ui.QuickAmountLongClickDelegate
import com.vanniktech.ui.animateBackgroundColor
import com.vanniktech.ui.animateTextColor
import com.vanniktech.ui.click
import com.vanniktech.ui.copy
import com.vanniktech.ui.quickAmountAdapter
import com.vanniktech.ui.styledAttributeColor
import com.vanniktech.ui.textColorOfBackground
import com.vanniktech.ui.visibleGone
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.subjects.SingleSubject

/**
 * @see R.layout.dialog_time
 */
public class TimeDialog : DialogFragment(), QuickAmountClickDelegate, QuickAmountLongClickDelegate {
  /**
   * rootView, display and done are nulled in onDestroyView, so render() and the quick amount
   * callbacks use safe calls on them.
   */
  private var rootView: ViewGroup? = null
  private var display: TextView? = null
  private var done: View? = null
  private var quickAmountsRecyclerView: RecyclerView? = null
  /**
   * Emits at most one value, on confirm; subscribers reach it through time().
   */
  private var timeSubject: SingleSubject<Long> = SingleSubject.create()
  /**
   * Assigned near the end of onCreateDialog, before the first render(); every click handler reads
   * it.
   */
  private lateinit var time: Time

  /**
   * The dialog is passed as both the click and the long-click delegate.
   */
  private val adapter by lazy(LazyThreadSafetyMode.NONE) {
    quickAmountAdapter(this, this)
  }

  private val prefs by lazy(mode = LazyThreadSafetyMode.NONE) {
    PreferenceManager.getDefaultSharedPreferences(requireContext())
  }

  /**
   * Used only when onCreateDialog has no saved state to restore.
   */
  internal var initialTime: Long = 0
  internal var initialAllowZero: Boolean = false

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // show() is called here so the custom layout is inflated before the findViewById lookups
    // below, each of which throws through requireNotNull if the view is missing.
    val dialog = AlertDialog.Builder(requireNotNull(activity), theme)
      .setView(R.layout.dialog_time)
      .show()

    rootView = requireNotNull(dialog.findViewById(R.id.dialogTime))
    display = requireNotNull(dialog.findViewById(R.id.dialogTimeDisplay))

    quickAmountsRecyclerView = requireNotNull(dialog.findViewById<RecyclerView>(R.id.dialogTimeQuickAmountsRecyclerView)).apply {
      layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
      adapter = this@TimeDialog.adapter
    }
    updateQuickAmounts(quickAmounts())

    done = requireNotNull(dialog.findViewById<TextView>(R.id.dialogTimeDone)).apply {
      val accent = requireNotNull(activity).styledAttributeColor(colorSecondary)
      animateBackgroundColor(accent)
      animateTextColor(context.textColorOfBackground(accent))

      setOnClickListener {
        // If the stored amounts are [60, 300] and the result is 120, the list becomes [60, 300,
        // 120]. It is stored as a set, so the next quickAmounts() read returns it sorted and
        // distinct.
        val result = time.asLong()
        updateQuickAmounts(quickAmounts() + result)
        timeSubject.onSuccess(result)
        dismiss()
      }
    }

    // Each digit button's label is parsed with toInt() and passed to Time.add, so every label must
    // be a plain integer.
    listOf(
      R.id.dialogTime1,
      R.id.dialogTime2,
      R.id.dialogTime3,
      R.id.dialogTime4,
      R.id.dialogTime5,
      R.id.dialogTime6,
      R.id.dialogTime7,
      R.id.dialogTime8,
      R.id.dialogTime9,
      R.id.dialogTime0,
    ).map {
      requireNotNull(dialog.findViewById<TextView>(it))
    }.forEach { textView ->
      textView.setOnClickListener {
        time.add(textView.text.toString().toInt())
        render()
      }
    }

    val clear = requireNotNull(dialog.findViewById<View>(R.id.dialogTimeClear)).apply {
      setOnClickListener {
        time.reset()
        render()
      }
    }

    requireNotNull(dialog.findViewById<View>(R.id.dialogTimeBack)).apply {
      setOnClickListener {
        time.backspace()
        render()
      }

      // Long-pressing backspace reuses the clear button's handler and returns true to consume the
      // event.
      setOnLongClickListener {
        clear.click()
        true
      }
    }

    // Saved values win over initialTime and initialAllowZero, so a recreated dialog keeps the
    // digits already typed.
    time = Time(savedInstanceState?.getLong(TIME) ?: initialTime, savedInstanceState?.getBoolean(ALLOW_ZERO) ?: initialAllowZero)

    render()

    return dialog
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putLong(TIME, time.asLong())
    // Saves the configured flag rather than reading it back from time.
    outState.putBoolean(ALLOW_ZERO, initialAllowZero)
  }

  override fun onDestroyView() {
    super.onDestroyView()

    rootView = null
    display = null
    done = null
  }

  /**
   * For a stored set {"300", "60", "x"}, the unparsable entry is dropped and the result is [60,
   * 300].
   */
  private fun quickAmounts(): List<Long> = prefs.getStringSet(PREF_QUICK_AMOUNTS, emptySet())
    .orEmpty()
    .mapNotNull { it.toLongOrNull() }
    .distinct()
    .sorted()

  /**
   * Persists the list first. The list is then hidden when empty, and each value becomes a
   * QuickAmount whose label comes from AndroidSingleUnitRenderer.
   */
  private fun updateQuickAmounts(quickAmounts: List<Long>) {
    prefs.edit().putStringSet(PREF_QUICK_AMOUNTS, quickAmounts.map { it.toString() }.toSet()).apply()

    val renderer = AndroidSingleUnitRenderer(requireContext())

    quickAmountsRecyclerView?.visibleGone(quickAmounts.isNotEmpty())
    adapter.items = quickAmounts.map { QuickAmount(renderer.render(it), it) }
  }

  override fun onQuickAmountClicked(quickAmount: QuickAmount) {
    // Takes the same path as a manual confirm through done's click, so the emitted value comes
    // from time.
    time.setLong(quickAmount.data as Long)
    render()
    done?.click()
  }

  override fun onQuickAmountLongClicked(quickAmount: QuickAmount) {
    // The cast holds because updateQuickAmounts builds every item with a Long as its data.
    updateQuickAmounts(quickAmounts() - (quickAmount.data as Long))
  }

  private fun render() {
    rootView?.let {
      // Running transitions are ended first so rapid taps do not stack animations; endTransitions
      // requires API 23.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        TransitionManager.endTransitions(it)
      }
      TransitionManager.beginDelayedTransition(it)
      display?.text = time.toString()
    }

    done?.isEnabled = time.isValid()
    val color = requireContext().styledAttributeColor(colorSecondary)
    // When the time is invalid, the button is dimmed to half alpha as well as disabled.
    done?.animateBackgroundColor(if (!time.isValid()) color.copy(alpha = 0.5f) else color)
  }

  public fun setTime(time: Long): TimeDialog {
    initialTime = time
    return this
  }

  public fun allowZero(): TimeDialog {
    initialAllowZero = true
    return this
  }

  /**
   * @return a [Single] that emits the chosen time once it is confirmed.
   */
  @CheckReturnValue
  public fun time(): Single<Long> = timeSubject.hide()

  public fun show(activity: Activity): TimeDialog {
    // The cast throws if the activity is not a FragmentActivity.
    show((activity as FragmentActivity).supportFragmentManager, TAG)
    return this
  }

  public companion object {
    public const val TAG: String = "TimeDialog"
    public const val TIME: String = "time"
    public const val ALLOW_ZERO: String = "allow-zero"

    public const val PREF_QUICK_AMOUNTS: String = "time-dialog-quick-amounts"
  }
}

/**
 * Configures, shows and returns the dialog's result Single in one call.
 */
@CheckReturnValue
public fun Activity.showTimeDialog(time: Long, allowZero: Boolean): Single<Long> = TimeDialog()
  .apply {
    initialTime = time
    initialAllowZero = allowZero
  }
  .show(this)
  .time()
