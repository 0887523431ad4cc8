/*
 * Renders refund orders as a two-type list: type 1 rows fill the after-sale card from a
 * RefundOrderBean, and type 2 rows use an empty layout with no binding. Each type 1 bind copies
 * commodity, status, reason, amount, time and description into the card, showing null strings as
 * empty, then gives the card's nested photo grid a new adapter built from the order's image URLs.
 * Tapping a photo opens the image viewer with that URL list and the tapped index.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.RefundAndReturnListBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.ui.ImageListDetailsActivity;
import com.gy.app.util.DateFormatUtil;
import com.gy.app.util.DecimalUtils;
import com.gy.app.util.GridSpacingItemDecoration;
import com.gy.app.util.ImageLoader;
import com.gy.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 退款单列表适配器
 */
public class RefundOrderAdapter extends BaseMultiItemQuickAdapter<RefundAndReturnListBean.RefundOrderBean, BaseViewHolder> {
    /**
     * Used for image loading, status colors, the grid layout manager and starting the image
     * viewer.
     */
    private Context context;

    public RefundOrderAdapter(List<RefundAndReturnListBean.RefundOrderBean> data, Context context) {
        super(data);
        this.context = context;
        // The bean's item type picks the layout: 1 is the refund card, 2 the empty placeholder.
        addItemType(1, R.layout.item_aftersale_trade_list);//退款单
        addItemType(2, R.layout.item_no);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundAndReturnListBean.RefundOrderBean item) {
        // An item type other than 1 or 2 matches no case, so the row is left as inflated.
        switch (helper.getItemViewType()) {
            case 1:
                setRefundData(helper, item);
                break;
            case 2:
                setOtherData(helper, item);
                break;
        }
    }

    private void setOtherData(BaseViewHolder helper, RefundAndReturnListBean.RefundOrderBean item) {

    }

