/*
 * Binds applied-list rows from DoingDataBean. The organisation name, business type, review status,
 * owner name and phone, address, business area and business scope are each passed through
 * StringUtils.dashIfNull. The status also picks a text colour. At most one row is expanded: the
 * expandedPosition value set through setExpandedPosition is compared with each holder's adapter
 * position. A match shows the detail panel and swaps the toggle label and arrow icon.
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
 * 已报名列表
 */
public class ProcurementHaveAppliedListAdapter extends BaseQuickAdapter<ProcurementRecommendBean.DoingDataBean, BaseViewHolder> {


    /**
     * Resolves the status colours and the toggle icon drawables.
     */
    private Context context;

    public ProcurementHaveAppliedListAdapter(int layoutResId, @Nullable List<ProcurementRecommendBean.DoingDataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProcurementRecommendBean.DoingDataBean item) {

        LinearLayout detailLayout = helper.itemView.findViewById(R.id.detail_layout);
        RelativeLayout maskLayout = helper.itemView.findViewById(R.id.mask_layout);
        ImageView image = helper.itemView.findViewById(R.id.image);
        TextView tvInfo = helper.itemView.findViewById(R.id.tv_mask_info);
        RelativeLayout headLayout = helper.itemView.findViewById(R.id.head_layout);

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
        //类型
        TextView typeTxt = helper.getView(R.id.tv_pop_type);

        popName.setText(StringUtils.dashIfNull(item.getName()));
        typeTxt.setText(StringUtils.dashIfNull(item.getBusinessAttr()));
        // A null or empty status skips the colour choice, so the status text colour is not changed
        // for that row.
        if (TextUtils.isEmpty(item.getStatus())) {
            popState.setText("-");


        } else {
            // Example: 审核通过 and 已建立 both become green, 审核不通过 uses color_text_procurement and 未审核
            // becomes red; any other status leaves the colour as it was.
            if (item.getStatus().equals("审核不通过")) {
                popState.setTextColor(ContextCompat.getColor(context, R.color.color_text_procurement));
            } else if (item.getStatus().equals("审核通过")) {
                popState.setTextColor(ContextCompat.getColor(context, R.color.color_text_green));
            } else if(item.getStatus().equals("未审核")) {
                popState.setTextColor(ContextCompat.getColor(context, R.color.color_text_red));
            } else if(item.getStatus().equals("已建立")) {
                popState.setTextColor(ContextCompat.getColor(context, R.color.color_text_green));
            }

            popState.setText(item.getStatus());
        }
        popState.setText(StringUtils.dashIfNull(item.getStatus()));
        popSubjectUserName.setText(StringUtils.dashIfNull(item.getFirstName()));
        popSubjectUserPhone.setText(StringUtils.dashIfNull(item.getCellphone()));
        popAddress.setText(StringUtils.dashIfNull(item.getAddress()));
        popBusinessAddress.setText(StringUtils.dashIfNull(item.getBusinessArea()));
        popBusinessRange.setText(StringUtils.dashIfNull(item.getBusinessScope()));

        // Only one row can match because expandedPosition holds a single index, and its starting
        // value -1 matches no row, so every row starts collapsed. Changing the value rebinds
        // nothing on its own, so the caller must notify the adapter before rows update.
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
        // Passing -1, or any index past the end of the list, collapses every row because no
        // adapter position equals it.
        expandedPosition = position;
    }
}
