package com.gy.app.util;

import android.content.Context;
import android.graphics.Point;

import com.tellevik.upbc.cashier.filter.MediaFilter;
import com.tellevik.upbc.cashier.image.ImageInfoUtil;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.HashSet;
import java.util.Set;

/**
 * Rejects GIFs smaller than the minimum dimensions or larger than the maximum byte size.
 */
class GifSizeFilter extends MediaFilter {
    private int mMinWidth;
    private int mMinHeight;
    private int mMaxSize;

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
        // Items outside constraintTypes, here GIF only, pass without checks.
        if (!needFiltering(context, item)) {
            return null;
        }
        Point size = ImageInfoUtil.getImageSize(context.getContentResolver(), item.getContentUri());
        if (size.x < mMinWidth || size.y < mMinHeight || item.size > mMaxSize) {
            // The error text shows the size limit converted to MB by ImageInfoUtil.
            return new IncapableCause(1, context.getString(2131755198, mMinWidth, String.valueOf(ImageInfoUtil.toSizeInMb(mMaxSize))));
        }
        return null;
    }
}
