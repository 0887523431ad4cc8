/*
 * Renders one cart entry in a presale list row: product image, optional tag, name with
 * specification, manufacturer, expiry date, quantity and base price. Product-level fields are read
 * only when the entry has a product and are cleared otherwise. Quantity and price come from the
 * entry itself, so they are always written.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.shoppingcart.CartsBean;
import com.gy.app.global.ApiUrls;

import java.util.List;

public class AdvanceSaleSubAdapter extends BaseQuickAdapter<CartsBean.entriesBean, BaseViewHolder> {
    private Context context;

    public AdvanceSaleSubAdapter(int layoutResId, List<CartsBean.entriesBean> datas, Context context) {
        super(layoutResId, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartsBean.entriesBean item) {

        // The first image in the list is always the one used, with the ApiUrls.siteUrl prefix. The
        // fallback load here sets no error drawable.
        if (item.getProduct() != null && item.getProduct().getImages() != null && item.getProduct().getImages().size() > 0) {
            Glide.with(context).load(ApiUrls.siteUrl + item.getProduct().getImages().get(0).getUrl()).into((ImageView) helper.getView(R.id.img));
        } else {
            Glide.with(context).load(ApiUrls.missingProductImageUrl).into((ImageView) helper.getView(R.id.img));
        }
        // A showTag other than -1 is applied as the tag view's background resource. An entry
        // without a product also hides the tag.
        if (item.getProduct() != null && item.getProduct().getShowTag() != -1) {
            helper.setGone(R.id.itemPreSaleTag, false);
            helper.setBackgroundResource(R.id.itemPreSaleTag, item.getProduct().getShowTag());
        } else {
            helper.setGone(R.id.itemPreSaleTag, true);
        }
        if (item.getProduct() != null) {
            CartsBean.entriesBean.productBean product = item.getProduct();
            helper.setText(R.id.itemPreSaleName, product.getName() + product.getSpecification());
            helper.setText(R.id.tv_factory, "厂家：" + product.getManufacturer());
            // The expiry row appears only when stock exists and its useful string is non-empty. It
            // is emptied when hidden so text from a recycled row does not remain.
            if (product.getStock() != null && !TextUtils.isEmpty(product.getStock().getUseful())) {
                helper.setGone(R.id.preSaleSubDate, false);
                helper.setText(R.id.preSaleSubDate, "有效期：" + product.getStock().getUseful());
            } else {
                helper.setGone(R.id.preSaleSubDate, true);
                helper.setText(R.id.preSaleSubDate, "");
            }
        } else {
            helper.setText(R.id.itemPreSaleName, "");
            helper.setText(R.id.tv_factory, "");
            helper.setText(R.id.preSaleSubDate, "");
        }
        // For example, a quantity of 3 shows as "x3".
        helper.setText(R.id.itemPreSaleMinOrder, "x" + item.getQuantity());
        // The price shows the server's formatted value, and an entry with no base price shows
        // empty text.
        helper.setText(R.id.itemPreSaleNormalPrice, item.getBasePrice() != null ? item.getBasePrice().getFormattedValue() : "");


    }
}
