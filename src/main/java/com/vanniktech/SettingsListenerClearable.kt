/*
 * Wraps a settings listener so clearing it deactivates that listener.
 */
package com.vanniktech

import com.russhwolf.settings.SettingsListener

class SettingsListenerClearable(private val settingsListener: SettingsListener) : Clearable {
  override fun clear() {
    settingsListener.deactivate()
  }
}
