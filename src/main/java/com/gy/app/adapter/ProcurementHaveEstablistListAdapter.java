/*
 * Binds established-list rows from DoneDataBean. The business type, organisation name, status,
 * owner name and phone, address, business area and business scope are each passed through
 * StringUtils.dashIfNull. The status text turns red when it is exactly 已过期 and green otherwise. A
 * single expandedPosition, set through setExpandedPosition, is compared with each holder's adapter
 * position to open that row's detail panel and swap the toggle label and arrow icon.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.ProcurementRecommendBean;
import com.gy.app.util.StringUtils;

import java.util.List;

/**
 * 已建立列表
 */
public class ProcurementHaveEstablistListAdapter extends BaseQuickAdapter<ProcurementRecommendBean.DoneDataBean, BaseViewHolder> {


    /**
     * Resolves the status colours and the expand or collapse icon drawables.
     */
    private Context context;

    public ProcurementHaveEstablistListAdapter(int layoutResId, @Nullable List<ProcurementRecommendBean.DoneDataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProcurementRecommendBean.DoneDataBean item) {

        LinearLayout detailLayout = helper.itemView.findViewById(R.id.detail_layout);
        RelativeLayout maskLayout = helper.itemView.findViewById(R.id.mask_layout);
        ImageView image = helper.itemView.findViewById(R.id.image);
        TextView tvInfo = helper.itemView.findViewById(R.id.tv_mask_info);
        RelativeLayout headLayout = helper.itemView.findViewById(R.id.head_layout);

        //类型
        TextView typeTxt = helper.getView(R.id.tv_pop_type);
        //组织名称
        TextView popName = helper.getView(R.id.tv_pop_name);
        //审核状态
        TextView popState = helper.getView(R.id.tv_pop_state);
        //主体所属人姓名
        TextView popSubjectUserName = helper.getView(R.id.tv_pop_subject_user_name);
        //主体所属人手机号
        TextView popSubjectUserPhone = helper.getView(R.id.tv_pop_subject_user_phone);
        //地址
        TextView popAddress = helper.getView(R.id.tv_pop_address);
        //经营地址
        TextView popBusinessAddress = helper.getView(R.id.tv_pop_business_address);
        //经营范围
        TextView popBusinessRange = helper.getView(R.id.tv_pop_business_range);

        typeTxt.setText(StringUtils.dashIfNull(item.getBusinessAttr()));
        popName.setText(StringUtils.dashIfNull(item.getName()));

        // TextUtils.equals accepts a null status, which does not equal 已过期 and so takes the green
        // branch. Both branches set a colour, so a reused row never carries over the previous
        // colour.
        if (TextUtils.equals("已过期", item.getStatus())) {
            popState.setTextColor(ContextCompat.getColor(context, R.color.color_text_red));
        } else {
            popState.setTextColor(ContextCompat.getColor(context, R.color.color_text_green));
        }
        popState.setText(StringUtils.dashIfNull(item.getStatus()));
        popSubjectUserName.setText(StringUtils.dashIfNull(item.getFirstName()));
        popSubjectUserPhone.setText(StringUtils.dashIfNull(item.getCellphone()));
        popAddress.setText(StringUtils.dashIfNull(item.getAddress()));
        popBusinessAddress.setText(StringUtils.dashIfNull(item.getBusinessArea()));
        popBusinessRange.setText(StringUtils.dashIfNull(item.getBusinessScope()));

        // Only the row whose adapter position equals expandedPosition opens; with the starting
        // value -1 every row is collapsed. The caller must notify the adapter after changing the
        // value, because the setter does not rebind.
        if (helper.getAdapterPosition() == expandedPosition) {
            detailLayout.setVisibility(View.VISIBLE);
            tvInfo.setText("关闭销控信息");
            image.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_shouqi));
        } else {
            tvInfo.setText("展开销控信息");
            detailLayout.setVisibility(View.GONE);
            image.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_zhankai));
        }
    }

    // 记录展开的ITEM
    private int expandedPosition = -1;

    // 设置展开的 ITEM
    public void setExpandedPosition(int position) {
        // Example: passing 2 opens the third row on the next bind, and passing -1 closes all rows.
        expandedPosition = position;
    }
}
