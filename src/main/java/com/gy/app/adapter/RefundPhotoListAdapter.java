/*
 * Shows one refund photo per grid cell from a relative path: the cell's image is hidden when the
 * path is empty and shown otherwise, and the path is prefixed with the site URL and loaded with
 * the default image options.
 */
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
 * Description: 退款图片列表适配器
 */
public class RefundPhotoListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Needed by ImageLoader.managerFor on every bind.
     */
    private Context context;

    public RefundPhotoListAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String items) {
        // The visibility is set in both branches because a recycled cell would otherwise keep its
        // previous state.
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        //空图片时隐藏
        if (TextUtils.isEmpty(items)) {
            iv_pic.setVisibility(View.GONE);
        } else {
            iv_pic.setVisibility(View.VISIBLE);
        }
        // The load runs even for an empty path, so a hidden cell still gets a request built from
        // the site prefix alone.
        ImageLoader.managerFor(context).loadImage(ApiUrls.siteUrl + items, iv_pic, ImageLoader.buildDefaultOptions());
    }
}
