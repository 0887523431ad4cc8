// Stand-in for Matisse's Filter: an app rule that may refuse a picked item (Matisse.obtainPathResult applies it).
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    protected abstract Set<MimeType> constraintTypes();

    /** @return why the item is refused, or null to keep it */
    public abstract IncapableCause filter(Context context, Item item);

    /** True when the item's type is one this filter checks. */
    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            // Exact mimeType match; Matisse checks the uri's extension.
            if (type.toString().equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
