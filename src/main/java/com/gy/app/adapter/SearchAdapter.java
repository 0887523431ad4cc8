/*
 * Binds search-result products into rows. When a result has a non-null first child, that child
 * drives the row: it receives the parent's waitPullPrice and then fills the image, labels,
 * validity, price or buy relation, activity tags and cart button. Otherwise variableOperation
 * shows the parent's first usable image, name, manufacturer and validity and hides price, labels
 * and cart. After either branch, a divider shows only if the buy-relation text set during this
 * bind is non-blank. Taps on the cart icon reach a child click listener only after
 * addCartClickViewId or setHomeStyle has registered it.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.gy.app.R;
import com.gy.app.bean.ResultsBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.widget.FlowLayout;

import java.util.List;

/**
 * Each row is driven either by the result's first child or by the result itself; both paths set
 * the same shared views so recycled rows don't keep stale values.
 */
public class SearchAdapter extends BaseQuickAdapter<ResultsBean, BaseViewHolder> {
    private Context context;


    public SearchAdapter(int layoutResId, List<ResultsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Registers the cart icon id with the adapter as a child click target.
     */
    public void addCartClickViewId() {
        addChildClickViewIds(R.id.iv_car);
    }

    /**
     * 首页列表: shows the add-to-cart button, which is a child click target.
     */
    public void setHomeStyle() {
        addCartClickViewId();
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultsBean item) {
        ImageView productImg = helper.getView(R.id.iv_photo);
        //优先使用第一个子商品展示
        if (item.getChild() != null && item.getChild().size() > 0 && item.getChild().get(0) != null) {
            ResultsBean.ChildBean childBean = item.getChild().get(0);
            // The parent's waitPullPrice is copied onto the child before any of the child's show
            // methods run for this row.
            childBean.setWaitPullPrice(item.getWaitPullPrice());

            //图片
            childBean.showPic(context, productImg);
            //促销和价格改变和重上市
            childBean.showPicBg(context, (ImageView) helper.getView(R.id.iv_product_pic_bg));

            //有效期
            if (childBean.getStock() == null || childBean.getStock().getUseful().length() == 0) {
                helper.setText(R.id.tv_useful, "");
            } else {
                helper.setText(R.id.tv_useful,"有效期至：" +  childBean.getStock().getUseful());
            }

            //特殊标签
            if (childBean.getShowTag() == -1) {
                // -1 means no special tag; any other value is used as a drawable resource id for
                // the label image.
                helper.setGone(R.id.ivLabel, true);
            } else {
                helper.setGone(R.id.ivLabel, false);
                helper.setImageResource(R.id.ivLabel, childBean.getShowTag());
            }

            //商品名
            helper.setText(R.id.tv_searchProductName, childBean.getName() + childBean.getSpecification());
            //厂家
            helper.setText(R.id.tv_searchManufacturer, childBean.getManufacturer());

            //效期
            helper.setGone(R.id.tv_usefulTag, !childBean.isUsefulProduct());

            //其它标签
            FlowLayout flowLayout = helper.getView(R.id.ll_label);
            // A recycled FlowLayout still holds the previous row's labels, so it is cleared before
            // the child adds its own.
            flowLayout.removeAllViews();
            childBean.showOtherLabel(context, flowLayout);

            //缺货标识
            ImageView iv_missing = helper.getView(R.id.iv_missing);
            childBean.showImageBg(iv_missing);
            //价格
            if (!TextUtils.isEmpty(childBean.getBuyRelation())) {
                //有购买关系时，展示购买关系
                helper.setText(R.id.tv_buyRelation, childBean.getBuyRelation());
                // With a buy relation, the row shows only that text: price, promotion row and
                // label flow are hidden.
                helper.setText(R.id.tv_purchase, "");
                helper.setGone(R.id.tv_purchase, true);
                helper.setGone(R.id.ll_buyWire, true);
                flowLayout.setVisibility(View.GONE);
            } else {
                // Without a buy relation, showPrice fills both the price and the buy-relation
                // views, and the promotion row depends on isShowPromotion.
                childBean.showPrice(helper.getView(R.id.tv_purchase), helper.getView(R.id.tv_buyRelation));
                helper.setGone(R.id.tv_purchase, false);
                if (childBean.isShowPromotion()) {
                    helper.setGone(R.id.ll_buyWire, false);
                } else {
                    helper.setGone(R.id.ll_buyWire, true);
                }
                flowLayout.setVisibility(View.VISIBLE);
            }

            //近效期
            if (childBean.getStock() == null) {
                // The near-expiry tag needs both stock and an active type of exactly "NEAR".
                helper.setGone(R.id.tv_activityName, true);
            } else {
                if ("NEAR".equals(childBean.getActiveType())) {
                    helper.setGone(R.id.tv_activityName, false);
                } else {
                    helper.setGone(R.id.tv_activityName, true);
                }
            }
            //拆零品
            if (childBean.getActiveType() == null) {
                // The null check comes first because equals is called on the active type; only
                // "PACKBROKEN" shows the tag.
                helper.setGone(R.id.tv_activityPackBroken, true);
            } else {
                if (childBean.getActiveType().equals("PACKBROKEN")) {
                    helper.setGone(R.id.tv_activityPackBroken, false);
                } else {
                    helper.setGone(R.id.tv_activityPackBroken, true);
                }
            }
            //购物车
            helper.setGone(R.id.iv_car, !childBean.isShowCart());

        } else {
            // Results with no usable child have no activity, so both activity tags are hidden.
            variableOperation(helper, item, productImg);
            helper.setGone(R.id.tv_activityName, true);
            helper.setGone(R.id.tv_activityPackBroken, true);
        }
        // The divider follows the buy-relation text after trimming, for example "  " counts as
        // empty and hides it; in the fallback branch that text was just set to "", so the divider
        // is always hidden.
        View viewA = helper.getView(R.id.view);
        viewA.setVisibility(TextUtils.isEmpty(((TextView) helper.getView(R.id.tv_buyRelation)).getText().toString().trim()) ?
                View.GONE : View.VISIBLE);
    }

    private void variableOperation(BaseViewHolder helper, ResultsBean item, ImageView productImg) {
        if (item.getImages() != null && item.getImages().size() > 0) {
            // Picks the first image whose isImageUrl is true.
            Optional streamResult = Stream.of(item.getImages())
                    .filter(img -> img.isImageUrl())
                    .findFirst();
            // With no matching image or an empty URL, the shared missing-product image is loaded,
            // falling back to the bundled default drawable if that load fails.
            if (!streamResult.isPresent() || streamResult.get() == null || TextUtils.isEmpty(((ResultsBean.ChildBean.ImagesBean) streamResult.get()).getUrl())) {
                Glide.with(context).load(ApiUrls.missingProductImageUrl).error(R.mipmap.product_default).into(productImg);
            } else {
                Glide.with(context).load(ApiUrls.siteUrl + ((ResultsBean.ChildBean.ImagesBean) streamResult.get()).getUrl()).into(productImg);
            }
        } else {
            // A null or empty image list takes the same missing-image path.
            Glide.with(context).load(ApiUrls.missingProductImageUrl).error(R.mipmap.product_default).into(productImg);
        }

        //图片背景
        helper.setGone(R.id.iv_product_pic_bg, true);
        //效期
        helper.setGone(R.id.tv_usefulTag, true);
        //商品名
        helper.setText(R.id.tv_searchProductName, item.getName() + item.getSpecification());
        //厂家
        helper.setText(R.id.tv_searchManufacturer, item.getManufacturer());
        //其它标签
        FlowLayout flowLayout = helper.getView(R.id.ll_label);
        flowLayout.removeAllViews();
        //有效期
        if (item.getStock() != null) {
            // Unlike the child branch, the "有效期至：" prefix is shown even without stock.
            helper.setText(R.id.tv_useful, "有效期至：" + item.getStock().getUseful());
        } else {
            helper.setText(R.id.tv_useful, "有效期至：");
        }
        //特殊标签
        if (item.getShowTag() == -1) {
            helper.setGone(R.id.ivLabel, true);
        } else {
            helper.setGone(R.id.ivLabel, false);
            helper.setImageResource(R.id.ivLabel, item.getShowTag());
        }
        // Without a child there is no price, buy relation, stock flag, labels or cart, so each of
        // those views is hidden and the relation text emptied for the divider check.
        helper.setGone(R.id.ll_buyWire, true); //购买关系
        helper.setText(R.id.tv_buyRelation, ""); //购买关系文字
        helper.setGone(R.id.iv_missing, true); //缺货
        helper.setGone(R.id.tv_purchase, true); //价格
        helper.setGone(R.id.ll_label, true);//其它标签
        helper.setGone(R.id.iv_car, true);

    }

}
