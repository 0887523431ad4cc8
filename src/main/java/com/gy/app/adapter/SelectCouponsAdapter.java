/*
 * Binds coupon rows from CouponUsagesBean items, filling name, description, validity range and
 * value. The match flag decides whether a row is drawn as usable (normal background, dark text,
 * enabled checkbox) or muted (grey background and text, disabled checkbox). Inside each branch,
 * whether a supplier is present picks between two icons, and the discount flag chooses which of
 * two labels appears. The context passed at construction resolves colors on every bind.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.shoppingcart.CartsBean;
import com.gy.app.util.BigDecimalUtil;

import java.util.List;

public class SelectCouponsAdapter extends BaseQuickAdapter<CartsBean.CouponUsagesBean, BaseViewHolder> {
    /**
     * Kept only to resolve color resources through ContextCompat during convert.
     */
    private Context context;

    public SelectCouponsAdapter(int layoutResId, @Nullable List<CartsBean.CouponUsagesBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartsBean.CouponUsagesBean item) {
        helper.setText(R.id.tv_discount_coupons, item.getName());
        helper.setText(R.id.tv_decuctible, item.getDescription());
        // Plain string concatenation, so a null start or end date appears as the text "null" in
        // the range.
        helper.setText(R.id.tv_valid_time, item.getStartDate() + "-" + item.getEndDate());
        helper.setText(R.id.tv_select_coupons_price, BigDecimalUtil.truncateToTwoDecimals(item.getValue()));
        // Enabled state follows match while selected state follows applied; the two flags are set
        // independently of each other.
        helper.setEnabled(R.id.cb_is_select, item.getMatch());
        helper.getView(R.id.cb_is_select).setSelected(item.getApplied());
        // setGone hides tv_discount when discount is true and tv_coupons when it is false, so
        // exactly one of the two labels is visible per row.
        helper.setGone(R.id.tv_discount, item.getDiscount());
        helper.setGone(R.id.tv_coupons, !item.getDiscount());

        // Both branches set the same views (background, six text colors, icon, availability
        // label), so a recycled row never keeps styling from a previous coupon.
        if (item.getMatch()) {
            helper.setBackgroundResource(R.id.ll_select_coupons, R.mipmap.coupons_bg);
            helper.setTextColor(R.id.tv_discount_coupons, ContextCompat.getColor(context, R.color.color_333333));
            helper.setTextColor(R.id.tv_decuctible, ContextCompat.getColor(context, R.color.color_333333));
            helper.setTextColor(R.id.tv_valid_time, ContextCompat.getColor(context, R.color.color_333333));
            helper.setTextColor(R.id.tv_select_coupons_price, ContextCompat.getColor(context, R.color.color_333333));
            helper.setTextColor(R.id.tv_discount, ContextCompat.getColor(context, R.color.color_333333));
            helper.setTextColor(R.id.tv_coupons, ContextCompat.getColor(context, R.color.color_333333));
            // A null or empty supplier selects the real-time icon and any non-empty supplier
            // selects the other one; the unmatched branch repeats this choice with the muted icon
            // variants.
            if (TextUtils.isEmpty(item.getSupplier())) {
                helper.setImageResource(R.id.iv_select_coupons, R.mipmap.real_time_coupon_icon);
            } else {
                helper.setImageResource(R.id.iv_select_coupons, R.mipmap.backtothetop_icon);
            }
            // Usable coupons hide the "not available" label; the else branch shows it.
            helper.setGone(R.id.tv_not_available, true);
        } else {
            helper.setBackgroundResource(R.id.ll_select_coupons, R.mipmap.no_coupons_bg);
            helper.setTextColor(R.id.tv_discount_coupons, ContextCompat.getColor(context, R.color.color_cccccc));
            helper.setTextColor(R.id.tv_decuctible, ContextCompat.getColor(context, R.color.color_cccccc));
            helper.setTextColor(R.id.tv_valid_time, ContextCompat.getColor(context, R.color.color_cccccc));
            helper.setTextColor(R.id.tv_select_coupons_price, ContextCompat.getColor(context, R.color.color_cccccc));
            helper.setTextColor(R.id.tv_discount, ContextCompat.getColor(context, R.color.color_cccccc));
            helper.setTextColor(R.id.tv_coupons, ContextCompat.getColor(context, R.color.color_cccccc));
            if (TextUtils.isEmpty(item.getSupplier())) {
                helper.setImageResource(R.id.iv_select_coupons, R.mipmap.real_time_coupon_no_bg);
            } else {
                helper.setImageResource(R.id.iv_select_coupons, R.mipmap.backtothetop_no_bg);
            }
            helper.setGone(R.id.tv_not_available, false);
        }
    }
}
