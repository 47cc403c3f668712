/*
 * Helpers for preference screens: one adds a settings fragment only if none is present, the other
 * finds a preference by key and casts it.
 */
package com.vanniktech.feature.preferences

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

fun AppCompatActivity.addSettingsFragmentLazily(preferenceFragment: PreferenceFragmentCompat, @IdRes id: Int) {
  // After recreation the fragment manager restores the tagged fragment, and this check keeps a
  // second copy from being added.
  if (supportFragmentManager.findFragmentByTag("SettingsFragment") == null) {
    supportFragmentManager.beginTransaction().run {
      add(id, preferenceFragment, "SettingsFragment")
      commit()
    }
  }
}

/**
 * The cast is unchecked against the real preference type; a missing key throws unless T is
 * nullable.
 */
inline fun <reified T> PreferenceFragmentCompat.preference(key: String) = findPreference<Preference>(key) as T
