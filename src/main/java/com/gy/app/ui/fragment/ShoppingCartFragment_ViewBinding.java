/*
 * Connects sixteen view fields of ShoppingCartFragment to views in its inflated layout, and
 * releases them again. The constructor looks up each id in the source view and casts it to its
 * declared class: text views, linear layouts, image views, the RecyclerView and the
 * SmartRefreshLayout. unbind sets the same sixteen fields back to null and empties the stored
 * target. Each instance can be unbound once.
 */
package com.gy.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
    private ShoppingCartFragment target;

    /**
     * Each lookup is required: a missing id or a view of another class raises an error naming the
     * field, so the layout must contain all sixteen ids with matching view types.
     */
    public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
        this.target = target;

        target.mTvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'mTvLeftText'", TextView.class);
        target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvPlatformDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_platform_discounts, "field 'mTvPlatformDiscounts'", TextView.class);
        target.mIvSelectState = Utils.findRequiredViewAsType(source, R.id.iv_select_state, "field 'mIvSelectState'", ImageView.class);
        target.mTvActualPay = Utils.findRequiredViewAsType(source, R.id.tv_actual_pay, "field 'mTvActualPay'", TextView.class);
        target.mLlPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'mLlPay'", LinearLayout.class);
        target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        target.mLlDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'mLlDelete'", LinearLayout.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvBalanceAccounts = Utils.findRequiredViewAsType(source, R.id.tv_balance_accounts, "field 'mTvBalanceAccounts'", TextView.class);
        target.mTvPostageInfo = Utils.findRequiredViewAsType(source, R.id.tv_postage_info, "field 'mTvPostageInfo'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLlSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'mLlSelectAll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShoppingCartFragment target = this.target;
        // A cleared target means unbind already ran; repeating it throws rather than silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the fragment holds no references to the old layout's views, and any
        // code that reads these fields after unbind gets null.
        target.mTvLeftText = null;
        target.mLlLeft = null;
        target.mTvTitle = null;
        target.mTvPlatformDiscounts = null;
        target.mIvSelectState = null;
        target.mTvActualPay = null;
        target.mLlPay = null;
        target.mTvDelete = null;
        target.mLlDelete = null;
        target.mLlBottom = null;
        target.mIvLeft = null;
        target.mRecyclerView = null;
        target.mTvBalanceAccounts = null;
        target.mTvPostageInfo = null;
        target.mRefreshLayout = null;
        target.mLlSelectAll = null;
    }
}
