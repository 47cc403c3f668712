/*
 * Non-persistent preference for removing ads. On attach it builds a billing controller for the
 * remove_ads_in_app and premium ids and installs it as the click handler.
 */
package com.vanniktech.feature.billing;

import W3.BillingPreferenceClickListener;

import android.content.Context;
import android.util.AttributeSet;

import com.vanniktech.feature.preferences.VanniktechPreference;
import com.vanniktech.ui.ActivityUtils;

public final class RemoveAdsPreference extends VanniktechPreference {
  public RemoveAdsPreference(final Context context, final AttributeSet attrs) {
    super(context, attrs);

    setKey("preferenceRemoveAds");
    setPersistent(false);
    // The title comes from a string resource, unlike PremiumPreference, which sets an empty title.
    setTitle(context.getString(2131820583));
  }

  public RemoveAdsPreference(final Context context) {
    this(context, null);
  }

  @Override public final void onAttached() {
    super.onAttached();

    final var activity = ActivityUtils.getActivity(getContext());
    // Like PremiumPreference, this shares the inherited stateHolder, but it names specific product
    // ids.
    final var controller = BillingFactory.createForProduct(activity, "remove_ads_in_app", "premium", stateHolder);

    // The final 1 sets this listener apart from PremiumPreference's 0.
    setOnPreferenceClickListener(new BillingPreferenceClickListener(this, controller, activity, 1));
  }
}
