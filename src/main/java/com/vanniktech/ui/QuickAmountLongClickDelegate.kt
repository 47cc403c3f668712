package com.vanniktech.ui

/**
 * Receives the QuickAmount whose text view was long-pressed in the adapter.
 */
interface QuickAmountLongClickDelegate {
  fun onQuickAmountLongClicked(quickAmount: QuickAmount)
}
