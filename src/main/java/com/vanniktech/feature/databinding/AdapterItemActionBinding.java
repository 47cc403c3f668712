/*
 * Holds the icon and label views of the action item layout: inflate creates
 * R.layout.adapter_item_action, and bind finds the ImageView and the TextView under its
 * LinearLayout root, throwing with the missing id's name if either is absent. The fields are
 * final, so a binding always points at the same views.
 */
package com.vanniktech.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.feature.R;

public final class AdapterItemActionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView icon;

    public final TextView name;

    private AdapterItemActionBinding(LinearLayout rootView, ImageView icon, TextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdapterItemActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterItemActionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Given a parent and attachToParent false, the root gets layout parameters from parent but
        // is left unattached, so the caller decides where it goes.
        View root = inflater.inflate(R.layout.adapter_item_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterItemActionBinding bind(View rootView) {
        // The id of the view currently looked up is kept so a missing view can be reported.
        int id;
        // The ids icon and name are looked up in that order, so a missing icon is reported even if
        // name is missing too, with a message ending in id/icon.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new AdapterItemActionBinding((LinearLayout) rootView, icon, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
