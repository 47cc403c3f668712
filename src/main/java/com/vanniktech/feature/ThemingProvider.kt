/*
 * Puts the night-mode query behind a single method.
 */
package com.vanniktech.feature

interface ThemingProvider {

  fun isNightMode(): Boolean
}
