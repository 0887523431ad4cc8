package com.gy.app.util;

import android.app.Activity;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

public class ImagePicker {

    /**
     * 打开图片选择; the paths come back in onActivityResult(requestCode) through
     * Matisse.obtainPathResult. GIFs under 320x320 or over 5 MB are refused.
     */
    public static void openImagePicker(Activity activity, int maxSelectable, int requestCode) {
        // countable shows the pick order as a number on each thumbnail.
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(maxSelectable)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .forResult(requestCode);
    }
}
