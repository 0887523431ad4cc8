/*
 * Binds one refund record per row: the order code, a refund number taken from getPk, the status
 * name in a color chosen by that name, the payment code, the amount and the reason. Every field's
 * text is set on each call, so a reused row carries nothing over.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.MyOrderFormRefundBean;
import com.gy.app.util.StringUtils;

import java.util.List;

/**
 * 退款
 */
public class MyOrderFormRefundListAdapter extends BaseQuickAdapter<MyOrderFormRefundBean.SearchPageDataBean.ResultsBean, BaseViewHolder> {

    /**
     * Needed to resolve the status text colors.
     */
    private Context context;

    public MyOrderFormRefundListAdapter(int layoutResId, List<MyOrderFormRefundBean.SearchPageDataBean.ResultsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderFormRefundBean.SearchPageDataBean.ResultsBean item) {
        TextView order_code_tv = helper.getView(R.id.order_code_tv);//订单编号
        TextView refund_code_tv = helper.getView(R.id.refund_code_tv);//退款单号
        TextView status_tv = helper.getView(R.id.status_tv);
        TextView payment_code_tv = helper.getView(R.id.payment_code_tv);//付款编码
        TextView refund_total_price_tv = helper.getView(R.id.refund_total_price_tv);//退款总价
        TextView refund_reason_tv = helper.getView(R.id.refund_reason_tv);//退款原因
        order_code_tv.setText("订单编号：" + StringUtils.dashIfNull(item.getOrderCode()));
        refund_code_tv.setText("退款单号：" + StringUtils.dashIfNull(item.getPk()));

        // Only the status name "已驳回" turns the text green; any other name, including a null one,
        // turns it primary_red.
        if (TextUtils.equals("已驳回", item.getStatus().getName())) {
            status_tv.setTextColor(ContextCompat.getColor(context, R.color.green));
        } else {
            status_tv.setTextColor(ContextCompat.getColor(context, R.color.primary_red));
        }
        status_tv.setText(StringUtils.dashIfNull(item.getStatus().getName()));
        // The payment code goes through StringUtils.fallbackIfEmpty instead of the dashIfNull used
        // for the other fields.
        payment_code_tv.setText("付款编码：" + StringUtils.fallbackIfEmpty(item.getPaymentCode()));

        // The yuan sign is prepended before StringUtils.dashIfNull, so that call always receives a
        // non-null string. An amount printing as 12.50 shows as "退款总价：¥12.50".
        refund_total_price_tv.setText("退款总价：" + StringUtils.dashIfNull("\u00A5" + item.getAmount()));
        refund_reason_tv.setText("退款原因：" + StringUtils.dashIfNull(item.getReason().getName()));
    }
}
