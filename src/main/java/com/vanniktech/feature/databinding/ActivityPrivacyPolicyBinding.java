/*
 * Wraps the privacy policy screen layout in typed references: inflate builds
 * R.layout.activity_privacy_policy, then bind pulls out the toolbar and the WebView from the legal
 * package by id and stores them beside the LinearLayout root. The binding holds no state beyond
 * these final references, and it is built only through bind, which rejects a tree that lacks
 * either view.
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

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialToolbar legalActivityPrivacyPolicyToolbar;

    /**
     * Typed as the legal package's WebView, so a view of another class under this id makes bind
     * throw ClassCastException at the lookup instead of returning a binding.
     */
    public final WebView legalActivityPrivacyPolicyWebView;

    private ActivityPrivacyPolicyBinding(LinearLayout rootView,
            MaterialToolbar legalActivityPrivacyPolicyToolbar,
            WebView legalActivityPrivacyPolicyWebView) {
        this.rootView = rootView;
        this.legalActivityPrivacyPolicyToolbar = legalActivityPrivacyPolicyToolbar;
        this.legalActivityPrivacyPolicyWebView = legalActivityPrivacyPolicyWebView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns a binding even when attaching, because the view is added to parent only after
     * inflation. Passing attachToParent true with a null parent throws from addView.
     */
    public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPrivacyPolicyBinding bind(View rootView) {
        // The id of the view currently looked up is kept so a missing view can be reported.
        int id;
        missingId: {
            id = R.id.legalActivityPrivacyPolicyToolbar;
            MaterialToolbar legalActivityPrivacyPolicyToolbar = ViewBindings.findChildViewById(rootView, id);
            if (legalActivityPrivacyPolicyToolbar == null) {
                break missingId;
            }

            id = R.id.legalActivityPrivacyPolicyWebView;
            WebView legalActivityPrivacyPolicyWebView = ViewBindings.findChildViewById(rootView, id);
            if (legalActivityPrivacyPolicyWebView == null) {
                break missingId;
            }

            return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, legalActivityPrivacyPolicyToolbar, legalActivityPrivacyPolicyWebView);
        }
        // Reached only through a break, with id still holding whichever of the two lookups failed;
        // that id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
