package com.gy.app.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class ImageFileDeleter {

    /**
     * 删除图片文件 (the compressed copies made for upload). A missing file is ignored.
     */
    public static void deleteImage(Context context, String path) {
        // A null or empty path does nothing.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            // The result of delete is not checked.
            file.delete();
        }
    }
}
