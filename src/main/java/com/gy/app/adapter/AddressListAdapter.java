/*
 * Binds each address entry into a list row built from the given layout, writing the contact's
 * first name, cellphone and street name into three text views. Each of the three values is passed
 * through StringUtils.dashIfNull before it is shown.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.MyAddressBean;
import com.gy.app.util.StringUtils;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<MyAddressBean.AddressDataBean, BaseViewHolder> {

    /**
     * The Context argument is accepted but not stored, since binding needs only the layout and the
     * data list.
     */
    public AddressListAdapter(int layoutResId, @Nullable List<MyAddressBean.AddressDataBean> data, Context mContext) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAddressBean.AddressDataBean item) {
        TextView tvMyAddressName = helper.findView(R.id.tvName);//联系人
        TextView tvMyAddressPhone = helper.findView(R.id.tvPhone);//电话
        TextView tvMyAddressAddress = helper.findView(R.id.tvMyAddressAddress);//地址

        // Only first name, cellphone and street name are read from the address bean here.
        tvMyAddressName.setText(StringUtils.dashIfNull(item.getFirstName()));
        tvMyAddressPhone.setText(StringUtils.dashIfNull(item.getCellphone()));
        tvMyAddressAddress.setText(StringUtils.dashIfNull(item.getStreetname()));
    }
}
