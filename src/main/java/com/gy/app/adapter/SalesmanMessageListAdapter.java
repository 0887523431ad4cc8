/*
 * Lists the user's salesmen, one row per supplier entry, showing each salesman's name and phone as
 * text.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.UserInfoBean;
import com.gy.app.util.StringUtils;

import java.util.List;

/**
 * Description: 我的业务员列表适配器
 */
public class SalesmanMessageListAdapter extends BaseQuickAdapter<UserInfoBean.SuppliersBeanX, BaseViewHolder> {

    public SalesmanMessageListAdapter(int layoutResId, List<UserInfoBean.SuppliersBeanX> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoBean.SuppliersBeanX items) {
        TextView tv_salesmanName = helper.getView(R.id.tv_salesmanName);
        TextView tv_salesmanPhone = helper.getView(R.id.tv_salesmanPhone);
        // Concatenating "" turns a null name into the text "null" before emptyIfNull sees it, so
        // emptyIfNull never gets null here.
        tv_salesmanName.setText(StringUtils.emptyIfNull(items.getYwyName() + ""));
        // The phone number is converted the same way as the name, so a missing phone shows as the
        // text null.
        tv_salesmanPhone.setText(StringUtils.emptyIfNull(items.getYwyPhone() + ""));

    }
}
