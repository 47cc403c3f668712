/*
 * Resolves the app's AppRating from the application context by a custom service name.
 */
package com.vanniktech.feature.rating

import android.content.Context

const val SYSTEM_SERVICE_APP_RATING = "AppRating"

/**
 * If the lookup returns null, the cast throws.
 */
val Context.appRating get() = applicationContext.getSystemService(SYSTEM_SERVICE_APP_RATING) as AppRating
