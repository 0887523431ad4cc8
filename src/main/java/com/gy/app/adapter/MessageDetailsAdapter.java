/*
 * Binds message results into the reservation message detail layout. The creation time is formatted
 * through DateFormatUtil, and any picture loads with Glide from siteUrl plus its path.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.MessageDetailsBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.DateFormatUtil;

import java.util.List;

/**
 * Shows a message's title, content and time, with a picture when one is set, else the placeholder.
 */
public class MessageDetailsAdapter extends BaseQuickAdapter<MessageDetailsBean.MessageResult,BaseViewHolder> {

    private Context context;
    public MessageDetailsAdapter(Context context,List<MessageDetailsBean.MessageResult> data) {
        super(R.layout.reservation_message_item_details,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageDetailsBean.MessageResult item) {
          helper.setText(R.id.message_name,item.getTitle());
          helper.setText(R.id.data_text,item.getContent());
          // The creation time is joined onto an empty string because formatMillis takes a string.
          helper.setText(R.id.tv_date, DateFormatUtil.formatMillis(""+item.getCreateTime()));

          ImageView iv_pic  = helper.findView(R.id.pic);
        // A non-empty URL loads the picture, and a failed load shows ic_default. With no URL, the
        // view shows img_placeholder1.
        if (!TextUtils.isEmpty(item.getImgUrl())){
            Glide.with(context).load(ApiUrls.siteUrl + item.getImgUrl()).error(R.drawable.ic_default).into(iv_pic);
        } else {
            // Clearing first cancels any Glide load still pending for this recycled view, so that
            // load cannot later replace the placeholder.
            Glide.with(context).clear(iv_pic);
            iv_pic.setImageResource(R.drawable.img_placeholder1);
        }

    }
}
