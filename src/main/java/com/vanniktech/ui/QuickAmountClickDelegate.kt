package com.vanniktech.ui

/**
 * Receives the QuickAmount whose text view was tapped in the adapter.
 */
interface QuickAmountClickDelegate {
  fun onQuickAmountClicked(quickAmount: QuickAmount)
}
