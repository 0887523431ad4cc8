/*
 * Binds each row of a popup list from a SearchPopWindowBean: the header shows the item's title,
 * and the item's select flag both marks the header as selected and decides whether the check icon
 * is shown.
 */
package com.gy.app.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.SearchPopWindowBean;

import java.util.List;

public class SearchPopupWindowAdapter extends BaseQuickAdapter<SearchPopWindowBean, BaseViewHolder> {
    public SearchPopupWindowAdapter(int layoutResId, @Nullable List<SearchPopWindowBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchPopWindowBean item) {
        TextView tv_header = helper.getView(R.id.tv_header);
        tv_header.setSelected(item.getSelect());
        tv_header.setText(item.getTitle());
        // The icon is removed from layout when the item is not selected, so an unselected row
        // shows only its title.
        helper.setGone(R.id.iv_selected, !item.getSelect());
    }
}
