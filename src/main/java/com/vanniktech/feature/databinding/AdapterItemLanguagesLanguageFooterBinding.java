/*
 * Binds the languages footer item, whose layout root is a single TextView. The root and the
 * languagesActivityLanguagesCopyright field refer to that same view, so text set through either
 * one appears on it.
 */
package com.vanniktech.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.feature.R;

public final class AdapterItemLanguagesLanguageFooterBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView languagesActivityLanguagesCopyright;

    private AdapterItemLanguagesLanguageFooterBinding(TextView rootView,
            TextView languagesActivityLanguagesCopyright) {
        this.rootView = rootView;
        this.languagesActivityLanguagesCopyright = languagesActivityLanguagesCopyright;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static AdapterItemLanguagesLanguageFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterItemLanguagesLanguageFooterBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the TextView itself instead of parent, which the
        // cast in bind requires.
        View root = inflater.inflate(R.layout.adapter_item_languages_language_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterItemLanguagesLanguageFooterBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView languagesActivityLanguagesCopyright = (TextView) rootView;
        return new AdapterItemLanguagesLanguageFooterBinding((TextView) rootView, languagesActivityLanguagesCopyright);
    }
}
