/*
 * Binds the dialog_player layout: a LinearLayout root holding a ColorSeekBar, a delete ImageView,
 * a done TextView and an EditText. inflate builds the view tree and passes it to bind. bind
 * resolves the four children by id in a fixed order and constructs the binding only once all are
 * found. The first absent id ends the lookup and is reported in a NullPointerException.
 */
package com.vanniktech.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.feature.R;
import com.vanniktech.ui.ColorSeekBar;

public final class DialogPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorSeekBar dialogPlayerColorSeekBar;

  @NonNull
  public final ImageView dialogPlayerDelete;

  @NonNull
  public final TextView dialogPlayerDone;

  @NonNull
  public final EditText dialogPlayerEditText;

  private DialogPlayerBinding(@NonNull final LinearLayout rootView,
      @NonNull final ColorSeekBar dialogPlayerColorSeekBar,
      @NonNull final ImageView dialogPlayerDelete, @NonNull final TextView dialogPlayerDone,
      @NonNull final EditText dialogPlayerEditText) {
    this.rootView = rootView;
    this.dialogPlayerColorSeekBar = dialogPlayerColorSeekBar;
    this.dialogPlayerDelete = dialogPlayerDelete;
    this.dialogPlayerDone = dialogPlayerDone;
    this.dialogPlayerEditText = dialogPlayerEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params. A true attachToParent
    // needs a non-null parent, or addView throws a NullPointerException.
    final View root = inflater.inflate(R.layout.dialog_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run ColorSeekBar, delete, done, then edit text. For example, with a layout lacking
    // only the EditText, the first three succeed, id ends as R.id.dialogPlayerEditText, and the
    // message names that id.
    missingId: {
      id = R.id.dialogPlayerColorSeekBar;
      ColorSeekBar dialogPlayerColorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerColorSeekBar == null) {
        break missingId;
      }

      id = R.id.dialogPlayerDelete;
      ImageView dialogPlayerDelete = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerDelete == null) {
        break missingId;
      }

      id = R.id.dialogPlayerDone;
      TextView dialogPlayerDone = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerDone == null) {
        break missingId;
      }

      id = R.id.dialogPlayerEditText;
      EditText dialogPlayerEditText = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerEditText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children exist; a root of another
      // type throws ClassCastException.
      return new DialogPlayerBinding((LinearLayout) rootView, dialogPlayerColorSeekBar,
          dialogPlayerDelete, dialogPlayerDone, dialogPlayerEditText);
    }
    // getResourceName converts the numeric id into a readable package:type/entry name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
