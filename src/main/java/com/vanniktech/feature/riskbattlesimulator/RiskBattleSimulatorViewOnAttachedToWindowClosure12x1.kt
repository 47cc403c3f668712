/*
 * Calls onPurchased at once and returns an empty Disposable, which leaves the caller nothing to
 * cancel.
 */
package com.vanniktech.feature.riskbattlesimulator

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

internal class RiskBattleSimulatorViewOnAttachedToWindowClosure12x1(
  private val onPurchased: () -> Unit,
) : () -> Disposable {
  override fun invoke(): Disposable {
    onPurchased()
    return Disposables.empty()
  }
}
