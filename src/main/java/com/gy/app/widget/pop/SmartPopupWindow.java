/*
 * Wraps a content view in a focusable, wrap-content popup and places it around an anchor from a
 * pair of position codes. showAt measures the content, turns the codes into offsets from the
 * anchor's bottom-left, dims the activity window and shows the popup; dismiss restores full
 * opacity. Builder creates the window once and only adjusts it, so build hands back that same
 * instance.
 */
package com.gy.app.widget.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup placed against an anchor view. While it shows, the activity window's alpha is set to
 * the dim amount (1 = unchanged).
 */
public class SmartPopupWindow extends PopupWindow {
    /** vertical positions for showAt (0: centre) */
    public static final int VERTICAL_ABOVE = 1;
    /**
     * Codes not listed, 0 among them, take the default branch and centre on that axis.
     */
    public static final int VERTICAL_BELOW = 2;
    public static final int VERTICAL_ALIGN_TOP = 3;
    public static final int VERTICAL_ALIGN_BOTTOM = 4;
    /** horizontal positions for showAt (0: centre) */
    public static final int HORIZONTAL_LEFT = 1;
    public static final int HORIZONTAL_RIGHT = 2;
    public static final int HORIZONTAL_ALIGN_LEFT = 3;
    public static final int HORIZONTAL_ALIGN_RIGHT = 4;

    private final Activity activity;
    /**
     * Applied to the activity window as its alpha on each showAt; 1 leaves the window as it is.
     */
    private float dimAmount = 1.0f;

    private SmartPopupWindow(Activity activity, View contentView) {
        // Passing focusable as true lets the popup take focus, so it receives the back key.
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        // A background is needed for touches outside to close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Shows the popup at vertPos/horizPos relative to anchor (e.g. VERTICAL_ABOVE,
     * HORIZONTAL_CENTER), moved by xOff/yOff pixels.
     */
    public void showAt(View anchor, int vertPos, int horizPos, int xOff, int yOff) {
        View content = getContentView();
        // The content is not laid out yet, so it is measured with no limits to learn its natural
        // size.
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        // offsets from the anchor's bottom-left corner, where showAsDropDown puts the popup
        int x;
        // Example with an anchor 200 wide and content 100 wide: LEFT gives -100, RIGHT 200,
        // ALIGN_RIGHT 100 and centre 50.
        switch (horizPos) {
            case HORIZONTAL_LEFT:
                x = -width;
                break;
            case HORIZONTAL_RIGHT:
                x = anchor.getWidth();
                break;
            case HORIZONTAL_ALIGN_LEFT:
                x = 0;
                break;
            case HORIZONTAL_ALIGN_RIGHT:
                x = anchor.getWidth() - width;
                break;
            default:
                x = (anchor.getWidth() - width) / 2;
                break;
        }
        int y;
        // Anchor 60 high, content 40 high: ABOVE gives -100 so the popup ends at the anchor's top,
        // ALIGN_TOP gives -60, ALIGN_BOTTOM -40, and centre -50, leaving 10 above and 10 below.
        switch (vertPos) {
            case VERTICAL_ABOVE:
                y = -(anchor.getHeight() + height);
                break;
            case VERTICAL_BELOW:
                y = 0;
                break;
            case VERTICAL_ALIGN_TOP:
                y = -anchor.getHeight();
                break;
            case VERTICAL_ALIGN_BOTTOM:
                y = -height;
                break;
            default:
                y = -(anchor.getHeight() + height) / 2;
                break;
        }
        setWindowAlpha(dimAmount);
        showAsDropDown(anchor, x + xOff, y + yOff, Gravity.NO_GRAVITY);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Resets the alpha to 1 whatever dimAmount was, after the popup itself has closed.
        setWindowAlpha(1.0f);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Changing the attributes object alone has no effect; setAttributes pushes it to the
        // window.
        activity.getWindow().setAttributes(lp);
    }

    /**
     * build returns the same window every time, so setters called afterwards still change it.
     */
    public static class Builder {
        private final SmartPopupWindow window;

        private Builder(Activity activity, View contentView) {
            window = new SmartPopupWindow(activity, contentView);
        }

        public static Builder create(Activity activity, View contentView) {
            return new Builder(activity, contentView);
        }

        public Builder setDimAmount(float dimAmount) {
            window.dimAmount = dimAmount;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            window.setOutsideTouchable(touchable);
            return this;
        }

        public SmartPopupWindow build() {
            return window;
        }
    }
}
