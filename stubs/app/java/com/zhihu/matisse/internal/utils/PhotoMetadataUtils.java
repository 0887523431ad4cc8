// Stand-in for Matisse's PhotoMetadataUtils: image bounds from a uri, byte sizes in MB.
package com.zhihu.matisse.internal.utils;

import android.content.ContentResolver;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;

import java.io.InputStream;

public class PhotoMetadataUtils {

    /** Width and height of the image, (0, 0) when it cannot be read. */
    public static Point getBitmapBound(ContentResolver resolver, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return new Point(0, 0);
        }
        // Undecodable images give 0 here; Matisse returns BitmapFactory's -1.
        return new Point(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }

    /** Bytes to MB with one decimal, e.g. 5242880 -> 5.0. */
    public static float getSizeInMB(long sizeInBytes) {
        return Math.round(sizeInBytes / 1024f / 1024f * 10) / 10f;
    }
}
