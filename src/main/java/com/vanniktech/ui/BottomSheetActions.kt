/*
 * Shows a list of actions in a Material bottom sheet and hands the one the user taps to a
 * caller-supplied delegate. The Activity extension showActions() creates the fragment, sets its
 * title, actions, background color and delegate as plain properties, then shows it under a fixed
 * tag. onCreateDialog() later reads those properties to inflate the layout and fill a diffing
 * adapter whose clicks come back to the fragment itself. Those properties live only in memory, so
 * they must be assigned before show() is called.
 */
package com.vanniktech.ui

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.vanniktech.feature.R
import com.vanniktech.feature.databinding.BottomSheetActionsBinding

internal class BottomSheetActions : BottomSheetDialogFragment(), ActionDelegate {
  internal lateinit var actions: List<Action>
  internal lateinit var title: String
  internal lateinit var actionDelegate: ActionDelegate
  internal var colorBackground = Color.MAGENTA // Magenta placeholder until set by showActions().

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    if (!::actionDelegate.isInitialized) return dialog.also { dismiss() } // Restored by the system: what showActions() handed in is gone.
    val context = requireContext()

    val binding = BottomSheetActionsBinding.inflate(LayoutInflater.from(context), null, false)

    binding.title.text = title
    binding.root.setBackgroundColor(colorBackground)
    dialog.setContentView(binding.root)
    dialog.window?.navigationBarColor = colorBackground

    // The adapter diffs items through the display string the lambda returns, and the fragment is
    // the click target, so every tap first passes through onActionClicked below.
    val adapter = AsyncListDifferDelegationAdapter(diffUtilString { it.displayString(context) }, AdapterDelegateFactory.action(this))
    adapter.items = actions
    binding.recyclerView.adapter = adapter

    binding.close.setOnClickListener { dismiss() }
    return dialog
  }

  override fun onActionClicked(action: Action) {
    // The sheet closes before the delegate runs, so whatever the delegate does next happens with
    // this sheet already dismissed.
    dismiss()
    actionDelegate.onActionClicked(action)
  }

  companion object {
    const val TAG = "BottomSheetActions"
  }
}

internal fun Activity.showActions(
  title: String? = null,
  colorBackground: Int,
  actions: List<Action>,
  actionDelegate: ActionDelegate,
) {
  val actionsBottomSheetDialogFragment = BottomSheetActions()
  // A null title falls back to the bottom_sheet_chose string resource.
  actionsBottomSheetDialogFragment.title = title ?: getString(R.string.bottom_sheet_chose)
  actionsBottomSheetDialogFragment.actions = actions
  actionsBottomSheetDialogFragment.colorBackground = colorBackground
  actionsBottomSheetDialogFragment.actionDelegate = actionDelegate
  // The cast throws a ClassCastException if the receiving Activity is not a FragmentActivity.
  actionsBottomSheetDialogFragment.show((this as FragmentActivity).supportFragmentManager, BottomSheetActions.TAG)
}
