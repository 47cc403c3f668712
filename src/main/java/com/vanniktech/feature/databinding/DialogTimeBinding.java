/*
 * Wraps a dialog layout whose root is a ConstraintLayout holding ten digit text views, back,
 * clear, display and done text views, and a quick-amounts list, and exposes each as a final field.
 * Callers either inflate the layout through one of the two inflate methods or hand an existing
 * root to bind. Both paths end in bind, which looks up every child by id before it calls the
 * private constructor. The fields are set once, so a binding stays tied to the view tree it was
 * built from.
 */
package com.vanniktech.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.feature.R;
import com.vanniktech.ui.VanniktechRecyclerView;

public final class DialogTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field does not come from a child lookup: bind fills it with the root view itself, so it
   * and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout dialogTime;

  @NonNull
  public final TextView dialogTime0;

  @NonNull
  public final TextView dialogTime1;

  @NonNull
  public final TextView dialogTime2;

  @NonNull
  public final TextView dialogTime3;

  @NonNull
  public final TextView dialogTime4;

  @NonNull
  public final TextView dialogTime5;

  @NonNull
  public final TextView dialogTime6;

  @NonNull
  public final TextView dialogTime7;

  @NonNull
  public final TextView dialogTime8;

  @NonNull
  public final TextView dialogTime9;

  @NonNull
  public final TextView dialogTimeBack;

  @NonNull
  public final TextView dialogTimeClear;

  @NonNull
  public final TextView dialogTimeDisplay;

  @NonNull
  public final TextView dialogTimeDone;

  @NonNull
  public final VanniktechRecyclerView dialogTimeQuickAmountsRecyclerView;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private DialogTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout dialogTime,
      @NonNull TextView dialogTime0, @NonNull TextView dialogTime1, @NonNull TextView dialogTime2,
      @NonNull TextView dialogTime3, @NonNull TextView dialogTime4, @NonNull TextView dialogTime5,
      @NonNull TextView dialogTime6, @NonNull TextView dialogTime7, @NonNull TextView dialogTime8,
      @NonNull TextView dialogTime9, @NonNull TextView dialogTimeBack,
      @NonNull TextView dialogTimeClear, @NonNull TextView dialogTimeDisplay,
      @NonNull TextView dialogTimeDone,
      @NonNull VanniktechRecyclerView dialogTimeQuickAmountsRecyclerView) {
    this.rootView = rootView;
    this.dialogTime = dialogTime;
    this.dialogTime0 = dialogTime0;
    this.dialogTime1 = dialogTime1;
    this.dialogTime2 = dialogTime2;
    this.dialogTime3 = dialogTime3;
    this.dialogTime4 = dialogTime4;
    this.dialogTime5 = dialogTime5;
    this.dialogTime6 = dialogTime6;
    this.dialogTime7 = dialogTime7;
    this.dialogTime8 = dialogTime8;
    this.dialogTime9 = dialogTime9;
    this.dialogTimeBack = dialogTimeBack;
    this.dialogTimeClear = dialogTimeClear;
    this.dialogTimeDisplay = dialogTimeDisplay;
    this.dialogTimeDone = dialogTimeDone;
    this.dialogTimeQuickAmountsRecyclerView = dialogTimeQuickAmountsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: passing a null parent and false means the root is neither attached nor
    // given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when the caller asked to attach, so inflate returns the layout's
    // own root rather than parent, while a non-null parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.dialog_time, parent, false);
    // Attaching happens here, by hand, after inflating, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in "id".
    int id;
    missingId: {
      // The cast is unchecked, so bind throws ClassCastException when the given view is not a
      // ConstraintLayout.
      ConstraintLayout dialogTime = (ConstraintLayout) rootView;
      // The lookups run in a fixed order, so when several views are absent the exception names the
      // earliest one in this sequence. For example, a tree lacking both dialogTime3 and
      // dialogTimeDone reports dialogTime3.
      id = R.id.dialogTime0;
      TextView dialogTime0 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTime0 == null) {
        break missingId;
      }

      id = R.id.dialogTime1;
      TextView dialogTime1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTime1 == null) {
        break missingId;
      }

      id = R.id.dialogTime2;
      TextView dialogTime2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTime2 == null) {
        break missingId;
      }

      id = R.id.dialogTime3;
      TextView dialogTime3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTime3 == null) {
        break missingId;
      }

      id = R.id.dialogTime4;
      TextView dialogTime4 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTime4 == null) {
        break missingId;
      }

      id = R.id.dialogTime5;
      TextView dialogTime5 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTime5 == null) {
        break missingId;
      }

      id = R.id.dialogTime6;
      TextView dialogTime6 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTime6 == null) {
        break missingId;
      }

      id = R.id.dialogTime7;
      TextView dialogTime7 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTime7 == null) {
        break missingId;
      }

      id = R.id.dialogTime8;
      TextView dialogTime8 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTime8 == null) {
        break missingId;
      }

      id = R.id.dialogTime9;
      TextView dialogTime9 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTime9 == null) {
        break missingId;
      }

      id = R.id.dialogTimeBack;
      TextView dialogTimeBack = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeBack == null) {
        break missingId;
      }

      id = R.id.dialogTimeClear;
      TextView dialogTimeClear = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeClear == null) {
        break missingId;
      }

      id = R.id.dialogTimeDisplay;
      TextView dialogTimeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeDisplay == null) {
        break missingId;
      }

      id = R.id.dialogTimeDone;
      TextView dialogTimeDone = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeDone == null) {
        break missingId;
      }

      id = R.id.dialogTimeQuickAmountsRecyclerView;
      // The generic lookup takes its type from the variable, so a view with this id but of another
      // class fails with ClassCastException instead of being reported as missing.
      VanniktechRecyclerView dialogTimeQuickAmountsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeQuickAmountsRecyclerView == null) {
        break missingId;
      }

      // Reached only after all fifteen child lookups have returned non-null views.
      return new DialogTimeBinding((ConstraintLayout) rootView, dialogTime, dialogTime0, dialogTime1,
          dialogTime2, dialogTime3, dialogTime4, dialogTime5, dialogTime6, dialogTime7, dialogTime8,
          dialogTime9, dialogTimeBack, dialogTimeClear, dialogTimeDisplay, dialogTimeDone,
          dialogTimeQuickAmountsRecyclerView);
    }
    // Resolves the numeric id left by the break into its full resource name for the message;
    // getResourceName itself throws if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by throwing instead of returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
