/*
 * Base of the simulator list entries; every subtype supplies a Long id.
 */
package com.vanniktech.feature.riskbattlesimulator

sealed class RiskBattleSimulatorEntry {
  abstract val id: Long
}
