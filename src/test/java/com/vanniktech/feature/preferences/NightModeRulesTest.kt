/*
 * For each saved value of preferenceNightMode2, checks the night mode that
 * NightModePreference.setUp applies and the summary the preference shows. Nothing saved follows
 * the system, "1" is light and "2" is dark. The default night mode is global, so tearDown puts it
 * back.
 */
package com.vanniktech.feature.preferences

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NightModeRulesTest {
  private val app = RuntimeEnvironment.getApplication()

  @After fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

  @Test fun savedValueGivesTheNightModeAndTheSummary() {
    listOf(
      null to (AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM to "Follow system"),
      "1" to (AppCompatDelegate.MODE_NIGHT_NO to "Light"),
      "2" to (AppCompatDelegate.MODE_NIGHT_YES to "Dark"),
    ).forEach { (saved, expected) ->
      PreferenceManager.getDefaultSharedPreferences(app).edit().putString("preferenceNightMode2", saved).commit()
      // setUp runs after each save, so it reads the new value.
      NightModePreference.setUp(app)
      assertEquals(expected.first, AppCompatDelegate.getDefaultNightMode())
      assertEquals(expected.second, NightModePreference(app).summary)
    }
  }
}
