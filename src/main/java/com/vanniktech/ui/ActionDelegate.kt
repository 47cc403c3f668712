/*
 * Callback interface notified with whichever Action instance was clicked.
 */
package com.vanniktech.ui

interface ActionDelegate {
  fun onActionClicked(action: Action)
}
