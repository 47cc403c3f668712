/*
 * Drop-down preference for the night mode setting. Construction and each selection read or write
 * the night mode store from the app graph and refresh the summary from the chosen option.
 * getOptions builds one entry per option, marking the stored one as selected; onAction accepts
 * only those entries, stores the option, refreshes the summary and reports the choice to the night
 * mode tracker.
 */
package com.vanniktech.feature.preferences;

import O.PreferenceStyler;

import Z4.Iterables;
import Z4.ListBuilder;

import android.content.Context;
import android.util.AttributeSet;

import f4.NightModeSelection;

import f5.FontSizeList;

import java.util.ArrayList;

import m5.DefaultArgsMarker;
import m5.NullChecks;

import U3.AppGraph;
import U3.NightModeStore;

import v4.Orientation;
import v4.PreferenceAction;

import z4.NightModeOption;
import z4.NightModeTracker;

public final class NightModeBehaviorPreference extends VanniktechDropDownPreference {
  public NightModeBehaviorPreference(Context context, AttributeSet attrs) {
    super(context, attrs);

    NullChecks.checkParameter(context, "context");
    F("preferenceNightMode2");
    Q_3 = false;
    H(context.getString(2131820927));
    Context storeContext = y;
    NullChecks.checkExpression(storeContext, "getContext(...)");
    NightModeStore nightModeStore = AppGraph.get(storeContext).nightModeStore();
    NightModeOption selected = nightModeStore.selected();
    Context summaryContext = y;
    NullChecks.checkExpression(summaryContext, "getContext(...)");
    // The summary reflects the stored option at creation; later changes arrive only through
    // onAction.
    String summary = PreferenceStyler.summaryFor(selected, summaryContext);
    G(summary);
  }

  public NightModeBehaviorPreference(Context context, AttributeSet attrs, int defaults, DefaultArgsMarker marker) {
    // Bit 2 of defaults means attrs was omitted, so null replaces it; the marker argument is
    // ignored.
    this(context, (defaults & 2) != 0 ? null : attrs);
  }

  public NightModeBehaviorPreference(Context context) {
    // Passing 2 flags attrs as omitted, giving the same result as this(context, null).
    this(context, null, 2, null);
    NullChecks.checkParameter(context, "context");
  }

  @Override
  public final void configureLayout() {
    Orientation orientation = Orientation.VERTICAL;
  }

  @Override
  public final ArrayList getOptions() {
    Context storeContext = y;
    NullChecks.checkExpression(storeContext, "getContext(...)");
    NightModeStore nightModeStore = AppGraph.get(storeContext).nightModeStore();
    NightModeOption selected = nightModeStore.selected();
    FontSizeList options = NightModeOption.OPTIONS;
    int capacity = Iterables.capacityFor(options, 10);
    ArrayList destination = new ArrayList(capacity);
    ListBuilder.ListIterator listIterator = options.new ListIterator();

    while (listIterator.hasNext()) {
      NightModeOption option = (NightModeOption) listIterator.next();
      // Options are compared by reference, so only the entry whose option is the instance the
      // store returned is flagged; with the store on the second of three options, the flags come
      // out false, true, false.
      NightModeSelection selection = new NightModeSelection(option, option == selected);
      destination.add(selection);
    }
    return destination;
  }

  @Override
  public final void onAction(PreferenceAction action) {
    NullChecks.checkParameter(action, "action");
    // Only entries built by getOptions are expected; any other action type throws.
    boolean isSelection = action instanceof NightModeSelection;
    if (!isSelection) {
      throw new IllegalStateException("Should never happen.");
    }
    Context storeContext = y;
    NullChecks.checkExpression(storeContext, "getContext(...)");
    NightModeStore nightModeStore = AppGraph.get(storeContext).nightModeStore();
    NightModeSelection selection = (NightModeSelection) action;
    NightModeOption option = selection.option;
    // The option is stored before the summary and tracker run, so both work from the value now in
    // the store.
    nightModeStore.set(option);
    Context summaryContext = y;
    NullChecks.checkExpression(summaryContext, "getContext(...)");
    String summary = PreferenceStyler.summaryFor(option, summaryContext);
    G(summary);
    NightModeTracker.INSTANCE.track(option);
  }
}
