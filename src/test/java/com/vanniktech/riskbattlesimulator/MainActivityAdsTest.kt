/*
 * Runs RiskBattleSimulatorMainActivity under Robolectric to check ad behaviour. It covers the
 * interstitial and rating flow after attacks, the banner's life cycle, the remove-ads prompt by
 * install age and the rewarded-ad paywall for chances. A TestScheduler replaces the computation
 * scheduler so the tests move time by hand, and a Timber tree captures the logs that assertions
 * count. The scheduler hook, the tree and the billing switches are all global, so tearDown undoes
 * each of them.
 */
package com.vanniktech.riskbattlesimulator

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.google.android.gms.ads.AdView
import com.vanniktech.feature.riskbattlesimulator.RiskBattleSimulatorView
import com.vanniktech.feature.ads.AdsAdBannerView
import com.vanniktech.rxbilling.InventoryInApp
import com.vanniktech.rxbilling.Purchased
import com.vanniktech.rxbilling.google.play.library.RxBillingGooglePlayLibraryV3
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class MainActivityAdsTest {
  private val app = RuntimeEnvironment.getApplication()
  private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
  private val scheduler = TestScheduler()
  /**
   * Each log is stored as "tag: message", and assertions match these by prefix, suffix or content.
   */
  private val logs = mutableListOf<String>()
  private val tree = object : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logs += "$tag: $message" }
  }

  @Before fun setUp() {
    Timber.plant(tree)
    RxJavaPlugins.setComputationSchedulerHandler { scheduler }
    // 1000 armies on each side keep the few attacks in a test from ending the battle.
    prefs.edit().putInt("pref-risk-battle-simulator-attacker", 1000).putInt("pref-risk-battle-simulator-defender", 1000).commit()
  }

  @After fun tearDown() {
    Timber.uproot(tree)
    RxJavaPlugins.setComputationSchedulerHandler(null)
    RxBillingGooglePlayLibraryV3.resetForTests()
  }

  /**
   * Runs everything queued on the main looper.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  /**
   * Fakes the first install time, which decides whether the remove-ads prompt comes.
   */
  private fun installedDaysAgo(days: Int) {
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong())
  }

  private fun start(): ActivityController<RiskBattleSimulatorMainActivity> = Robolectric.buildActivity(RiskBattleSimulatorMainActivity::class.java).setup().also { idle() }

  private fun ActivityController<RiskBattleSimulatorMainActivity>.view(id: Int) = get().findViewById<View>(id)

  /**
   * The AdView children of the banner container, which is empty when no banner was added.
   */
  private fun ActivityController<RiskBattleSimulatorMainActivity>.ads() = (view(R.id.adView) as AdsAdBannerView).let { banner -> (0 until banner.childCount).map { banner.getChildAt(it) }.filterIsInstance<AdView>() }

  /**
   * Moves the test clock forward before clicking attack once, because what follows an attack
   * depends on the time since the last one.
   */
  private fun ActivityController<RiskBattleSimulatorMainActivity>.attackAfter(seconds: Long) {
    scheduler.advanceTimeBy(seconds, TimeUnit.SECONDS)
    (view(R.id.riskBattleSimulatorView) as RiskBattleSimulatorView).binding.attackOnce.performClick()
    idle()
  }

  private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

  /**
   * Turns billing on and marks remove_ads_in_app as owned. The activity reads this when it starts
   * or resumes.
   */
  private fun removeAdsPurchased() {
    RxBillingGooglePlayLibraryV3.testBillingAvailable = true
    RxBillingGooglePlayLibraryV3.testPurchasedInApps += Purchased("remove_ads_in_app")
  }

  /**
   * How often the rating flow has been triggered, as counted in the preferences.
   */
  private fun triggers() = prefs.getInt("google-app-rating-triggers", 0)

  /**
   * Each interstitial request writes this log line.
   */
  private fun interstitialShows() = logs.count { it.endsWith("Requesting to show interstitial ad") }

  @Test fun afterEachAttackEverySecondShowsTheInterstitialOtherwiseTheRatingFlowAtMostOncePer90Seconds() {
    val activity = start()

    // The first attack triggers the rating flow and shows no interstitial.
    activity.attackAfter(0)
    assertEquals(1, triggers())
    assertEquals(0, interstitialShows())

    // Ninety seconds later, the second attack shows the interstitial, and the trigger count stays
    // at one.
    activity.attackAfter(90)
    assertEquals(1, interstitialShows())
    assertEquals(1, triggers())

    // Only 89 seconds later, the third attack brings neither an interstitial nor a trigger.
    activity.attackAfter(89)
    assertEquals(1, interstitialShows())
    assertEquals(1, triggers())

    // The fourth attack shows the interstitial again, even though the third one ran nothing.
    activity.attackAfter(1)
    assertEquals(2, interstitialShows())
  }

  @Test fun withAdsRemovedEveryHandledAttackRunsTheRatingFlowWhichAsksPlayOnTheThird() {
    removeAdsPurchased()
    val activity = start()

    // With ads removed, two attacks 90 seconds apart give two triggers and no review request yet.
    activity.attackAfter(0)
    activity.attackAfter(90)
    assertEquals(2, triggers())
    assertFalse(logs.any { it.contains("ReviewException") })

    // The third trigger asks for the Play review, which is logged here as "ReviewException: -1".
    // No interstitial is ever shown.
    activity.attackAfter(90)
    assertEquals(0, interstitialShows())
    assertTrue(logs.any { it.contains("ReviewException: -1") })
  }

  @Test fun bannerIsAddedUnlessAdsAreRemovedRemovedOnResumeAndDestroyedWithTheActivity() {
    val first = start()
    // Two activities at once show that each one adds its own banner.
    val second = start()
    assertEquals(1, first.ads().size)
    assertEquals(View.VISIBLE, first.view(R.id.adView).visibility)

    val secondAd = second.ads().single()
    // Once its activity is destroyed, the second AdView has no listener left.
    second.pause().stop().destroy()
    assertNull(secondAd.adListener)

    val firstAd = first.ads().single()
    // Remove ads is bought while the first activity runs; on resume its banner is taken out.
    removeAdsPurchased()
    first.pause().resume()
    idle()
    assertEquals(0, first.ads().size)
    assertNull(firstAd.adListener) // destroyed

    // A fresh start with ads removed adds no banner and hides the container.
    val third = start()
    assertEquals(0, third.ads().size)
    assertEquals(View.GONE, third.view(R.id.adView).visibility)
  }

  @Test fun removeAdsPromptComesOnceAtTwoAndFourteenDaysYesStartsThePurchaseNoCloses() {
    // One day after install, no prompt appears.
    installedDaysAgo(1)
    start()
    assertNull(ShadowDialog.getLatestDialog())

    // At two days the prompt shows, with the app name in its body.
    installedDaysAgo(2)
    start()
    val prompt = latestDialog()
    assertEquals(app.getString(com.vanniktech.feature.ads.R.string.remove_ads_dialog_body, "Risk Battle Simulator"), prompt.findViewById<TextView>(android.R.id.message)!!.text.toString())
    // Billing and the remove-ads inventory are set up only now, before Yes is tapped, so the
    // purchase can start.
    RxBillingGooglePlayLibraryV3.testBillingAvailable = true
    RxBillingGooglePlayLibraryV3.testInventories += InventoryInApp("remove_ads_in_app", "Remove ads")
    prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    idle()
    assertFalse(prompt.isShowing)
    assertTrue(logs.contains("InAppPurchase: Initiating purchase of remove_ads_in_app"))

    // A restart at the same install age brings no second prompt, so only one dialog has been
    // shown.
    start()
    assertEquals(1, ShadowDialog.getShownDialogs().size)

    // At 14 days the next milestone prompts. Tapping No closes it without a second purchase, and
    // both milestone keys end up saved.
    installedDaysAgo(14)
    start()
    latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
    idle()
    assertFalse(latestDialog().isShowing)
    assertEquals(1, logs.count { it.startsWith("InAppPurchase: Initiating purchase") })
    assertTrue(prefs.getBoolean("seen-remove-ads-dialoog-0", false) && prefs.getBoolean("seen-remove-ads-dialoog-1", false))
  }

  @Test fun chancesPaywallOffersTheRewardedAdYesWithoutFillShowsTheRetryErrorNoDestroysTheAd() {
    // Install age 0 keeps the remove-ads prompt away. Five saved invocations use up the free
    // chances, so the first click hits the paywall.
    installedDaysAgo(0)
    prefs.edit().putInt("should-pay-for-simulations-invocations", 5).commit()
    val activity = start()
    val chances = (activity.view(R.id.riskBattleSimulatorView) as RiskBattleSimulatorView).binding.calculateChances

    chances.performClick()
    idle()
    // The offer asks to unlock the feature through an ad. Tapping Yes without a filled ad closes
    // the dialog and shows the retry toast.
    val offer = latestDialog()
    assertEquals(app.getString(com.vanniktech.feature.ads.R.string.unlock_feature_via_ad_message), offer.findViewById<TextView>(android.R.id.message)!!.text.toString())
    offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    idle()
    assertEquals(app.getString(com.vanniktech.feature.ads.R.string.error_retry), ShadowToast.getTextOfLatestToast())
    assertFalse(ShadowDialog.getLatestDialog().isShowing)

    // Moves the test clock past any throttle window before clicking again.
    scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
    chances.performClick()
    idle()
    // This time tapping No gives no second toast, and the rewarded ad logs that it is destroyed
    // exactly once.
    latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
    idle()
    assertEquals(1, ShadowToast.shownToastCount())
    assertEquals(1, logs.count { it.endsWith("] Destroying") })
  }
}
