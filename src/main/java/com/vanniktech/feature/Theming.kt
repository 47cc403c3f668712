package com.vanniktech.feature

interface Theming {
  val colorPrimary: Int
  val colorPrimaryDark: Int
  val colorSecondary: Int
  val colorText: Int
  val colorBackground: Int
  val colorOnBackground: Int
}
