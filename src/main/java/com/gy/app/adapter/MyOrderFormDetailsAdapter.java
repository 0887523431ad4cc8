/*
 * Renders the entries of an order detail as a multi-type list, in which view type 1 rows get full
 * product data. For a type 1 row, bindEntry fills product text, the image, labels and per-status
 * quantity counts. It then calls setupDistributionList, which builds a nested list of distribution
 * records with its own header, footer visibility and click handling, and showPromotions, which
 * rebuilds the promotion lines. bindEntry writes the footerLayout field and setupDistributionList
 * reads it, so within one bind the assignment must come first. Clicks on nested rows open the
 * after-sales screen or, through openRefund, the refund screen.
 */
package com.gy.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.CommodityBean;
import com.gy.app.bean.OrderFormDetailsBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.ui.AfterSalesServiceActivity;
import com.gy.app.ui.RefundDetailsActivity;
import com.gy.app.util.ClickUtil;
import com.gy.app.util.ImageLoader;
import com.gy.app.util.StringUtils;

import java.util.List;

public class MyOrderFormDetailsAdapter extends BaseMultiItemQuickAdapter<OrderFormDetailsBean.EntriesBean, BaseViewHolder> {
    /**
     * Needed for inflation, image loading, colors and starting activities; openRefund casts it to
     * Activity.
     */
    private Context context;
    /**
     * Points to the footer of the row most recently bound by bindEntry, and setupDistributionList
     * relies on that assignment having just happened.
     */
    private LinearLayout footerLayout;

