/*
 * Binds the dialog_single_line_icon_chooser layout: a LinearLayout root holding an EditText, a
 * done TextView, a header TextView and a VanniktechRecyclerView. inflate creates the view tree and
 * hands it to bind, which finds the four children by id one after another. bind builds the binding
 * only when every child is present. A missing child stops the lookup and raises a
 * NullPointerException carrying that child's resource name, so bind never returns a binding with a
 * null field.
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
import com.vanniktech.ui.VanniktechRecyclerView;

public final class DialogSingleLineIconChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogSingleLineIconChooser;

  @NonNull
  public final TextView dialogSingleLineIconChooserDone;

  @NonNull
  public final TextView dialogSingleLineIconChooserHeader;

  @NonNull
  public final VanniktechRecyclerView dialogSingleLineIconChooserRecyclerView;

  private DialogSingleLineIconChooserBinding(@NonNull final LinearLayout rootView,
      @NonNull final EditText dialogSingleLineIconChooser,
      @NonNull final TextView dialogSingleLineIconChooserDone,
      @NonNull final TextView dialogSingleLineIconChooserHeader,
      @NonNull
          final VanniktechRecyclerView dialogSingleLineIconChooserRecyclerView) {
    this.rootView = rootView;
    this.dialogSingleLineIconChooser = dialogSingleLineIconChooser;
    this.dialogSingleLineIconChooserDone = dialogSingleLineIconChooserDone;
    this.dialogSingleLineIconChooserHeader = dialogSingleLineIconChooserHeader;
    this.dialogSingleLineIconChooserRecyclerView = dialogSingleLineIconChooserRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleLineIconChooserBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleLineIconChooserBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params. When attachToParent is
    // true, parent must be non-null for the addView below.
    final View root = inflater.inflate(R.layout.dialog_single_line_icon_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleLineIconChooserBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go EditText, done, header, then recycler view. For example, if only the header is
    // absent, the first two succeed, id is R.id.dialogSingleLineIconChooserHeader when the break
    // happens, and the recycler view is never searched.
    missingId: {
      id = R.id.dialogSingleLineIconChooser;
      EditText dialogSingleLineIconChooser = ViewBindings.findChildViewById(rootView, id);
      if (dialogSingleLineIconChooser == null) {
        break missingId;
      }

      id = R.id.dialogSingleLineIconChooserDone;
      TextView dialogSingleLineIconChooserDone = ViewBindings.findChildViewById(rootView, id);
      if (dialogSingleLineIconChooserDone == null) {
        break missingId;
      }

      id = R.id.dialogSingleLineIconChooserHeader;
      TextView dialogSingleLineIconChooserHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogSingleLineIconChooserHeader == null) {
        break missingId;
      }

      id = R.id.dialogSingleLineIconChooserRecyclerView;
      VanniktechRecyclerView dialogSingleLineIconChooserRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogSingleLineIconChooserRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children exist; any other root type
      // throws ClassCastException.
      return new DialogSingleLineIconChooserBinding((LinearLayout) rootView,
          dialogSingleLineIconChooser, dialogSingleLineIconChooserDone,
          dialogSingleLineIconChooserHeader, dialogSingleLineIconChooserRecyclerView);
    }
    // getResourceName converts the numeric id into a readable package:type/entry name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
