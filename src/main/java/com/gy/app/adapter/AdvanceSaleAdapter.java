/*
 * Renders one presale product card per item: an image with several fallbacks, an optional tag and
 * the name, then, when a presale activity exists, the minimum order, delivery date, price, a
 * struck-through or deposit price, sale progress and a countdown chosen by the activity's state.
 * Rows are recycled, so most branches explicitly set, clear or hide the views they touch to
 * overwrite the previous item's data. The context kept by the constructor is shared by all Glide
 * loads and by the item's own status-icon drawing.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.annimon.stream.Stream;
import com.annimon.stream.Optional;
import com.gy.app.R;
import com.gy.app.bean.AdvanceSaleBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.DateTimeUtil;
import com.gy.app.util.SpanUtils;

import java.util.List;

public class AdvanceSaleAdapter extends BaseQuickAdapter<AdvanceSaleBean.ProductDatas, BaseViewHolder> {
    /**
     * Used for Glide requests and handed to the item's showPicBg, and held for the adapter's
     * lifetime.
     */
    private Context context;

    public AdvanceSaleAdapter(int layoutResId, List<AdvanceSaleBean.ProductDatas> datas, Context context) {
        super(layoutResId, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvanceSaleBean.ProductDatas item) {
        ImageView img = helper.getView(R.id.img);
        // There are three image fallbacks: an empty image list, no image flagged by isImageUrl, or
        // a flagged image with an empty URL. Each one loads the missing-product URL, and the local
        // missing_product_image drawable is shown if that request fails.
        if (item.getImages() != null && item.getImages().size() > 0) {
            // Only the first image whose isImageUrl() is true is used, so the list order decides
            // which one appears.
            Optional<AdvanceSaleBean.ProductDatas.ImagesBean> imagesBeanStreamResult = Stream.of(item.getImages()).filter(imagesBean -> {
                return imagesBean.isImageUrl();
            }).findFirst();
            if (imagesBeanStreamResult.isPresent() && imagesBeanStreamResult.get() != null) {
                if (!TextUtils.isEmpty(imagesBeanStreamResult.get().getUrl())) {
                    // Image URLs are relative and get the ApiUrls.siteUrl prefix.
                    Glide.with(context).load(ApiUrls.siteUrl + imagesBeanStreamResult.get().getUrl()).into(img);
                } else {
                    Glide.with(context).load(ApiUrls.missingProductImageUrl).error(R.mipmap.missing_product_image).into(img);
                }

            } else {
                Glide.with(context).load(ApiUrls.missingProductImageUrl).error(R.mipmap.missing_product_image).into(img);
            }
        } else {
            Glide.with(context).load(ApiUrls.missingProductImageUrl).error(R.mipmap.missing_product_image).into(img);
        }
        // The item draws its own status icon into the given view.
        item.showPicBg(context, helper.getView(R.id.itemPreSaleIconStatus));
        // A showTag of -1 means no tag, and any other value is used directly as a drawable
        // resource id.
        if (item.getShowTag() == -1) {
            helper.setGone(R.id.itemPreSaleTag, true);
        } else {
            helper.setGone(R.id.itemPreSaleTag, false);
            helper.setImageResource(R.id.itemPreSaleTag, item.getShowTag());
        }
        // Name and specification are joined with no separator.
        helper.setText(R.id.itemPreSaleName, item.getName() + item.getSpecification());
        if (item.getPreSaleActivity() != null) {
            AdvanceSaleBean.ProductDatas.PreSaleActivityBean activity = item.getPreSaleActivity();
            // For example, a minimum of 10 with sale unit 盒 shows as "10盒起订".
            helper.setText(R.id.itemPreSaleMinOrder, activity.getMinOrderQuantity() + item.getSaleUnit() + "起订");
            helper.setText(R.id.itemPreSaleDeliveryTime, "预计" + DateTimeUtil.formatChineseMonthDay(activity.getDeliveryEndDate()) + "开始发货");
            if (!TextUtils.isEmpty(activity.getPrice())) {
                // The price is prefixed with the "#¥#" marker string and passed with a 0.6 scale
                // and normal typeface to SpanUtils, and its result is set as the text.
                helper.setText(R.id.itemPreSaleNormalPrice, SpanUtils.applySizeAndStyle("#¥#" + activity.getPrice(), 0.6f, Typeface.NORMAL));
            } else {
                helper.setText(R.id.itemPreSaleNormalPrice, "");
            }
            TextView oldPriceTv = helper.getView(R.id.itemPreSaleOldPrice);
            if (activity.isOriginalPriceShow()) {
                // Paint.setFlags replaces all paint flags, so anti-aliasing has to be turned back
                // on after switching to strike-through.
                oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                oldPriceTv.getPaint().setAntiAlias(true);
                oldPriceTv.setText("¥" + activity.getMaxPrice());
            } else {
                //B2类型且有定金时，显示定金
                if (activity.getType() != null && activity.getType().getCode().equals("B2") && !TextUtils.isEmpty(activity.getFirstPayAmount())) {
                    oldPriceTv.setText("定金¥" + activity.getFirstPayAmount());
                    // Clearing the flags removes a strike-through left on a recycled view by an
                    // earlier item whose original price was shown.
                    oldPriceTv.getPaint().setFlags(0);
                } else {
                    oldPriceTv.setText("");
                    oldPriceTv.getPaint().setFlags(0);
                }
            }
            ProgressBar pb = helper.getView(R.id.itemPreSaleProgress);
            // Progress arrives as a fraction string. "0.456" becomes 45.6 and truncates to 45, and
            // "1.2" becomes 120. Zero, negative or unparsable values give 0.
            if (!TextUtils.isEmpty(activity.getProgress())) {
                helper.setGone(R.id.itemPreSaleProgressTv, false);
                int progress = 0;
                try {
                    double percent = Double.parseDouble(activity.getProgress());
                    if (percent > 0) {
                        progress = (int) (percent * 100);
                    }
                } catch (Exception e) {
                    progress = 0;
                }
                pb.setProgress(progress);
                // At 100 or more the label switches from the in-progress text to the success text,
                // and values above 100 are shown as they are, for example "预售成功120%".
                if (progress < 100) {
                    helper.setText(R.id.itemPreSaleState, "预售中" + progress + "%");
                } else {
                    helper.setText(R.id.itemPreSaleState, "预售成功" + progress + "%");
                }

            } else {
                helper.setGone(R.id.itemPreSaleProgressTv, true);
                helper.setText(R.id.itemPreSaleState, "");
            }
            // isOnline is tested before isStart, so an activity reporting both gets the
            // not-yet-started layout. This branch hides the progress text that the progress step
            // above may have just shown, so the state block must stay after that step.
            if (activity.isOnline()) {
                helper.setGone(R.id.itemPreSaleActionLayout, false);
                helper.setGone(R.id.itemPreSaleBtn, false);
                helper.setGone(R.id.itemPreSaleProgressTv, true);
                helper.setGone(R.id.itemPreSaleMin, true);
                helper.setGone(R.id.itemPreSaleStateTv, false);
                helper.setGone(R.id.itemPreSaleTime, false);
                // A negative remaining time is clamped to 0 before the countdown to the start is
                // formatted.
                if (activity.getBookStartTime() < 0) {
                    helper.setText(R.id.itemPreSaleTime, "即将开始" + "  " + DateTimeUtil.formatDuration(0L));
                } else {
                    helper.setText(R.id.itemPreSaleTime, "即将开始" + "  " + DateTimeUtil.formatDuration(activity.getBookStartTime()));
                }
            } else if (activity.isStart()) {
                helper.setGone(R.id.itemPreSaleActionLayout, false);
                helper.setGone(R.id.itemPreSaleBtn, false);
                helper.setGone(R.id.itemPreSaleProgressTv, false);
                helper.setGone(R.id.itemPreSaleMin, false);
                helper.setGone(R.id.itemPreSaleStateTv, true);
                helper.setGone(R.id.itemPreSaleTime, false);
                // The countdown to the end of booking is clamped to 0 in the same way.
                if (activity.getBookEndTime() < 0) {
                    helper.setText(R.id.itemPreSaleTime, "距结束剩" + DateTimeUtil.formatDuration(0L));
                } else {
                    helper.setText(R.id.itemPreSaleTime, "距结束剩" + DateTimeUtil.formatDuration(activity.getBookEndTime()));
                }
            } else {
                // When the activity is neither online nor started, the action area and the button
                // are both hidden.
                helper.setGone(R.id.itemPreSaleActionLayout, true);
                helper.setGone(R.id.itemPreSaleBtn, true);
            }
        } else {
            // Without an activity, all presale texts are cleared and the progress and action views
            // are hidden, so a recycled row shows none of the previous item's presale data.
            helper.setText(R.id.itemPreSaleMinOrder, "");
            helper.setText(R.id.itemPreSaleDeliveryTime, "");
            helper.setText(R.id.itemPreSaleNormalPrice, "");
            helper.setText(R.id.itemPreSaleOldPrice, "");
            helper.setText(R.id.itemPreSaleState, "");
            helper.setGone(R.id.itemPreSaleProgressTv, true);
            helper.setGone(R.id.itemPreSaleActionLayout, true);
            helper.setGone(R.id.itemPreSaleBtn, true);

        }
    }
}
