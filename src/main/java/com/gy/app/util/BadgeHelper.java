/*
 * Creates a red badge bound to a target view, starting at zero, with small text, small padding and
 * no shadow. It returns it as a Badge so callers can update the number later.
 */
package com.gy.app.util;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;
import com.gy.app.R;

public class BadgeHelper {

    public static Badge createBadge(Context context, View view) {
        QBadgeView badgeView = new QBadgeView(context);
        badgeView.bindTarget(view);
        badgeView.setBadgeNumber(0);
        badgeView.setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.color_red));
        badgeView.setBadgeTextSize(10, true);
        badgeView.setBadgePadding(4, true);
        badgeView.setShowShadow(false);
        return badgeView;
    }
}
