/*
 * Hosts the simulator screen with its toolbar, a banner ad and an interstitial ad, and opens
 * settings from the menu. Clicks on the simulator view's action pass through a reactive chain. The
 * chain checks whether ad removal was bought and whether an interstitial is due, then shows the
 * interstitial or starts the app rating flow. All subscriptions, plus the interstitial's teardown,
 * are collected in one CompositeDisposable that onDestroy clears. The configuration is replaced
 * with a localized one when the base context attaches.
 */
package com.vanniktech.riskbattlesimulator

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.vanniktech.feature.ads.AdMobInterstitialAd
import com.vanniktech.feature.ads.InterstitialAd
import com.vanniktech.feature.ads.maybeShowRemoveAdsDialog
import com.vanniktech.feature.ads.purchaseInteractorAds
import com.vanniktech.feature.languages.localized
import com.vanniktech.feature.rating.appRating
import com.vanniktech.feature.rating.startNew
import com.vanniktech.feature.riskbattlesimulator.riskBattleSimulatorDependencies
import com.vanniktech.riskbattlesimulator.databinding.ActivityMainBinding
import com.vanniktech.rx.plusAssign
import com.vanniktech.rx.subscribeThrowing
import com.vanniktech.ui.ANIMATION_TYPE_MODALLY
import com.vanniktech.ui.ARG_ANIMATION_TYPE
import com.vanniktech.ui.ARG_OVERLAY_STYLE
import com.vanniktech.ui.NO_OVERLAY_STYLE
import com.vanniktech.ui.keepScreenOn
import com.vanniktech.ui.setText
import com.vanniktech.ui.styledAttributeColor
import com.vanniktech.ui.tintIcons

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables

import java.util.concurrent.TimeUnit

class RiskBattleSimulatorMainActivity : AppCompatActivity() {
  private lateinit var binding: ActivityMainBinding
  private lateinit var interstitialAd: InterstitialAd
  private val compositeDisposable = CompositeDisposable()
  /**
   * Shares compositeDisposable with the activity. It is first created in onCreate, when setUpAds
   * passes it to the banner.
   */
  private val adsPurchaseInteractor by lazy { purchaseInteractorAds(compositeDisposable, analyticsPrefix = "Home remove ads") }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityMainBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setSupportActionBar(binding.toolbar)
    supportActionBar?.setText(R.string.risk_battle_simulator_app_name)
    supportActionBar?.setDisplayHomeAsUpEnabled(false)

    keepScreenOn()

    val preferences = riskBattleSimulatorDependencies.preferences

    // Each click asks whether ads were removed. The result is true only when they were not and the
    // preferences say an interstitial is due. throttleFirst then drops results arriving within the
    // configured interval of the last one passed: with 60000 ms, two clicks 10 s apart yield one
    // decision.
    compositeDisposable += binding.riskBattleSimulatorView
      .actionClicks()
      .flatMapSingle { adsPurchaseInteractor.hasPurchased() }
      .map { !it && preferences.showInterstitialAd() }
      .throttleFirst(preferences.interstitialAdIntervalMilliseconds, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeThrowing { shouldShow ->
        if (shouldShow) {
          // interstitialAd is assigned by setUpAds at the end of onCreate, and results are
          // delivered on the main thread.
          interstitialAd.show()
        } else {
          // When no interstitial is shown, the click gives the rating flow a chance instead.
          appRating.startNew(this@RiskBattleSimulatorMainActivity)
        }
      }

    setUpAds()
  }

  private fun setUpAds() {
    binding.adView.setAdUnitId(adsPurchaseInteractor, riskBattleSimulatorDependencies.bannerHomeId, trackingNamePrefix = "Banner home ad")
    compositeDisposable += maybeShowRemoveAdsDialog(adsPurchaseInteractor) { onResumeAdsBanner() }
    interstitialAd = AdMobInterstitialAd(this@RiskBattleSimulatorMainActivity, riskBattleSimulatorDependencies.interstitialHomeId, trackingNamePrefix = "Interstitial home ad")
    // Wrapping destroy in a disposable means clearing compositeDisposable in onDestroy also tears
    // down the interstitial.
    compositeDisposable += Disposables.fromRunnable { interstitialAd.destroy() }
  }

  override fun onResume() {
    super.onResume()

    onResumeAdsBanner()
  }

  private fun onResumeAdsBanner() {
    binding.adView.onResume(adsPurchaseInteractor)
  }

  override fun onDestroy() {
    super.onDestroy()

    binding.adView.onDestroy()
    // clear disposes everything added so far, including the click chain and the remove-ads dialog
    // subscription, while leaving the container usable.
    compositeDisposable.clear()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_main_activity, menu)
    menu.tintIcons(styledAttributeColor(com.google.android.material.R.attr.colorOnPrimary))

    return super.onCreateOptionsMenu(menu)
  }

  override fun attachBaseContext(newBase: Context) {
    super.attachBaseContext(newBase)

    // Passing an empty Configuration goes through the override below, which swaps in the localized
    // version before the base class applies it.
    applyOverrideConfiguration(Configuration())
  }

  override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
    super.applyOverrideConfiguration(overrideConfiguration.localized(this))
  }

  override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
    R.id.menuMainActivitySettings -> {
      // Settings open from the rating flow's callback, with a modal slide-up animation and no
      // overlay style. true marks the menu item as handled.
      appRating.startNew(this) {
        val intent = Intent(this, RiskBattleSimulatorSettingsActivity::class.java)
          .putExtra(ARG_ANIMATION_TYPE, ANIMATION_TYPE_MODALLY)
          .putExtra(ARG_OVERLAY_STYLE, NO_OVERLAY_STYLE)
        startActivity(intent, null)
        overridePendingTransition(com.vanniktech.feature.R.anim.slide_to_top, com.vanniktech.feature.R.anim.stay)
      }
      true
    }
    else -> super.onOptionsItemSelected(item)
  }
}
