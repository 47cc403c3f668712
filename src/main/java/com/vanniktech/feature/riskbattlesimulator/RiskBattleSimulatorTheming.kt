/*
 * Chooses the feature's colors from the night flag. Background and text swap between the same two
 * values, and the card has its own light and dark values. Primary, primary dark and secondary do
 * not change with the mode.
 */
package com.vanniktech.feature.riskbattlesimulator

import android.graphics.Color
import com.vanniktech.feature.Theming
import com.vanniktech.feature.withAlpha

data class RiskBattleSimulatorTheming(private val isNight: Boolean) : Theming {
  override val colorBackground: Int get() = if (isNight) 0xFF363636.toInt() else Color.WHITE
  override val colorText: Int get() = if (isNight) Color.WHITE else 0xFF363636.toInt()
  override val colorOnBackground: Int get() = if (isNight) Color.WHITE else Color.BLACK
  /**
   * The divider is derived from colorText at 0.80 alpha, so it follows the mode.
   */
  val colorDivider: Int get() = colorText.withAlpha(0.80f)
  val colorCard: Int get() = if (isNight) 0xFF202020.toInt() else 0xFFFAFAFA.toInt()
  override val colorPrimary: Int get() = 0xFFF44336.toInt()
  override val colorPrimaryDark: Int get() = 0xFFC62828.toInt()
  override val colorSecondary: Int get() = 0xFF2196F3.toInt()
}
