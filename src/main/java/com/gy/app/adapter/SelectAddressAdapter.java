/*
 * Renders one row per DeliveryAddressesBean, writing the address detail and name and reflecting
 * the bean's select flag onto both the name label and the checkbox view. Selection state lives
 * only in the beans and is read on every bind. To change which address looks selected, update the
 * beans and refresh the list.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.shoppingcart.DeliveryAddressesBean;

import java.util.List;

public class SelectAddressAdapter extends BaseQuickAdapter<DeliveryAddressesBean, BaseViewHolder> {

    public SelectAddressAdapter(int layoutResId, @Nullable List<DeliveryAddressesBean> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryAddressesBean item) {
        helper.setText(R.id.tv_receiving_address_address, item.getAddressDetail());
        TextView tv_receiving_address_name = helper.getView(R.id.tv_receiving_address_name);
        tv_receiving_address_name.setText(item.getAddressName());
        // The name label and the checkbox take the same flag, so their selected appearance always
        // switches together.
        tv_receiving_address_name.setSelected(item.isSelect());
        helper.getView(R.id.cb_address_select).setSelected(item.isSelect());
    }
}
