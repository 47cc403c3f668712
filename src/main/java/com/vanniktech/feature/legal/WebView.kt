/*
 * Provides a transparent web view with overscroll turned off and JavaScript on. After each page
 * finishes loading, it runs script from JavaScriptThemer, built from AndroidTheming, so the page
 * follows the app's theme.
 */
package com.vanniktech.feature.legal

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.vanniktech.feature.AndroidTheming
import com.vanniktech.feature.JavaScriptThemer

class WebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.webkit.WebView(context, attrs) {
  init {
    setBackgroundColor(Color.TRANSPARENT)

    webChromeClient = WebChromeClient()
    overScrollMode = OVER_SCROLL_NEVER
    // JavaScript must stay enabled, or the theming script loaded in onPageFinished would not run.
    settings.javaScriptEnabled = true

    webViewClient = object : WebViewClient() {
      override fun onPageFinished(view: android.webkit.WebView, url: String?) {
        super.onPageFinished(view, url)
        // Applies the app's theme to the loaded page.
        view.loadUrl(JavaScriptThemer.code(AndroidTheming(context)))
      }
    }
  }
}
