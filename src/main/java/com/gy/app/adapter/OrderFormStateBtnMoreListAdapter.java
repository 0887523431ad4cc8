/*
 * Fills overflow-menu entries for order actions by mapping the same integer button codes 1 to 10,
 * with the same Chinese labels, that the styled order button adapter uses. It only sets text on
 * R.id.tv_more_text and applies no colour or background.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.OrderFormStateBtnBean;

import java.util.List;

public class OrderFormStateBtnMoreListAdapter extends BaseQuickAdapter<OrderFormStateBtnBean, BaseViewHolder> {
    
    /**
     * The context argument is not stored; the base class receives only the layout id and the list.
     */
    public OrderFormStateBtnMoreListAdapter(int layoutResId, @Nullable List<OrderFormStateBtnBean> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderFormStateBtnBean item) {
        TextView textView = helper.getView(R.id.tv_more_text);
        switch (item.getOrderStateBtnCode()) {
            case 1:
                textView.setText("立即付款");
                break;
            case 2:
                textView.setText("再来一单");
                break;
            case 3:
                textView.setText("查看协议");
                break;
            case 4:
                textView.setText("取消报名");
                break;
            case 5:
                textView.setText("取消订单");
                break;
            case 6:
                textView.setText("变更支付");
                break;
            case 7:
                textView.setText("发起退款");
                break;
            case 8:
                textView.setText("取消订单并退款");
                break;
            case 9:
                textView.setText("订单评价");
                break;
            case 10:
                textView.setText("查看评价");
                break;
            // A code outside 1 to 10 leaves the TextView untouched, so a reused row shows the
            // earlier item's label.
            default:
                break;
        }
    }
}
