/*
 * Binds MineFragment's header name, all-orders text, the two lists and the refresh layout to its
 * fields from the fragment's view, and releases them in unbind. The fragment may use these fields
 * only between these two calls.
 */
package com.gy.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Assigns MineFragment's views from source by id, and clears them again on unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    /**
     * Each lookup throws, naming the quoted field, if the id is missing from source or the view
     * has another type.
     */
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Reading the target into a local lets the fields be cleared after this.target is nulled.
        // A second unbind sees null and throws.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUserName = null;
        target.tvAllOrder = null;
        target.rvOrder = null;
        target.rvMenu = null;
        target.smartRefreshLayout = null;
    }
}
