/*
 * Back-press callback, created enabled, that sends each system back press to the legal web view's
 * own page history.
 */
package com.vanniktech.feature.legal;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
  public final LegalWebView webView;

  public BackPressCallback(LegalWebView legalWebview) {
    super(true);
    webView = legalWebview;
  }

  @Override
  public final void handleOnBackPressed() {
    webView.goBack();
  }
}
