/*
 * Wraps Glide with shared request options: every RequestManagerWrapper installs defaultOptions
 * (full disk caching, placeholder, error and fallback images, high priority) as its manager's
 * defaults. A process-wide wrapper is built lazily from the application context that init stores,
 * while managerFor builds a new wrapper per call for a given Context or FragmentActivity. The
 * build...Options methods give per-call options, which loadImage and loadImageAutoGif apply over
 * those defaults.
 */
package com.gy.app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gy.app.R;

/**
 * 图片加载工具类，使用Glide
 */

public class ImageLoader {
    private static final String tag = "b0";

    private static Context appContext;
    private static RequestManagerWrapper managerHelper;

    /**
     * These resource ids are declared above defaultOptions because static fields initialise in
     * text order; if they were placed after it, buildDefaultOptions would read them as 0.
     */
    private static int placeholderResId = R.drawable.ic_default;
    private static int errorResId = R.drawable.img_placeholder1;
    private static int fallbackResId = R.drawable.img_placeholder1;

    private static RequestOptions defaultOptions = buildDefaultOptions();

    public static RequestOptions buildDefaultOptions() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderResId)
                .error(errorResId)
                .fallback(fallbackResId)
                .priority(Priority.HIGH);
    }


    /**
     * CenterCrop runs before RoundedCorners, so corners of radius pixels are cut on the cropped
     * image rather than on the original.
     */
    public static RequestOptions buildRoundedOptions(int radius) {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderResId)
                .error(errorResId)
                .fallback(fallbackResId).transform(
                        new MultiTransformation<>(new CenterCrop(),
                                new RoundedCorners(radius)))
                .priority(Priority.HIGH);
    }

    /**
     * Keeps the usual placeholder while loading, but shows the given drawable both when loading
     * fails and when the url is null.
     */
    public static RequestOptions buildOptionsWithDrawable(Drawable defaultDrawable) {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderResId)
                .error(defaultDrawable)
                .fallback(defaultDrawable)
                .priority(Priority.HIGH);
    }

    /**
     * Only the first call with a non-null context has effect; later calls are ignored, even with a
     * different context.
     */
    public static void init(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();

            getInstance();
        }
    }

    //单例模式
    public static RequestManagerWrapper getInstance() {
        // Any exception while creating the wrapper is logged and null is returned; managerHelper
        // stays null, so the next call tries again.
        try {
            if (managerHelper == null) {
                managerHelper = new RequestManagerWrapper(Glide.with(appContext));
            }
        } catch (Exception e) {
            Logger.logDebug(tag+e.toString());
        }

        return managerHelper;
    }

    /**
     * Not cached: each call wraps the manager that Glide returns for that context in a new
     * wrapper.
     */
    public static RequestManagerWrapper managerFor(Context context) {
        return new RequestManagerWrapper(Glide.with(context));
    }

    public static RequestManagerWrapper managerFor(FragmentActivity activity) {
        return new RequestManagerWrapper(Glide.with(activity));
    }

    public static final class RequestManagerWrapper {
        private RequestManager requestManager;

        public RequestManagerWrapper(RequestManager requestManager) {
            this.requestManager = requestManager;
            if (this.requestManager != null) {
                this.requestManager.setDefaultRequestOptions(defaultOptions);
            }
        }

        /**
         * Does nothing if the manager or the view is null; it always decodes as a Bitmap, so an
         * animated GIF shows as a still frame.
         */
        public void loadImage(String url, ImageView view, RequestOptions options) {
            if (requestManager != null && view != null) {
                if (options != null) {
                    requestManager.asBitmap()
                            .load(url)
                            .apply(options)
                            .into(view);
                } else {
                    requestManager.asBitmap()
                            .load(url)
                            .into(view);
                }
            }
        }


        //可用于解析如果是.gif格式，自动选择.gif格式进行播放
        public void loadImageAutoGif(String url, ImageView view, RequestOptions requestOptions) {
            if (requestManager != null && view != null && url != null && !url.equals("")) {
                if (requestOptions != null) {//图片加载设置
                    // Only the last four characters are checked, and only in the cases .gif and
                    // .GIF; for example, photo.Gif takes the other branch.
                    if (TextUtils.equals(".gif", url.substring(url.length() - 4)) || TextUtils.equals(".GIF", url.substring(url.length() - 4))) {//gif图片加载设置
                        requestManager.asGif()
                                .load(url)
                                .apply(requestOptions)
                                .into(view);
                    } else {
                        // Without asGif or asBitmap, Glide loads the url as a Drawable and picks
                        // the decoder itself.
                        requestManager.load(url)//全部当做png|jpg
                                .apply(requestOptions)
                                .into(view);
                    }
                } else {//图片加载设置
                    if (TextUtils.equals(".gif", url.substring(url.length() - 4)) || TextUtils.equals(".GIF", url.substring(url.length() - 4))) {//gif图片加载设置
                        requestManager.asGif()
                                .load(url)
                                .into(view);
                    } else {
                        requestManager.load(url)//全部当做png|jpg
                                .into(view);
                    }
                }
            }
        }
    }
}
