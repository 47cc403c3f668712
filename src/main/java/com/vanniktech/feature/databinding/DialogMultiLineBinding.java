/*
 * Binds the dialog_multi_line layout: a LinearLayout root with an EditText and a TextView found by
 * id. inflate creates the view tree and passes it to bind. bind returns a binding only if both
 * children are present, and otherwise throws a NullPointerException naming the missing id.
 */
package com.vanniktech.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.feature.R;

public final class DialogMultiLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogMultiLine;

  @NonNull
  public final TextView dialogMultiLineDone;

  private DialogMultiLineBinding(@NonNull final LinearLayout rootView,
      @NonNull final EditText dialogMultiLine, @NonNull final TextView dialogMultiLineDone) {
    this.rootView = rootView;
    this.dialogMultiLine = dialogMultiLine;
    this.dialogMultiLineDone = dialogMultiLineDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiLineBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiLineBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached so parent only provides layout params. attachToParent true with a null
    // parent makes addView throw a NullPointerException.
    final View root = inflater.inflate(R.layout.dialog_multi_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiLineBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // dialogMultiLine is looked up before dialogMultiLineDone, so when both are missing the error
    // names dialogMultiLine.
    missingId: {
      id = R.id.dialogMultiLine;
      EditText dialogMultiLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogMultiLine == null) {
        break missingId;
      }

      id = R.id.dialogMultiLineDone;
      TextView dialogMultiLineDone = ViewBindings.findChildViewById(rootView, id);
      if (dialogMultiLineDone == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both children were found; any other root type
      // throws ClassCastException.
      return new DialogMultiLineBinding((LinearLayout) rootView, dialogMultiLine, dialogMultiLineDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
