/*
 * Binds a language entry layout whose icon and label views are inflated straight into a parent
 * supplied by the caller, so the binding's root is that parent rather than a view of its own.
 * inflate adds the views and then runs bind on the parent, which finds both children by id.
 */
package com.vanniktech.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.feature.R;

public final class ViewLanguagesLanguageEntryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView languagesViewLanguageEntryIcon;

  @NonNull
  public final TextView languagesViewLanguageEntryLanguage;

  private ViewLanguagesLanguageEntryBinding(@NonNull View rootView,
      @NonNull ImageView languagesViewLanguageEntryIcon,
      @NonNull TextView languagesViewLanguageEntryLanguage) {
    this.rootView = rootView;
    this.languagesViewLanguageEntryIcon = languagesViewLanguageEntryIcon;
    this.languagesViewLanguageEntryLanguage = languagesViewLanguageEntryLanguage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLanguagesLanguageEntryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // named exception before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the layout's views end up
    // inside parent, and bind then searches parent for them.
    inflater.inflate(R.layout.view_languages_language_entry, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLanguagesLanguageEntryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in "id".
    int id;
    missingId: {
      id = R.id.languagesViewLanguageEntryIcon;
      ImageView languagesViewLanguageEntryIcon = ViewBindings.findChildViewById(rootView, id);
      if (languagesViewLanguageEntryIcon == null) {
        break missingId;
      }

      // Checked after the icon, so when both views are absent the message names the icon's id.
      id = R.id.languagesViewLanguageEntryLanguage;
      TextView languagesViewLanguageEntryLanguage = ViewBindings.findChildViewById(rootView, id);
      if (languagesViewLanguageEntryLanguage == null) {
        break missingId;
      }

      return new ViewLanguagesLanguageEntryBinding(rootView, languagesViewLanguageEntryIcon,
          languagesViewLanguageEntryLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
