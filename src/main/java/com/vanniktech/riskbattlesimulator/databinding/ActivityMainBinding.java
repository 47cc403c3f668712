/*
 * Holds typed references to the activity_main layout's root LinearLayout, ad banner, simulator
 * view and toolbar. inflate creates the layout and hands it to bind. bind looks up each required
 * child by ID and builds the binding only when all three are found; otherwise it throws a
 * NullPointerException naming the missing resource. The one-argument inflate uses no parent.
 */
package com.vanniktech.riskbattlesimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.vanniktech.feature.ads.AdsAdBannerView;
import com.vanniktech.feature.riskbattlesimulator.RiskBattleSimulatorView;
import com.vanniktech.riskbattlesimulator.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdsAdBannerView adView;

  @NonNull
  public final RiskBattleSimulatorView riskBattleSimulatorView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AdsAdBannerView adView,
      @NonNull RiskBattleSimulatorView riskBattleSimulatorView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.riskBattleSimulatorView = riskBattleSimulatorView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the first ID not found, which
    // the exception names. With adView and toolbar both missing, adView is reported.
    missingId: {
      id = R.id.adView;
      AdsAdBannerView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.riskBattleSimulatorView;
      RiskBattleSimulatorView riskBattleSimulatorView = ViewBindings.findChildViewById(rootView, id);
      if (riskBattleSimulatorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityMainBinding((LinearLayout) rootView, adView, riskBattleSimulatorView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
