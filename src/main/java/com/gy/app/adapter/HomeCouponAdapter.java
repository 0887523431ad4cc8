/*
 * Binds coupon cards showing the coupon's value and description, with a button label and tap
 * target chosen by the coupon's status.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.MyCouponCenterBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.PayCache;
import com.gy.app.ui.MyCouponCenterActivity;
import com.gy.app.util.UrlRouter;

import java.util.List;

public class HomeCouponAdapter extends BaseQuickAdapter<MyCouponCenterBean, BaseViewHolder> {

    private Context context;

    public HomeCouponAdapter(List<MyCouponCenterBean> data, Context context) {
        super(R.layout.item_home_coupon_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyCouponCenterBean info) {
        ImageView mPhoto = baseViewHolder.findView(R.id.iv_coupon_center_bg);
        // The background URL is the site URL joined with PayCache.pendingPayOrder, so every card
        // loads the same image.
        Glide.with(context).load(ApiUrls.siteUrl + PayCache.pendingPayOrder).into(mPhoto);
        baseViewHolder.setText(R.id.tv_coupon_price, "¥" + info.getValue());
        baseViewHolder.setText(R.id.tv_coupont_text, info.getDescription());
        // Only the exact status NOT_CLAIMED counts as unclaimed; any other status gets the other
        // label.
        if (info.getStatus().equals("NOT_CLAIMED")) {
            baseViewHolder.setText(R.id.tv_coupon_right_now, "立即领取");
        } else {
            baseViewHolder.setText(R.id.tv_coupon_right_now, "立即使用");
        }
        // A tap parses the coupon URL first. It then opens the coupon center for unclaimed coupons
        // or routes the URL otherwise; that second branch casts context to BaseActivity, so the
        // adapter must be given one.
        mPhoto.setOnClickListener(l -> {
            UrlRouter.parseBannerParams(info.getUrl());
            if (info.getStatus().equals("NOT_CLAIMED")) {
                context.startActivity(new Intent(context, MyCouponCenterActivity.class));
            } else {
                UrlRouter.handleItemClick((BaseActivity) context, null, info.getUrl());
            }
        });
    }

}
