/*
 * Binds home-screen category entries, each shown as an icon loaded from the site base URL plus its
 * image path, with a name in an adaptive text view.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.NewHomeDataBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.widget.SDAdaptiveTextView;

import java.util.List;

public class HomeHeadAdapter extends BaseQuickAdapter<NewHomeDataBean.MyData.MyElems.MyItems, BaseViewHolder> {

    private Context context;

    public HomeHeadAdapter(Context ctx, int layoutResId, @Nullable List<NewHomeDataBean.MyData.MyElems.MyItems> data) {
        super(layoutResId, data);
        this.context = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomeDataBean.MyData.MyElems.MyItems item) {
        ImageView header = helper.getView(R.id.iv_type);
        // The same drawable serves as the placeholder while loading and as the fallback when
        // loading fails.
        int placeId = R.drawable.ic_detail_head;

        Glide.with(this.context)
                .load(ApiUrls.siteUrl + item.getImageSrc())
                .placeholder(placeId)
                .error(placeId)
                .into(header);

        SDAdaptiveTextView typeName = helper.getView(R.id.tv_name);
        typeName.setText(item.getName());
        // The plain name shows at once. setAdaptiveText is posted to the view's message queue, so
        // it runs only after this bind has returned.
        typeName.post(() -> typeName.setAdaptiveText(item.getName()));
    }
}
