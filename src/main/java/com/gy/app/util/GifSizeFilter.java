/*
 * Matisse picker filter that rejects GIF images narrower or shorter than a minimum, or larger than
 * a byte limit. constraintTypes limits it to GIF. filter returns null to accept an item, or an
 * IncapableCause carrying an error message to reject it.
 */
package com.gy.app.util;

import android.content.Context;
import android.graphics.Point;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.HashSet;
import java.util.Set;
import com.gy.app.R;

class GifSizeFilter extends Filter {
    private int mMinWidth;
    private int mMinHeight;
    private int mMaxSize;

    /**
     * The maximum is in bytes and is compared directly with item.size.
     */
    GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    public Set<MimeType> constraintTypes() {
        return new HashSet<MimeType>() {
            {
                add(MimeType.GIF);
            }
        };
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // Items the base class does not need to filter, judged against constraintTypes, are
        // accepted without reading their bounds.
        if (!needFiltering(context, item)) {
            return null;
        }
        Point size = PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
        // Failing any one of the three limits rejects the item. For example, with minimums of 320
        // by 320, a 300 by 400 GIF fails on width alone.
        if (size.x < mMinWidth || size.y < mMinHeight || item.size > mMaxSize) {
            // The error text shows the size limit converted to MB by PhotoMetadataUtils.
            return new IncapableCause(1, context.getString(R.string.error_gif, mMinWidth, String.valueOf(PhotoMetadataUtils.getSizeInMB(mMaxSize))));
        }
        return null;
    }
}
