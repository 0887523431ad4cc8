/*
 * Binds each coupon-center entry to one list row: the date range, name, description and value,
 * which of two labels shows, the background of btn_last, and the action text together with iv_btn
 * visibility. The base adapter calls convert for each row as it appears and reuses row views, so
 * both branches of every choice set visibility. The Context given to the constructor resolves the
 * drawables.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.MyCouponCenterBean;
import com.gy.app.util.BigDecimalUtil;
import com.gy.app.util.DecimalUtils;
import com.gy.app.util.Logger;
import com.gy.app.util.StringUtils;

import java.util.List;

public class MyCouponCenterAdapter extends BaseQuickAdapter<MyCouponCenterBean, BaseViewHolder> {

    /**
     * Used only to resolve drawables in convert.
     */
    private Context context;

    public MyCouponCenterAdapter(int layoutResId, List<MyCouponCenterBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponCenterBean item) {
        TextView tv_date_text = helper.getView(R.id.tv_date_text);
        TextView tv_name_text = helper.getView(R.id.tv_name_text);
        TextView tv_prescription_text = helper.getView(R.id.tv_prescription_text);
        TextView tv_right_text = helper.getView(R.id.tv_right_text);
        TextView tv_used_text = helper.getView(R.id.tv_used_text);
        ImageView iv_btn = helper.getView(R.id.iv_btn);
        TextView tv_discount = helper.getView(R.id.tv_discount);
        TextView tv_the_prize = helper.getView(R.id.tv_the_prize);

        tv_date_text.setText(StringUtils.dashIfNull(item.getStartDateStr()) + "-"
                + StringUtils.dashIfNull(item.getEndDateStr()));
        tv_name_text.setText(StringUtils.dashIfNull(item.getName()));
        tv_prescription_text.setText(StringUtils.dashIfNull(item.getDescription()));

        // A discount coupon shows tv_the_prize and hides tv_discount; any other coupon shows
        // tv_discount and hides tv_the_prize.
        if(item.isIsDiscount()){
            tv_discount.setVisibility(View.GONE);
            tv_the_prize.setVisibility(View.VISIBLE);
        }else {
            tv_discount.setVisibility(View.VISIBLE);
            tv_the_prize.setVisibility(View.GONE);
        }
        Logger.logDebug("数值=" + item.getValue());
        // The raw value goes through DecimalUtils.formatNumber first, then
        // BigDecimalUtil.truncateToTwoDecimals, and that result is the amount shown.
        tv_right_text.setText(BigDecimalUtil.truncateToTwoDecimals(DecimalUtils.formatNumber(item.getValue())));

        ImageView btn_last = helper.getView(R.id.btn_last);
        // A null supplier and an empty supplier both get the btn_see_prize_got background; only a
        // non-empty supplier gets btn_see_prize.
        if (item.getSupplier() == null || item.getSupplier().equals("")) {
            btn_last.setBackground(ContextCompat.getDrawable(context
                    , R.drawable.btn_see_prize_got));
        } else {
            btn_last.setBackground(ContextCompat.getDrawable(context
                    , R.drawable.btn_see_prize));
        }


        // The constant is on the left, so a null status takes the else branch, which sets the
        // second label and hides iv_btn.
        if ("CLAIMED".equals(item.getStatus())) {
            tv_used_text.setText("立即使用");
            iv_btn.setVisibility(View.VISIBLE);
        } else {
            tv_used_text.setText("立即领取");
            iv_btn.setVisibility(View.GONE);
        }
    }
}
