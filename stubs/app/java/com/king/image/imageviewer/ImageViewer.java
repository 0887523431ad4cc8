// Stand-in for ImageViewer (com.king.image.imageviewer): shows one image full screen in the app's SeeImageActivity (extra "url"), which loads it itself.
package com.king.image.imageviewer;

import android.app.Activity;
import android.content.Intent;

import com.gy.app.ui.SeeImageActivity;
import com.king.image.imageviewer.loader.ImageLoader;

public final class ImageViewer {
    private final Object data;
    private ImageLoader imageLoader;

    private ImageViewer(Object data) {
        this.data = data;
    }

    public static ImageViewer load(Object data) {
        return new ImageViewer(data);
    }

    /** Kept for the library's own viewer; SeeImageActivity loads with Glide itself. */
    public ImageViewer imageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, SeeImageActivity.class);
        intent.putExtra("url", String.valueOf(data));
        activity.startActivity(intent);
    }
}
