/*
 * Binds one return-request row of a list: the request code and status at the top, then the
 * product, prices, quantities and image taken only from the first entry of the request. The
 * context passed to the constructor is kept for color lookups and for the image loader, which
 * fetches the product picture from the site URL followed by the image's relative path. When a
 * request has no entries, the product lines are instead filled with dashIfNull of an empty string.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.MyOrderFormReturnBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.DecimalUtils;
import com.gy.app.util.ImageLoader;
import com.gy.app.util.StringUtils;

import java.util.List;

public class MyOrderFormReturnListAdapter extends BaseQuickAdapter<MyOrderFormReturnBean.SearchPageDataBean.ResultsBean, BaseViewHolder> {
    /**
     * Held for the ContextCompat color lookups and for ImageLoader.managerFor in convert.
     */
    private Context context;

    public MyOrderFormReturnListAdapter(int layoutResId, List<MyOrderFormReturnBean.SearchPageDataBean.ResultsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyOrderFormReturnBean.SearchPageDataBean.ResultsBean item) {
        TextView tv_return_num = (TextView) holder.getView(R.id.tv_return_num);
        TextView tv_return_status = (TextView) holder.getView(R.id.tv_return_status);
        TextView tv_product_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_product_price = (TextView) holder.getView(R.id.tv_product_price);
        TextView tv_total_price = (TextView) holder.getView(R.id.tv_total_price);
        TextView tv_apply_number = (TextView) holder.getView(R.id.tv_apply_number);
        TextView tv_received_number = (TextView) holder.getView(R.id.tv_received_number);
        ImageView iv_product_img = (ImageView) holder.getView(R.id.iv_product_img);
        TextView tv_product_code = (TextView) holder.getView(R.id.tv_product_code);

        tv_return_num.setText("退货：" + StringUtils.dashIfNull(item.getCode()));

        // TextUtils.equals accepts a null status, so only the exact rejected label (已驳回) gets the
        // grey color_72737E, while every other value, null included, gets color_FC5831.
        if (TextUtils.equals("已驳回", item.getStatus())) {
            tv_return_status.setTextColor(ContextCompat.getColor(context, R.color.color_72737E));
        } else {
            tv_return_status.setTextColor(ContextCompat.getColor(context, R.color.color_FC5831));
        }
        tv_return_status.setText(StringUtils.dashIfNull(item.getStatus()));

        // A null or empty entries list goes to the else branch; otherwise only index 0 is read, so
        // later entries of the same request are not shown in the row.
        if (item.getEntries() != null && item.getEntries().size() > 0) {
            tv_product_code.setText("商品编码：" + StringUtils.dashIfNull(item.getEntries().get(0).getProduct().getCode()));
            // Name and specification are joined with no separator, and each is passed through
            // dashIfNull on its own.
            tv_product_name.setText(StringUtils.dashIfNull(item.getEntries().get(0).getProduct().getName()) + StringUtils.dashIfNull(item.getEntries().get(0).getProduct().getSpecification()));
            tv_product_price.setText("商品单价：" + StringUtils.dashIfNull("¥" + DecimalUtils.scaleDecimal(item.getEntries().get(0).getBasePrice(), 2)));
            tv_total_price.setText("退货总价：" + StringUtils.dashIfNull("¥" + DecimalUtils.scaleDecimal(item.getEntries().get(0).getTotalPrice(), 2)));
            // A missing quantity is shown as a literal 0 rather than passed to dashIfNull; for
            // example, an expected quantity of 3 gives 申请退货数：3, and null gives 申请退货数：0.
            if (item.getEntries().get(0).getExceptedQuantity() == null) {
                tv_apply_number.setText("申请退货数：" + "0");
            } else {
                tv_apply_number.setText("申请退货数：" + item.getEntries().get(0).getExceptedQuantity());
            }
            if (item.getEntries().get(0).getReachedQuantity() == null) {
                tv_received_number.setText("收到退货数：" + "0");
            } else {
                tv_received_number.setText("收到退货数：" + item.getEntries().get(0).getReachedQuantity());
            }
            // Each image whose format is product starts a load of siteUrl plus its URL into the
            // same iv_product_img, so several matching images each issue a request for that one
            // view.
            if (item.getEntries().get(0).getProduct().getImages() != null) {
                for (int i = 0; i < item.getEntries().get(0).getProduct().getImages().size(); i++) {
                    if ("product".equals(item.getEntries().get(0).getProduct().getImages().get(i).getFormat())) {
                        ImageLoader.managerFor(context).loadImage(ApiUrls.siteUrl + item.getEntries().get(0).getProduct().getImages().get(i).getUrl(), iv_product_img, ImageLoader.buildDefaultOptions());
                    }
                }
            }
        } else {
            tv_product_name.setText(StringUtils.dashIfNull(""));
            tv_product_price.setText(StringUtils.dashIfNull(""));
            tv_total_price.setText(StringUtils.dashIfNull(""));
            tv_apply_number.setText(StringUtils.dashIfNull(""));
            tv_received_number.setText(StringUtils.dashIfNull(""));
        }
    }
}
