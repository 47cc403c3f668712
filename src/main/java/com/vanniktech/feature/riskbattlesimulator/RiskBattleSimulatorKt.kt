package com.vanniktech.feature.riskbattlesimulator

fun Double.round(decimals: Int): Double {
  var multiplier = 1.0

  repeat(decimals) { multiplier *= 10 }

  return Math.rint(this * multiplier) / multiplier
}
