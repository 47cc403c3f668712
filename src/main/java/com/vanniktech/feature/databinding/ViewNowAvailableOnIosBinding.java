/*
 * Binds a layout made of a container, header and subline text, and dismiss, download and share
 * buttons. All of them are inflated directly into a caller's parent, which becomes the binding's
 * root. inflate attaches the views and hands the parent to bind. bind resolves the six children by
 * id in a fixed order and throws on the first one that is absent.
 */
package com.vanniktech.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.feature.R;

public final class ViewNowAvailableOnIosBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button dismiss;

  @NonNull
  public final Button download;

  @NonNull
  public final TextView header;

  @NonNull
  public final Button share;

  @NonNull
  public final TextView subline;

  private ViewNowAvailableOnIosBinding(@NonNull View rootView, @NonNull LinearLayout container,
      @NonNull Button dismiss, @NonNull Button download, @NonNull TextView header,
      @NonNull Button share, @NonNull TextView subline) {
    this.rootView = rootView;
    this.container = container;
    this.dismiss = dismiss;
    this.download = download;
    this.header = header;
    this.share = share;
    this.subline = subline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNowAvailableOnIosBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since the annotation alone does not stop one arriving from
    // a Java caller.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_now_available_on_ios, parent);
    // The views now sit inside parent, so bind searches parent and getRoot later returns parent
    // itself rather than a separate inflated root.
    return bind(parent);
  }

  @NonNull
  public static ViewNowAvailableOnIosBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in "id".
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Each Button lookup needs the view with that id to be a Button; a view of another type
      // surfaces as ClassCastException, not as the missing-id error.
      id = R.id.dismiss;
      Button dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.download;
      Button download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.subline;
      TextView subline = ViewBindings.findChildViewById(rootView, id);
      if (subline == null) {
        break missingId;
      }

      return new ViewNowAvailableOnIosBinding(rootView, container, dismiss, download, header, share,
          subline);
    }
    // id still holds the constant set just before the failed lookup. For example, a tree lacking
    // only share reports the share id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
