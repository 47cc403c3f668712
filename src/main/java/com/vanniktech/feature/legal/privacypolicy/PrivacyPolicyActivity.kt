/*
 * Shows the bundled privacy policy HTML in the themed web view, below a toolbar with a back icon.
 * Back presses step through the web view's history before leaving the screen, and every finish
 * plays the exit transition. The configuration is localized at attach time: attachBaseContext
 * passes an empty Configuration to applyOverrideConfiguration, which sends every override through
 * localized.
 */
package com.vanniktech.feature.legal.privacypolicy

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
import kotlin.LazyThreadSafetyMode

class PrivacyPolicyActivity : AppCompatActivity() {
  /**
   * The view is looked up on first use, which happens after setContentView in onCreate, so it
   * exists by then.
   */
  private val webView: WebView by lazy(LazyThreadSafetyMode.NONE) { findViewById<WebView>(R.id.legalActivityPrivacyPolicyWebView) }

  override fun onCreate(savedInstanceState: Bundle?) {
    applyOverlayStyle()
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_privacy_policy)

    setSupportActionBar(findViewById<Toolbar>(R.id.legalActivityPrivacyPolicyToolbar))

    supportActionBar?.setText(R.string.feature_legal_preference_about_privacy_policy)
    supportActionBar?.setHomeAsUpIndicator(supportActionBarIcBack())

    webView.loadUrl("file:///android_asset/privacy_policy.html")
  }

  override fun onBackPressed() {
    if (webView.canGoBack()) {
      // If the page has followed a link, back returns to the previous page instead of closing the
      // screen.
      webView.goBack()
    } else {
      super.onBackPressed()
    }
  }

  override fun finish() {
    super.finish()
    this.finishTransition()
  }

  override fun attachBaseContext(newBase: Context) {
    super.attachBaseContext(newBase)
    // An empty Configuration is passed, so the override carries only what localized adds.
    applyOverrideConfiguration(Configuration())
  }

  override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
    super.applyOverrideConfiguration(overrideConfiguration.localized(this))
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        finish()
        return true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }
}
