/*
 * Answers whether an item belongs to the language binding: true for a LanguageRow, false for
 * anything else, null included.
 */
package com.vanniktech.feature.languages;

import localeitems.LanguageRow;

import java.util.List;

import functions.Function3;

import jvm.Intrinsics;
import jvm.Lambda;

public final class LanguageItemMatcher extends Lambda implements Function3 {
    public LanguageItemMatcher(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj3).intValue();
        // The list is only checked for null and the int is only unboxed; neither affects the
        // answer.
        Intrinsics.checkNotNullParameter((List) obj2, "$noName_1");
        if (obj instanceof LanguageRow) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
