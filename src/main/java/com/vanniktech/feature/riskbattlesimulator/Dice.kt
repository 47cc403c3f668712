/*
 * The order of the six faces gives both how they compare and their face value.
 */
package com.vanniktech.feature.riskbattlesimulator

enum class Dice {
  ONE, TWO, THREE, FOUR, FIVE, SIX;

  /**
   * ONE has ordinal 0, so it yields 1, and SIX yields 6.
   */
  fun asInt() = ordinal + 1
}
