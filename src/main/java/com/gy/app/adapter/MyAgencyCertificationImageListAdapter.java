/*
 * Binds each image path string into a cell, switching visibility between the ll_pic layout and the
 * image view. The image loads through ImageLoader from siteUrl plus the path, with ic_error passed
 * in through buildOptionsWithDrawable.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.ImageLoader;
import com.gy.app.util.Logger;

import java.util.List;

public class MyAgencyCertificationImageListAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    public MyAgencyCertificationImageListAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        LinearLayout ll_pic = helper.getView(R.id.ll_pic);
        Logger.logDebug("图片链接="+ ApiUrls.siteUrl+item);
        // A null or empty path shows ll_pic and hides the image. A non-empty path only makes the
        // image visible and leaves ll_pic's visibility as it was.
        if(item==null||TextUtils.isEmpty(item)){
            ll_pic.setVisibility(View.VISIBLE);
            iv_img.setVisibility(View.GONE);
        }else{
            iv_img.setVisibility(View.VISIBLE);
        }

        // The load runs on every bind, whichever branch ran above.
        ImageLoader.managerFor(context).loadImage(ApiUrls.siteUrl + item, iv_img, ImageLoader.buildOptionsWithDrawable(ContextCompat.getDrawable(context, R.drawable.ic_error)));
    }
}
