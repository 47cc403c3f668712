/*
 * Answers whether an item belongs to the footer binding: true for a FooterRow, false for anything
 * else, null included.
 */
package com.vanniktech.feature.languages;

import localeitems.FooterRow;

import java.util.List;

import functions.Function3;

import jvm.Intrinsics;
import jvm.Lambda;

public final class FooterItemMatcher extends Lambda implements Function3 {
    public FooterItemMatcher(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj3).intValue();
        // The list is only checked for null and the int is only unboxed; neither affects the
        // answer.
        Intrinsics.checkNotNullParameter((List) obj2, "$noName_1");
        if (obj instanceof FooterRow) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
