/*
 * Binds a layout whose root is itself a Chip, so bind does no child lookup, and the chip field and
 * getRoot return the same object.
 */
package com.vanniktech.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.vanniktech.feature.R;

public final class AdapterItemChipBinding implements ViewBinding {
    private final Chip rootView;

    public final Chip chip;

    private AdapterItemChipBinding(Chip rootView, Chip chip) {
        this.rootView = rootView;
        this.chip = chip;
    }

    @Override
    public Chip getRoot() {
        return rootView;
    }

    public static AdapterItemChipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterItemChipBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_item_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterItemChipBinding bind(View rootView) {
        // With no id lookups to fail, this explicit check is the only guard against null. Without
        // it, a null would pass both casts and yield a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        Chip chip = (Chip) rootView;
        return new AdapterItemChipBinding((Chip) rootView, chip);
    }
}
