/*
 * Checks how Configuration.localized picks the locale, first from what Context.localize saved and
 * otherwise from the JVM default. localize changes the default Locale, so tearDown restores it
 * after the test.
 */
package com.vanniktech.feature.languages

import android.content.res.Configuration
import androidx.preference.PreferenceManager
import com.vanniktech.riskbattlesimulator.withoutExit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocaleRulesTest {
  private val app = RuntimeEnvironment.getApplication()
  private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
  private val default = Locale.getDefault()

  @After fun tearDown() = Locale.setDefault(default)

  @Test fun localizedTakesTheSavedLocaleElseTheDefault() {
    // With nothing saved, the configuration keeps the default locale.
    assertEquals(default, Configuration().localized(app).locales[0])

    prefs.edit().putString("feature-selected-language", "fr").commit() // only the first key, as older versions saved it
    // A saved language alone gives a Locale without a country.
    assertEquals(Locale("fr"), Configuration().localized(app).locales[0])

    // localize stores the full tag under the language key and the country under its own key. It
    // also sets the default Locale and the configuration that localized() returns.
    withoutExit { app.localize(Locale("pt", "BR")) }
    assertEquals("pt_BR", prefs.getString("feature-selected-language", null))
    assertEquals("BR", prefs.getString("feature-selected-language-country", null))
    assertEquals(Locale("pt", "BR"), Configuration().localized(app).locales[0])
    assertEquals(Locale("pt", "BR"), Locale.getDefault())
    assertEquals(Locale("pt", "BR"), app.localized().resources.configuration.locales[0])
  }
}
