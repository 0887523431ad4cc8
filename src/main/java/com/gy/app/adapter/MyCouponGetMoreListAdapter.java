/*
 * Fills one row per coupon-center entry with its date range, name, description, value, a
 * discount-or-prize label and a btn_last background chosen by supplier. Each visibility is set in
 * both branches because the base adapter reuses row views between convert calls.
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
 * 获取更多优惠券列表
 */
public class MyCouponGetMoreListAdapter extends BaseQuickAdapter<MyCouponBean.CouponcenterBean, BaseViewHolder> {

    /**
     * Held for the ContextCompat drawable lookups in convert.
     */
    private Context context;

    public MyCouponGetMoreListAdapter(int layoutResId, List<MyCouponBean.CouponcenterBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponBean.CouponcenterBean item) {
        TextView tv_date_text = helper.getView(R.id.tv_date_text);
        TextView tv_name_text = helper.getView(R.id.tv_name_text);
        TextView tv_prescription_text = helper.getView(R.id.tv_prescription_text);
        TextView tv_right_text = helper.getView(R.id.tv_right_text);
        TextView tv_discount = helper.getView(R.id.tv_discount);
        TextView tv_the_prize = helper.getView(R.id.tv_the_prize);

        // The start and end dates are joined by "-", each passed through StringUtils.dashIfNull,
        // giving "start-end".
        tv_date_text.setText(StringUtils.dashIfNull(item.getStartDate()) + "-"
                + StringUtils.dashIfNull(item.getEndDate()));
        tv_name_text.setText(StringUtils.dashIfNull(item.getName()));
        tv_prescription_text.setText(StringUtils.dashIfNull(item.getDescription()));

        // When isIsDiscount is true, tv_discount is hidden and tv_the_prize is shown; when it is
        // false, the reverse happens.
        if(item.isIsDiscount()){
            tv_discount.setVisibility(View.GONE);
            tv_the_prize.setVisibility(View.VISIBLE);
        }else {
            tv_discount.setVisibility(View.VISIBLE);
            tv_the_prize.setVisibility(View.GONE);
        }
        // Formatting runs in two steps: DecimalUtils.formatNumber on the raw value, then
        // BigDecimalUtil.truncateToTwoDecimals on that output.
        tv_right_text.setText(BigDecimalUtil.truncateToTwoDecimals(DecimalUtils.formatNumber(item.getValue())));

        ImageView btn_last = helper.getView(R.id.btn_last);
        // A null or "" supplier selects btn_see_prize_got; any other supplier selects
        // btn_see_prize.
        if (item.getSupplier() == null || item.getSupplier().equals("")) {
            btn_last.setBackground(ContextCompat.getDrawable(context
                    , R.drawable.btn_see_prize_got));
        } else {
            btn_last.setBackground(ContextCompat.getDrawable(context
                    , R.drawable.btn_see_prize));
        }
    }
}
