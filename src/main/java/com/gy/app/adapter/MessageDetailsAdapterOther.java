/*
 * Binds message results into the alternate detail layout, showing title, content and formatted
 * creation time; no picture is loaded into the view.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.MessageDetailsBean;
import com.gy.app.util.DateFormatUtil;

import java.util.List;

public class MessageDetailsAdapterOther extends BaseQuickAdapter<MessageDetailsBean.MessageResult, BaseViewHolder> {


    public MessageDetailsAdapterOther(Context context, List<MessageDetailsBean.MessageResult> data) {
        super(R.layout.reservation_message_item_details_other,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageDetailsBean.MessageResult item) {
        helper.setText(R.id.message_name,item.getTitle());
        helper.setText(R.id.data_text,item.getContent());
        // The creation time is joined onto an empty string because formatMillis takes a string.
        helper.setText(R.id.tv_date, DateFormatUtil.formatMillis(""+item.getCreateTime()));

        ImageView iv_pic  = helper.findView(R.id.pic);
    }
}
