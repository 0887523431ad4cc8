// Stand-in for ImageViewer's ImageLoader (com.king.image.imageviewer): loads one image into a view.
package com.king.image.imageviewer.loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(Context context, ImageView imageView, Object data);
}
