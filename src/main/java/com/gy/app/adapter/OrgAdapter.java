/*
 * Binds organisation rows: each row shows the bean's name and shows the check icon only while that
 * bean reports itself selected. Selection is read from the beans, so a change must be written to
 * the bean and the row rebound before it shows.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.SelectOrgListBean;

import java.util.List;

/**
 * 机构适配类
 */
public class OrgAdapter extends BaseQuickAdapter<SelectOrgListBean.ListBean, BaseViewHolder> {


    public OrgAdapter(int layoutResId, @Nullable List<SelectOrgListBean.ListBean> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SelectOrgListBean.ListBean item) {
        TextView text = helper.itemView.findViewById(R.id.tv_name);
        ImageView ivSelect = helper.itemView.findViewById(R.id.iv_select);
        text.setText(item.getName());
        if (item.isSelect()) {
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space reserved, so the name does not shift sideways when
            // selection toggles.
            ivSelect.setVisibility(View.INVISIBLE);
        }
    }
}
