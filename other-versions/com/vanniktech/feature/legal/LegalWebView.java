/*
 * Web view for legal pages with JavaScript and pinch zoom on but no on-screen zoom buttons; page
 * events go to a client that also receives a back-press callback tied to this view.
 */
package com.vanniktech.feature.legal;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.vanniktech.ui.ActivityLookup;

import m5.NullChecks;

public final class LegalWebView extends WebView {
  public LegalWebView(Context context, AttributeSet attrs) {
    super(context, attrs);

    NullChecks.checkParameter(context, "context");
    // Transparent background.
    setBackgroundColor(0);
    setWebChromeClient(new WebChromeClient());
    // JavaScript must stay on because the client recolors each finished page through a javascript:
    // URL.
    getSettings().setJavaScriptEnabled(true);
    getSettings().setBuiltInZoomControls(true);
    getSettings().setDisplayZoomControls(false);

    // The callback is only created here; the client registers it once the page history allows
    // going back.
    BackPressCallback backPressCallback = new BackPressCallback(this);
    setWebViewClient(new LegalWebViewClient(context, ActivityLookup.find(context), this, backPressCallback));
  }
}
