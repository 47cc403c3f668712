/*
 * Binds a layout whose root is a ColorView and keeps no child views, so the binding exposes only
 * that root through getRoot.
 */
package com.vanniktech.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.feature.R;
import com.vanniktech.feature.preferences.ColorView;

public final class AdapterItemColorBinding implements ViewBinding {
    private final ColorView rootView;

    private AdapterItemColorBinding(ColorView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ColorView getRoot() {
        return rootView;
    }

    public static AdapterItemColorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterItemColorBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_item_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterItemColorBinding bind(View rootView) {
        // bind does no lookup that could reject a null, so without this check a null root would
        // pass the cast and become a binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's root is not a ColorView.
        return new AdapterItemColorBinding((ColorView) rootView);
    }
}
