/*
 * Fills the right-hand category panel as a sectioned list. Header rows carry a
 * CategoryRightTitleBean whose title opens search results for its code, and content rows carry a
 * lower-level category shown as an icon and a name. Each row wraps its payload in
 * CategorySecondAndThirdBean.getObject(), and both bind methods check the payload's type before
 * casting, clearing the text when it does not match. Image sizes are converted from dp once in the
 * constructor and reused for every row.
 */
package com.gy.app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;
import com.gy.app.bean.CategoryFirstBean;
import com.gy.app.bean.CategoryRightTitleBean;
import com.gy.app.bean.CategorySecondAndThirdBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.ui.SearchResultActivity;
import com.gy.app.util.DensityUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CategoryRightAdapter extends BaseSectionQuickAdapter<CategorySecondAndThirdBean, BaseViewHolder> {
    private Activity activity;
    /**
     * Edge length in pixels of a normal category thumbnail, from 72dp.
     */
    private int thumbSize;
    /**
     * Edge length in pixels of the local icons for the two special zones, from 52dp.
     */
    private int iconSize;

    public CategoryRightAdapter(int layoutResId, List<CategorySecondAndThirdBean> datas, Activity activity) {
        super(layoutResId, datas);
        // Registers item_category_right as the layout for item type 1, in addition to the layout
        // passed to super.
        addItemType(1, R.layout.item_category_right);
        this.activity = activity;
        thumbSize = DensityUtils.dpToPx(activity, 72f);
        iconSize = DensityUtils.dpToPx(this.activity, 52f);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, CategorySecondAndThirdBean item) {
        if (item.getObject() instanceof CategoryRightTitleBean) {
            CategoryRightTitleBean data = (CategoryRightTitleBean) item.getObject();
            TextView tv_title = helper.getView(R.id.tv_title);
            tv_title.setText(data.getTitle());
            // A blank title hides the header text rather than leaving an empty clickable row.
            helper.setGone(R.id.tv_title, TextUtils.isEmpty(data.getTitle()));
            // 400ms 内只响应第一次点击
            RxView.clicks(tv_title).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(each -> {
                openSearchResult(data, each);
            });
        } else {
            TextView tv_title = helper.getView(R.id.tv_title);
            tv_title.setText("");
        }
    }

    /**
     * The click value is ignored, and the search uses only the header's category code passed to
     * SearchResultActivity.start.
     */
    private void openSearchResult(CategoryRightTitleBean item, Object t) {
        SearchResultActivity.start(activity, Boolean.FALSE, Boolean.TRUE, "", item.getCode(), "");
    }

    @Override
    protected void convert(BaseViewHolder helper, CategorySecondAndThirdBean item) {
        ImageView img = helper.getView(R.id.iv_category);
        if (item.getObject() instanceof CategoryFirstBean.CategoryDatasBean.ChildrenBeanX.ChildrenBean) {
            CategoryFirstBean.CategoryDatasBean.ChildrenBeanX.ChildrenBean data = (CategoryFirstBean.CategoryDatasBean.ChildrenBeanX.ChildrenBean) item.getObject();
            ViewGroup.LayoutParams params = img.getLayoutParams();
            // Clearing first cancels any Glide request still pending from an earlier item on this
            // recycled view, so that request cannot overwrite the local icon set below.
            Glide.with(activity).clear(img);
            // The two special zones are matched by exact display name and get a local drawable at
            // the smaller icon size.
            if (data.getName().equals("预售专区")) {
                img.setImageResource(R.mipmap.ic_pre_sale_sort);
                params.width = params.height = iconSize;
            } else if (data.getName().equals("促销专区")) {
                img.setImageResource(R.mipmap.ic_cu_sort);
                params.width = params.height = iconSize;
            } else {
                params.width = params.height = thumbSize;
                // The image source is tried in this order: the thumbnail URL, then the image URL
                // (both with the ApiUrls.siteUrl prefix), then the missing-product URL. The local
                // drawable is shown if the load fails.
                Glide.with(activity).load(!TextUtils.isEmpty(data.getThumbnailUrl()) ? ApiUrls.siteUrl + data.getThumbnailUrl() : !TextUtils.isEmpty(data.getImageUrl()) ? ApiUrls.siteUrl + data.getImageUrl() : ApiUrls.missingProductImageUrl).error(R.mipmap.missing_product_image).into(img);
            }

            // The size was written into the existing params object above, and setting it back
            // makes the view apply the changed size.
            img.setLayoutParams(params);
            helper.setText(R.id.tv_category_name, data.getName());
        } else {
            Glide.with(activity).load(ApiUrls.missingProductImageUrl).error(R.mipmap.missing_product_image).into(img);
            helper.setText(R.id.tv_category_name, "");
        }
    }


}
