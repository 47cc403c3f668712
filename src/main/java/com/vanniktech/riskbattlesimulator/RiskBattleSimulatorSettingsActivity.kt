/*
 * Shows the settings screen: a toolbar titled from a string resource with a back arrow, above a
 * preference fragment built from XML whose language preference is given the app's languages.
 * attachBaseContext sends an empty Configuration through applyOverrideConfiguration, which passes
 * it through localized(this) before the platform applies it. Both the back arrow and finish end
 * with finishTransition.
 */
package com.vanniktech.riskbattlesimulator

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat

import com.vanniktech.feature.databinding.ActivityPreferencesBinding
import com.vanniktech.feature.languages.LanguagesPreference
import com.vanniktech.feature.languages.localized
import com.vanniktech.feature.preferences.addSettingsFragmentLazily
import com.vanniktech.feature.preferences.preference
import com.vanniktech.ui.applyOverlayStyle
import com.vanniktech.ui.finishTransition
import com.vanniktech.ui.setText
import com.vanniktech.ui.supportActionBarIcBack

class RiskBattleSimulatorSettingsActivity : AppCompatActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    applyOverlayStyle()
    super.onCreate(savedInstanceState)

    val binding = ActivityPreferencesBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setSupportActionBar(binding.preferencesActivityToolbar)
    supportActionBar?.setText(R.string.risk_battle_simulator_settings)
    supportActionBar?.setHomeAsUpIndicator(supportActionBarIcBack())

    addSettingsFragmentLazily(SettingsFragment(), binding.preferencesActivityFrameLayout.id)
  }

  override fun finish() {
    super.finish()
    finishTransition()
  }

  override fun attachBaseContext(newBase: Context) {
    super.attachBaseContext(newBase)
    // This has to run before the activity's resources are first read, or the platform throws
    // IllegalStateException.
    applyOverrideConfiguration(Configuration())
  }

  override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
    super.applyOverrideConfiguration(overrideConfiguration.localized(this))
  }

  /**
   * The toolbar's back arrow reports android.R.id.home. It finishes and returns true to consume
   * the click, and other items get the default handling.
   */
  override fun onOptionsItemSelected(item: MenuItem) = if (item.itemId == android.R.id.home) finish().let { true } else super.onOptionsItemSelected(item)

  class SettingsFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
      setPreferencesFromResource(R.xml.risk_battle_simulator_preferences, rootKey)
      // This must follow setPreferencesFromResource, since the preference is looked up by key in
      // the hierarchy that call builds.
      preference<LanguagesPreference>(LanguagesPreference.KEY).setLanguages(LANGUAGES)
    }
  }

  companion object {
    // The languages this app is translated to.
    private const val LANGUAGES = "en,de,fr"
  }
}
