/*
 * Renders return orders as a two-type list: type 1 rows fill the after-sale card from a
 * ReturnOrderBean, and type 2 rows use an empty layout with no binding. A type 1 bind copies
 * commodity, status, reason, amount, time and description into the card, adds the expected and
 * received quantities, then gives the nested photo grid a new adapter built from the order's image
 * URLs. Tapping a photo opens the image viewer with that URL list and the tapped index. Apart from
 * the quantities and the return-number label, each row follows the same steps as the refund list.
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
 * Description: 退货单列表适配器
 */
public class ReturnOrderAdapter extends BaseMultiItemQuickAdapter<RefundAndReturnListBean.ReturnOrderBean, BaseViewHolder> {
    /**
     * Used for image loading, status colors, the grid layout manager and starting the image
     * viewer.
     */
    private Context context;

    public ReturnOrderAdapter(List<RefundAndReturnListBean.ReturnOrderBean> data, Context context) {
        super(data);
        this.context = context;
        // The bean's item type picks the layout: 1 is the card this adapter fills, 2 the empty
        // placeholder.
        addItemType(1, R.layout.item_aftersale_trade_list);//退货单
        addItemType(2, R.layout.item_no);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundAndReturnListBean.ReturnOrderBean item) {
        // An item type outside 1 and 2 leaves the row unbound.
        switch (helper.getItemViewType()) {
            case 1:
                setReturnData(helper, item);
                break;
            case 2:
                setOtherData(helper, item);
                break;
        }
    }

    private void setOtherData(BaseViewHolder helper, RefundAndReturnListBean.ReturnOrderBean item) {

    }

    /**
     * getCommodity, getStatus, getReason and getImages are used without null checks, so each must
     * be present. Unlike refund cards, the return-product rows are not hidden here, so the
     * layout's own visibility applies.
     */
    private void setReturnData(BaseViewHolder helper, RefundAndReturnListBean.ReturnOrderBean item) {
        TextView tv_wite = helper.getView(R.id.tv_wite);
        LinearLayout ll_violateReason = helper.getView(R.id.ll_violateReason);
        // The violation-reason row shows only for a non-empty abort reason and is hidden again on
        // rebind when there is none.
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
        TextView tv_orderNo = helper.getView(R.id.tv_orderNo);
        TextView tv_exceptedQuantity = helper.getView(R.id.tv_exceptedQuantity);
        TextView tv_reachedQuantity = helper.getView(R.id.tv_reachedQuantity);
        LinearLayout ll_returnProduct = helper.getView(R.id.ll_returnProduct);
        LinearLayout ll_returnProduct2 = helper.getView(R.id.ll_returnProduct2);
        TextView tv_refundMoney = helper.getView(R.id.tv_refundMoney);
        TextView tv_expressNumber = helper.getView(R.id.tv_expressNumber);
        TextView tv_applyTime = helper.getView(R.id.tv_applyTime);
        TextView tv_reason = helper.getView(R.id.tv_reason);
        tv_productName.setText(StringUtils.emptyIfNull(item.getCommodity().getTradeName()) + StringUtils.emptyIfNull(item.getCommodity().getSpecification()));
        tv_manufacturer.setText("厂家：" + StringUtils.emptyIfNull(item.getCommodity().getManufacturersName()));
        tv_validityTime.setText("有效期至：" + StringUtils.emptyIfNull(item.getCommodity().getValidityTime()));
        tv_price.setText("实付单价：" + StringUtils.emptyIfNull(item.getCommodity().getUnitPriceName()));
        ImageLoader.managerFor(context).loadImage(ApiUrls.siteUrl + item.getCommodity().getImageUrl(), iv_commodityImage, ImageLoader.buildDefaultOptions());

        // The status turns red only when its name is exactly "已驳回"; every other status, including
        // an empty one, gets the main text color.
        if (TextUtils.equals("已驳回", item.getStatus().getName())) {
            tv_state.setTextColor(ContextCompat.getColor(context, R.color.colorCF2109));
        } else {
            tv_state.setTextColor(ContextCompat.getColor(context, R.color.text_main));
        }
        tv_state.setText(StringUtils.emptyIfNull(item.getStatus().getName()));
        // Same view as the refund number, labelled as a return number and wrapping the order's pk,
        // for example 退货单号(123).
        tv_refundNo.setText("退货单号(" + StringUtils.emptyIfNull(item.getPk()) + ")");
        tv_merchant.setText(StringUtils.emptyIfNull(item.getGpcCustomerName()));
        tv_refundReason.setText(StringUtils.emptyIfNull(item.getReason().getName()));
        tv_orderNo.setText(StringUtils.emptyIfNull(item.getOrderCode()));
        // The amount goes through DecimalUtils.addDecimal with "0" and 2 before the yen sign is
        // prefixed.
        tv_refundMoney.setText("¥" + DecimalUtils.addDecimal(item.getAmount(), "0", 2));
        tv_expressNumber.setText(StringUtils.emptyIfNull(item.getLogisticsCsID()));
        tv_applyTime.setText(StringUtils.emptyIfNull(DateFormatUtil.formatTimestamp("yyyy-MM-dd HH:mm:ss", item.getCreationTime())));
        tv_reason.setText(StringUtils.emptyIfNull(item.getDescription()));
        // The expected quantity is shown as given, and a null value becomes empty.
        tv_exceptedQuantity.setText(StringUtils.emptyIfNull(item.getExceptedQuantity()));
        // A received quantity that is null or exactly "" is shown as "0"; any other text, even
        // blank spaces, is shown unchanged.
        if (item.getReachedQuantity() == null || TextUtils.equals("", item.getReachedQuantity())) {
            tv_reachedQuantity.setText("0");
        } else {
            tv_reachedQuantity.setText(StringUtils.emptyIfNull(item.getReachedQuantity()));
        }
        // URLs are kept in image order so a grid position maps to the same index in the viewer's
        // list.
        List<String> data = new ArrayList<>();
        for (int i = 0; i < item.getImages().size(); i++) {
            data.add(item.getImages().get(i).getUrl());
        }
        // Each bind replaces the recycled grid's adapter with a new one for this order.
        RefundPhotoListAdapter refundPhotoListAdapter = new RefundPhotoListAdapter(R.layout.item_refund_photo, data, context);
        setupPhotoList(rv_productPhoto, refundPhotoListAdapter, data);
    }

    private void setupPhotoList(RecyclerView photoList, RefundPhotoListAdapter refundPhotoListAdapter, List<String> data) {
        // Three columns per row; a new manager is set on each bind.
        photoList.setLayoutManager(new GridLayoutManager(context, 3));
        photoList.setNestedScrollingEnabled(false);//禁止滚动
        photoList.setHasFixedSize(true);//让RecyclerView避免重新计算大小
        photoList.setFocusable(false);
        int spacingInPixels = 8;
        // The decoration survives recycling, so it is added only when the grid has none, which
        // keeps the 8-pixel spacing from stacking.
        if (photoList.getItemDecorationCount() == 0) {
            photoList.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, spacingInPixels));
        }
        photoList.setAdapter(refundPhotoListAdapter);
        refundPhotoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The viewer gets the full URL list and opens at the tapped index.
                ImageListDetailsActivity.start(context, data, position);
            }
        });
    }

}
