/*
 * Binds a layout whose root is a LanguageEntryView and keeps nothing but that root, which getRoot
 * returns with its concrete type.
 */
package com.vanniktech.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.feature.R;
import com.vanniktech.feature.languages.LanguageEntryView;

public final class AdapterItemLanguagesLanguageEntryBinding implements ViewBinding {
    private final LanguageEntryView rootView;

    private AdapterItemLanguagesLanguageEntryBinding(LanguageEntryView rootView) {
        this.rootView = rootView;
    }

    @Override
    public LanguageEntryView getRoot() {
        return rootView;
    }

    public static AdapterItemLanguagesLanguageEntryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterItemLanguagesLanguageEntryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the LanguageEntryView itself rather than
        // parent, which the cast in bind relies on.
        View root = inflater.inflate(R.layout.adapter_item_languages_language_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterItemLanguagesLanguageEntryBinding bind(View rootView) {
        // Needed because bind does no id lookup that would reject a null; without it the cast lets
        // null through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AdapterItemLanguagesLanguageEntryBinding((LanguageEntryView) rootView);
    }
}
