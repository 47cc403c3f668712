/*
 * Creates a row view by inflating the layout resource id it is given, using the parent's context;
 * LocalesActivity pairs it with the header layout.
 */
package com.vanniktech.feature.languages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import functions.Function2;

import jvm.Intrinsics;
import jvm.Lambda;

public final class HeaderViewFactory extends Lambda implements Function2 {
    public static final HeaderViewFactory INSTANCE = new HeaderViewFactory(2);

    public HeaderViewFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewGroup viewGroup = (ViewGroup) obj;
        int intValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // With attachToRoot false the new view comes back unattached, while the parent still
        // supplies its layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(intValue, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…          false\n        )");
        return inflate;
    }
}
