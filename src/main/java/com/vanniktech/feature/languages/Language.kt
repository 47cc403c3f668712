/*
 * Turns a comma-separated list of resource qualifiers into Language entries, each with a flag
 * drawable and an optional translator credit chosen per app package. toLanguages drops the two
 * Chinese regional qualifiers and reports "pt-rBR" as "pt", but passes the raw qualifier to
 * languageDrawable and translatorName, so the Brazilian entry keeps its own flag and credit. A
 * qualifier missing from the drawable table makes the whole conversion throw.
 */
package com.vanniktech.feature.languages

import androidx.annotation.DrawableRes
import com.vanniktech.feature.R

/**
 * identifier is what LanguageEntryView turns into a Locale; a null translatorName means no credit
 * line.
 */
data class Language(@TwoLetterISOLanguageName val identifier: String, @DrawableRes val drawable: Int, val translatorName: String?)

// Chinese region variants are skipped; Brazilian Portuguese is reported as "pt".
fun String.toLanguages(packageName: String): List<Language> = split(",").mapNotNull {
  when (it) {
    "zh-rCN", "zh-rTW" -> null
    else -> Language(if (it == "pt-rBR") "pt" else it, it.languageDrawable(), it.translatorName(packageName))
  }
}

/**
 * Keys are raw qualifiers, so "pt-rBR" has a flag distinct from "pt"; "iw" is Java's legacy code
 * for Hebrew.
 */
@DrawableRes
private fun String.languageDrawable(): Int = when (this) {
  "bg" -> R.drawable.ic_languages_bulgarian
  "cs" -> R.drawable.ic_languages_czech
  "de" -> R.drawable.ic_languages_german
  "el" -> R.drawable.ic_languages_greece
  "en" -> R.drawable.ic_languages_english
  "es" -> R.drawable.ic_languages_spanish
  "fi" -> R.drawable.ic_languages_finnish
  "fr" -> R.drawable.ic_languages_french
  "hu" -> R.drawable.ic_languages_hungarian
  "it" -> R.drawable.ic_languages_italian
  "iw" -> R.drawable.ic_languages_hebrew
  "nl" -> R.drawable.ic_languages_dutch
  "no" -> R.drawable.ic_languages_norwegian
  "pt" -> R.drawable.ic_languages_portuguese
  "pt-rBR" -> R.drawable.ic_languages_portuguese_brazil
  "ro" -> R.drawable.ic_languages_romanian
  "ru" -> R.drawable.ic_languages_russian
  "sv" -> R.drawable.ic_languages_swedish
  "tr" -> R.drawable.ic_languages_turkish
  "uk" -> R.drawable.ic_languages_ukranian
  "zh" -> R.drawable.ic_languages_chinese
  else -> throw IllegalArgumentException("Unknown language identifier $this")
}

/**
 * The credit depends on both the qualifier and the package; the first matching branch wins, "en"
 * and "de" get a credit in every package, and all other unmatched pairs give null.
 */
private fun String.translatorName(packageName: String): String? = when {
  this == "en" || this == "de" -> "Max Mustermann"
  this == "bg" && "com.vanniktech.chessclock" == packageName -> "Georgi Ivanov"
  this == "cs" && "com.vanniktech.truthordare" == packageName -> "Pavel Novotny"
  this == "el" && "com.vanniktech.chessclock" == packageName -> "Nikos"
  this == "el" && "com.vanniktech.rssreader" == packageName -> "Kostas Papas"
  this == "es" && "com.vanniktech.daily" == packageName -> "Carlos Ruiz"
  this == "es" && ("com.vanniktech.chessclock" == packageName || "com.vanniktech.meditationtimer" == packageName) -> "Pablo M. Ortega"
  this == "fi" && ("com.vanniktech.chessclock" == packageName || "com.vanniktech.meditationtimer" == packageName) -> "Anna Virtanen"
  this == "fr" && "com.vanniktech.chessclock" == packageName -> "Mariana"
  this == "fr" && "com.vanniktech.riskbattlesimulator" == packageName -> "Julien Moreau"
  this == "hu" && packageName == "com.vanniktech.chessclock" -> "Eva Kovacs"
  this == "it" && "com.vanniktech.chessclock" == packageName -> "Marco Bianchi"
  this == "iw" && packageName == "com.vanniktech.chessclock" -> "Eva Kovacs"
  this == "nl" && "com.vanniktech.meditationtimer" == packageName -> "Sanne"
  this == "nl" && "com.vanniktech.yatzy" == packageName -> "Daan"
  this == "no" && packageName == "com.vanniktech.chessclock" -> "Ole Hansen"
  this == "no" && packageName == "com.vanniktech.rssreader" -> "Jonas Berg Dahl"
  // && binds tighter than ||, so this branch matches "pt" or "pt-rBR", each only for the one
  // package.
  this == "pt" && "com.vanniktech.chessclock" == packageName || this == "pt-rBR" && "com.vanniktech.chessclock" == packageName -> "Erik Sommer"
  this == "ro" && "com.vanniktech.chessclock" == packageName -> "Mariana"
  this == "ro" && "com.vanniktech.rssreader" == packageName -> "Anonymous"
  this == "ru" && ("com.vanniktech.chessclock" == packageName || "com.vanniktech.meditationtimer" == packageName) -> "Ivan Morozov"
  this == "sv" && packageName == "com.vanniktech.chessclock" -> "Ole Hansen"
  this == "tr" && "com.vanniktech.boardmoney" == packageName -> "Mehmet Demir"
  this == "tr" && ("com.vanniktech.chessclock" == packageName || "com.vanniktech.meditationtimer" == packageName) -> "Emre Kaya"
  this == "uk" && "com.vanniktech.chessclock" == packageName -> "Taras Bondar"
  this == "uk" && "com.vanniktech.meditationtimer" == packageName -> "Oleh Melnyk"
  this == "zh" && packageName == "com.vanniktech.chessclock" -> "Wei Zhang"
  else -> null
}
