/*
 * Binds one allocation row of an order's details: the allocated, shipped and unshipped quantities,
 * the batch number, the ship-out, production and expiry dates, and a status line. Each text field
 * except the status gets a Chinese label prefix and is passed through dashIfNull, while the status
 * comes from a switch over the display code. The constructor accepts a context and a boolean but
 * passes only the layout and data to the base adapter.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.OrderDetailsDistributionListBean;
import com.gy.app.util.StringUtils;

import java.util.List;

public class OrderDetailsDistributionListAdapter extends BaseQuickAdapter<OrderDetailsDistributionListBean, BaseViewHolder> {
    public OrderDetailsDistributionListAdapter(int layoutResId, List<OrderDetailsDistributionListBean> data, Context context, boolean isStatus) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsDistributionListBean item) {
        TextView tv_order_details_status = helper.getView(R.id.tv_order_details_status);
        TextView tv_order_details_distribution_num = helper.getView(R.id.tv_order_details_distribution_num);
        TextView tv_order_details_already_made = helper.getView(R.id.tv_order_details_already_made);
        TextView tv_order_details_not_shipped = helper.getView(R.id.tv_order_details_not_shipped);
        TextView tv_order_details_lot_num = helper.getView(R.id.tv_order_details_lot_num);
        TextView tv_order_details_delivery_date = helper.getView(R.id.tv_order_details_delivery_date);
        TextView tv_order_details_production_date = helper.getView(R.id.tv_order_details_production_date);
        TextView tv_order_details_effective_date = helper.getView(R.id.tv_order_details_effective_date);
        // c_view01 holds the view with id tv_go_evaluate, not a view named c_view01.
        TextView c_view01 = helper.getView(R.id.tv_go_evaluate);
        TextView c_view2 = helper.getView(R.id.c_view2);

        // Quantities and dates are shown as the bean returns them, after dashIfNull, with no
        // formatting or arithmetic here.
        tv_order_details_distribution_num.setText("配货数量：" + StringUtils.dashIfNull(item.getDeliverQuantity()));
        tv_order_details_already_made.setText("已发货：" + StringUtils.dashIfNull(item.getComQty()));
        tv_order_details_not_shipped.setText("未发货：" + StringUtils.dashIfNull(item.getUnComQty()));
        tv_order_details_lot_num.setText("批号：" + StringUtils.dashIfNull(item.getBatchNo()));
        tv_order_details_delivery_date.setText("出库日期：" + StringUtils.dashIfNull(item.getTargetDate()));
        tv_order_details_production_date.setText("生产日期：" + StringUtils.dashIfNull(item.getStartDate()));
        tv_order_details_effective_date.setText( "有效日期：" + StringUtils.dashIfNull(item.getEndDate()));

        // Both views are set GONE on every bind, so this list never shows them, whatever the item
        // data.
        c_view01.setVisibility(View.GONE);
        c_view2.setVisibility(View.GONE);
        //配货状态
        switch (item.getStatusDisplay()) {
            case "processing"://	进行中
                tv_order_details_status.setText("状态：进行中");
                break;
            case "shipped"://	已送货
                tv_order_details_status.setText("状态：已送货");
                break;
            case "ready"://	已配货
                tv_order_details_status.setText("状态：已配货");
                break;
            case "readyforpickup"://	店内提货
                tv_order_details_status.setText("状态：店内提货");
                break;
            case "pickedup":
                tv_order_details_status.setText("状态：已提货");
                break;
            case "cancelled"://	已取消
                tv_order_details_status.setText("状态：已取消");
                break;
            default:
                tv_order_details_status.setText("");
                break;
        }
    }
}
