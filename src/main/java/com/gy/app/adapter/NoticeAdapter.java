/*
 * Binds a notice row: its title goes into tv_content, and its release date, formatted by
 * DateTimeUtil.formatChineseDate, goes into tv_time.
 */
package com.gy.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.NoticeBean;
import com.gy.app.util.DateTimeUtil;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean.ResultsBean, BaseViewHolder> {
    public NoticeAdapter(int layoutResId, List<NoticeBean.ResultsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean.ResultsBean item) {
        // The title is set as is, without the dashIfNull wrapping the other adapters use.
        helper.setText(R.id.tv_content, item.getTitle());
        helper.setText(R.id.tv_time, DateTimeUtil.formatChineseDate(item.getReleaseDate()));
    }
}
