/*
 * Binds one qualification row: the owner ID, qualification name, start and end dates, and a status
 * label whose text and color come from a status code. The context from the constructor is used
 * only to resolve those colors.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.MyQualificationsInfoBean;
import com.gy.app.util.StringUtils;

import java.util.List;

public class MyQualificationsListAdapter extends BaseQuickAdapter<MyQualificationsInfoBean, BaseViewHolder> {
    private Context context;

    public MyQualificationsListAdapter(int layoutResId, List<MyQualificationsInfoBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyQualificationsInfoBean item) {
        // Views are looked up through itemView.findViewById on every bind, not through the
        // holder's getView.
        TextView tv_adaptation_code = helper.itemView.findViewById(R.id.tv_adaptation_code);
        TextView tv_name = helper.itemView.findViewById(R.id.tv_qualification_name);
        TextView tv_start_time = helper.itemView.findViewById(R.id.tv_start_time);
        TextView tv_end_time = helper.itemView.findViewById(R.id.tv_end_time);
        TextView tv_status = helper.itemView.findViewById(R.id.tv_status);

        tv_adaptation_code.setText("货主ID：" + StringUtils.dashIfNull(item.getSupplierId()));
        tv_name.setText(StringUtils.dashIfNull(item.getName()));
        tv_start_time.setText(StringUtils.dashIfNull(item.getStartDate()));
        tv_end_time.setText(StringUtils.dashIfNull(item.getEndDate()));

        // Code 1 shows 有效 (valid) in green, 2 shows 即将过期 (expiring soon) in color_FB8B1D, and 3
        // shows 已过期 (expired) in color_72737E; any other code sets neither text nor color on this
        // bind.
        if (item.getStatus().equals("1")) {
            tv_status.setTextColor(ContextCompat.getColor(context, R.color.green));
            tv_status.setText("有效");
        } else if (item.getStatus().equals("2")) {
            tv_status.setTextColor(ContextCompat.getColor(context, R.color.color_FB8B1D));
            tv_status.setText("即将过期");
        } else if (item.getStatus().equals("3")) {
            tv_status.setTextColor(ContextCompat.getColor(context, R.color.color_72737E));
            tv_status.setText("已过期");
        }
    }
}
