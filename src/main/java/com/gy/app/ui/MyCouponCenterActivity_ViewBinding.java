/*
 * Wires the title bar, tab strip and pager of MyCouponCenterActivity into the activity's fields.
 * unbind reverses this by dropping the activity reference and nulling those same five fields.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.gy.app.R;

public class MyCouponCenterActivity_ViewBinding implements Unbinder {
    private MyCouponCenterActivity target;

    public MyCouponCenterActivity_ViewBinding(MyCouponCenterActivity target, View source) {
        // target is kept so that unbind can reach the same activity. The lookups below search only
        // under source.
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyCouponCenterActivity target = this.target;
        // Calling unbind twice is rejected here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
