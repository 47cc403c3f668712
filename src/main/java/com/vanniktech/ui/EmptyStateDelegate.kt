/*
 * Receives clicks on an empty state, along with the clicked EmptyState.
 */
package com.vanniktech.ui

interface EmptyStateDelegate {
  fun onEmptyStateClicked(emptyState: EmptyState)
}
