/*
 * Binds the dialog_color layout, whose root is itself a VanniktechRecyclerView with no child views
 * to look up, so bind only checks for null and casts.
 */
package com.vanniktech.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vanniktech.feature.R;
import com.vanniktech.ui.VanniktechRecyclerView;

public final class DialogColorBinding implements ViewBinding {
  @NonNull
  private final VanniktechRecyclerView rootView;

  private DialogColorBinding(@NonNull final VanniktechRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public VanniktechRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.dialog_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorBinding bind(@NonNull final View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with a
    // NullPointerException naming the parameter. A root of another type fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogColorBinding((VanniktechRecyclerView) rootView);
  }
}
