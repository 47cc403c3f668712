/*
 * Support-me screen. onCreate inflates the binding, themes the background and action bar, and
 * attaches click listeners to the other-apps entry and the three purchase tiles. A
 * ProductRepository built from the component's billing config is wrapped in an ActionDisposable
 * and added to compositeDisposable, so its cleanup follows the activity's disposables. The three
 * support_me product ids are then queried, gathered into one list, sorted, and delivered on the
 * main thread to RenderConsumer. Failures go to ErrorConsumer.
 */
package com.vanniktech.feature.billing;

import B1.ActionBars;

import B5.Disposables;

import D4.AndroidSchedulers;

import E4.ActionDisposable;

import H1.BillingSettings;

import H3.ErrorCallback;

import N0.Sorter;

import O2.IndexedClickListener;

import U3.ActivitySetup;
import U3.Dependencies;

import W0.SupportMeBinding;

import W3.Render;
import W3.BreakfastClickListener;
import W3.DinnerClickListener;
import W3.EatingOutClickListener;
import W3.ProductSourceAdapter;
import W3.RenderConsumer;
import W3.ErrorConsumer;

import android.os.Bundle;

import com.vanniktech.ui.ActivityUtils;

import s4.ProductRepository;

import v4.BaseActivity;
import v4.ThemeDrawables;

import y4.Theme;

public final class SupportMeActivity extends BaseActivity {
  @Override public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final var binding = SupportMeBinding.inflate(getLayoutInflater());

    final var theme = Dependencies.component(this).themeFor(this);
    final Theme theme1 = theme;
    // The root is coloured before setContentView, so it is already themed when first shown.
    binding.getRoot().setBackgroundColor(theme1.getBackgroundColor());

    setContentView(binding.getRoot());

    setSupportActionBar(binding.toolbar);

    final var appName = ActivityUtils.getAppName(this);
    final var actionBar = getSupportActionBar();
    // getSupportActionBar may return null, so every action-bar step is guarded. The title is a
    // string resource and the subtitle is the app name.
    if (actionBar != null) {
      ActionBars.setTitle(actionBar, getString(2131821021));
    }
    if (actionBar != null) {
      actionBar.setSubtitle(appName);
    }
    if (actionBar != null) {
      actionBar.setBackgroundDrawable(ThemeDrawables.background(this));
    }
    if (actionBar != null) {
      actionBar.setIcon(ThemeDrawables.icon(this));
    }

    ActivitySetup.setUp(this);

    // The app name fills the format argument of the description resource.
    binding.description.setText(getString(2131821020, appName));

    binding.otherApps.setOnClickListener(new IndexedClickListener(1, this));
    binding.breakfast.setOnClickListener(new BreakfastClickListener(this));
    binding.dinner.setOnClickListener(new DinnerClickListener(this));
    binding.eatingOut.setOnClickListener(new EatingOutClickListener(this));

    final var repository = new ProductRepository(this, new BillingSettings(Dependencies.component(this).billingConfig()));
    // Registering the wrapper here disposes the repository together with the query subscription
    // below.
    Disposables.add(compositeDisposable, new ActionDisposable(new ProductSourceAdapter(repository)));

    // toList emits only after the query completes, so Sorter and RenderConsumer receive all
    // products at once rather than one by one.
    Disposables.add(compositeDisposable, repository.queryProducts("support_me_in_app_breakfast", "support_me_in_app_dinner", "support_me_in_app_eating_out")
      .toList()
      .map(new Sorter())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Render(new RenderConsumer(binding, this, repository, 0)), new ErrorCallback(new ErrorConsumer(this, binding))));
  }
}
