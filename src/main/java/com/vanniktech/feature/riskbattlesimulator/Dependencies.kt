/*
 * Gets this feature's dependencies as a system service of the application context, looked up under
 * a fixed key.
 */
package com.vanniktech.feature.riskbattlesimulator

import android.content.Context

const val SYSTEM_SERVICE_RISK_BATTLE_SIMULATOR_DEPENDENCIES = "RiskBattleSimulatorDependencies"

/**
 * The cast throws if no service is registered under this key or if it has another type.
 */
val Context.riskBattleSimulatorDependencies get() = applicationContext
  .getSystemService(SYSTEM_SERVICE_RISK_BATTLE_SIMULATOR_DEPENDENCIES) as RiskBattleSimulatorDependencies
