/*
 * Lists popup entries by setting each bean's title on R.id.tv_more_text.
 */
package com.gy.app.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.PoPBean;

public class PoPAdapter extends BaseQuickAdapter<PoPBean, BaseViewHolder> {



    @Override
    protected void convert(@NonNull BaseViewHolder helper, PoPBean item) {
        TextView textView = helper.getView(R.id.tv_more_text);
        textView.setText(item.getTitle());
    }

    /**
     * The constructor is protected and passes 0 as the layout id, so only subclasses or classes in
     * this package can create an instance.
     */
    protected PoPAdapter() {
        super(0);
    }
}
