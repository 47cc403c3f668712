package com.vanniktech.feature.riskbattlesimulator

import kotlin.math.rint

fun Double.round(decimals: Int): Double {
  var multiplier = 1.0

  repeat(decimals) { multiplier *= 10 }

  return rint(this * multiplier) / multiplier
}
