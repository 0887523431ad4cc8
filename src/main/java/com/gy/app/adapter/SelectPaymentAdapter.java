/*
 * Binds the payment types of a multi-order submission. Each row shows the display name. Credits
 * appear in parentheses only when the type is selected and has a non-empty credits value, and the
 * check view mirrors the select flag.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.shoppingcart.SubmitMultiOrderBean;

import java.util.List;

public class SelectPaymentAdapter extends BaseQuickAdapter<SubmitMultiOrderBean.PaymentTypes, BaseViewHolder> {


    public SelectPaymentAdapter(int layoutResId, @Nullable List<SubmitMultiOrderBean.PaymentTypes> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitMultiOrderBean.PaymentTypes item) {
        helper.setText(R.id.tv_payment_mode, item.getDisplayName());
        // For example, credits "500" on a selected row show as "(500)". Otherwise the text is set
        // empty, so unselected rows, or rows without credits, never keep stale text.
        if (!TextUtils.isEmpty(item.getCredits()) &&item.getSelect())
            helper.setText(R.id.tv_payment_credit, "(" + item.getCredits() + ")");
       else
           helper.setText(R.id.tv_payment_credit, "");
        helper.getView(R.id.cb_is_select).setSelected(item.getSelect());
    }
}
