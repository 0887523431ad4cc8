package com.gy.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.ImageLoader;

import java.util.List;

/**
 * Description: 商品评论图片列表适配器
 */

public class ProductEvaluatePhotoListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Kept so each bind can ask the shared ImageLoader for an instance tied to this context.
     */
    private Context context;

    public ProductEvaluatePhotoListAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);

        //图片
        if (TextUtils.isEmpty(item)) {
            iv_pic.setVisibility(View.GONE);
        } else {
            iv_pic.setVisibility(View.VISIBLE);
        }

        // The load runs for empty paths too, so a hidden cell still gets a request built from the
        // site prefix alone; 8 is passed through to ImageLoader.buildRoundedOptions unchanged.
        ImageLoader.managerFor(context).loadImage(ApiUrls.siteUrl + item, iv_pic, ImageLoader.buildRoundedOptions(8));
    }
}
