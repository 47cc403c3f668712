/*
 * Binds the preferences screen layout: inflate creates R.layout.activity_preferences and hands the
 * root to bind, which requires a FrameLayout and a MaterialToolbar beneath it and wraps them, with
 * the LinearLayout root, in an immutable holder. If either child is missing, bind throws a
 * NullPointerException that names the missing view's resource.
 */
package com.vanniktech.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.vanniktech.feature.R;

public final class ActivityPreferencesBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout preferencesActivityFrameLayout;

    public final MaterialToolbar preferencesActivityToolbar;

    private ActivityPreferencesBinding(LinearLayout rootView,
            FrameLayout preferencesActivityFrameLayout,
            MaterialToolbar preferencesActivityToolbar) {
        this.rootView = rootView;
        this.preferencesActivityFrameLayout = preferencesActivityFrameLayout;
        this.preferencesActivityToolbar = preferencesActivityToolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent with no attachment, so the root's layout_ attributes have no parent to
     * resolve against.
     */
    public static ActivityPreferencesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPreferencesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_preferences, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPreferencesBinding bind(View rootView) {
        // The id of the view currently looked up is kept so a missing view can be reported.
        int id;
        // The frame layout is checked first, so when both children are absent the error names
        // preferencesActivityFrameLayout, not the toolbar.
        missingId: {
            id = R.id.preferencesActivityFrameLayout;
            FrameLayout preferencesActivityFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (preferencesActivityFrameLayout == null) {
                break missingId;
            }

            id = R.id.preferencesActivityToolbar;
            MaterialToolbar preferencesActivityToolbar = ViewBindings.findChildViewById(rootView, id);
            if (preferencesActivityToolbar == null) {
                break missingId;
            }

            // The root must be a LinearLayout; a layout whose root element is anything else fails
            // here with ClassCastException.
            return new ActivityPreferencesBinding((LinearLayout) rootView, preferencesActivityFrameLayout, preferencesActivityToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
