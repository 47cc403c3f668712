package com.vanniktech.feature.rating

interface AppRating {
  fun saveHasShown()

  fun shouldShow(): Boolean
}
