/*
 * Binds each promotional floor of the home screen as a banner image over a nested vertical product
 * list. For every floor, convert takes the floor's product data or, failing that, its defined
 * products. It passes each product through wrapAsChild so the product carries a one-entry child
 * list, then hands the list to a SearchAdapter. Banner taps, item taps and child-view taps all go
 * through checkLoginOrRedirect first, which sends a user with no auth token to the login screen
 * and stops the action. Item taps open the product's detail page, and child-view taps add one unit
 * to the cart.
 */
package com.gy.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jakewharton.rxbinding4.view.RxView;
import com.tellevik.upbc.cashier.flow.CartApi;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.Floors;
import com.gy.app.bean.ResultsBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.UserSession;
import com.gy.app.ui.LoginActivity;
import com.gy.app.ui.ProductDetailActivity;
import com.gy.app.util.ClickUtil;
import com.gy.app.util.UrlRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeCuxiaoAdapter extends BaseQuickAdapter<Floors, BaseViewHolder> {

    /**
     * Used to load images, start activities and host the cart and routing calls. Those calls cast
     * it to BaseActivity or Activity, so it must be one.
     */
    private Context context;

    public HomeCuxiaoAdapter(int layoutResId, List<Floors> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Adds one unit to the cart, preferring the code of the first child entry. For products passed
     * through wrapAsChild, that child carries the product's own code, so either branch sends the
     * same code.
     */
    private void openFloorProduct(ResultsBean product) {
        if (product.getChild() != null && product.getChild().size() > 0) {
            String code = product.getChild().get(0).getCode();
            CartApi.addToCart((BaseActivity) this.context, code, 1, null);
        } else {
            CartApi.addToCart((BaseActivity) this.context, product.getCode(), 1, null);
        }
    }

    private void startProductDetail(String code) {
        ProductDetailActivity.start((Activity) this.context, code);
    }

    /**
     * Routes the floor's banner URL through UrlRouter only once the user is logged in. The emitted
     * click object is not used.
     */
    private void onBannerClick(Floors floors, Object o) {
        if (this.checkLoginOrRedirect()) {
            return;
        }
        UrlRouter.handleItemClick((BaseActivity) context, null, floors.getFloorBannerUrl());
    }

    /**
     * Opens the detail page for the tapped product after the ClickUtil rate check and the login
     * check. The code comes from the first child when there is one, or else from the product
     * itself. results is the same list the nested adapter was built from, so position indexes it
     * directly.
     */
    private void onFloorItemClick(List results, BaseQuickAdapter adapter, View view, int position) {
        if (!ClickUtil.canClick()) return;

        if (this.checkLoginOrRedirect()) {
            return;
        }

        if (((ResultsBean) results.get(position)).getChild() != null && ((ResultsBean) results.get(position)).getChild().size() > 0) {
            this.startProductDetail(((ResultsBean) results.get(position)).getChild().get(0).getCode());
        } else {
            this.startProductDetail(((ResultsBean) results.get(position)).getCode());
        }
    }

    /**
     * Returns true after launching LoginActivity when the stored auth token is null or empty, and
     * callers treat true as a signal to stop. It returns a boxed Boolean, which the callers unbox
     * in their if tests.
     */
    private Boolean checkLoginOrRedirect() {
        if (TextUtils.isEmpty(UserSession.getAuthToken())) {
            this.context.startActivity(new Intent(this.context, LoginActivity.class));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies the product's display, stock, price and promotion fields into a new ChildBean, then
     * sets a list holding only that copy as the product's child list, replacing any earlier one.
     * The product object itself is changed and returned, so the floor's own data list sees the
     * change, and each rebind of the row builds the child again.
     */
    private ResultsBean wrapAsChild(ResultsBean product) {
        ResultsBean.ChildBean ip = new ResultsBean.ChildBean();
        ip.setName(product.getName());
        ip.setCode(product.getCode());
        ip.setManufacturer(product.getManufacturer());
        ip.setStock(product.getStock());
        ip.setPotentialPromotions(product.getPotentialPromotions());
        ip.setCouponPromotions(product.getCouponPromotions());
        ip.setMedicineType(product.getMedicineType());
        ip.setPrice(product.getPrice());
        ip.setGpcBusiness(product.getGpcBusiness());
        ip.setBuildingPurchasing(product.getBuildingPurchasing());
        ip.setStmemo(product.getStmemo());
        ip.setJyfwmsg(product.getJyfwmsg());
        ip.setImages(product.getImages());
        ip.setSpecification(product.getSpecification());
        ip.setPriceRange(product.getPriceRange());
        ip.setNo04(product.getNo04());
        ip.setSpecificNum(product.getSpecificNum());
        ip.setMjPromotions(product.getMjPromotions());
        ip.setActivityFrameUrl(product.getActivityFrameUrl());
        ip.setPreSaleActivity(product.getPreSaleActivity());
        ip.setMultidimensional(product.getMultidimensional());
        ip.setOtherPromotions(product.getOtherPromotions());
        ip.setGpcProductType(product.getGpcProductType());
        ip.setActiveType(product.getActiveType());
        ip.setStoreCondition(product.getStoreCondition());


        List<ResultsBean.ChildBean> child = new ArrayList<>();
        child.add(ip);

        product.setChild(child);
        return product;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Floors floors) {
        ImageView imgBanner = helper.findView(R.id.iv_banner);
        RecyclerView mRvList = helper.findView(R.id.rv_list);

        // The banner source is a path appended to the site base URL.
        Glide.with(this.context).load(ApiUrls.siteUrl + floors.getFloorBannerSrc()).into(imgBanner);

        // Product data wins over defined products. If both are null or empty, mData stays empty
        // and the nested list is cleared further down.
        List mData = new ArrayList();
        if (floors.getProductData() != null && floors.getProductData().size() > 0) {
            mData.addAll(floors.getProductData());
        } else if (floors.getDefineProducts() != null && floors.getDefineProducts().size() > 0) {
            mData.addAll(floors.getDefineProducts());
        }

        final List results = new ArrayList();

        for (int i = 0; i < mData.size(); i++) {
            // Elements are cast to ResultsBean, so both source lists must hold that type.
            ResultsBean ip = (ResultsBean) mData.get(i);

            ip = this.wrapAsChild(ip);
            results.add(ip);
        }

        // throttle banner clicks to one per 300 ms
        RxView.clicks(imgBanner).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe((Object o) -> this.onBannerClick(floors, o));

        // With no products, the nested list is cleared so a recycled row shows nothing stale.
        if (results.size() > 0) {
            SearchAdapter adapter = new SearchAdapter(R.layout.item_category_product, results, this.context);
            adapter.addCartClickViewId();

            mRvList.setLayoutManager(new LinearLayoutManager(this.context));
            // Nested scrolling is off so the inner list does not scroll on its own inside its
            // scrolling parent. Fixed size tells it that adapter changes will not alter its own
            // size.
            mRvList.setNestedScrollingEnabled(false);
            mRvList.setHasFixedSize(true);
            mRvList.setAdapter(adapter);

            // Taps on child views registered by the nested adapter add to the cart after the login
            // check. Unlike item taps, they do not pass the ClickUtil rate check.
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    if (HomeCuxiaoAdapter.this.checkLoginOrRedirect()) {
                        return;
                    }

                    HomeCuxiaoAdapter.this.openFloorProduct((ResultsBean) results.get(position));
                }
            });

            adapter.setOnItemClickListener((baseAdapter, v, position) -> this.onFloorItemClick(results, baseAdapter, v, position));
        } else {
            mRvList.setAdapter(null);
        }
    }
}
