package com.vanniktech.feature.languages

import androidx.annotation.DrawableRes

internal data class Language(@TwoLetterISOLanguageName val identifier: String, @DrawableRes val drawable: Int, val translatorName: String?)
