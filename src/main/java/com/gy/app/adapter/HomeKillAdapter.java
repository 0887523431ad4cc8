/*
 * Binds flash-sale rows, each a background image with up to four product slots filled in order
 * from the row's product list. Slot one is filled whenever the list is non-empty, including a spec
 * line and labels drawn from its stock and promotion fields. Slots two to four are filled when
 * their product exists, and otherwise are cleared through clearSlot, with the add button hidden
 * and both listeners removed. In each slot, the panel opens product detail and the add button puts
 * one unit in the cart, both by the code of the product at that slot's index.
 */
package com.gy.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevik.upbc.cashier.flow.CartApi;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.NewHomeDataBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.ui.ProductDetailActivity;
import com.gy.app.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeKillAdapter extends BaseQuickAdapter<NewHomeDataBean.MyData.MyElems.MyItems, BaseViewHolder> {
    /**
     * Host activity for image loading, inflation and navigation. The cart calls cast it to
     * BaseActivity, so it must be one.
     */
    private Activity activity;

    public HomeKillAdapter(Activity act, List<NewHomeDataBean.MyData.MyElems.MyItems> infoData) {
        super(R.layout.item_home_seckill_product, infoData);
        this.activity = act;
    }

    /**
     * The open and buy helpers for slots one to three index the list directly. convert attaches
     * them only after it has checked that their index exists.
     */
    private void openFirstProductDetail(NewHomeDataBean.MyData.MyElems.MyItems itemData, View v) {
        ProductDetailActivity.start(this.activity, itemData.getProductList().get(0).getCode());
    }

    private void buyFirstProduct(NewHomeDataBean.MyData.MyElems.MyItems itemData, View v) {
        CartApi.addToCart((BaseActivity) this.activity, itemData.getProductList().get(0).getCode(), 1, null);
    }

    private void openSecondProductDetail(NewHomeDataBean.MyData.MyElems.MyItems itemData, View v) {
        ProductDetailActivity.start(this.activity, itemData.getProductList().get(1).getCode());
    }

    private void buySecondProduct(NewHomeDataBean.MyData.MyElems.MyItems itemData, View v) {
        CartApi.addToCart((BaseActivity) this.activity, itemData.getProductList().get(1).getCode(), 1, null);
    }

    private void openThirdProductDetail(NewHomeDataBean.MyData.MyElems.MyItems itemData, View v) {
        ProductDetailActivity.start(this.activity, itemData.getProductList().get(2).getCode());
    }

    private void buyThirdProduct(NewHomeDataBean.MyData.MyElems.MyItems itemData, View v) {
        CartApi.addToCart((BaseActivity) this.activity, itemData.getProductList().get(2).getCode(), 1, null);
    }

    /**
     * Slot four's helpers check the list size themselves, because convert attaches them whenever
     * the list holds more than two products.
     */
    private void openFourthProductDetail(NewHomeDataBean.MyData.MyElems.MyItems itemData, View v) {
        if (itemData.getProductList().size() > 3) {
            ProductDetailActivity.start(this.activity, itemData.getProductList().get(3).getCode());
        }
    }

    private void buyFourthProduct(NewHomeDataBean.MyData.MyElems.MyItems itemData, View v) {
        if (itemData.getProductList().size() > 3) {
            CartApi.addToCart((BaseActivity) this.activity, itemData.getProductList().get(3).getCode(), 1, null);
        }
    }

    /**
     * Cancels any pending image load into the slot and blanks its title, spec and price. A
     * recycled row then shows nothing left over from a product it displayed before.
     */
    private void clearSlot(BaseViewHolder helper, ImageView img, int titleId, int specId, int priceId) {
        Glide.with(this.activity).clear(img);
        helper.setText(titleId, "");
        helper.setText(specId, "");
        helper.setText(priceId, "");
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NewHomeDataBean.MyData.MyElems.MyItems item) {
        ImageView btnAdd1 = helper.findView(R.id.btn_add_1);
        ImageView btnAdd2 = helper.findView(R.id.btn_add_2);
        ImageView btnAdd3 = helper.findView(R.id.btn_add_3);
        ImageView btnAdd4 = helper.findView(R.id.btn_add_4);

        LinearLayout llt1 = helper.findView(R.id.llt_1);
        LinearLayout llt2 = helper.findView(R.id.llt_2);
        LinearLayout llt3 = helper.findView(R.id.llt_3);
        LinearLayout llt4 = helper.findView(R.id.llt_4);

        ImageView imgBg = helper.findView(R.id.iv_bg);

        // An empty product list returns here, before any image, text or listener is bound.
        if (item.getProductList().size() == 0) return;

        // A failed background load shows a transparent drawable.
        Glide.with(this.activity).load(ApiUrls.siteUrl + item.getUnderlyImageSrc())
                .error(R.drawable.transparent)
                .into(imgBg);

        ImageView imgMain1 = helper.findView(R.id.iv_main_img_1);

        // Slot one, like slots two to four, loads an image only when the product has one.
        if (item.getProductList().get(0).getImages() != null && !item.getProductList().get(0).getImages().isEmpty()) {
            Glide.with(this.activity)
                    .load(ApiUrls.siteUrl + item.getProductList().get(0).getImages().get(0).getUrl())
                    .error(R.drawable.transparent)
                    .into(imgMain1);
        }

        ImageView imgMain2 = helper.findView(R.id.iv_main_img_2);

        // Slot one's listeners are set with no size check, since the empty-list return above
        // guarantees index 0.
        llt1.setOnClickListener((View v) -> this.openFirstProductDetail(item, v));
        btnAdd1.setOnClickListener((View v) -> this.buyFirstProduct(item, v));

        // Example: with two products, slot two is filled here, and slots three and four take their
        // clear branches below.
        if (item.getProductList().size() > 1) {
            if (item.getProductList().get(1).getImages() != null && !item.getProductList().get(1).getImages().isEmpty()) {
                Glide.with(this.activity)
                        .load(ApiUrls.siteUrl + item.getProductList().get(1).getImages().get(0).getUrl())
                        .error(R.drawable.transparent)
                        .into(imgMain2);
            }

            helper.setText(R.id.tv_title_2, item.getProductList().get(1).getName());
            helper.setText(R.id.tv_spec_2, item.getProductList().get(1).getSpecification());
            if (item.getProductList().get(1).getPrice() != null) {
                helper.setText(R.id.tv_price_2, "¥" + item.getProductList().get(1).getPrice().getValue());
            }
            // Made visible again because a recycled row may have hidden this button while showing
            // a shorter list.
            btnAdd2.setVisibility(View.VISIBLE);

            llt2.setOnClickListener((View v) -> this.openSecondProductDetail(item, v));
            btnAdd2.setOnClickListener((View v) -> this.buySecondProduct(item, v));
        } else {
            clearSlot(helper, imgMain2, R.id.tv_title_2, R.id.tv_spec_2, R.id.tv_price_2);
            btnAdd2.setVisibility(View.INVISIBLE);
            llt2.setOnClickListener(null);
            btnAdd2.setOnClickListener(null);
        }

        if (item.getProductList().size() > 2) {
            ImageView imgMain3 = helper.findView(R.id.iv_main_img_3);

            if (item.getProductList().get(2).getImages() != null && !item.getProductList().get(2).getImages().isEmpty()) {
                Glide.with(this.activity)
                        .load(ApiUrls.siteUrl + item.getProductList().get(2).getImages().get(0).getUrl())
                        .error(R.drawable.transparent)
                        .into(imgMain3);
            }

            helper.setText(R.id.tv_title_3, item.getProductList().get(2).getName());
            helper.setText(R.id.tv_spec_3, item.getProductList().get(2).getSpecification());
            if (item.getProductList().get(2).getPrice() != null) {
                helper.setText(R.id.tv_price_3, "¥" + item.getProductList().get(2).getPrice().getValue());
            }
            btnAdd3.setVisibility(View.VISIBLE);

            llt3.setOnClickListener((View v) -> this.openThirdProductDetail(item, v));
            btnAdd3.setOnClickListener((View v) -> this.buyThirdProduct(item, v));
        } else {
            clearSlot(helper, helper.findView(R.id.iv_main_img_3), R.id.tv_title_3, R.id.tv_spec_3, R.id.tv_price_3);
            btnAdd3.setVisibility(View.INVISIBLE);
            llt3.setOnClickListener(null);
            btnAdd3.setOnClickListener(null);
        }

        // Slot four uses the same more-than-two test as slot three, then checks for a fourth
        // product inside. Example: with three products, slot four's image and texts are cleared,
        // yet its button stays visible and its listeners are set. Their own size check makes those
        // taps do nothing.
        if (item.getProductList().size() > 2) {
            ImageView imgMain4 = helper.findView(R.id.iv_main_img_4);
            if (item.getProductList().size() > 3) {
                if (item.getProductList().get(3).getImages() != null && !item.getProductList().get(3).getImages().isEmpty()) {
                    Glide.with(this.activity)
                            .load(ApiUrls.siteUrl + item.getProductList().get(3).getImages().get(0).getUrl())
                            .error(R.drawable.transparent)
                            .into(imgMain4);
                }

                helper.setText(R.id.tv_title_4, item.getProductList().get(3).getName());
                helper.setText(R.id.tv_spec_4, item.getProductList().get(3).getSpecification());
                if (item.getProductList().get(3).getPrice() != null) {
                    helper.setText(R.id.tv_price_4, "¥" + item.getProductList().get(3).getPrice().getValue());
                }
            } else {
                clearSlot(helper, imgMain4, R.id.tv_title_4, R.id.tv_spec_4, R.id.tv_price_4);
            }
            btnAdd4.setVisibility(View.VISIBLE);

            llt4.setOnClickListener((View v) -> this.openFourthProductDetail(item, v));
            btnAdd4.setOnClickListener((View v) -> this.buyFourthProduct(item, v));
        } else {
            clearSlot(helper, helper.findView(R.id.iv_main_img_4), R.id.tv_title_4, R.id.tv_spec_4, R.id.tv_price_4);
            btnAdd4.setVisibility(View.INVISIBLE);
            llt4.setOnClickListener(null);
            btnAdd4.setOnClickListener(null);
        }

        // Slot one's title, spec, labels and price are set after the other slots, and all of them
        // read product index 0.
        helper.setText(R.id.tv_title_1, item.getProductList().get(0).getName());

        TextView tvGg = helper.findView(R.id.tv_gg);
        FlowLayout labelContainer = helper.findView(R.id.label_container);

        tvGg.setText(item.getProductList().get(0).getSpecification());
        // Labels are added in a fixed order. The first is added when isNo04 is true, the second
        // when the stock's constqty string equals "1", and the third when there is at least one
        // coupon promotion. Example: isNo04 false, constqty "1" and two coupons give the second
        // and third labels.
        List labels = new ArrayList();
        if (item.getProductList().get(0).isNo04()) {
            labels.add("含特");
        }
        if (item.getProductList().get(0).getStock().getConstqty().equals("1")) {
            labels.add("限购");
        }
        if (item.getProductList().get(0).getCouponPromotions().size() > 0) {
            labels.add("优惠券");
        }

        // Old label views are removed first, because the container is reused when the row is
        // recycled.
        labelContainer.removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            // Inflated without a parent, so the layout's root params are dropped and the container
            // applies its defaults in addView.
            View item2 = LayoutInflater.from(this.activity).inflate(R.layout.item_label_search, null);
            TextView tvLabel = item2.findViewById(R.id.tv_label);
            tvLabel.setText(labels.get(i).toString());

            labelContainer.addView(item2);
        }

        // Slot one's price is skipped when null, like slots two to four.
        if (item.getProductList().get(0).getPrice() != null) {
            // Example: a price value of 12.5 shows as ¥12.5.
            helper.setText(R.id.tv_price_1, "¥" + item.getProductList().get(0).getPrice().getValue());
        }
    }
}
