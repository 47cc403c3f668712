/*
 * Shows the bundled terms and conditions HTML page in a WebView under a toolbar with a back arrow.
 * onCreate applies the overlay style before super.onCreate, then inflates the layout, installs the
 * toolbar as the action bar and loads the asset page. Back presses first step back through the
 * WebView's history and close the screen only when there is nothing left to go back to. Every
 * configuration override is passed through localized, so the screen follows the app's chosen
 * language.
 */
package com.vanniktech.feature.legal.termsandconditions

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.vanniktech.feature.R
import com.vanniktech.feature.languages.localized
import com.vanniktech.feature.legal.WebView
import com.vanniktech.ui.applyOverlayStyle
import com.vanniktech.ui.finishTransition
import com.vanniktech.ui.setText
import com.vanniktech.ui.supportActionBarIcBack

internal class TermsAndConditionsActivity : AppCompatActivity() {
  /**
   * Resolved on first use on the main thread, so it must not be read before setContentView in
   * onCreate.
   */
  private val webView by lazy(LazyThreadSafetyMode.NONE) { findViewById<WebView>(R.id.legalActivityTermsAndConditionsWebView) }

  override fun onCreate(state: Bundle?) {
    // Runs before super.onCreate so that whatever it applies is in place before the window and
    // views are created.
    applyOverlayStyle()
    super.onCreate(state)

    setContentView(R.layout.activity_terms_and_conditions)
    setSupportActionBar(findViewById<Toolbar>(R.id.legalActivityTermsAndConditionsToolbar))

    supportActionBar?.apply {
      setText(R.string.feature_legal_preference_about_terms_and_conditions)
      setHomeAsUpIndicator(supportActionBarIcBack())
    }
    webView.loadUrl("file:///android_asset/terms_and_conditions.html")
  }

  override fun onBackPressed() {
    if (webView.canGoBack()) {
      webView.goBack()
    } else {
      super.onBackPressed()
    }
  }

  override fun finish() {
    super.finish()
    // Runs after super.finish on every close, including the toolbar home button, which also goes
    // through finish.
    finishTransition()
  }

  override fun attachBaseContext(newBase: Context) {
    super.attachBaseContext(newBase)
    // Starts from an empty Configuration, which the override below replaces with the localized
    // one.
    applyOverrideConfiguration(Configuration())
  }

  override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
    super.applyOverrideConfiguration(overrideConfiguration.localized(this))
  }

  override fun onOptionsItemSelected(item: MenuItem) = if (item.itemId == android.R.id.home) {
    finish()
    true
  } else {
    super.onOptionsItemSelected(item)
  }
}
