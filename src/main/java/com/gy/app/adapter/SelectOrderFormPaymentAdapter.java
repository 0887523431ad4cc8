/*
 * Binds payment-mode rows from OrderFormPaymentModesBean. The name always shows, available credit
 * text appears only for the selected mode with a non-empty credits value, and the check view
 * mirrors the select flag.
 */
package com.gy.app.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.OrderFormPaymentModesBean;

public class SelectOrderFormPaymentAdapter extends BaseQuickAdapter<OrderFormPaymentModesBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, OrderFormPaymentModesBean item) {
        helper.setText(R.id.tv_payment_mode, item.getName());
        // The else branch clears the text so a recycled row from a selected mode does not keep its
        // credit label.
        if (!TextUtils.isEmpty(item.getCredits()) && item.getSelect())
            helper.setText(R.id.tv_payment_credit, "(可用信誉额:" + item.getCredits() + ")");
        else
            helper.setText(R.id.tv_payment_credit, "");
        helper.getView(R.id.cb_is_select).setSelected(item.getSelect());
    }

    protected SelectOrderFormPaymentAdapter() {
        super(0);
    }
}
