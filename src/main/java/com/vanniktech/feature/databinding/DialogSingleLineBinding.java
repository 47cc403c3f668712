/*
 * Binds the dialog_single_line layout: a LinearLayout root with an EditText and a done TextView
 * found by id. inflate creates the view tree and passes it to bind. bind returns a binding only if
 * both children are present, and otherwise throws a NullPointerException naming the first missing
 * id.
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

public final class DialogSingleLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogSingleLine;

  @NonNull
  public final TextView dialogSingleLineDone;

  private DialogSingleLineBinding(@NonNull final LinearLayout rootView,
      @NonNull final EditText dialogSingleLine, @NonNull final TextView dialogSingleLineDone) {
    this.rootView = rootView;
    this.dialogSingleLine = dialogSingleLine;
    this.dialogSingleLineDone = dialogSingleLineDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleLineBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleLineBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached so parent only provides layout params. With attachToParent true, parent
    // must be non-null or addView throws a NullPointerException.
    final View root = inflater.inflate(R.layout.dialog_single_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleLineBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // dialogSingleLine is looked up before dialogSingleLineDone, so when both are missing the
    // error names dialogSingleLine.
    missingId: {
      id = R.id.dialogSingleLine;
      EditText dialogSingleLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogSingleLine == null) {
        break missingId;
      }

      id = R.id.dialogSingleLineDone;
      TextView dialogSingleLineDone = ViewBindings.findChildViewById(rootView, id);
      if (dialogSingleLineDone == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both children were found; a root of another
      // type throws ClassCastException.
      return new DialogSingleLineBinding((LinearLayout) rootView, dialogSingleLine, dialogSingleLineDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
