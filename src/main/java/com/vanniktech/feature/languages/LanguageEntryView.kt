/*
 * Shows one language row: a flag icon beside the language's name in the current default locale,
 * with the translator on a second line when present. The layout is inflated in init, before the
 * lazy view lookups first run.
 */
package com.vanniktech.feature.languages

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vanniktech.feature.R
import java.util.Locale
import kotlin.LazyThreadSafetyMode

class LanguageEntryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
  init {
    inflate(context, R.layout.view_languages_language_entry, this)
    gravity = Gravity.CENTER_VERTICAL
    orientation = HORIZONTAL
  }

  /**
   * Looked up on first use, after init has inflated the layout; NONE skips synchronization.
   */
  private val iconView by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(R.id.languagesViewLanguageEntryIcon) }
  private val languageView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.languagesViewLanguageEntryLanguage) }

  internal fun setLanguage(language: Language) {
    iconView.setImageResource(language.drawable)

    // Example: identifier "de" under an English default gives "German"; a name starting lowercase,
    // as in some locales, gets its first character capitalized.
    val languageText = Locale(language.identifier).displayLanguage
      .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    languageView.text = language.translatorName?.let { "$languageText\n$it" } ?: languageText
  }
}
