package com.vanniktech.feature.languages

/** Marks a String holding a two letter ISO 639-1 language code, e.g. "en" or "pt". */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class TwoLetterISOLanguageName
