/*
 * Binds a layout that pairs a CircleView with a text view, inflated straight into a parent that
 * then serves as the root. inflate attaches the views, and bind resolves the two children by id,
 * throwing on the first one not found.
 */
package com.vanniktech.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.feature.R;
import com.vanniktech.ui.CircleView;

public final class ViewTextIconProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final TextView textView;

  private ViewTextIconProgressBinding(@NonNull View rootView, @NonNull CircleView circleView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextIconProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check is needed because @NonNull does not stop a null parent at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_text_icon_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTextIconProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in "id".
    int id;
    missingId: {
      // Looked up before textView, so a tree missing both reports circleView.
      id = R.id.circleView;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewTextIconProgressBinding(rootView, circleView, textView);
    }
    // Builds the error message from the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
