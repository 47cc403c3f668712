/*
 * Binds the dialog_adapter_item_icon layout: a LinearLayout root with an ImageView and a TextView
 * found by id. Both inflate overloads create the view tree and pass it to bind. bind returns a
 * binding only when both children exist, and otherwise throws a NullPointerException carrying the
 * resource name of the missing id.
 */
package com.vanniktech.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.feature.R;

public final class DialogAdapterItemIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogAdapterItemIconImageView;

  @NonNull
  public final TextView dialogAdapterItemIconTextView;

  private DialogAdapterItemIconBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView dialogAdapterItemIconImageView,
      @NonNull final TextView dialogAdapterItemIconTextView) {
    this.rootView = rootView;
    this.dialogAdapterItemIconImageView = dialogAdapterItemIconImageView;
    this.dialogAdapterItemIconTextView = dialogAdapterItemIconTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdapterItemIconBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdapterItemIconBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params. When attachToParent is
    // true, parent must be non-null for the addView below.
    final View root = inflater.inflate(R.layout.dialog_adapter_item_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdapterItemIconBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup overwrites id before testing, so on break id holds the view that was just found
    // null. For example, if the image view exists but the text view does not, id is
    // R.id.dialogAdapterItemIconTextView.
    missingId: {
      id = R.id.dialogAdapterItemIconImageView;
      ImageView dialogAdapterItemIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdapterItemIconImageView == null) {
        break missingId;
      }

      id = R.id.dialogAdapterItemIconTextView;
      TextView dialogAdapterItemIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdapterItemIconTextView == null) {
        break missingId;
      }

      return new DialogAdapterItemIconBinding((LinearLayout) rootView,
          dialogAdapterItemIconImageView, dialogAdapterItemIconTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
