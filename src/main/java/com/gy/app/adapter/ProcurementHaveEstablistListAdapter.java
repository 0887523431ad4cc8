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


    private Context context;

    public ProcurementHaveEstablistListAdapter(int layoutResId, @Nullable List<ProcurementRecommendBean.DoneDataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProcurementRecommendBean.DoneDataBean item) {

        LinearLayout detailLayout = helper.itemView.findViewById(2131231283);
        RelativeLayout maskLayout = helper.itemView.findViewById(2131230845);
        ImageView image = helper.itemView.findViewById(R.id.image);
        TextView tvInfo = helper.itemView.findViewById(2131231810);
        RelativeLayout headLayout = helper.itemView.findViewById(2131230844);

        //类型
        TextView typeTxt = helper.getView(2131231827);
        //组织名称
        TextView popName = helper.getView(2131231838);
        //审核状态
        TextView popState = helper.getView(2131231893);
        //主体所属人姓名
        TextView popSubjectUserName = helper.getView(2131231824);
        //主体所属人手机号
        TextView popSubjectUserPhone = helper.getView(2131231855);
        //地址
        TextView popAddress = helper.getView(2131231757);
        //经营地址
        TextView popBusinessAddress = helper.getView(2131231877);
        //经营范围
        TextView popBusinessRange = helper.getView(2131231772);

        typeTxt.setText(StringUtils.dashIfNull(item.getBusinessAttr()));
        popName.setText(StringUtils.dashIfNull(item.getName()));

        // Only the status "已过期" takes the first colour, and every other value, null included,
        // takes the second. The colour is set on every bind, so recycled rows stay consistent.
        if (TextUtils.equals("已过期", item.getStatus())) {
            popState.setTextColor(ContextCompat.getColor(context, 2131034238));
        } else {
            popState.setTextColor(ContextCompat.getColor(context, 2131034231));
        }
        popState.setText(StringUtils.dashIfNull(item.getStatus()));
        popSubjectUserName.setText(StringUtils.dashIfNull(item.getFirstName()));
        popSubjectUserPhone.setText(StringUtils.dashIfNull(item.getCellphone()));
        popAddress.setText(StringUtils.dashIfNull(item.getAddress()));
        popBusinessAddress.setText(StringUtils.dashIfNull(item.getBusinessArea()));
        popBusinessRange.setText(StringUtils.dashIfNull(item.getBusinessScope()));

        // Only one row at a time can be expanded. Its position is compared with the holder's
        // current adapter position.
        if (helper.getAdapterPosition() == expandedPosition) {
            detailLayout.setVisibility(View.VISIBLE);
            tvInfo.setText("关闭销控信息");
            image.setBackground(ContextCompat.getDrawable(context, 2131165469));
        } else {
            tvInfo.setText("展开销控信息");
            detailLayout.setVisibility(View.GONE);
            image.setBackground(ContextCompat.getDrawable(context, 2131165489));
        }
    }

    // 记录展开的ITEM
    private int expandedPosition = -1;

    // 设置展开的 ITEM
    public void setExpandedPosition(int position) {
        expandedPosition = position;
    }
}
