/*
 * Connects MyCouponHaveExpiredFragment's RecyclerView and SmartRefreshLayout fields to the views
 * with ids recycler_view and smart_refresh_layout in source, and clears them again in unbind. Both
 * lookups are required, so a layout lacking either id makes the constructor fail.
 */
package com.gy.app.ui.fragment.mycoupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCouponHaveExpiredFragment_ViewBinding implements Unbinder {
    private MyCouponHaveExpiredFragment target;

    public MyCouponHaveExpiredFragment_ViewBinding(MyCouponHaveExpiredFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }


    @Override
    public void unbind() {
        MyCouponHaveExpiredFragment target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing anything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
