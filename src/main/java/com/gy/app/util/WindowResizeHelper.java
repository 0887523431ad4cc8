/*
 * Resizes an activity's root content view when the on-screen keyboard shrinks the window's visible
 * area. assistActivity creates an instance that registers a global layout listener on the first
 * child of android.R.id.content. On each layout pass the listener measures the visible display
 * frame. When that height changes, it sets the child's layout height to fit above the keyboard, or
 * back to -1 (MATCH_PARENT) when the keyboard is gone. The listener keeps the instance alive, so
 * callers need not hold it.
 */
package com.gy.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class WindowResizeHelper {

    /**
     * 状态栏高度
     */
    private int statusBarHeight = 0;
    /**
     * 需要进行调整的根视图
     */
    private View contentView;
    /**
     * 根视图的布局
     */
    private FrameLayout.LayoutParams contentParams;
    /**
     * 根视图之前的可见大小
     */
    private int previousVisibleHeight = 0;

    /**
     * 传入Activity对象，用于获取需要设置view的大小等信息
     */
    public static void assistActivity(Activity activity) {
        // Must be called after setContentView, so that the content frame has a child. Each call
        // adds another listener.
        new WindowResizeHelper(activity);
    }

    private WindowResizeHelper(Activity activity) {
        statusBarHeight = getStatusBarHeight(activity);
        // 找到Activity中的根视图
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Child 0 is the layout from setContentView. Its params are cast to
        // FrameLayout.LayoutParams because android.R.id.content is a FrameLayout.
        contentView = content.getChildAt(0);
        // 获取根视图中的布局
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        // 设置Observer对象，监听Activity中的根视图的大小变化
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                int windowHeight = content.getRootView().getHeight();
                int oldViewHeight = content.getHeight();
                // Height of the part of the window not covered, taken from the visible display
                // frame.
                int currentViewHeight = computeVisibleHeight();
                // 判断根视图的可见区域的大小是否有变化了
                if (currentViewHeight != previousVisibleHeight) {
                    // previousVisibleHeight starts at 0, so the first layout pass always takes
                    // this branch.
                    previousVisibleHeight = currentViewHeight;
                    // This is the full content height minus the visible height. With content at
                    // 1800 px and 1000 px visible, it is 800.
                    int keyboardHeight = oldViewHeight - currentViewHeight;
                    // In multi-window mode, any positive difference counts as the keyboard.
                    // Otherwise the drop must exceed a quarter of the content height: 1800 gives a
                    // 450 threshold, so the 800 px drop resizes. oldViewHeight - keyboardHeight is
                    // just currentViewHeight.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode()) {
                        if(keyboardHeight > 0) {
                            setContentHeight(oldViewHeight - keyboardHeight);
                        } else {
                            setContentHeight(-1);
                        }
                    } else if (oldViewHeight - currentViewHeight > oldViewHeight / 4) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            // From KitKat on, the status bar height is added back, so 1800 - 800
                            // with a 60 px status bar gives 1060.
                            setContentHeight(oldViewHeight - keyboardHeight + statusBarHeight);
                        } else {
                            setContentHeight(oldViewHeight - keyboardHeight);
                        }
                    } else {
                        setContentHeight(-1);
                    }
                }
            }
        });
    }

    /**
     * 重新调整根视图的大小
     */
    private void setContentHeight(int height) {
        // Writes and requests layout only when the height really changes. This avoids an extra
        // layout pass, and another listener call, for the same value.
        if (contentParams.height != height) {
            contentParams.height = height;
            contentView.requestLayout();
        }
    }

    /**
     * 计算根视图的可见高度
     */
    private int computeVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    /**
     * 获取资源大小
     */
    private static int getResourceDimension(Context ctx, String key) {
        // Looks up a framework dimen by name. If getIdentifier returns 0, getDimensionPixelSize
        // throws Resources.NotFoundException.
        int resourceId = ctx.getResources().getIdentifier(key, "dimen", "android");
        return ctx.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * 获取状态栏高度
     */
    private static int getStatusBarHeight(Activity activity) {
        // 获取状态栏高度
        return getResourceDimension(activity, "status_bar_height");
    }
}
