/*
 * Binds each sub-account into a list row: user id, union number, contact name, phone, email, use
 * status and an order-permission label. Every text is passed through StringUtils.dashIfNull, and
 * the permission label is chosen from two boolean flags.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.ChildIdListBean;
import com.gy.app.util.StringUtils;

import java.util.List;

public class ChildIdListAdapter extends BaseQuickAdapter<ChildIdListBean.CustomerDataListBean, BaseViewHolder> {

    /**
     * Needed to read the permission label strings from resources.
     */
    private Context context;

    public ChildIdListAdapter(int layoutResId, @Nullable List<ChildIdListBean.CustomerDataListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildIdListBean.CustomerDataListBean item) {
        TextView tvUserID = helper.getView(R.id.tvChildIdListUserID);//用户ID
        TextView tvXtccxy = helper.getView(R.id.tvChildIdListxy);
        TextView tvUserName = helper.getView(R.id.tvName);//联系人
        TextView tvUserPhone = helper.getView(R.id.tvPhone);//电话
        TextView tvUserEmail = helper.getView(R.id.tvChildIdListEmail);//邮箱
        TextView tvUseStatus = helper.getView(R.id.tvChildIdListUseStatus);//状态
        TextView tvPermission = helper.getView(R.id.tvChildIdListPermission);//权限

        tvUserID.setText(StringUtils.dashIfNull("用户ID：" + item.getUid()));
        tvXtccxy.setText(StringUtils.dashIfNull("" + item.getUnionNo()));
        tvUserName.setText(StringUtils.dashIfNull(item.getName2()));
        tvUserPhone.setText(StringUtils.dashIfNull(item.getPhone()));
        tvUserEmail.setText(StringUtils.dashIfNull(item.getEmail()));
        tvUseStatus.setText(StringUtils.dashIfNull(item.getUseStatus()));
        // Stays empty when the sub-account can neither submit nor view orders, and is then passed
        // through dashIfNull like the other fields.
        String per = "";
        //权限判断
        if (item.isSubmitOrdersPermissions() && item.isViewOrdersPermissions()) {
            per = context.getResources().getString(R.string.order_permission_both);
        } else if (item.isSubmitOrdersPermissions() && !item.isViewOrdersPermissions()) {
            per = context.getResources().getString(R.string.main_cart);//购物车
        } else if (!item.isSubmitOrdersPermissions() && item.isViewOrdersPermissions()) {
            per = context.getResources().getString(R.string.order_list);//订单列表
        }
        tvPermission.setText(StringUtils.dashIfNull(per));
    }
}
