/*
 * Binds coupon entries for a centered popup into the fixed item_center_coupon layout, showing the
 * coupon's name, its start-end validity range and its value.
 */
package com.gy.app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.MyCouponPopupBean;
import com.gy.app.util.BigDecimalUtil;

import java.util.List;

public class CenterPopupAdapter extends BaseQuickAdapter<MyCouponPopupBean.MyCouponPopupChildBean, BaseViewHolder> {

    public CenterPopupAdapter(List<MyCouponPopupBean.MyCouponPopupChildBean> data, Context mContext) {
        super(R.layout.item_center_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponPopupBean.MyCouponPopupChildBean item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvPopupTime, item.getStartDateStr() + "-" + item.getEndDateStr());
        // The value is turned into a string with %s and then passed through truncateToTwoDecimals
        // before it is displayed.
        String t = BigDecimalUtil.truncateToTwoDecimals(String.format("%s", item.getValue()));//优惠券的价值
        // Discount coupons show the value followed by 折, and all other coupons show it after a ¥
        // sign.
        if(item.isDiscount()){
            helper.setText(R.id.tvPopupCouponNum,  t+"折");
        }else {
            helper.setText(R.id.tvPopupCouponNum, "\u00a5"+t);
        }
    }
}
