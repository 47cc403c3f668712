/*
 * Web view client that keeps back navigation and page colors of the legal web view in step with
 * the app. After each history change it adds the shared back-press callback to the activity's
 * dispatcher when the view can go back, and cancels it otherwise, so back then leaves the screen.
 * After each page load it injects script that paints links, text and background in the current
 * color scheme.
 */
package com.vanniktech.feature.legal;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.Cancellable;
import androidx.activity.OnBackPressedDispatcher;

import com.google.android.gms.internal.ads.eg;
import com.vanniktech.ui.ColorFormat;

import java.util.Iterator;

import m5.NullChecks;

import s5.TextUtil;

import U3.AppGraph;

import v4.ActivityHost;

import y4.ColorScheme;

public final class LegalWebViewClient extends WebViewClient {
  public final Context context;
  public final ActivityHost activityHost;
  public final LegalWebView webView;
  public final BackPressCallback backPressCallback;

  public LegalWebViewClient(Context context, ActivityHost activityHost, LegalWebView legalWebView, BackPressCallback backPressCallback) {
    this.context = context;
    this.activityHost = activityHost;
    this.webView = legalWebView;
    this.backPressCallback = backPressCallback;
  }

  @Override
  public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
    super.doUpdateVisitedHistory(view, url, isReload);
    BackPressCallback callback = backPressCallback;
    // canGoBack is checked on every history update, so the callback follows the history as pages
    // are pushed and popped.
    if (webView.canGoBack()) {
      if (!callback.b.isEmpty()) return; // Registered already.
      OnBackPressedDispatcher dispatcher = activityHost.getOnBackPressedDispatcher();
      dispatcher.addCallback(callback);
      return;
    }
    // With no page history left, cancelling each Cancellable held for the callback removes it from
    // the dispatcher, so back presses reach the activity's other handlers.
    Iterator<Cancellable> iterator = callback.b.iterator();
    while (iterator.hasNext()) {
      Cancellable entry = iterator.next();
      entry.cancel();
    }
  }

  @Override
  public final void onPageFinished(WebView view, String url) {
    NullChecks.checkParameter(view, "view");
    super.onPageFinished(view, url);
    // The scheme is looked up on every page load, so pages loaded after a theme change get the
    // current colors.
    ColorScheme colorScheme = AppGraph.get(context).colorScheme(activityHost);
    String linkColor = ColorFormat.toHex(colorScheme.linkColor());
    String textColor = ColorFormat.toHex(colorScheme.textColor());
    String backgroundColor = ColorFormat.toHex(colorScheme.backgroundColor());
    // The script colors every anchor first, then sets text and background on the element with id
    // body; on a page without that element the lookup yields null, so only the link colors take
    // effect.
    view.loadUrl(TextUtil.trimMargin(eg.b("\n    |javascript:(function() {\n    |  var elements = document.getElementsByTagName('a');\n    |\n    |  for (var i = 0; i < elements.length; i++) {\n    |    elements[i].style.color = '", linkColor, "';\n    |  }\n    |\n    |  document.getElementById(\"body\").style.color = '", textColor, "';\n    |  document.getElementById(\"body\").style.backgroundColor = '").append(backgroundColor).append("';\n    |})()\n  ").toString()));
  }
}
