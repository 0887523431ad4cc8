/*
 * Binds one order line on the evaluation screen: the product name, specification, formatted base
 * price and product image, plus a button whose text depends on whether the product already has
 * reviews. The context is used only for the image loader.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.OrderEvaluateListBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.ImageLoader;
import com.gy.app.util.StringUtils;

import java.util.List;

/**
 * 订单评价适配器
 */
public class OrderEvaluateListAdapter extends BaseQuickAdapter<OrderEvaluateListBean.OrderDataDTO.EntriesDTO, BaseViewHolder> {
    private Context context;
    public OrderEvaluateListAdapter(int layoutResId, List<OrderEvaluateListBean.OrderDataDTO.EntriesDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEvaluateListBean.OrderDataDTO.EntriesDTO item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_specification = helper.getView(R.id.tv_specification);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_go_evaluate = helper.getView(R.id.tv_go_evaluate);

        ImageView iv_good = helper.getView(R.id.iv_product_img);
        tv_name.setText(StringUtils.dashIfNull(item.getProduct().getName()));

        tv_specification.setText(StringUtils.dashIfNull( item.getProduct().getSpecification()));
        // The price text is the bean's preformatted value, so no currency symbol or scaling is
        // added here.
        tv_money.setText(StringUtils.dashIfNull(item.getBasePrice().getFormattedValue()));
        //显示图片，并遍历查找图片format=product的图片url
        if (item.getProduct().getImages() != null) {
            // Each image with format product triggers a load of siteUrl plus its relative URL into
            // iv_good.
            for (int i = 0; i < item.getProduct().getImages().size(); i++) {
                if ("product".equals(item.getProduct().getImages().get(i).getFormat())) {
                    ImageLoader.managerFor(context).loadImage(ApiUrls.siteUrl + item.getProduct().getImages().get(i).getUrl(), iv_good, ImageLoader.buildDefaultOptions());
                }
            }
        }
        // A null or empty reviews list shows 去评价 (go review), and one or more reviews shows 查看评价
        // (view review).
        if (item.getProduct().getReviews() == null || item.getProduct().getReviews().isEmpty()) {
            tv_go_evaluate.setText("去评价");
        }else{
            tv_go_evaluate.setText("查看评价");
        }
    }
}
