/*
 * Renders each order-action button by mapping the bean's integer button code to a Chinese label, a
 * text colour and a rounded background drawable on the one TextView R.id.order_refund_goods. The
 * base adapter calls convert for every bound row, so all styling happens there. Codes 1 and 6 get
 * the filled blue drawable with white text. Codes 2 and 3 get the blue outline with blue text, and
 * codes 4, 5, 7, 8, 9 and 10 get the gray outline with color_text_order_state_btn1 text.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.OrderFormStateBtnBean;

import java.util.List;

public class OrderFormStateBtnListAdapter extends BaseQuickAdapter<OrderFormStateBtnBean, BaseViewHolder> {


    /**
     * Holds the context passed to the constructor, which ContextCompat uses in convert to resolve
     * every colour and drawable.
     */
    private Context context;

    public OrderFormStateBtnListAdapter(int layoutResId, @Nullable List<OrderFormStateBtnBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderFormStateBtnBean item) {
        // Every code styles this same recycled view, so each case sets text, colour and background
        // together to replace all three values left by the previous item.
        TextView textView = helper.getView(R.id.order_refund_goods);
        // Example: code 7 produces the label 发起退款 in color_text_order_state_btn1 over
        // shape_order_state_gray_frame_25dp, while code 6 produces 变更支付 in white over
        // shape_blu_normal_25dp.
        switch (item.getOrderStateBtnCode()) {
            case 1:
                textView.setText("立即付款");
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_white));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_blu_normal_25dp));
                break;
            case 2:
                textView.setText("再来一单");
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_blue));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_order_state_blu_frame_25dp));
                break;
            case 3:
                textView.setText("查看协议");
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_blue));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_order_state_blu_frame_25dp));
                break;
            case 4:
                textView.setText("取消报名");
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_text_order_state_btn1));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_order_state_gray_frame_25dp));
                break;
            case 5:
                textView.setText("取消订单");
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_text_order_state_btn1));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_order_state_gray_frame_25dp));
                break;
            case 6:
                textView.setText("变更支付");
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_white));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_blu_normal_25dp));
                break;
            case 7:
                textView.setText("发起退款");
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_text_order_state_btn1));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_order_state_gray_frame_25dp));
                break;
            case 8:
                textView.setText("取消订单并退款");
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_text_order_state_btn1));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_order_state_gray_frame_25dp));
                break;
            case 9:
                textView.setText("订单评价");
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_text_order_state_btn1));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_order_state_gray_frame_25dp));
                break;
            case 10:
                textView.setText("查看评价");
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_text_order_state_btn1));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_order_state_gray_frame_25dp));
                break;
            // A code outside 1 to 10, such as 0, 11 or a negative value, sets nothing, so a reused
            // view keeps the label and style of the item it showed before.
            default:
                break;
        }
    }
}
