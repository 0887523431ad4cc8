/*
 * Keeps a list inside a horizontally paging parent usable in both directions by deciding, on every
 * touch event, whether the parent may intercept. A press records its point and blocks the parent.
 * Each move compares total sideways travel against total vertical travel from that point and hands
 * mostly sideways drags to the parent. Release and cancel block the parent again.
 */
package com.gy.app.ui.fragment.myorderform.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAtViewPager2 extends RecyclerView {

    /**
     * Press point from the last ACTION_DOWN, truncated to int; each move is measured from here,
     * not from the previous move.
     */
    private int downX, downY;

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //解决与ViewPager2的嵌套滑动冲突：
    // 横向滑动距离大于竖向时，允许父布局（ViewPager2）拦截事件；
    // 其余情况下禁止父布局拦截，由当前列表自己处理事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                //按下时记录坐标，并禁止父布局拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                // Example: press at (100, 200), move to (130, 210): 30 > 10, so the parent may
                // intercept; an equal pair such as 20 and 20 keeps the list in control because the
                // test is strict.
                if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
                    //如果横向大于竖向，允许ViewPager2拦截事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    //竖向滑动时，禁止ViewPager2拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                //取消异常时刻
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
