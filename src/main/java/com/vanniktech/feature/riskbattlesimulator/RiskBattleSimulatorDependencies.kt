/*
 * Builds the objects the simulator feature shares: preferences and app rating, each backed by its
 * own Settings from the factory, a simulator, ad unit ids, theming and the merging of entry lists.
 * In the debug configuration, the three ad ids ignore the passed values and use fixed ones.
 */
package com.vanniktech.feature.riskbattlesimulator

import com.russhwolf.settings.Settings
import com.vanniktech.feature.AppConfiguration
import com.vanniktech.feature.ThemingProvider
import com.vanniktech.feature.rating.AppRating
import com.vanniktech.feature.rating.RealAppRating
import com.vanniktech.logging.Logger
import com.vanniktech.logging.asLogString
import com.vanniktech.time.SystemTimeProvider

class RiskBattleSimulatorDependencies(
  settingsFactory: Settings.Factory,
  appConfiguration: AppConfiguration,
  bannerHomeId: String,
  interstitialHomeId: String,
  rewardedInterstitialUnlimitedSimulationsId: String,
  private val themingProvider: ThemingProvider,
  logger: Logger,
) {
  val preferences: RiskBattleSimulatorPreferences = SettingsRiskBattleSimulatorPreferences(settingsFactory.create())
  val appRating: AppRating = RealAppRating(settingsFactory.create(), SystemTimeProvider())
  val appConfiguration = appConfiguration
  val simulator: RiskBattleSimulator = RealRiskBattleSimulator().freeze()
  val bannerHomeId = if (appConfiguration.isDebug) "ca-app-pub-3940256099942544/6300978111" else bannerHomeId
  val interstitialHomeId = if (appConfiguration.isDebug) "ca-app-pub-3940256099942544/1033173712" else interstitialHomeId
  val rewardedInterstitialUnlimitedSimulationsId = if (appConfiguration.isDebug) "ca-app-pub-3940256099942544/5354046379" else rewardedInterstitialUnlimitedSimulationsId

  /**
   * Night mode is read on every call, so each call returns theming for the current mode.
   */
  fun theming() = RiskBattleSimulatorTheming(themingProvider.isNightMode())
  /**
   * A null throwable gives an empty string.
   */
  fun logString(throwable: Throwable?) = throwable?.asLogString() ?: ""

  /**
   * results.last() throws on an empty list. The order is: the last result's summary (only if
   * non-null), then the previous entries, then each new result. For example, previous [p1] and
   * results [r1, r2] with r2 summarising to s give [Summary(s), p1, Result(r1), Result(r2)].
   */
  fun process(previous: List<RiskBattleSimulatorEntry>, results: List<RiskBattleSimulationResult>): List<RiskBattleSimulatorEntry> =
    (listOfNotNull(results.last().summary()?.let(::RiskBattleSimulationEntrySummary)) + previous + results.map(::RiskBattleSimulationEntryResult))
}
