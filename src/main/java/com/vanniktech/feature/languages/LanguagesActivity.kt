/*
 * Shows a list of languages that the caller passes as a string extra, and a contribute action that
 * opens an email. open() builds the intent with animation type, overlay style and that string.
 * onCreate parses the string with toLanguages and hands the result to LanguagesAdapter.
 * attachBaseContext and applyOverrideConfiguration route every configuration through
 * localized(this), so the screen uses the locale chosen there. Clicks feed an Rx subscription that
 * lives in compositeDisposable until onDestroy clears it.
 */
package com.vanniktech.feature.languages

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button

import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding3.view.clicks
import com.vanniktech.feature.R
import com.vanniktech.feature.getAnalytics
import com.vanniktech.rx.plusAssign
import com.vanniktech.rx.subscribeThrowing
import com.vanniktech.ui.ANIMATION_TYPE_NORMALLY
import com.vanniktech.ui.ARG_ANIMATION_TYPE
import com.vanniktech.ui.ARG_OVERLAY_STYLE
import com.vanniktech.ui.applyOverlayStyle
import com.vanniktech.ui.finishTransition
import com.vanniktech.ui.sendEmail
import com.vanniktech.ui.setText
import com.vanniktech.ui.supportActionBarIcBack

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

class LanguagesActivity : AppCompatActivity() {
  private val recyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById<RecyclerView>(R.id.languagesActivityLanguagesRecyclerView) }
  private val contribute by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.languagesActivityLanguagesContribute) }
  private val contributeButton by lazy(LazyThreadSafetyMode.NONE) { findViewById<Button>(R.id.languagesActivityLanguagesContributeButton) }
  private val compositeDisposable = CompositeDisposable()

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate so the overlay style is applied before any view is inflated.
    applyOverlayStyle()
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_languages)
    setSupportActionBar(findViewById(R.id.languagesActivityToolbar))
    supportActionBar?.setText(R.string.feature_languages_title)
    supportActionBar?.setHomeAsUpIndicator(supportActionBarIcBack())

    // A missing extra or an unparsable string gives an empty list, so only the adapter's footer
    // row is shown.
    recyclerView.adapter = LanguagesAdapter(this, getAnalytics(), intent.extras?.getString(ARG_LANGUAGES)?.toLanguages(packageName) ?: emptyList())

    // Both click sources share one stream, so taps on either view within one second send at most
    // one email.
    compositeDisposable += contribute.clicks()
      .mergeWith(contributeButton.clicks())
      .throttleFirst(1, TimeUnit.SECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeThrowing {
        getAnalytics().on(languageContributeClick())
        // The subject is the package name in brackets followed by the screen title.
        sendEmail("translations@apps.example", "[" + packageName + "] " + getString(R.string.feature_languages_title))
      }
  }

  override fun finish() {
    super.finish()
    finishTransition()
  }

  override fun attachBaseContext(newBase: Context) {
    super.attachBaseContext(newBase)
    // Passing an empty Configuration makes the override below run on every attach, so
    // localized(this) always applies.
    applyOverrideConfiguration(Configuration())
  }

  override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
    super.applyOverrideConfiguration(overrideConfiguration.localized(this))
  }

  override fun onDestroy() {
    super.onDestroy()
    compositeDisposable.clear()
  }

  /**
   * The toolbar's up arrow finishes the screen and returns true to consume the event, and
   * finishTransition then plays the closing animation.
   */
  override fun onOptionsItemSelected(item: MenuItem) = if (item.itemId == android.R.id.home) finish().let { true } else super.onOptionsItemSelected(item)

  companion object {
    private const val ARG_LANGUAGES = "arg-languages"

    // Starts the screen with a slide-from-right animation, which finish() undoes through
    // finishTransition.
    internal fun open(activity: Activity, @StyleRes overlayStyle: Int, languages: String) =
      activity.startActivity(Intent(activity, LanguagesActivity::class.java).putExtra(ARG_ANIMATION_TYPE, ANIMATION_TYPE_NORMALLY).putExtra(ARG_OVERLAY_STYLE, overlayStyle).putExtra(ARG_LANGUAGES, languages))
        .also { activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left) }
  }
}
