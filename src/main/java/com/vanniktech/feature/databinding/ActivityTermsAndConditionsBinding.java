/*
 * Binds the terms and conditions screen: inflate turns R.layout.activity_terms_and_conditions into
 * views and delegates to bind, which resolves a toolbar and a WebView from the legal package under
 * the root and returns them with the LinearLayout root. bind is public, so a tree inflated
 * elsewhere can be wrapped too, under the same id checks.
 */
package com.vanniktech.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.vanniktech.feature.R;
import com.vanniktech.feature.legal.WebView;

public final class ActivityTermsAndConditionsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialToolbar legalActivityTermsAndConditionsToolbar;

    public final WebView legalActivityTermsAndConditionsWebView;

    private ActivityTermsAndConditionsBinding(LinearLayout rootView,
            MaterialToolbar legalActivityTermsAndConditionsToolbar,
            WebView legalActivityTermsAndConditionsWebView) {
        this.rootView = rootView;
        this.legalActivityTermsAndConditionsToolbar = legalActivityTermsAndConditionsToolbar;
        this.legalActivityTermsAndConditionsWebView = legalActivityTermsAndConditionsWebView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for a detached inflation: with no parent, nothing is added and the root's layout_
     * attributes are not applied.
     */
    public static ActivityTermsAndConditionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTermsAndConditionsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as this layout's root. Adding
        // it to parent afterwards gives the same attachment while bind still receives the right
        // view.
        View root = inflater.inflate(R.layout.activity_terms_and_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTermsAndConditionsBinding bind(View rootView) {
        // The id of the view currently looked up is kept so a missing view can be reported.
        int id;
        missingId: {
            id = R.id.legalActivityTermsAndConditionsToolbar;
            MaterialToolbar legalActivityTermsAndConditionsToolbar = ViewBindings.findChildViewById(rootView, id);
            // A missing toolbar ends the lookups here, so the WebView is never searched for and
            // cannot be the id named in the error.
            if (legalActivityTermsAndConditionsToolbar == null) {
                break missingId;
            }

            id = R.id.legalActivityTermsAndConditionsWebView;
            WebView legalActivityTermsAndConditionsWebView = ViewBindings.findChildViewById(rootView, id);
            if (legalActivityTermsAndConditionsWebView == null) {
                break missingId;
            }

            return new ActivityTermsAndConditionsBinding((LinearLayout) rootView, legalActivityTermsAndConditionsToolbar, legalActivityTermsAndConditionsWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
