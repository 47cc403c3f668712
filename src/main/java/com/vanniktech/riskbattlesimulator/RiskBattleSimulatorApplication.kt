/*
 * Sets up the process-wide services: logging, StrictMode checks in debug builds, night mode and
 * ads. Two lazily built objects, the file logging tree and the dependency container, are created
 * on first use. They are then handed to the rest of the app through getSystemService under custom
 * names, so callers reach them through a Context. The companion block runs once when the class
 * loads, ahead of onCreate.
 */
package com.vanniktech.riskbattlesimulator

import android.app.Application
import android.os.StrictMode
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate

import com.russhwolf.settings.AndroidSettings
import com.vanniktech.feature.AppConfiguration
import com.vanniktech.feature.SYSTEM_SERVICE_FILE_LOGGING_TREE
import com.vanniktech.feature.SYSTEM_SERVICE_IS_DEBUG
import com.vanniktech.feature.ThemingProvider
import com.vanniktech.feature.ads.initializeAds
import com.vanniktech.feature.isDebug
import com.vanniktech.feature.isUsingNightMode
import com.vanniktech.feature.preferences.NightModePreference
import com.vanniktech.feature.rating.SYSTEM_SERVICE_APP_RATING
import com.vanniktech.feature.riskbattlesimulator.RiskBattleSimulatorDependencies
import com.vanniktech.feature.riskbattlesimulator.SYSTEM_SERVICE_RISK_BATTLE_SIMULATOR_DEPENDENCIES
import com.vanniktech.logging.AndroidLogger
import com.vanniktech.logging.DebugTree
import com.vanniktech.logging.FileLoggingTree
import com.vanniktech.logging.firebase.FirebaseCrashlyticsTree

import io.reactivex.plugins.RxJavaPlugins

import java.io.File

import timber.log.Timber

class RiskBattleSimulatorApplication : Application(), ThemingProvider {
  companion object {
    /**
     * Runs at class load, so vector resource support and the RxJava error handler are in place
     * before any instance code.
     */
    init {
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

      // Errors that RxJava cannot deliver to a subscriber are logged as warnings instead of
      // reaching the default handler, which would crash the process.
      RxJavaPlugins.setErrorHandler { Timber.tag("RxJava").w(it) }
    }
  }

  /**
   * Built on first use without locking. Debug builds keep DEBUG and above, others INFO and above,
   * in the logs folder under the app's files directory.
   */
  private val fileLoggingTree by lazy(LazyThreadSafetyMode.NONE) {
    FileLoggingTree(
      File(filesDir, "logs/"),
      minPriority = if (isDebug) Log.DEBUG else Log.INFO
    )
  }

  /**
   * Holds settings, app identity, ad unit ids and the logger. It is built only when first asked
   * for through getSystemService.
   */
  private val riskBattleSimulatorDependencies by lazy(LazyThreadSafetyMode.NONE) {
    RiskBattleSimulatorDependencies(
      AndroidSettings.Factory(this),
      AppConfiguration(
        "com.vanniktech.riskbattlesimulator",
        "1.2.5",
        false
      ),
      "ca-app-pub-0000000000000000/0000000001",
      "ca-app-pub-0000000000000000/0000000002",
      "ca-app-pub-0000000000000000/0000000003",
      this,
      AndroidLogger
    )
  }

  override fun onCreate() {
    super.onCreate()

    // Debug builds add console logging and make StrictMode log, rather than crash on, each thread
    // and VM violation it detects.
    if (isDebug) {
      Timber.plant(DebugTree())

      StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build())
      StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build())
    }

    Timber.plant(FirebaseCrashlyticsTree())
    Timber.plant(fileLoggingTree)

    NightModePreference.setUp(this)

    initializeAds()
  }

  /**
   * Each custom name returns the same shared instance every time. Any other name falls through to
   * the platform services.
   */
  override fun getSystemService(name: String): Any? = when (name) {
    SYSTEM_SERVICE_IS_DEBUG -> false
    SYSTEM_SERVICE_APP_RATING -> riskBattleSimulatorDependencies.appRating
    SYSTEM_SERVICE_FILE_LOGGING_TREE -> fileLoggingTree
    SYSTEM_SERVICE_RISK_BATTLE_SIMULATOR_DEPENDENCIES -> riskBattleSimulatorDependencies
    else -> super.getSystemService(name)
  }

  override fun isNightMode(): Boolean = isUsingNightMode()
}