    /**
     * getCommodity, getStatus, getReason and getImages are dereferenced without null checks, so
     * each must be present for a type 1 row.
     */
    private void setRefundData(BaseViewHolder helper, RefundAndReturnListBean.RefundOrderBean item) {
        TextView tv_wite = helper.getView(R.id.tv_wite);
        LinearLayout ll_violateReason = helper.getView(R.id.ll_violateReason);
        // The violation-reason row appears only for a non-empty abort reason, and it is hidden
        // again when a recycled card binds an order without one.
        if (item.getAbortReason() == null || TextUtils.isEmpty(item.getAbortReason())) {
            ll_violateReason.setVisibility(View.GONE);
        } else {
            tv_wite.setText(item.getAbortReason());
            ll_violateReason.setVisibility(View.VISIBLE);
        }
        TextView tv_productName = helper.getView(R.id.tv_productName);
        TextView tv_manufacturer = helper.getView(R.id.tv_manufacturer);
        TextView tv_validityTime = helper.getView(R.id.tv_validityTime);
        TextView tv_price = helper.getView(R.id.tv_price);
        ImageView iv_commodityImage = helper.getView(R.id.iv_pic);
        TextView tv_state = helper.getView(R.id.tv_state);
        TextView tv_refundNo = helper.getView(R.id.tv_refundNo);
        RecyclerView rv_productPhoto = helper.getView(R.id.rv_productPhoto);
        TextView tv_merchant = helper.getView(R.id.tv_merchant);
        TextView tv_refundReason = helper.getView(R.id.tv_refundReason);
        LinearLayout ll_returnProduct = helper.getView(R.id.ll_returnProduct);
        LinearLayout ll_returnProduct2 = helper.getView(R.id.ll_returnProduct2);
        // The card layout is shared with return orders; refund cards always hide both
        // return-product rows.
        ll_returnProduct.setVisibility(View.GONE);
        ll_returnProduct2.setVisibility(View.GONE);
        TextView tv_orderNo = helper.getView(R.id.tv_orderNo);
        TextView tv_refundMoney = helper.getView(R.id.tv_refundMoney);
        TextView tv_expressNumber = helper.getView(R.id.tv_expressNumber);
        TextView tv_applyTime = helper.getView(R.id.tv_applyTime);
        TextView tv_reason = helper.getView(R.id.tv_reason);
        tv_productName.setText(StringUtils.emptyIfNull(item.getCommodity().getTradeName()) + StringUtils.emptyIfNull(item.getCommodity().getSpecification()));
        tv_manufacturer.setText("厂家：" + StringUtils.emptyIfNull(item.getCommodity().getManufacturersName()));
        tv_validityTime.setText("有效期至：" + StringUtils.emptyIfNull(item.getCommodity().getValidityTime()));
        tv_price.setText("实付单价：" + StringUtils.emptyIfNull(item.getCommodity().getUnitPriceName()));
        ImageLoader.managerFor(context).loadImage(ApiUrls.siteUrl + item.getCommodity().getImageUrl(), iv_commodityImage, ImageLoader.buildDefaultOptions());


        // Only an exact status name of "已驳回" turns the status red; both branches set a color
        // because a recycled card would otherwise keep the previous order's color.
        if (TextUtils.equals("已驳回", item.getStatus().getName())) {
            tv_state.setTextColor(ContextCompat.getColor(context, R.color.colorCF2109));
        } else {
            tv_state.setTextColor(ContextCompat.getColor(context, R.color.text_main));
        }
        tv_state.setText(StringUtils.emptyIfNull(item.getStatus().getName()));
        tv_refundNo.setText("退款单号(" + StringUtils.emptyIfNull(item.getPk()) + ")");
        tv_merchant.setText(StringUtils.emptyIfNull(item.getGpcCustomerName()));
        tv_refundReason.setText(StringUtils.emptyIfNull(item.getReason().getName()));
        tv_orderNo.setText(StringUtils.emptyIfNull(item.getOrderCode()));
        tv_refundMoney.setText("¥" + DecimalUtils.addDecimal(item.getAmount(), "0", 2));
        tv_expressNumber.setText(StringUtils.emptyIfNull(item.getLogisticsCsID()));
        // Creation time uses a 24-hour year-month-day pattern with seconds, and a null result is
        // shown as empty.
        tv_applyTime.setText(StringUtils.emptyIfNull(DateFormatUtil.formatTimestamp("yyyy-MM-dd HH:mm:ss", item.getCreationTime())));
        tv_reason.setText(StringUtils.emptyIfNull(item.getDescription()));
        // URLs are collected in image order; this same list feeds the grid and the viewer, so a
        // tapped position indexes the right URL.
        List<String> data = new ArrayList<>();
        for (int i = 0; i < item.getImages().size(); i++) {
            data.add(item.getImages().get(i).getUrl());
        }
        // A new adapter is built on every bind and replaces the one the recycled grid held for its
        // previous order.
        RefundPhotoListAdapter refundPhotoListAdapter = new RefundPhotoListAdapter(R.layout.item_refund_photo, data, context);
        setupPhotoList(rv_productPhoto, refundPhotoListAdapter, data);
    }

    //退款图片列表
    private void setupPhotoList(RecyclerView photoList, RefundPhotoListAdapter refundPhotoListAdapter, List<String> data) {
        // Three photos per row; a new layout manager is set on each bind.
        photoList.setLayoutManager(new GridLayoutManager(context, 3));
        photoList.setNestedScrollingEnabled(false);//禁止滚动
        photoList.setHasFixedSize(true);//让RecyclerView避免重新计算大小
        photoList.setFocusable(false);
        // 8 is passed as both the horizontal and vertical spacing of the grid decoration.
        int spacingInPixels = 8;
        // Decorations stay on a recycled RecyclerView, so adding one on each bind would stack the
        // spacing; the count check adds it only the first time.
        if (photoList.getItemDecorationCount() == 0) {
            photoList.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, spacingInPixels));
        }
        photoList.setAdapter(refundPhotoListAdapter);
        refundPhotoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position is the tapped cell's index in data, which the viewer receives whole.
                ImageListDetailsActivity.start(context, data, position);
            }
        });
    }

}
