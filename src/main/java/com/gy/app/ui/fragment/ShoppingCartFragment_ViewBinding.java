package com.gy.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tellevik.upbc.cashier.z0.c;
import com.gy.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Assigns every bound view of ShoppingCartFragment from source by id, and resets them all on
 * unbind.
 */
public class ShoppingCartFragment_ViewBinding implements Unbinder {
    private ShoppingCartFragment target;

    /**
     * source must contain every id looked up below.
     */
    public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
        this.target = target;

        target.mTvLeftText = c.c(source, R.id.tv_left_text, "field 'mTvLeftText'", TextView.class);
        target.mLlLeft = c.c(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
        target.mTvTitle = c.c(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvPlatformDiscounts = c.c(source, R.id.tv_platform_discounts, "field 'mTvPlatformDiscounts'", TextView.class);
        target.mIvSelectState = c.c(source, R.id.iv_select_state, "field 'mIvSelectState'", ImageView.class);
        target.mTvActualPay = c.c(source, R.id.tv_actual_pay, "field 'mTvActualPay'", TextView.class);
        target.mLlPay = c.c(source, R.id.ll_pay, "field 'mLlPay'", LinearLayout.class);
        target.mTvDelete = c.c(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        target.mLlDelete = c.c(source, R.id.ll_delete, "field 'mLlDelete'", LinearLayout.class);
        target.mLlBottom = c.c(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mIvLeft = c.c(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mRecyclerView = c.c(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvBalanceAccounts = c.c(source, R.id.tv_balance_accounts, "field 'mTvBalanceAccounts'", TextView.class);
        target.mTvPostageInfo = c.c(source, R.id.tv_postage_info, "field 'mTvPostageInfo'", TextView.class);
        target.mRefreshLayout = c.c(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLlSelectAll = c.c(source, R.id.ll_select_all, "field 'mLlSelectAll'", LinearLayout.class);
    }

    @Override
    public void a() {
        ShoppingCartFragment target = this.target;
        // target is nulled before the fields are reset, so any repeated unbind takes this branch
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is reset here, so the fragment keeps no view
        // references after unbinding. A new bound field needs a line in both places.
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
