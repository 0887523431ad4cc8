/*
 * Binds unused coupons to rows: date range, name, description, value, a discount-or-prize label, a
 * btn_last background chosen by supplier, and iv_btn shown only for status "CLAIMED". Every choice
 * sets visibility in both branches because the base adapter reuses row views across convert calls.
 * The Context given to the constructor resolves the drawables.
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
import com.gy.app.bean.MyCouponBean;
import com.gy.app.util.BigDecimalUtil;
import com.gy.app.util.DecimalUtils;
import com.gy.app.util.StringUtils;

import java.util.List;

/**
 * 未使用优惠券列表
 */
public class MyCouponUnusedListAdapter extends BaseQuickAdapter<MyCouponBean.CreatedBean, BaseViewHolder> {

    /**
     * Kept for the ContextCompat.getDrawable calls in convert.
     */
    private Context context;

    public MyCouponUnusedListAdapter(int layoutResId, List<MyCouponBean.CreatedBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponBean.CreatedBean item) {
        TextView tv_date_text = helper.getView(R.id.tv_date_text);
        TextView tv_name_text = helper.getView(R.id.tv_name_text);
        TextView tv_prescription_text = helper.getView(R.id.tv_prescription_text);
        TextView tv_right_text = helper.getView(R.id.tv_right_text);
        TextView tv_discount = helper.getView(R.id.tv_discount);
        TextView tv_the_prize = helper.getView(R.id.tv_the_prize);
        ImageView iv_btn = helper.getView(R.id.iv_btn);

        // String.format joins the two dates with "-", so a start "A" and an end "B" show as "A-B".
        // Each side goes through StringUtils.dashIfNull first.
        tv_date_text.setText(String.format("%s-%s", StringUtils.dashIfNull(item.getStartDate()), StringUtils.dashIfNull(item.getEndDate())));
        tv_name_text.setText(StringUtils.dashIfNull(item.getName()));
        tv_prescription_text.setText(StringUtils.dashIfNull(item.getDescription()));
        // DecimalUtils.formatNumber runs first, then BigDecimalUtil.truncateToTwoDecimals on its
        // output.
        tv_right_text.setText(BigDecimalUtil.truncateToTwoDecimals(DecimalUtils.formatNumber(item.getValue())));
        // True shows tv_the_prize and hides tv_discount; false shows tv_discount and hides
        // tv_the_prize.
        if(item.isIsDiscount()){
            tv_discount.setVisibility(View.GONE);
            tv_the_prize.setVisibility(View.VISIBLE);
        }else {
            tv_discount.setVisibility(View.VISIBLE);
            tv_the_prize.setVisibility(View.GONE);
        }
        ImageView btn_last = helper.getView(R.id.btn_last);
        // A null or "" supplier gets btn_see_prize_got; any non-empty supplier gets btn_see_prize.
        if(item.getSupplier()==null||item.getSupplier().equals("")) {
            btn_last.setBackground(ContextCompat.getDrawable(context
                    ,R.drawable.btn_see_prize_got));
        }else {
            btn_last.setBackground(ContextCompat.getDrawable(context
                    ,R.drawable.btn_see_prize));
        }
        // Shows iv_btn for claimed coupons and hides it for other statuses, so a recycled row
        // never keeps the visibility it last had.
        if ("CLAIMED".equals(item.getStatus())) {
            iv_btn.setVisibility(View.VISIBLE);
        } else {
            iv_btn.setVisibility(View.GONE);
        }
    }
}
