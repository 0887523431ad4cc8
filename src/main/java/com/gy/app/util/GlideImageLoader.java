/*
 * Lets a UnicornImageLoader client load images through Glide: loadImage fetches the uri as a
 * Bitmap and hands it to the listener when it is ready.
 */
package com.gy.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * 七鱼云客服图片加载类
 */
public class GlideImageLoader implements UnicornImageLoader {
    private Context context;
    

    public GlideImageLoader(Context context) {
        // Only the application context is kept, so the Glide request is not tied to the lifecycle
        // of the Activity that built this loader.
        this.context = context.getApplicationContext();
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener imageListener) {
        // A non-positive size becomes Integer.MIN_VALUE, which is Glide's Target.SIZE_ORIGINAL, so
        // for example width 0 loads the image at its own width.
        int w = width > 0 ? width : Integer.MIN_VALUE;
        int h = height > 0 ? height : Integer.MIN_VALUE;

        Glide.with(context)
                .asBitmap()
                .load(uri)
                .into(new SimpleTarget<Bitmap>(w, h) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        if (imageListener != null) {
                            imageListener.onLoadComplete(resource);
                        }
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {

                    }

                    // On failure the listener gets no call; only onResourceReady reaches it.
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }
}
