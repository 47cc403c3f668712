package com.vanniktech.feature

interface ThemingProvider {

  val isNightMode: Boolean
}
