/*
 * Binds banner entries to full-size image pages for the banner library. onCreateHolder builds one
 * stretched ImageView per page in code, and onBindView loads each entry's image with Glide from
 * the site URL joined to the entry's image path.
 */
package com.gy.app.widget;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gy.app.R;
import com.gy.app.bean.NewHomeDataBean;
import com.gy.app.global.ApiUrls;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<NewHomeDataBean.MyBanner.BannerElems, BannerImageHolder> {
    public BannerImageAdapter(List<NewHomeDataBean.MyBanner.BannerElems> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindView(BannerImageHolder holder, NewHomeDataBean.MyBanner.BannerElems data, int position, int size) {
        // The path is appended to ApiUrls.siteUrl with no separator added, so the entry path must
        // supply any slash it needs; a failed load shows the image_error drawable instead.
        Glide.with(holder.itemView).load(ApiUrls.siteUrl + data.getImageSrc()).error(R.drawable.image_error).into(holder.imageView);
    }
}
