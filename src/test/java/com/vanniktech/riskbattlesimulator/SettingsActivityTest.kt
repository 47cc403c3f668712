/*
 * Robolectric tests that drive the settings screen as a user would and check what each preference
 * does. settings() and start() launch whatever activity an intent names, so an intent captured
 * from one click can be opened in the next step. click() presses a preference by key, drains the
 * main looper and returns the activity that was started. Results are read back from Robolectric
 * shadows: started intents, the latest toast, WebView URLs and the default shared preferences.
 * tearDown puts back the global state a test may change, and withoutExit wraps the steps that
 * restart the process.
 */
package com.vanniktech.riskbattlesimulator

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Looper
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.vanniktech.feature.legal.WebView
import com.vanniktech.feature.preferences.NightModePreference
import com.vanniktech.rxbilling.InventoryInApp
import com.vanniktech.rxbilling.Purchased
import com.vanniktech.rxbilling.google.play.library.RxBillingGooglePlayLibraryV3
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import timber.log.Timber
import java.security.Permission
import java.time.Duration
import java.util.Locale

/** Runs [block], in which Context.restart() ends the process with Runtime.exit(0): the exit is refused, so the test JVM lives on. */
internal fun withoutExit(block: () -> Unit) {
  // The current manager is kept so finally can put it back; otherwise the manager that refuses
  // exits would stay installed for every later test in the same JVM.
  val previous = System.getSecurityManager()
  System.setSecurityManager(object : SecurityManager() {
    // Throwing here turns Runtime.exit into a SecurityException that unwinds out of block, so the
    // rest of block after the restart is skipped and the catch below swallows it.
    override fun checkExit(status: Int) = throw SecurityException("exit $status")
    // Every other check passes, including the setSecurityManager permission that finally needs
    // when it restores the previous manager.
    override fun checkPermission(perm: Permission) = Unit
  })
  try {
    block()
  } catch (expected: SecurityException) {
  } finally {
    System.setSecurityManager(previous)
  }
}

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
  private val app get() = RuntimeEnvironment.getApplication()
  private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)
  /**
   * Read when the test instance is built, before any test changes the default, so tearDown can
   * undo a language choice such as German.
   */
  private val locale = Locale.getDefault()

  /**
   * Runs after every test, so billing switches, night mode and locale set by one test never reach
   * the next.
   */
  @After fun tearDown() {
    RxBillingGooglePlayLibraryV3.resetForTests()
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    Locale.setDefault(locale)
  }

  /**
   * Runs only the main-looper tasks that are due at the current clock time; delayed tasks stay
   * queued until the clock is advanced, as with idleFor.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  /**
   * The intent must name an explicit component, or the !! throws; setup() takes the activity
   * through create, start and resume, and the idle lets posted work settle before returning.
   */
  @Suppress("UNCHECKED_CAST")
  private fun start(intent: Intent): AppCompatActivity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup().get().also { idle() }

  private fun settings() = start(Intent(app, RiskBattleSimulatorSettingsActivity::class.java))

  /**
   * The cast fails if the activity holds no fragment under this tag.
   */
  private fun AppCompatActivity.fragment() = supportFragmentManager.findFragmentByTag("SettingsFragment") as PreferenceFragmentCompat

  /**
   * Returns null when the click started nothing; nextStartedActivity removes the intent it
   * returns, so each call sees only intents started since the last read.
   */
  private fun AppCompatActivity.click(key: String): Intent? {
    fragment().findPreference<Preference>(key)!!.performClick()
    idle()
    return shadowOf(this).nextStartedActivity
  }

  /**
   * Unwraps the intent a chooser carries, failing if there is none.
   */
  private fun Intent.chosen() = getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!

  /**
   * Opens settings three times from the main menu, checks each intent and no extra one, then
   * checks the preference titles and that home finishes the screen.
   */
  @Test fun settingsOpensFromTheMenuAndHomeClosesIt() {
    val main = Robolectric.buildActivity(RiskBattleSimulatorMainActivity::class.java).setup().get()
    val intents = (1..3).map { // the rating flow is due at the 3rd time
      shadowOf(main).clickMenuItem(R.id.menuMainActivitySettings)
      idle()
      shadowOf(main).nextStartedActivity
    }
    intents.forEach { assertEquals(RiskBattleSimulatorSettingsActivity::class.java.name, it.component!!.className) }
    assertNull(shadowOf(main).nextStartedActivity) // once, though Play's review flow failed
    val intent = intents.first()

    val settings = start(intent)
    assertEquals("Settings", settings.supportActionBar!!.title)
    // Flattens depth first: a group's title comes before its children's, so "Legal" is followed by
    // "Privacy policy" and "Terms and conditions".
    fun titles(group: PreferenceGroup): List<String> = (0 until group.preferenceCount).map(group::getPreference)
      .flatMap { listOf(it.title.toString()) + ((it as? PreferenceGroup)?.let(::titles) ?: emptyList()) }
    assertEquals(listOf("Optimal defending", "Night mode", "Languages", "Remove ads", "Support me", "Rate app", "Share app", "More apps by me",
      "Contact", "Legal", "Privacy policy", "Terms and conditions", "Version 1.2.5"), titles(settings.fragment().preferenceScreen))

    // The toolbar's home button has no id to look up, so it is taken as the first ImageButton
    // child.
    val toolbar = settings.findViewById<Toolbar>(R.id.preferencesActivityToolbar)
    (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick() // home
    assertTrue(settings.isFinishing)
  }

  /**
   * The choice is saved at once, but the restart is delayed: after 100 ms of advanced clock the
   * next task is still 500 ms away, which makes 600 ms in all.
   */
  @Test fun nightModeChoiceIsSavedAndRestartsAfter600Ms() {
    val settings = settings()
    val spinner = settings.fragment().listView.findViewById<Spinner>(androidx.preference.R.id.spinner)
    spinner.setSelection(2) // "Dark"
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    assertEquals("2", prefs.getString("preferenceNightMode2", null))
    assertFalse(settings.isFinishing)
    assertEquals(Duration.ofMillis(500), shadowOf(Looper.getMainLooper()).nextScheduledTaskTime.minusMillis(android.os.SystemClock.uptimeMillis()))

    // Maps the saved value "2" to MODE_NIGHT_YES, so a freshly started settings screen renders in
    // night mode.
    NightModePreference.setUp(app) // as the Application does at the next start
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    assertEquals(Configuration.UI_MODE_NIGHT_YES, settings().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
  }

  @Test fun languagesListsTheLanguagesAndChoosingOneSavesItAndRestarts() {
    val intent = settings().click("preferenceLanguages")!!
    assertEquals("en,de,fr", intent.getStringExtra("arg-languages"))
    val languages = start(intent)
    assertEquals("Languages", languages.supportActionBar!!.title)

    val list = languages.findViewById<RecyclerView>(com.vanniktech.feature.R.id.languagesActivityLanguagesRecyclerView)
    assertEquals(4, list.adapter!!.itemCount)
    // Scrolls to the position and idles first, because RecyclerView binds holders only for rows
    // that are laid out on screen.
    fun item(position: Int) = list.run { scrollToPosition(position); idle(); findViewHolderForAdapterPosition(position)!!.itemView }
    val texts = (0..2).map { item(it).findViewById<TextView>(com.vanniktech.feature.R.id.languagesViewLanguageEntryLanguage).text.toString() }
    assertEquals(listOf("English\nMax Mustermann", "German\nMax Mustermann", "French\nJulien Moreau"), texts)
    val flag = item(1).findViewById<ImageView>(com.vanniktech.feature.R.id.languagesViewLanguageEntryIcon).drawable
    assertEquals(com.vanniktech.feature.R.drawable.ic_languages_german, shadowOf(flag).createdFromResId)
    assertEquals(com.vanniktech.feature.R.id.languagesActivityLanguagesCopyright, item(3).id)

    languages.findViewById<android.view.View>(com.vanniktech.feature.R.id.languagesActivityLanguagesContributeButton).performClick()
    idle()
    val email = shadowOf(languages).nextStartedActivity.chosen()
    assertEquals(Intent.ACTION_SENDTO, email.action)
    assertEquals("translations@apps.example?subject=[com.vanniktech.riskbattlesimulator] Languages&body=", email.data!!.schemeSpecificPart)

    // Choosing a language restarts the process, so the click runs inside withoutExit; the choice
    // is still saved and the restart intent still started.
    withoutExit { item(1).performClick() }
    assertEquals("de", prefs.getString("feature-selected-language", null))
    assertEquals("de", prefs.getString("feature-selected-language-lang", null))
    assertEquals("", prefs.getString("feature-selected-language-country", null))
    val restart = shadowOf(languages).nextStartedActivity
    assertEquals(RiskBattleSimulatorMainActivity::class.java.name, restart.component!!.className)
    // FLAG_ACTIVITY_CLEAR_TASK makes the restarted main screen replace the whole back stack.
    assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    assertTrue(languages.isFinishing)
    assertEquals(Locale("de"), start(restart).resources.configuration.locales[0]) // the restarted app speaks German
  }

  @Test fun legalPagesLoadTheThemedHtmlAndBackGoesBack() {
    val settings = settings()
    // Each entry pairs a preference key, the expected title and the asset file with the WebView id
    // of the page it opens.
    listOf(
      listOf("preferencePrivacyPolicy", "Privacy policy", "privacy_policy.html") to R.id.legalActivityPrivacyPolicyWebView,
      listOf("preferenceTermsAndConditions", "Terms and conditions", "terms_and_conditions.html") to R.id.legalActivityTermsAndConditionsWebView,
    ).forEach { (texts, webViewId) ->
      val (key, title, file) = texts
      val page = start(settings.click(key)!!)
      assertEquals(title, page.supportActionBar!!.title)
      val webView = page.findViewById<WebView>(webViewId)
      val shadow = shadowOf(webView)
      assertEquals("file:///android_asset/$file", shadow.lastLoadedUrl)
      // The asset must hold an element with id body, because the script injected on load styles
      // that element.
      assertTrue(app.assets.open(file).bufferedReader().use { it.readText() }.contains("id=\"body\""))

      // Finishing the load makes the page load a javascript: URL that sets the body's background
      // colour.
      shadow.webViewClient.onPageFinished(webView, shadow.lastLoadedUrl) // the page has loaded
      assertTrue(shadow.lastLoadedUrl.startsWith("javascript:"))
      assertTrue(shadow.lastLoadedUrl.contains("document.getElementById(\"body\").style.backgroundColor"))

      // Back first walks the WebView history, calling goBack once and keeping the page open; only
      // when there is no history does it finish the activity.
      shadow.setCanGoBack(true)
      page.onBackPressed()
      assertEquals(1, shadow.goBackInvocations)
      assertFalse(page.isFinishing)
      shadow.setCanGoBack(false)
      page.onBackPressed()
      assertTrue(page.isFinishing)
    }
  }

  /**
   * Checks the chooser title and that the plain-text share names the app with a store link for
   * each platform.
   */
  @Test fun shareAppSharesNameAndStoreLinks() {
    val chooser = settings().click("preferenceShareTheApp")!!
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    assertEquals("Share app", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
    val share = chooser.chosen()
    assertEquals(Intent.ACTION_SEND, share.action)
    assertEquals("text/plain", share.type)
    assertEquals(
      "Check out Risk Battle Simulator. Android: https://play.google.com/store/apps/details?id=com.vanniktech.riskbattlesimulator iOS: https://apps.apple.com/app/id1549701788",
      share.getStringExtra(Intent.EXTRA_TEXT),
    )
  }

  @Test fun rateAppAndMoreAppsOpenTheStoreWithHttpsFallback() {
    val settings = settings()
    // With no resolver checks, the market: scheme links are started as they are.
    assertEquals("market://details?id=com.vanniktech.riskbattlesimulator", settings.click("preferenceRateApp")!!.dataString)
    assertEquals("market://dev?id=Example%20Dev", settings.click("preferenceMoreAppsByExampleDev")!!.dataString)

    // No store app: only a browser handles the links.
    shadowOf(app).checkActivities(true)
    val rate = "https://play.google.com/store/apps/details?id=com.vanniktech.riskbattlesimulator"
    val more = "https://play.google.com/store/apps/developer?id=Example%20Dev"
    listOf(rate, more).forEach {
      shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(it)),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
    }
    assertEquals(rate, settings.click("preferenceRateApp")!!.dataString)
    assertEquals(more, settings.click("preferenceMoreAppsByExampleDev")!!.dataString)
  }

  @Test fun contactSendsAnEmailWithTheLogFiles() {
    // Logged before contacting, so the attached log file must already contain this line.
    Timber.tag("Test").i("a line for the log file")
    val email = settings().click("preferenceContact")!!.chosen()
    assertEquals(Intent.ACTION_SEND, email.action)
    assertEquals("message/rfc822", email.type)
    assertEquals(listOf("contact@mail.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    assertEquals("Contact", email.getStringExtra(Intent.EXTRA_SUBJECT))
    val body = email.getStringExtra(Intent.EXTRA_TEXT)!!
    listOf("com.vanniktech.riskbattlesimulator (1.2.5)", "Android Version: ", "Locale: ", "Timezone: ").forEach { assertTrue(body, body.contains(it)) }
    val uri = email.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
    assertEquals("content://com.vanniktech.riskbattlesimulator.fileprovider/logs/log-0.txt", uri.toString())
    assertTrue(java.io.File(app.filesDir, "logs/log-0.txt").readText().contains("a line for the log file"))
  }

  /**
   * Each step changes the billing setup and checks the toast for that outcome; resetting first
   * means null shows that this click raised no toast.
   */
  @Test fun removeAdsShowsAMessageForEachOutcome() {
    val settings = settings()
    fun clickRemoveAds(): String? {
      ShadowToast.reset()
      settings.click("preferenceRemoveAds")
      return ShadowToast.getTextOfLatestToast()
    }
    assertEquals("Billing is not supported on this device.", clickRemoveAds())

    RxBillingGooglePlayLibraryV3.testBillingAvailable = true
    assertEquals("Something went wrong. Please try again.", clickRemoveAds()) // product not offered

    RxBillingGooglePlayLibraryV3.testInventories += InventoryInApp("remove_ads_in_app", "Remove ads")
    assertNull(clickRemoveAds()) // purchase sheet closed without paying

    RxBillingGooglePlayLibraryV3.testPurchasedInApps += Purchased("remove_ads_in_app", purchaseState = 1) // pending: not owned yet, the store answers "already owned"
    assertEquals("Ads have been removed. Thank you!", clickRemoveAds())

    // A purchase with the default state counts as owned, so the next click reports that ads are
    // already removed.
    RxBillingGooglePlayLibraryV3.testPurchasedInApps[0] = Purchased("remove_ads_in_app")
    assertEquals("Ads have already been removed.", clickRemoveAds())
  }

  /**
   * The controller is kept so the activity can be recreated at the end; billing stays unavailable
   * here, so buying from the sheet fails with the unsupported message.
   */
  @Test fun supportMeShowsRetryWithoutProductsAndTheActionsWithThem() {
    val controller = Robolectric.buildActivity(RiskBattleSimulatorSettingsActivity::class.java).setup()
    val settings = controller.get()
    settings.click("preferenceSupportMe")
    assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast())

    RxBillingGooglePlayLibraryV3.testInventories += InventoryInApp("support_me_in_app_breakfast", "Breakfast")
    settings.click("preferenceSupportMe")
    val sheet = settings.supportFragmentManager.findFragmentByTag("BottomSheetActions") as com.google.android.material.bottomsheet.BottomSheetDialogFragment
    val list = sheet.dialog!!.findViewById<RecyclerView>(com.vanniktech.feature.R.id.recyclerView)
    val action = list.findViewHolderForAdapterPosition(0)!!.itemView
    assertEquals("Breakfast", action.findViewById<TextView>(com.vanniktech.feature.R.id.name).text.toString())
    action.performClick()
    idle()
    assertEquals("Billing is not supported on this device.", ShadowToast.getTextOfLatestToast())

    settings.click("preferenceSupportMe") // the sheet shows when the activity is recreated, e.g. on rotation
    // After recreation the new fragment manager holds no actions sheet under that tag.
    val restored = controller.recreate().get()
    idle()
    assertNull(restored.supportFragmentManager.findFragmentByTag("BottomSheetActions"))
  }

  @Test fun versionShowsTheVersionName() {
    assertEquals("Version 1.2.5", settings().fragment().findPreference<Preference>("preferenceVersion")!!.title)
  }
}
