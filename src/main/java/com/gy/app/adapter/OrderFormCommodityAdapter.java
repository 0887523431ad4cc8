/*
 * Shows an order's goods as rows of two view types. Type 1 shows name and specification,
 * manufacturer, paid and base prices, quantity and image, plus flags for promotion and pre-sale,
 * and one "促销：" line per promotion description. Type 2 uses a shared layout and sets nothing.
 * convert picks the binder from each holder's view type.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.OrderFormBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.ImageLoader;
import com.gy.app.util.StringUtils;

import java.util.List;

public class OrderFormCommodityAdapter extends BaseMultiItemQuickAdapter<OrderFormBean.ResultsBean.EntriesBean, BaseViewHolder> {
    private Context context;

    /**
     * The view type comes from each entry. Type 1 maps to the commodity layout and type 2 to the
     * shared layout; other types have no layout registered here.
     */
    public OrderFormCommodityAdapter(List<OrderFormBean.ResultsBean.EntriesBean> data, Context context) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.item_order_commodities);
        addItemType(2, R.layout.item_common_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderFormBean.ResultsBean.EntriesBean item) {
        // Holders of any other type are left unbound.
        switch (holder.getItemViewType()) {
            case 1:
                bindItem(holder, item);
                break;
            case 2:
                bindSecondaryItem(holder, item);
                break;
        }
    }

    /**
     * The second layout is inflated with no data bound.
     */
    private void bindSecondaryItem(BaseViewHolder holder, OrderFormBean.ResultsBean.EntriesBean item) {

    }

    private void bindItem(BaseViewHolder holder, OrderFormBean.ResultsBean.EntriesBean item) {
        TextView promotionTwo = holder.getView(R.id.tv_detail_order_typedes);
        TextView promotionTxt = holder.getView(R.id.tv_effective_flag);
        TextView tvIsPass = holder.getView(R.id.tv_market_price_one);
        TextView tvTitle = holder.getView(R.id.tv_detail_order_shoptitle);
        TextView tvManufacturerName = holder.getView(R.id.tv_manufacturer);
        TextView tvValidDate = holder.getView(R.id.tv_valid_date);
        TextView tvPayAmount = holder.getView(R.id.tv_detail_order_price);
        TextView tvMarketPrice = holder.getView(R.id.tv_market_price);
        TextView tvNumber = holder.getView(R.id.tv_detail_shop_number);
        ImageView ivImage = holder.getView(R.id.iv_order_shop);
        // Name and specification are joined with no separator; each becomes a dash when null, so
        // "-500mg" is possible.
        tvTitle.setText(StringUtils.dashIfNull(item.getName()) + StringUtils.dashIfNull(item.getSpecification()));
        tvManufacturerName.setText("厂家：" + StringUtils.dashIfNull(item.getManufacturers()));
        // The date text is filled in, but the view is always hidden.
        tvValidDate.setText("有效期至：" + StringUtils.dashIfNull(item.getExpiryDate()));
        tvValidDate.setVisibility(View.GONE);
        tvPayAmount.setText("实付" + StringUtils.dashIfNull(item.getTotalPrice()));
        tvMarketPrice.setText(StringUtils.dashIfNull(item.getBasePrice()));
        tvNumber.setText("x" + StringUtils.dashIfNull(item.getQuantity()));
        // The image path is added straight onto the site base URL, so the entry's path must fit
        // that base.
        ImageLoader.managerFor(context).loadImage(ApiUrls.siteUrl + item.getImgUrl(), ivImage, ImageLoader.buildDefaultOptions());

        // The mark shows only when the entry is neither updateable nor on the wish list.
        if (!item.isUpdateable() && !item.isWishList()) {
            tvIsPass.setVisibility(View.VISIBLE);
        } else {
            tvIsPass.setVisibility(View.GONE);
        }

        if (item.isEffectiveFlag()) {
            promotionTxt.setVisibility(View.VISIBLE);
        } else {
            promotionTxt.setVisibility(View.GONE);
        }
        // As in the order card, a null activity type counts as pre-sale; group-buy "T" and other
        // types hide the label.
        if (item.getPreSaleActivity() != null) {
            if ("Y".equals(item.getPreSaleActivity().getActivityTypeCode()) || item.getPreSaleActivity().getActivityTypeCode() == null) {
                promotionTwo.setVisibility(View.VISIBLE);
            } else if ("T".equals(item.getPreSaleActivity().getActivityTypeCode())) {
                promotionTwo.setVisibility(View.GONE);
            } else {
                promotionTwo.setVisibility(View.GONE);
            }
        } else {
            promotionTwo.setVisibility(View.GONE);
        }
        LinearLayout linearLayout = holder.getView(R.id.container);
        addDescriptionViews(linearLayout, item.getDescription());
    }

    private void addDescriptionViews(LinearLayout container, List<String> description) {
        // Clearing first matters because holders are reused; without it, promotion lines would
        // pile up across rebinds.
        container.removeAllViews();
        if (description != null) {
            // Each description becomes one small text line of up to two lines, ending in an
            // ellipsis. A null list leaves the container empty.
            for (int i = 0; i < description.size(); i++) {
                TextView textView = new TextView(context);
                textView.setTextSize(10);
                textView.setMaxLines(2);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextColor(ContextCompat.getColor(context, R.color.common_green_color));
                textView.setText("促销：" + description.get(i));
                container.addView(textView);
            }
        } else {
            container.removeAllViews();
        }

    }
}