    public MyOrderFormDetailsAdapter(List<OrderFormDetailsBean.EntriesBean> data, Context context) {
        super(data);
        this.context = context;
        // The item's type value selects the layout: 1 maps to the entry layout and 2 to the
        // distribution-list layout.
        addItemType(1, R.layout.item_my_order_form_details_adapter);
        addItemType(2, R.layout.item_order_details_distribution_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderFormDetailsBean.EntriesBean item) {
        // Type 1 rows are bound by bindEntry and type 2 rows by bindSubItem; any other type value
        // matches no case and nothing is bound.
        switch (helper.getItemViewType()) {
            case 1:
                bindEntry(helper, item);
                break;
            case 2:
                bindSubItem(helper, item);
                break;
        }
    }

    private void bindEntry(BaseViewHolder helper, OrderFormDetailsBean.EntriesBean bean) {
        TextView tv_delete = helper.getView(R.id.tv_delete);
        TextView tv_promo = helper.getView(R.id.tv_promo);
        TextView tv_pay = helper.getView(R.id.tv_pay);
        TextView tv_description = helper.getView(R.id.tv_description);
        TextView tv_manufacturer = helper.getView(R.id.tv_manufacturer);
        TextView tv_effectivetime = helper.getView(R.id.tv_effectivetime);
        TextView tv_price_right_now = helper.getView(R.id.tv_price_right_now);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_quantity = helper.getView(R.id.tv_quantity);
        ImageView iv_image = helper.getView(R.id.iv_image);

        TextView tv_com_qty = helper.getView(R.id.tv_com_qty);
        TextView tv_un_com_qty = helper.getView(R.id.tv_un_com_qty);
        TextView tv_ship_qty = helper.getView(R.id.tv_ship_qty);
        TextView tv_un_ship_qty = helper.getView(R.id.tv_un_ship_qty);
        TextView tv_discontinue = helper.getView(R.id.tv_discontinue);

        // Assigned here, before setupDistributionList is called further down, because that method
        // reads this field to toggle the footer.
        footerLayout = helper.getView(R.id.my_order_form_details_adapter_footerLayout);

        // Name and specification are joined with no separator, each passed through
        // StringUtils.dashIfNull.
        tv_description.setText(StringUtils.dashIfNull(bean.getName()) + StringUtils.dashIfNull(bean.getSpecification()));
        tv_manufacturer.setText("厂家：" + StringUtils.dashIfNull(bean.getManufacturers()));
        // An empty or null expiry date hides the view; a date shows it again, as a recycled row
        // may come hidden.
        if (!TextUtils.isEmpty(bean.getExpiryDate())) {
            tv_effectivetime.setVisibility(View.VISIBLE);
            tv_effectivetime.setText("有效期至：" + StringUtils.dashIfNull(bean.getExpiryDate()));
        } else {
            tv_effectivetime.setVisibility(View.GONE);
        }
        tv_price_right_now.setText("实付" + (StringUtils.dashIfNull(bean.getTotalPrice())));
        tv_price.setText((StringUtils.dashIfNull(bean.getBasePrice())));
        tv_quantity.setText("x" + StringUtils.dashIfNull(bean.getQuantity()));
        // The image URL is ApiUrls.siteUrl with the entry's image path appended directly.
        ImageLoader.managerFor(context).loadImage(ApiUrls.siteUrl + bean.getImgUrl(), iv_image, ImageLoader.buildDefaultOptions());
        // The delete text is hidden when the entry is updateable or on a wish list, and shown only
        // when neither flag is set.
        if (bean.isUpdateable() || bean.isWishList()) {
            tv_delete.setVisibility(View.GONE);
        } else {
            tv_delete.setVisibility(View.VISIBLE);
        }
        // 效期标签
        if (bean.isEffectiveFlag()) {
            tv_pay.setVisibility(View.VISIBLE);
        } else {
            tv_pay.setVisibility(View.GONE);
        }
        //营销活动标识控制 预售爆款 团购爆款
        if (bean.getPreSaleActivity() != null) {
            // A null or "Y" activity type code takes the else branch and shows the pre-sale label,
            // while "T" shows the group-buy label. With no pre-sale activity at all, the label is
            // hidden.
            if ((bean.getPreSaleActivity().getActivityTypeCode() != null) && !TextUtils.equals("Y", bean.getPreSaleActivity().getActivityTypeCode())) {
                if (TextUtils.equals("T", bean.getPreSaleActivity().getActivityTypeCode())) {
                    tv_promo.setVisibility(View.VISIBLE);
                    tv_promo.setText("团购爆款");
                }
            } else {
                tv_promo.setText("预售爆款");
                tv_promo.setVisibility(View.VISIBLE);
            }
        } else {
            tv_promo.setVisibility(View.GONE);
        }

        // Only APPROVED_BY_MERCHANT, COMPLETED and APPROVED fill the five quantity views; other
        // statuses skip this block.
        switch (bean.getStatus()) {
            case "APPROVED_BY_MERCHANT":
            case "COMPLETED":
            case "APPROVED":
                // Each count string equal to "0" hides its view; any other value is shown after
                // its prefix, so a completed count of "3" reads "已配货：3".
                if (TextUtils.equals("0", bean.getComQty())) {
                    tv_com_qty.setVisibility(View.GONE);
                } else {
                    tv_com_qty.setText("已配货：" + StringUtils.dashIfNull(bean.getComQty()));
                    tv_com_qty.setVisibility(View.VISIBLE);
                }

                // The uncompleted count is also hidden when it starts with "-", so "-2" hides the
                // view just as "0" does.
                if (TextUtils.equals("0", bean.getUnComQty()) || bean.getUnComQty().startsWith("-")) {
                    tv_un_com_qty.setVisibility(View.GONE);
                } else {
                    tv_un_com_qty.setText("未配货：" + StringUtils.dashIfNull(bean.getUnComQty()));
                    tv_un_com_qty.setVisibility(View.VISIBLE);
                }

                if (TextUtils.equals("0", bean.getShipQty())) {
                    tv_ship_qty.setVisibility(View.GONE);
                } else {
                    tv_ship_qty.setText("已发货：" + StringUtils.dashIfNull(bean.getShipQty()));
                    tv_ship_qty.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals("0", bean.getUnShipQty())) {
                    tv_un_ship_qty.setVisibility(View.GONE);
                } else {
                    tv_un_ship_qty.setText("未发货：" + StringUtils.dashIfNull(bean.getUnShipQty()));
                    tv_un_ship_qty.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals("0", bean.getDisContinue())) {
                    tv_discontinue.setVisibility(View.GONE);
                } else {
                    tv_discontinue.setText("已终止：" + StringUtils.dashIfNull(bean.getDisContinue()));
                    tv_discontinue.setVisibility(View.VISIBLE);
                }
                break;

        }

        // Both branches build the nested adapter from the same distribution list and differ only
        // in the last argument, which matches isAfterSale.
        if (bean.isAfterSale()) {//是否可以售后
            setupDistributionList(helper.getView(R.id.rv_evaluate_pictures), new OrderDetailsDistributionListAdapter(R.layout.item_order_details_distribution_list_adapter, bean.getOrderDetailsDistributionListBean(), context, true), bean);

        } else {//不可以售后
            setupDistributionList(helper.getView(R.id.rv_evaluate_pictures), new OrderDetailsDistributionListAdapter(R.layout.item_order_details_distribution_list_adapter, bean.getOrderDetailsDistributionListBean(), context, false), bean);


        }
        // 优惠信息
        showPromotions(helper.getView(R.id.my_order_form_details_adapter_promotions_info),
                bean.getDescription());
    }

    /**
     * Each call inflates a fresh header and sets a new adapter on the RecyclerView, replacing
     * whatever a recycled row held before. The header's tv_un_com_qty and the outer footerLayout
     * are toggled against each other by status. Child clicks are wired to the entry bean captured
     * here.
     */
    private void setupDistributionList(RecyclerView recyclerView, OrderDetailsDistributionListAdapter orderDetailsDistributionListAdapter, OrderFormDetailsBean.EntriesBean bean) {
        View headerView = LayoutInflater.from(context).inflate(R.layout.item_all_distribution, null);
        TextView tv_un_shipped = headerView.findViewById(R.id.tv_un_com_qty);
        orderDetailsDistributionListAdapter.addHeaderView(headerView);

        // Nested scrolling and focus are turned off so the inner list takes neither scrolling nor
        // focus from the outer one.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(orderDetailsDistributionListAdapter);
        // For the two approved statuses and COMPLETED, the footer shows and the header label
        // hides. For any other status the footer hides and the header shows the terminated count
        // for SUSPENDED, or the uncompleted count otherwise.
        if ((TextUtils.equals("APPROVED", bean.getStatus()) || TextUtils.equals("COMPLETED", bean.getStatus()) || TextUtils.equals("APPROVED_BY_MERCHANT", bean.getStatus()))) {
            footerLayout.setVisibility(View.VISIBLE);
            tv_un_shipped.setVisibility(View.GONE);
        } else {
            footerLayout.setVisibility(View.GONE);
            tv_un_shipped.setVisibility(View.VISIBLE);
            if (TextUtils.equals("SUSPENDED", bean.getStatus())) {
                tv_un_shipped.setText("已终止：" + StringUtils.dashIfNull(bean.getDisContinue()));

            } else {
                tv_un_shipped.setText("未配货：" + StringUtils.dashIfNull(bean.getUnComQty()));

            }
        }
        //设置子条目的点击事件
        orderDetailsDistributionListAdapter.addChildClickViewIds(R.id.item_order_details_distribution_list_copy_order, R.id.item_order_details_distribution_list_returns, R.id.item_order_details_distribution_list_after_sales);
        orderDetailsDistributionListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // ClickUtil.canClick gates every click before the view id is examined.
                if (ClickUtil.canClick()) {
                    switch (view.getId()) {
                        case R.id.item_order_details_distribution_list_copy_order:  // 售后服务
                            // position indexes the entry's distribution list. An empty code at
                            // that index sends "" as consignmentCode; otherwise that code is sent.
                            if (TextUtils.isEmpty(bean.getOrderDetailsDistributionListBean().get(position).getCode())) {
                                context.startActivity(new Intent(context, AfterSalesServiceActivity.class).putExtra("orderCode", bean.getOrderCode()).putExtra("consignmentCode", ""));

                            } else {
                                context.startActivity(new Intent(context, AfterSalesServiceActivity.class).putExtra("orderCode", bean.getOrderCode()).putExtra("consignmentCode", bean.getOrderDetailsDistributionListBean().get(position).getCode()));

                            }
                            break;
                        case R.id.item_order_details_distribution_list_returns:  // 退款
                            openRefund(bean, position);
                            break;
                        case R.id.item_order_details_distribution_list_after_sales:
                            break;
                    }
                }
            }
        });

    }

    /**
     * Copies the entry's manufacturer, name, total price, expiry date, image path, specification
     * and code into a new CommodityBean. It then starts RefundDetailsActivity with that bean, the
     * entry code, the order code and the distribution code at position. The context must be an
     * Activity, or the cast throws.
     */
    private void openRefund(OrderFormDetailsBean.EntriesBean bean, int position) {
        CommodityBean commodityBean = new CommodityBean();
        commodityBean.setManufacturersName(bean.getManufacturers());
        commodityBean.setTradeName(bean.getName());
        commodityBean.setUnitPriceName(bean.getTotalPrice());
        commodityBean.setValidityTime(bean.getExpiryDate());
        commodityBean.setImageUrl(bean.getImgUrl());
        commodityBean.setSpecification(bean.getSpecification());
        commodityBean.setProductCode(bean.getCode());
        RefundDetailsActivity.start((Activity) context, bean.getCode(), bean.getOrderCode(), commodityBean, bean.getOrderDetailsDistributionListBean().get(position).getCode());
    }

    private void bindSubItem(BaseViewHolder baseViewHolder, OrderFormDetailsBean.EntriesBean bean) {
    }

    /**
     * Clears the container first, since a recycled row may still hold earlier promotion lines,
     * then adds one TextView per string: 10sp, green, prefixed "促销：", at most two lines ending in
     * an ellipsis. A null or empty list leaves the container empty.
     */
    private void showPromotions(LinearLayout view, List<String> data) {
        view.removeAllViews();
        if (data != null) {
            for (int n = 0; n < data.size(); n++) {
                TextView tv = new TextView(context);
                tv.setTextSize(10);
                tv.setMaxLines(2);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setTextColor(ContextCompat.getColor(context, R.color.green));
                tv.setText("促销：" + data.get(n));
                view.addView(tv);
            }
        } else {
            view.removeAllViews();
        }
    }
}
