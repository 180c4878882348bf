/*
 * Stand-in for com.zhihu.matisse.filter.Filter (Matisse image picker, which no registry serves).
 * Written from this project's callers: a rule the picker applies to each picked item, answering
 * why the item cannot be picked, or null when it can.
 */
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {

    public static final int K = 1024;

    /**
     * The types this filter looks at; items of other types always pass.
     */
    protected abstract Set<MimeType> constraintTypes();

    public abstract IncapableCause filter(Context context, Item item);

    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.toString().equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
