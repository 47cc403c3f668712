/*
 * Saves a user-chosen locale in default shared preferences and reapplies it to configurations and
 * to the application context. localize writes the locale's parts and restarts; afterwards the
 * localized functions read them back through getPersistedData, set the JVM default locale and
 * apply it to resources. When no language was saved, the current default locale is kept.
 */
package com.vanniktech.feature.languages

import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.preference.PreferenceManager
import com.vanniktech.feature.restart
import java.util.Locale

/**
 * Holds the whole Locale.toString() value; getPersistedData falls back to it when the language key
 * is missing.
 */
private const val SELECTED_LOCALE = "feature-selected-language"
private const val SELECTED_LOCALE_LANG = "$SELECTED_LOCALE-lang"
private const val SELECTED_LOCALE_COUNTRY = "$SELECTED_LOCALE-country"
private const val SELECTED_LOCALE_VARIANT = "$SELECTED_LOCALE-variant"

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
fun Configuration.localized(context: Context): Configuration {
  val currentLocale = Locale.getDefault()
  val persistedLocale = getPersistedData(context, currentLocale)
  Locale.setDefault(persistedLocale)
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    setLocale(persistedLocale)
  } else {
    locale = persistedLocale
  }
  // Setting the layout direction from the locale lets right-to-left languages mirror the layout.
  setLayoutDirection(persistedLocale)
  return this
}

fun Application.localized(): Context {
  val context = this
  val currentLocale = Locale.getDefault()
  val persistedLocale = getPersistedData(context, currentLocale)
  Locale.setDefault(persistedLocale)
  // Above N a new context with a copied configuration is returned; otherwise the application's own
  // resources are updated in place and the same context is returned.
  return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
    updateResourcesLocale(context, persistedLocale)
  } else {
    updateResourcesLocaleLegacy(context, persistedLocale)
  }
}

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
private fun updateResourcesLocale(context: Context, locale: Locale): Context {
  val configuration = Configuration(context.resources.configuration)
  configuration.setLocale(locale)
  return context.createConfigurationContext(configuration)
}

@Suppress("deprecation")
private fun updateResourcesLocaleLegacy(context: Context, locale: Locale): Context {
  val resources = context.resources
  val configuration = resources.configuration
  // Mutates the configuration object held by these resources directly.
  configuration.locale = locale
  resources.updateConfiguration(configuration, resources.displayMetrics)
  return context
}

fun Context.localize(locale: Locale) {
  PreferenceManager.getDefaultSharedPreferences(this)
    .edit()
    .putString(SELECTED_LOCALE, locale.toString())
    .putString(SELECTED_LOCALE_LANG, locale.language)
    .putString(SELECTED_LOCALE_COUNTRY, locale.country)
    .putString(SELECTED_LOCALE_VARIANT, locale.variant)
    .commit()

  // commit() above writes synchronously, so the new locale is stored before the restart reads it.
  restart()
}

private fun getPersistedData(context: Context, defaultLocale: Locale): Locale {
  val preferences = PreferenceManager.getDefaultSharedPreferences(context)
  // If the language key is absent, the whole stored toString value is used as the language.
  val lang = preferences.getString(SELECTED_LOCALE_LANG, preferences.getString(SELECTED_LOCALE, null))
  val country = preferences.getString(SELECTED_LOCALE_COUNTRY, null).orEmpty()
  val variant = preferences.getString(SELECTED_LOCALE_VARIANT, null).orEmpty()
  // A missing or blank language keeps the default; example: lang "pt", country "BR", variant ""
  // gives Locale("pt", "BR", "").
  return if (!lang.isNullOrBlank()) Locale(lang, country, variant) else defaultLocale
}
