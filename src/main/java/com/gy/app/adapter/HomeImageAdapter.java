/*
 * Shows home-screen image tiles in a fixed layout. Each image loads from the site base URL plus
 * its path, and a tap on it routes the item's link through UrlRouter.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.NewHomeDataBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.UrlRouter;

import java.util.List;

public class HomeImageAdapter extends BaseQuickAdapter<NewHomeDataBean.MyData.MyElems.MyItems, BaseViewHolder> {
    private Context context;

    /**
     * The layout is fixed to item_home_search_header. ctx must be a BaseActivity, because the
     * click handler casts it.
     */
    public HomeImageAdapter(@Nullable List<NewHomeDataBean.MyData.MyElems.MyItems> data, Context ctx) {
        super(R.layout.item_home_search_header, data);
        this.context = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewHomeDataBean.MyData.MyElems.MyItems item) {

        ImageView imgView = helper.findView(R.id.iv_pic);
        Glide.with(this.context)
                .load(ApiUrls.siteUrl + item.getImageSrc())
                .into(imgView);

        // A new listener is set on each bind, replacing the old one, so a recycled tile routes to
        // the link of the item it now shows.
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.handleItemClick((BaseActivity) context, null, item.getLink());
            }
        });
    }
}
