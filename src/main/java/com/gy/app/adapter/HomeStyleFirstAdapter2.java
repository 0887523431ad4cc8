/*
 * Binds each item to a single image whose width is half the screen width minus 36dp and whose
 * height is a fixed 86dp. The image loads with Glide from siteUrl plus the item's image path.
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

public class HomeStyleFirstAdapter2 extends BaseQuickAdapter<NewHomeDataBean.MyData.MyElems.MyItems, BaseViewHolder> {

    private Activity activity;
    private int itemWidth;
    public HomeStyleFirstAdapter2(Activity activity, int layoutResId, List<NewHomeDataBean.MyData.MyElems.MyItems> data) {
        super(layoutResId,data);
        this.activity = activity;
        // Computed once per adapter. For example, if 36dp converts to 108px on a 1080px-wide
        // screen, (1080 - 108) / 2 = 486px; integer division drops any odd pixel.
        itemWidth = (DensityUtils.getScreenWidth(activity) - DensityUtils.dpToPx(activity, 36)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, NewHomeDataBean.MyData.MyElems.MyItems item){
        // The cast to FrameLayout.LayoutParams means the image's parent in the item layout must be
        // a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)viewHolder.getView(R.id.image_view_classic_one).getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = DensityUtils.dpToPx(activity, 86);
        viewHolder.getView(R.id.image_view_classic_one).setLayoutParams(layoutParams);
        Glide.with(activity).load(ApiUrls.siteUrl + item.getImageSrc()).error(R.drawable.default_img).into((ImageView) viewHolder.getView(R.id.image_view_classic_one));
    }
}
