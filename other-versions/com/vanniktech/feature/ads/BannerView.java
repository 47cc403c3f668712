/*
 * Vertical linear layout that styles itself on construction with the toolbar-inner color role at
 * normal emphasis.
 */
package com.vanniktech.feature.ads;

import android.content.Context;
import android.util.AttributeSet;

import com.vanniktech.ui.LinearLayout;

import v4.ColorRole;
import v4.Emphasis;
import v4.ViewStyler;

@SuppressWarnings("unused")
public final class BannerView extends LinearLayout {
  public BannerView(final Context context, final AttributeSet attrs) {
    super(context, attrs);

    setOrientation(VERTICAL);

    ViewStyler.apply(this, ColorRole.TOOLBAR_INNER, Emphasis.NORMAL);
  }
}
