/*
 * Shows each brand item as an image in a fixed-size box, with three boxes per row sharing the
 * screen width.
 */
package com.gy.app.adapter;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.NewHomeDataBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.DensityUtils;

import java.util.List;

public class HomeBrandAdapter extends BaseQuickAdapter<NewHomeDataBean.MyData.MyElems.MyItems, BaseViewHolder> {

    private Activity activity;
    private int itemWidth;

    public HomeBrandAdapter(Activity activity, int layoutResId, List<NewHomeDataBean.MyData.MyElems.MyItems> data) {
        super(layoutResId, data);
        this.activity = activity;
        // Width is a third of the screen after 45 dp of spacing; at 1080 px and 3 px per dp, (1080
        // − 135) / 3 = 315 px.
        itemWidth = (DensityUtils.getScreenWidth(activity) - DensityUtils.dpToPx(activity, 45f)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewHomeDataBean.MyData.MyElems.MyItems dataBean) {
        // The cast requires the image's parent to be a FrameLayout. Height is fixed at 60 dp, and
        // the image loads from the site URL plus the item's image path.
        FrameLayout.LayoutParams mLayoutParams = (FrameLayout.LayoutParams) baseViewHolder.getView(R.id.image).getLayoutParams();
        mLayoutParams.width = itemWidth;
        mLayoutParams.height = DensityUtils.dpToPx(activity, 60f);
        baseViewHolder.getView(R.id.image).setLayoutParams(mLayoutParams);
        Glide.with(activity).load(ApiUrls.siteUrl + dataBean.getImageSrc()).placeholder(R.mipmap.banner_placeholder).into((ImageView) baseViewHolder.getView(R.id.image));
    }
}
