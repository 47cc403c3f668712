/*
 * Binds the empty state item layout: inflate builds R.layout.adapter_item_empty_state, and bind
 * finds four children, a Button and three TextViews, under the LinearLayout root. The binding is
 * built only after all four are found; if any is missing, bind throws a NullPointerException that
 * names it by resource name.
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

import com.vanniktech.feature.R;

public final class AdapterItemEmptyStateBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button cta;

    public final TextView emoji;

    public final TextView subtitle;

    public final TextView title;

    /**
     * Only bind calls this, and only with non-null views, so the public fields never hold null.
     */
    private AdapterItemEmptyStateBinding(LinearLayout rootView, Button cta, TextView emoji,
            TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.cta = cta;
        this.emoji = emoji;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdapterItemEmptyStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterItemEmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_item_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterItemEmptyStateBinding bind(View rootView) {
        // The id of the view currently looked up is kept so a missing view can be reported.
        int id;
        // Lookups go cta, emoji, subtitle, title. If subtitle and title are both missing, the
        // error names subtitle, because the break at the first miss skips the rest.
        missingId: {
            id = R.id.cta;
            Button cta = ViewBindings.findChildViewById(rootView, id);
            if (cta == null) {
                break missingId;
            }

            id = R.id.emoji;
            TextView emoji = ViewBindings.findChildViewById(rootView, id);
            if (emoji == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new AdapterItemEmptyStateBinding((LinearLayout) rootView, cta, emoji, subtitle, title);
        }
        // If the id has no resource entry, getResourceName throws Resources.NotFoundException
        // before the NullPointerException is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
