/*
 * Non-persistent preference that wires its click behaviour only once it is attached. At that point
 * it resolves the hosting activity from its context and builds a billing controller from the
 * inherited stateHolder. It then sets a BillingPreferenceClickListener as the click handler. items
 * starts as the shared empty list instance.
 */
package com.vanniktech.feature.billing;

import Z4.EmptyList;

import W3.BillingPreferenceClickListener;
import W3.BillingProduct;

import android.content.Context;
import android.util.AttributeSet;

import com.vanniktech.feature.preferences.VanniktechPreference;
import com.vanniktech.ui.ActivityUtils;

import java.util.List;

public final class PremiumPreference extends VanniktechPreference {
  public List<BillingProduct> items = EmptyList.INSTANCE;

  public PremiumPreference(final Context context, final AttributeSet attrs) {
    super(context, attrs);

    setKey("preferencePremium");
    // With persistence off, the key only identifies this preference; nothing is stored under it.
    setPersistent(false);
    setTitle("");
  }

  public PremiumPreference(final Context context) {
    this(context, null);
  }

  @Override public final void onAttached() {
    super.onAttached();

    // Each attach builds a new controller and replaces the previous click listener.
    final var activity = ActivityUtils.getActivity(getContext());
    final var controller = BillingFactory.create(activity, stateHolder);

    // Passes 0 where RemoveAdsPreference passes 1 to the same listener class.
    setOnPreferenceClickListener(new BillingPreferenceClickListener(this, controller, activity, 0));
  }
}
