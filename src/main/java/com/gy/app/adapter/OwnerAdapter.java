/*
 * Binds owner rows: Glide loads an avatar, two TextViews show the short name and the full name,
 * and the bean's select flag sets the row's style. Selected rows get a dark-blue rounded
 * background with white text, and other rows get a white background with #333333 and #999999 text.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.OwnerBean;
import com.gy.app.global.ApiUrls;

import java.util.List;

/**
 * 业主
 */
public class OwnerAdapter extends BaseQuickAdapter<OwnerBean.ListBean, BaseViewHolder> {

    /**
     * Serves as the Glide request scope and resolves the theme colours in convert.
     */
    private Context context;

    public OwnerAdapter(int layoutResId, @Nullable List<OwnerBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OwnerBean.ListBean item) {
        ImageView image = helper.itemView.findViewById(R.id.iv_avatar);
        TextView simpleName = helper.itemView.findViewById(R.id.tv_simple_name);
        TextView name = helper.itemView.findViewById(R.id.tv_name);
        LinearLayout llButton = helper.itemView.findViewById(R.id.ll_button);

        // The image address is ApiUrls.siteUrl with the bean's url appended unchanged, so the bean
        // value must be a path relative to that base.
        Glide.with(context)
                .load(ApiUrls.siteUrl + item.getUrl())
                .into(image);
        // Concatenating with an empty string turns a null name into the literal text "null" rather
        // than passing null to setText.
        simpleName.setText(item.getSimpleName() + "");
        name.setText(item.getName() + "");

        // Both branches set the background and both text colours, so a recycled row never keeps
        // the previous owner's style.
        if (item.isSelect()) {
            llButton.setBackgroundResource(R.drawable.shape_dark_blue_8);
            simpleName.setTextColor(context.getColor(R.color.color_white));
            name.setTextColor(context.getColor(R.color.color_white));
        } else {
            llButton.setBackgroundColor(context.getColor(R.color.color_white));
            simpleName.setTextColor(Color.parseColor("#333333"));
            name.setTextColor(Color.parseColor("#999999"));
        }


    }
}
