/*
 * Connects the views of HomeFragment's layout to eleven of the fragment's fields by resource id,
 * checking each view's class, and disconnects them in unbind. Construction needs every id to be
 * present with the declared class; otherwise Utils.findRequiredViewAsType throws, and any fields
 * assigned before the failure stay set. unbind nulls the stored target first, so a second call
 * throws IllegalStateException, and then clears each field so the fragment no longer references
 * the views.
 */
package com.gy.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.google.android.material.button.MaterialButton;
import com.gy.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        target.mIvScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mIvBackTop = Utils.findRequiredViewAsType(source, R.id.iv_backTop, "field 'mIvBackTop'", ImageView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLoginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'mLoginLayout'", LinearLayout.class);
        // The view with id mb_login must be a MaterialButton from the Material Components library,
        // or this lookup throws.
        target.mMbLogin = Utils.findRequiredViewAsType(source, R.id.mb_login, "field 'mMbLogin'", MaterialButton.class);
        target.mTvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'mTvOwnerName'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // Both rl_back and rl_bottom_back must be RelativeLayouts in the layout for these two
        // lookups to pass.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.rlBottomBack = Utils.findRequiredViewAsType(source, R.id.rl_bottom_back, "field 'rlBottomBack'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the fragment reachable so its fields can be cleared after
        // this.target is set to null.
        HomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvSearch = null;
        target.mIvScan = null;
        target.mRecyclerView = null;
        target.mIvBackTop = null;
        target.mRefreshLayout = null;
        target.mLoginLayout = null;
        target.mMbLogin = null;
        target.mTvOwnerName = null;
        target.mTvTitle = null;
        target.rlBack = null;
        target.rlBottomBack = null;
    }
}
