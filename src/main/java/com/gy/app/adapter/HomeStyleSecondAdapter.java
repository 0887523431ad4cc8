/*
 * Binds child product beans into a product cell. The bean's own show methods draw the picture,
 * background image and price, and its getters supply the name, tag, promotion label and cart-icon
 * visibility.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.ResultsBean;

public class HomeStyleSecondAdapter extends BaseQuickAdapter<ResultsBean.ChildBean, BaseViewHolder> {
    private Context context;

    protected HomeStyleSecondAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultsBean.ChildBean item) {
        ImageView iv_productImgicon = helper.getView(R.id.product_imgicon);
        item.showPic(context,iv_productImgicon);
        // The name and specification are joined with no separator between them.
        helper.setText(R.id.tag, item.getName()+item.getSpecification());
        // A showTag of -1 hides the sign view. Any other value is used directly as a drawable
        // resource id.
        if (item.getShowTag()==-1) {
            helper.setGone(R.id.sign_view,true);
        }else{
            helper.setGone(R.id.sign_view,false);
            helper.setImageResource(R.id.sign_view, item.getShowTag())
            ;
        }
        String showPromotionLabelStr = item.getPromotionLabelStr();
        helper.setText(R.id.super_supplemental_information_view, showPromotionLabelStr);
        ImageView sign_pic = helper.getView(R.id.sign_pic);
        item.showImageBg(sign_pic);

        helper.setGone(R.id.iv_cart, !item.isShowCart());

        // A non-empty buy-relation text goes into discountTag in place of a price. Otherwise
        // showPrice writes into both startPrice and discountTag.
        if (!TextUtils.isEmpty(item.getBuyRelation())) {
            helper.setText(R.id.discountTag, item.getBuyRelation());
        } else {
            TextView tv_startPrice = helper.getView(R.id.startPrice);
            TextView tv_price = helper.getView(R.id.discountTag);
            item.showPrice(tv_startPrice, tv_price);
        }
        // After either branch, startPrice is emptied and hidden, so anything showPrice wrote there
        // does not show.
        helper.setText(R.id.startPrice, "");
        helper.setGone(R.id.startPrice,true);
    }


}
