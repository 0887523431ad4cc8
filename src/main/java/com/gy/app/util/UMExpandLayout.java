/*
 * A RelativeLayout that posts a task at construction; when the task runs, it stores the view's
 * measured height in measuredHeight.
 */
package com.gy.app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class UMExpandLayout extends RelativeLayout {

    private View contentView;
    private int measuredHeight;

    public UMExpandLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UMExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        contentView = this;
        measureContentHeight();
    }

    private void measureContentHeight() {
        contentView.post(new Runnable() {
            @Override
            public void run() {
                // The height is stored only while the field is still zero or less, so a value
                // already recorded is never overwritten.
                if (measuredHeight <= 0) {
                    measuredHeight = contentView.getMeasuredHeight();
                }
            }
        });
    }

    public void setAnimationDuration(long duration) {
    }
}
