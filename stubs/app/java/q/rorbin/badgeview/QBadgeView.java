// Stand-in for BadgeView's QBadgeView: a small TextView badge at the top-right corner of the target view.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class QBadgeView extends TextView implements Badge {
    private final GradientDrawable background = new GradientDrawable();

    public QBadgeView(Context context) {
        super(context);
        background.setColor(0xFFE84E40);
        background.setCornerRadius(1000);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setVisibility(GONE);
    }

    /**
     * Puts the badge at the top-right corner of the target: inside it when it is a FrameLayout or
     * RelativeLayout, else in a FrameLayout wrapped around it.
     */
    @Override
    public Badge bindTarget(View target) {
        // Adds into RelativeLayout or FrameLayout targets; BadgeView instead wraps the target in
        // its own container.
        if (target instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            ((RelativeLayout) target).addView(this, params);
            return this;
        }
        FrameLayout holder;
        if (target instanceof FrameLayout) {
            holder = (FrameLayout) target;
        } else {
            ViewGroup parent = (ViewGroup) target.getParent();
            // No parent: returns unbound here; BadgeView throws IllegalStateException.
            if (parent == null) {
                return this;
            }
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            holder = new FrameLayout(getContext());
            holder.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(holder, index, params);
        }
        holder.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return this;
    }

    /** 0 hides the badge, a negative number shows a dot, above 99 shows "99+". */
    @Override
    public Badge setBadgeNumber(int badgeNum) {
        if (badgeNum == 0) {
            setVisibility(GONE);
        } else {
            setText(badgeNum < 0 ? "" : badgeNum > 99 ? "99+" : String.valueOf(badgeNum));
            setVisibility(VISIBLE);
        }
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        background.setColor(color);
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        setTextSize(isSpValue ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        int px = (int) (isDpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, getResources().getDisplayMetrics()) : padding);
        setPadding(px, 0, px, 0);
        setMinWidth(2 * px);
        return this;
    }

    /** A flat badge; no shadow is drawn either way. */
    @Override
    public Badge setShowShadow(boolean showShadow) {
        // Ignored; BadgeView draws a shadow unless this is false.
        return this;
    }
}
