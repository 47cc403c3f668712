/*
 * Binds the languages screen layout to typed fields: inflate builds the view tree from
 * R.layout.activity_languages and passes its root to bind, which finds the four required children
 * by id and stores them with the root in an immutable object. A caller either gets every field
 * non-null or a NullPointerException naming the first id that was not found.
 */
package com.vanniktech.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.vanniktech.feature.R;
import com.vanniktech.ui.VanniktechRecyclerView;

public final class ActivityLanguagesBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView languagesActivityLanguagesContribute;

    public final Button languagesActivityLanguagesContributeButton;

    public final VanniktechRecyclerView languagesActivityLanguagesRecyclerView;

    public final MaterialToolbar languagesActivityToolbar;

    private ActivityLanguagesBinding(LinearLayout rootView,
            TextView languagesActivityLanguagesContribute,
            Button languagesActivityLanguagesContributeButton,
            VanniktechRecyclerView languagesActivityLanguagesRecyclerView,
            MaterialToolbar languagesActivityToolbar) {
        this.rootView = rootView;
        this.languagesActivityLanguagesContribute = languagesActivityLanguagesContribute;
        this.languagesActivityLanguagesContributeButton = languagesActivityLanguagesContributeButton;
        this.languagesActivityLanguagesRecyclerView = languagesActivityLanguagesRecyclerView;
        this.languagesActivityToolbar = languagesActivityToolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLanguagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLanguagesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that LayoutInflater returns the layout's own root rather
        // than parent, and that root is what bind needs; passing parent still gives the root
        // layout parameters suited to it. When attachToParent is true, parent must be non-null, or
        // addView throws.
        View root = inflater.inflate(R.layout.activity_languages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLanguagesBinding bind(View rootView) {
        // The id of the view currently looked up is kept so a missing view can be reported.
        int id;
        // Every lookup that misses breaks out of this block, which skips the return and leaves id
        // on the view that failed. Lookups run in field order, so if the button and the toolbar
        // are both missing, only the button's id is reported.
        missingId: {
            id = R.id.languagesActivityLanguagesContribute;
            TextView languagesActivityLanguagesContribute = ViewBindings.findChildViewById(rootView, id);
            if (languagesActivityLanguagesContribute == null) {
                break missingId;
            }

            id = R.id.languagesActivityLanguagesContributeButton;
            Button languagesActivityLanguagesContributeButton = ViewBindings.findChildViewById(rootView, id);
            if (languagesActivityLanguagesContributeButton == null) {
                break missingId;
            }

            id = R.id.languagesActivityLanguagesRecyclerView;
            VanniktechRecyclerView languagesActivityLanguagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (languagesActivityLanguagesRecyclerView == null) {
                break missingId;
            }

            id = R.id.languagesActivityToolbar;
            MaterialToolbar languagesActivityToolbar = ViewBindings.findChildViewById(rootView, id);
            if (languagesActivityToolbar == null) {
                break missingId;
            }

            return new ActivityLanguagesBinding((LinearLayout) rootView, languagesActivityLanguagesContribute, languagesActivityLanguagesContributeButton, languagesActivityLanguagesRecyclerView, languagesActivityToolbar);
        }
        // getResourceName turns the numeric id into a package:type/entry name, so a missing
        // toolbar gives a message ending in id/languagesActivityToolbar rather than a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
