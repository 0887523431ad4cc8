/*
 * Renders the shopping cart as one flat list in which each ShoppingBean row is a shop header, a
 * normal product, a meal package, a gift product or a shop footer, picked by view type 0 to 4.
 * convert() fills each row from the CartsBean or CartsBean.entriesBean it wraps. It rebuilds child
 * views such as promotion tags and package lines on every bind, because a recycled row still holds
 * the previous ones. The static tag factories build the small labels that go into the promotion
 * flow layout, and createMealEntryView builds one line per product in a package. setEditMode and
 * setAllSelected change adapter or bean state and then redraw the whole list.
 */
package com.gy.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jakewharton.rxbinding4.view.RxView;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.gy.app.R;
import com.gy.app.bean.OtherPromotion;
import com.gy.app.bean.shoppingcart.CartsBean;
import com.gy.app.bean.shoppingcart.MealProductEntriesBean;
import com.gy.app.bean.shoppingcart.ShoppingBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.ui.ProductDetailActivity;
import com.gy.app.util.BigDecimalUtil;
import com.gy.app.util.DensityUtils;
import com.gy.app.util.SpanUtils;
import com.gy.app.widget.FlowLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The base adapter picks each row's layout from the item's type. A row whose wrapped object is not
 * the bean class expected for its type is left unfilled, because every branch in convert() checks
 * the class first.
 */
public class ShoppingCartAdapter extends BaseMultiItemQuickAdapter<ShoppingBean, BaseViewHolder> {


    /**
     * The hosting activity, used as the context for inflating package lines, Glide loads, color
     * lookups and starting the product detail screen.
     */
    private Activity activity;

    /**
     * Read only when binding shop headers (type 0); it is changed through setEditMode, which
     * redraws every row.
     */
    private boolean editMode;
    /**
     * Registers one layout per view type. The numbers 0 to 4 are the same ones convert() tests, so
     * changing one side means changing the other.
     */
    public ShoppingCartAdapter(List<ShoppingBean> data, Activity activity) {
        super(data);
        this.activity = activity;
        addItemType(0, R.layout.adapter_shopping_cart_shop_top);
        addItemType(1, R.layout.adapter_shopping_cart_product);
        addItemType(2, R.layout.adapter_shopping_cart_package);
        addItemType(3, R.layout.adapter_shopping_cart_gift_product);
        addItemType(4, R.layout.adapter_shopping_cart_shop_bottom);
    }

    /**
     * Holds the views of one package line inflated in createMealEntryView; ButterKnife.bind fills
     * its fields through ShoppingCartAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.iv_package_image)
        ImageView mIvPackageImage;
        @BindView(R.id.tv_package_title)
        TextView mTvPackageTitle;
        @BindView(R.id.tv_package_manufacturers)
        TextView mTvPackageManufacturers;
        @BindView(R.id.tv_package_price_count)
        TextView mTvPackagePriceCount;
        @BindView(R.id.content)
        LinearLayout mContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds a title-plus-memo tag for fixed-price and fixed-discount promotions that carry a
     * memo. The memo must not be null, and callers pass one only after TextUtils.isEmpty has
     * returned false. A seven-character memo such as "abcdefg" is shown as "abcde".
     */
    public static View createMemoView(Context context, String title, String memo) {

        // 备注最多显示 5 个字符
        if (memo.length() > 5) {
            memo = memo.substring(0, 5);
        }

        View view = View.inflate(context, R.layout.adapter_productdetail_tag, null);
        TextView tvTitle = view.findViewById(R.id.tv_tag_title);
        TextView tvMemo = view.findViewById(R.id.tv_tag_memo);
        tvTitle.setText(title);
        tvMemo.setText(memo);

        return view;
    }

    /**
     * 创建标签视图
     *
     * @param context    上下文对象
     * @param text       标签文本
     * @param bgResId    标签背景资源 ID
     * @param textColor  标签文本颜色
     * @return TextView
     */
    public static TextView createTagView(Context context, String text, int bgResId, int textColor) {
        // Styling shared by all tags: a single line ending in an ellipsis when too long, 9sp
        // centered text, 12dp height and 2dp side padding; only the text, background and color
        // vary between callers.
        TextView tag = new TextView(context);
        tag.setText(text);
        tag.setSingleLine(true);
        tag.setEllipsize(TextUtils.TruncateAt.END);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        tag.setTextColor(textColor);
        tag.setHeight(DensityUtils.dpToPx(context, 12));
        tag.setGravity(Gravity.CENTER);
        int pdLR = DensityUtils.dpToPx(context, 2);
        tag.setPadding(pdLR, 0, pdLR, 0);

        tag.setBackgroundResource(bgResId);
        return tag;
    }

    /**
     * Same styling as createTagView with a fixed label, blue text, the cold-store background and a
     * leading icon; createFrozenTag differs only in its label and icon.
     */
    public static View createColdStoreTag(Context context) {
        TextView tag = new TextView(context);
        tag.setText("冷藏");
        tag.setSingleLine(true);
        tag.setEllipsize(TextUtils.TruncateAt.END);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        tag.setTextColor(Color.parseColor("#358AFE"));
        tag.setHeight(DensityUtils.dpToPx(context, 12));
        tag.setGravity(Gravity.CENTER);
        int pdLR = DensityUtils.dpToPx(context, 2);
        tag.setPadding(pdLR, 0, pdLR, 0);

        tag.setBackgroundResource(R.drawable.bg_cold_store);
        Drawable icon = context.getDrawable(R.drawable.storage_condition_a);
        tag.setCompoundDrawables(icon, null, null, null);
        return tag;
    }

    public static View createFrozenTag(Context context) {
        TextView tag = new TextView(context);
        tag.setText("冷冻");
        tag.setSingleLine(true);
        tag.setEllipsize(TextUtils.TruncateAt.END);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        tag.setTextColor(Color.parseColor("#358AFE"));
        tag.setHeight(DensityUtils.dpToPx(context, 12));
        tag.setGravity(Gravity.CENTER);
        int pdLR = DensityUtils.dpToPx(context, 2);
        tag.setPadding(pdLR, 0, pdLR, 0);

        tag.setBackgroundResource(R.drawable.bg_cold_store);
        Drawable icon = context.getDrawable(R.drawable.storage_condition_b);
        tag.setCompoundDrawables(icon, null, null, null);
        return tag;
    }

    /**
     * Inflates a new package line from view_package and fills its image, title, manufacturer and
     * price-times-quantity; for example, price 12.5 and quantity 2 show as "¥12.5x2". A new view
     * is created on every call, so convert() must clear the old lines before adding these.
     */
    private View createMealEntryView(final MealProductEntriesBean bean) {
        View packageView = LayoutInflater.from(activity).inflate(R.layout.view_package, null);

        ViewHolder mViewHolder = new ViewHolder(packageView);

        // The entry's image path is appended to ApiUrls.SITE_URL; when the entry has no image,
        // ApiUrls.MISSING_PRODUCT_IMAGE_URL is loaded instead.
        if (bean.getMealEntryImage() != null) {
            Glide.with(activity).load(ApiUrls.SITE_URL + bean.getMealEntryImage().getUrl()).into(mViewHolder.mIvPackageImage);
        } else {
            Glide.with(activity).load(ApiUrls.MISSING_PRODUCT_IMAGE_URL).into(mViewHolder.mIvPackageImage);
        }

        // When the entry has no product, the title and manufacturer are set to empty text rather
        // than left unset.
        if (bean.getProduct() != null) {
            mViewHolder.mTvPackageTitle.setText("【套餐】" + bean.getProduct().getName() + bean.getProduct().getSpecification());
            mViewHolder.mTvPackageManufacturers.setText("厂家：" + bean.getProduct().getManufacturer());

        } else {
            mViewHolder.mTvPackageTitle.setText("");
            mViewHolder.mTvPackageManufacturers.setText("");
        }
        mViewHolder.mTvPackagePriceCount.setText("¥" + bean.getPrice() + "x" + bean.getQuantity());
        // throttleFirst passes the first tap and drops further taps for 300 ms, so a quick double
        // tap opens the detail screen once.
        RxView.clicks(mViewHolder.mContent).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(unit -> openMealProductDetail(bean, unit));
        return packageView;
    }


    /**
     * Opens the product detail screen by product code. The click value is ignored, and nothing
     * happens when the entry has no product.
     */
    private void openMealProductDetail(MealProductEntriesBean bean, Object unit) {
        if (bean.getProduct() != null) {
            ProductDetailActivity.start(activity, bean.getProduct().getCode());
        }
    }


    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShoppingBean item) {
        // Types 0, 2 and 4 are handled in this switch, and types 1 and 3 in the if blocks after
        // it.
        switch (helper.getItemViewType()) {
            case 0:
                if (item.getObject() instanceof CartsBean) {
                    CartsBean cart = (CartsBean) item.getObject();

                    // Shows the supplier name followed by the number of entries; for example, a
                    // shop with 3 entries reads "Name(3)".
                    helper.setText(R.id.tv_shop_name, cart.getSupplierName() + "(" + cart.getEntries().size() + ")");
                    // An empty or null description hides the supplier discount row and blanks its
                    // text, so a recycled header does not show another shop's discount.
                    if (TextUtils.isEmpty(cart.getDiscountDes())) {
                        helper.setGone(R.id.ll_supplier_discount, true);
                        helper.setText(R.id.tv_discount_value, "");
                    } else {
                        helper.setGone(R.id.ll_supplier_discount, false);
                        helper.setText(R.id.tv_discount_value, cart.getDiscountDes());
                    }

                    // Edit mode hides the finish label and shows the select-all icon and shop
                    // label; normal mode does the reverse.
                    if (editMode) {
                        helper.setGone(R.id.tv_shop_finish, true);
                        helper.setGone(R.id.iv_chose_all, false);
                        helper.setGone(R.id.tv_shop, false);

                    } else {
                        helper.setGone(R.id.tv_shop_finish, false);
                        helper.setGone(R.id.iv_chose_all, true);
                        helper.setGone(R.id.tv_shop, true);

                    }
                }
                break;

            case 2:
                // The view-type test repeats the case label, so only the class test can fail here.
                if (helper.getItemViewType() == 2 && item.getObject() instanceof CartsBean.entriesBean) {
                    CartsBean.entriesBean entriesBean = (CartsBean.entriesBean) item.getObject();

                    // The package name and its end date are shown on two lines.
                    helper.setText(R.id.tv_package_activity_money, entriesBean.getMealName() + "\n活动有效期至 " + entriesBean.getMealEndDate());

                    // The like icon shows as selected when the entry's wish-list flag is false,
                    // and setAllSelected keeps that flag as the inverse of the selection.
                    helper.getView(R.id.iv_shopping_like).setSelected(!entriesBean.isWishList());
                    helper.setGone(R.id.ll_package_lock, false);


                    helper.setText(R.id.tv_package_activity_price, entriesBean.getMealNewPrice());
                    helper.setText(R.id.tv_package_activity_discount, "节省¥ " + entriesBean.getMealSavePriceUnit());

                    helper.setText(R.id.tv_goods_count, entriesBean.getQuantity() + "");

                    // The add button is enabled only while the quantity is below the stock level;
                    // quantity 3 with stock 3 disables it. With no product or no stock data, it
                    // stays enabled.
                    if (entriesBean.getProduct() != null) {
                        CartsBean.entriesBean.productBean.stockBean stock = entriesBean.getProduct().getStock();
                        if (stock!=null){
                            boolean stockEnable = entriesBean.getQuantity() < stock.getStockLevel();
                            helper.setEnabled(R.id.iv_shopping_add, stockEnable);
                        }else{
                            helper.setEnabled(R.id.iv_shopping_add, true);
                        }

                    } else {
                        helper.setEnabled(R.id.iv_shopping_add, true);
                    }


                    // The minus button looks selected only when the quantity is above 1, so
                    // quantity 1 shows it unselected. This changes its look, not whether it is
                    // enabled.
                    helper.getView(R.id.iv_shopping_cut).setSelected(entriesBean.getQuantity() > 1);


                    // These calls come after the stock check. The add button's final enabled state
                    // therefore combines isWishList with the stock check.
                    helper.setEnabled(R.id.iv_shopping_cut, !entriesBean.isWishList());
                    helper.setEnabled(R.id.tv_goods_count, !entriesBean.isWishList());
                    helper.setEnabled(R.id.iv_shopping_add, !entriesBean.isWishList() && helper.getView(R.id.iv_shopping_add).isEnabled());


                    // Children are removed first because a recycled row still holds the package
                    // lines of the item it showed before. Null entries are skipped, and the rest
                    // are added in list order.
                    LinearLayout mPackageLayout = (LinearLayout) helper.getView(R.id.ll_packages);
                    mPackageLayout.removeAllViews();
                    if (entriesBean.getMealProductEntries() != null) {
                        for (int i = 0; i < entriesBean.getMealProductEntries().size(); i++) {
                            if (entriesBean.getMealProductEntries().get(i) != null) {

                                View entryView = createMealEntryView((MealProductEntriesBean) entriesBean.getMealProductEntries().get(i));
                                mPackageLayout.addView(entryView);
                            }
                        }
                    }
                }
                break;

            case 4:
                if (item.getObject() instanceof CartsBean) {
                    CartsBean cart = (CartsBean) item.getObject();

                    String freightRule;
                    // A difference of zero or less means the free-shipping threshold is met, so
                    // the delivery flag is hidden and a fixed message is shown.
                    if (cart.getDifferenceThreshold() <= 0) {
                        helper.setGone(R.id.tv_delivery_flag, true);
                        freightRule = "已满足包邮条件";
                    } else {
                        // Otherwise the text gives the threshold and the amount still missing,
                        // each passed through BigDecimalUtil.stripTrailingZeros. When a delivery
                        // cost exists, it is appended with 元.
                        freightRule = "满" + BigDecimalUtil.stripTrailingZeros(cart.getDeliveryThreshold()) + "元包邮，还差" + BigDecimalUtil.stripTrailingZeros(String.valueOf(cart.getDifferenceThreshold())) + "元可免运费";
                        if (cart.getDeliveryCost() != null) {
                            freightRule += BigDecimalUtil.stripTrailingZeros(cart.getDeliveryCost().getValue()) + "元";
                        }
                        helper.setGone(R.id.tv_delivery_flag, false);
                    }

                    helper.setText(R.id.tv_shop_freight_rule, freightRule);

                    // Uses the same rule as the header discount: empty text hides the row, here
                    // for the shop's cart discounts.
                    if (TextUtils.isEmpty(cart.getShopCartDiscounts())) {
                        helper.setGone(R.id.ll_shop_discount, true);
                        helper.setText(R.id.tv_store_discounts_content, "");
                    } else {
                        helper.setGone(R.id.ll_shop_discount, false);
                        helper.setText(R.id.tv_store_discounts_content, cart.getShopCartDiscounts());
                    }
                }

                break;

        }


        // Gift rows (type 3) only display data: image, title, manufacturer, expiry date, price and
        // quantity. Text is blanked when the product, its stock or the base price is missing.
        if (helper.getItemViewType() == 3 && item.getObject() instanceof CartsBean.entriesBean) {

            CartsBean.entriesBean entriesBean = (CartsBean.entriesBean) item.getObject();
            if (entriesBean.getCartEntryImage() != null) {
                Glide.with(activity).load(ApiUrls.SITE_URL + entriesBean.getCartEntryImage().getUrl()).into((ImageView) helper.getView(R.id.iv_gift_goods_image));
            } else {
                Glide.with(activity).load(ApiUrls.MISSING_PRODUCT_IMAGE_URL).into((ImageView) helper.getView(R.id.iv_gift_goods_image));
            }


            if (entriesBean.getProduct() != null) {
                helper.setText(R.id.tv_gift_goods_title, SpanUtils.highlightRedText("#【礼品】#" + entriesBean.getProduct().getName() + entriesBean.getProduct().getSpecification(), 1.0f));

                helper.setText(R.id.tv_gift_goods_manufacturers, "厂家：" + entriesBean.getProduct().getManufacturer());
            } else {
                helper.setText(R.id.tv_gift_goods_title, "");
                helper.setText(R.id.tv_gift_goods_manufacturers, "");
            }


            if (entriesBean.getProduct() != null && entriesBean.getProduct().getStock() != null) {
                helper.setText(R.id.tv_gift_goods_date, "有效期至：" + entriesBean.getProduct().getStock().getUseful());
            } else {
                helper.setText(R.id.tv_gift_goods_date, "");
            }

            if (entriesBean.getBasePrice() != null) {
                helper.setText(R.id.tv_gift_goods_price, entriesBean.getBasePrice().getFormattedValue());
            } else {
                helper.setText(R.id.tv_gift_goods_price, "");
            }

            helper.setText(R.id.tv_gift_goods_count, "x" + entriesBean.getQuantity());
        }


        // Normal product rows (type 1).
        if (helper.getItemViewType() == 1 && item.getObject() instanceof CartsBean.entriesBean) {


            CartsBean.entriesBean entriesBean = (CartsBean.entriesBean) item.getObject();


            // A row counts as purchasable only when the product, its stock and the stock status
            // are all present and the status code is not "outOfStock". Any missing link in that
            // chain takes the grayed-out branch below.
            if (entriesBean.getProduct() != null && entriesBean.getProduct().getStock() != null && entriesBean.getProduct().getStock().getStockLevelStatus() != null && !TextUtils.equals("outOfStock", entriesBean.getProduct().getStock().getStockLevelStatus().getCode())) {
                helper.setTextColor(R.id.tv_goods_title, ContextCompat.getColor(activity, R.color.color_333_font));
                helper.setTextColor(R.id.tv_goods_date, ContextCompat.getColor(activity, R.color.color_666_font));
                helper.setTextColor(R.id.tv_goods_manufacturers, ContextCompat.getColor(activity, R.color.color_666_font));
                helper.setTextColor(R.id.tv_goods_stock, ContextCompat.getColor(activity, R.color.color_666_font));
                helper.setTextColor(R.id.tv_goods_price, Color.parseColor("#E33034"));

                helper.setGone(R.id.tv_product_price_discount, false);
                helper.setGone(R.id.tv_product_price_origin, true);
                helper.setEnabled(R.id.iv_shopping_lock, true);
                helper.setGone(R.id.flow_layout_promotion, false);

                // The discount price line appears only when there is a base price, a product, a
                // true first value from getDiscountPrice and a non-empty discount string.
                if (entriesBean.getBasePrice() != null) {
                    if (entriesBean.getProduct() != null && (Boolean) entriesBean.getDiscountPrice().first && !TextUtils.isEmpty((String) entriesBean.getDiscountPrice().second)) {
                        helper.setGone(R.id.ll_product_price_discount, false);

                        String discountPrice = (String) entriesBean.getDiscountPrice().second;

                        String discountPriceReset = BigDecimalUtil.roundToTwoDecimals(discountPrice);
                        // 拆分小数点后的数字
                        String[] parts = discountPrice.split("\\.");
                        // 获取小数点后的位数
                        if (parts.length > 1) {
                            // More than two decimal places, as in "12.345", selects the
                            // approximate prefix, while "12.5", or "12" with no dot and so one
                            // part, get the plain prefix. The amount shown is the
                            // roundToTwoDecimals result, not the raw string.
                            int decimalPlaces = parts[1].length();
                            if (decimalPlaces > 2) {
                                helper.setText(R.id.tv_prefix_discount_price, "优惠价约¥");
                            } else {
                                helper.setText(R.id.tv_prefix_discount_price, "优惠价¥");
                            }
                        } else {
                            helper.setText(R.id.tv_prefix_discount_price, "优惠价¥");
                        }

                        helper.setText(R.id.tv_product_discount, discountPriceReset);
                    } else {
                        helper.setGone(R.id.ll_product_price_discount, true);
                    }
                } else {
                    helper.setGone(R.id.ll_product_price_discount, true);
                }

                // Tags are rebuilt on every bind, and the steps below fix their order on screen:
                // other promotions in list order, then coupon, purchase limit, the No04 flag,
                // package, presale, cold store and frozen.
                FlowLayout flowPromotionLayout = helper.getView(R.id.flow_layout_promotion);
                flowPromotionLayout.removeAllViews();


                if (entriesBean.getProduct().getOtherPromotions() != null && entriesBean.getProduct().getOtherPromotions().size() > 0) {
                    for (OtherPromotion otherPromotionBean : entriesBean.getProduct().getOtherPromotions()) {

                        // Each promotion label is compared with five known values, and an unknown
                        // label adds no tag. Fixed-price and fixed-discount promotions use the
                        // memo tag instead of the plain one when they carry a memo.
                        if ("fixedPrice".equals(otherPromotionBean.getLabel())) {

                            if (TextUtils.isEmpty(otherPromotionBean.getMemo())) {
                                View teJiaTag = createTagView(activity, "特价", R.drawable.bg_coupon, Color.parseColor("#FE0036"));
                                flowPromotionLayout.addView(teJiaTag);
                            } else {
                                View memoTag = createMemoView(activity, "特价", otherPromotionBean.getMemo());
                                flowPromotionLayout.addView(memoTag);
                            }

                        }
                        if ("seckillPrice".equals(otherPromotionBean.getLabel())) {
                            View miaoShaTag = createTagView(activity, "秒杀", R.drawable.bg_miao_sha, Color.parseColor("#E2251B"));
                            flowPromotionLayout.addView(miaoShaTag);
                        }
                        if ("fixedDiscount".equals(otherPromotionBean.getLabel())) {
                            if (TextUtils.isEmpty(otherPromotionBean.getMemo())) {
                                View manJianTag = createTagView(activity, "满减", R.drawable.bg_coupon, Color.parseColor("#FE0036"));
                                flowPromotionLayout.addView(manJianTag);
                            } else {
                                View memoTag = createMemoView(activity, "满减", otherPromotionBean.getMemo());
                                flowPromotionLayout.addView(memoTag);
                            }
                        }

                        if ("y_given_coupon".equals(otherPromotionBean.getLabel())) {
                            View zengQuanTag = createTagView(activity, "赠券", R.drawable.bg_coupon, Color.parseColor("#FE0036"));
                            flowPromotionLayout.addView(zengQuanTag);
                        }

                        if ("percentageDiscount".equals(otherPromotionBean.getLabel())) {
                            View zengQuanTag = createTagView(activity, "折扣", R.drawable.bg_coupon, Color.parseColor("#FE0036"));
                            flowPromotionLayout.addView(zengQuanTag);
                        }
                    }
                }

                // Coupon promotions add one coupon tag, however many there are.
                if (entriesBean.getProduct().getCouponPromotions() != null && entriesBean.getProduct().getCouponPromotions().size() > 0) {
                    View youHuiQuanTag = createTagView(activity, "优惠券", R.drawable.bg_coupon, Color.parseColor("#FE0036"));
                    flowPromotionLayout.addView(youHuiQuanTag);
                }


                // The purchase-limit tag appears only when the stock's constqty string is exactly
                // "1".
                if (entriesBean.getProduct().getStock() != null && TextUtils.equals("1", entriesBean.getProduct().getStock().getConstqty())) {
                    View xianGouTag = createTagView(activity, "限购", R.drawable.bg_restriction_quantity, Color.parseColor("#1154F4"));
                    flowPromotionLayout.addView(xianGouTag);
                }

                // getNo04 is a Boolean that may be null, and null counts as false.
                if (entriesBean.getProduct().getNo04() != null && entriesBean.getProduct().getNo04()) {
                    View hanTeTag = createTagView(activity, "含特", R.drawable.bg_association_product, Color.parseColor("#FF7A00"));
                    flowPromotionLayout.addView(hanTeTag);
                }


                // The GROUP_PURCHASE and PRESALE product types each add their own tag; any other
                // type adds neither.
                if (entriesBean.getProduct().getGpcProductType() != null && entriesBean.getProduct().getGpcProductType().equals("GROUP_PURCHASE")) {
                    View taoCanTag = createTagView(activity, "套餐", R.drawable.bg_tao_can, Color.parseColor("#900BFF"));
                    flowPromotionLayout.addView(taoCanTag);
                }

                if (entriesBean.getProduct().getGpcProductType() != null && entriesBean.getProduct().getGpcProductType().equals("PRESALE")) {
                    View yuShouTag = createTagView(activity, "预售", R.drawable.bg_paying, Color.parseColor("#F75E3B"));
                    flowPromotionLayout.addView(yuShouTag);
                }

                // The storage condition is matched on its exact text, so a product gets at most
                // one of the cold-store and frozen tags.
                if (entriesBean.getProduct().getStoreCondition() != null && entriesBean.getProduct().getStoreCondition().equals("冷藏")) {
                    View lengCangTag = createColdStoreTag(activity);
                    flowPromotionLayout.addView(lengCangTag);
                }

                if (entriesBean.getProduct().getStoreCondition() != null && entriesBean.getProduct().getStoreCondition().equals("冷冻")) {
                    View lengdongTag = createFrozenTag(activity);
                    flowPromotionLayout.addView(lengdongTag);
                }

                // loadFrameImage shows or hides the activity frame, depending on the product's
                // frame URL and whether the image loads.
                ImageView packIv = helper.findView(R.id.iv_activity_frame);
                loadFrameImage(activity, packIv, entriesBean.getProduct().getActivityFrameUrl());


                // The effective-days row appears only when the stock's effective flag is true; a
                // null stock or a null flag hides it.
                if (entriesBean.getProduct().getStock() != null &&
                        entriesBean.getProduct().getStock().getEffectiveFlag() != null
                        && entriesBean.getProduct().getStock().getEffectiveFlag()) {
                    helper.setGone(R.id.ll_effective_days, false);
                } else {
                    helper.setGone(R.id.ll_effective_days, true);
                }

                // A PACKBROKEN active type shows the broken-pack marker, and any other value hides
                // it.
                if (entriesBean.getProduct().getActiveType().equals("PACKBROKEN")) {
                    helper.setGone(R.id.iv_pack_broken, false);
                } else {
                    helper.setGone(R.id.iv_pack_broken, true);
                }


                LinearLayout discountLayout = helper.getView(R.id.ll_discount_info);

                // isShowDiscountInfo is given the discount layout to fill, while the out-of-stock
                // branch clears and hides that same layout.
                entriesBean.isShowDiscountInfo(discountLayout, activity, true);

            } else {


                // Rows that are out of stock, or whose stock is unknown, are grayed out and lose
                // the discount line, promotion tags and discount info, while the original-price
                // view is shown.
                helper.setTextColor(R.id.tv_goods_title, ContextCompat.getColor(activity, R.color.color_ccc_font));
                helper.setTextColor(R.id.tv_goods_date, ContextCompat.getColor(activity, R.color.color_ccc_font));
                helper.setTextColor(R.id.tv_goods_manufacturers, ContextCompat.getColor(activity, R.color.color_ccc_font));
                helper.setTextColor(R.id.tv_goods_stock, ContextCompat.getColor(activity, R.color.color_ccc_font));
                helper.setTextColor(R.id.tv_goods_price, ContextCompat.getColor(activity, R.color.color_ccc_font));
                helper.setGone(R.id.ll_product_price_discount, true);
                helper.setGone(R.id.tv_product_price_discount, true);
                helper.setGone(R.id.tv_product_price_origin, false);
                helper.setEnabled(R.id.iv_shopping_lock, true);
                helper.setGone(R.id.flow_layout_promotion, true);


                LinearLayout discountLayout = helper.getView(R.id.ll_discount_info);
                discountLayout.removeAllViews();
                discountLayout.setVisibility(View.GONE);

            }


            // From here on, the steps run for every product row, whatever its stock state.
            helper.setText(R.id.tv_goods_count, entriesBean.getQuantity() + "");

            // The lock icon follows the same inverse wish-list rule as the package like icon.
            helper.getView(R.id.iv_shopping_lock).setSelected(!entriesBean.isWishList());


            if (entriesBean.getBasePrice() != null) {
                // The currency sign is removed from the formatted price and put back as a "#¥#"
                // prefix before styling, so "¥12.50" becomes "#¥#12.50".
                String basePrice = entriesBean.getBasePrice().getFormattedValue().replace("¥", "");
                String basePriceFinal = "#¥#" + basePrice;
                helper.setText(R.id.tv_goods_price, SpanUtils.applySizeAndStyle(basePriceFinal, 0.75f, 0));
            } else {
                helper.setText(R.id.tv_goods_price, "");
            }

            if (entriesBean.getCartEntryImage() != null) {
                Glide.with(activity).load(ApiUrls.SITE_URL + entriesBean.getCartEntryImage().getUrl()).into((ImageView) helper.getView(R.id.iv_goods_image));
            } else {
                Glide.with(activity).load(ApiUrls.MISSING_PRODUCT_IMAGE_URL).into((ImageView) helper.getView(R.id.iv_goods_image));
            }


            if (entriesBean.getProduct() != null) {
                helper.setText(R.id.tv_goods_title, entriesBean.getProduct().getName() + entriesBean.getProduct().getSpecification());
                helper.setText(R.id.tv_goods_manufacturers, "厂家：" + entriesBean.getProduct().getManufacturer());
                // Stock and expiry text are written here for both stock branches above. The add
                // button again needs the quantity to be below the stock level, so quantity 10 with
                // stock 10 disables it.
                CartsBean.entriesBean.productBean.stockBean stock = entriesBean.getProduct().getStock();

                if (stock!=null){
                    helper.setText(R.id.tv_goods_stock, "库存：" + stock.getStockLevel());
                    helper.setText(R.id.tv_goods_date, "有效期至：" + stock.getUseful());
                    boolean stockAvailable = entriesBean.getQuantity() < stock.getStockLevel();
                    helper.setEnabled(R.id.iv_shopping_add, stockAvailable);
                }else {
                    helper.setText(R.id.tv_goods_stock, "库存：");
                    helper.setText(R.id.tv_goods_date, "");
                    helper.setEnabled(R.id.iv_shopping_add, true);
                }

            } else {
                // Without a product, each text is reduced to its bare label or cleared, the add
                // button is enabled and the promotion tags are hidden.
                helper.setText(R.id.tv_goods_title, "");
                helper.setText(R.id.tv_goods_date, "");
                helper.setText(R.id.tv_goods_manufacturers, "厂家：");
                helper.setText(R.id.tv_goods_stock, "库存：");
                helper.setEnabled(R.id.iv_shopping_add, true);

                helper.setGone(R.id.flow_layout_promotion, true);

            }


            helper.getView(R.id.iv_shopping_cut).setSelected(entriesBean.getQuantity() > 1);


            // Wish-listed entries, which setAllSelected marks as unselected, get the minus, count
            // and add controls disabled. Add also keeps the stock result read back from its view,
            // so this must run after the stock checks above.
            helper.setEnabled(R.id.iv_shopping_cut, !entriesBean.isWishList());
            helper.setEnabled(R.id.tv_goods_count, !entriesBean.isWishList());
            helper.setEnabled(R.id.iv_shopping_add, !entriesBean.isWishList() && helper.getView(R.id.iv_shopping_add).isEnabled());


        }


    }


    /**
     * Makes the frame view visible before loading, so a row hidden by an earlier bind shows again,
     * then hides it if the load fails. An empty or null URL hides it without loading. Both
     * listener methods return false, so Glide still applies its normal handling to the target.
     */
    public  void loadFrameImage(Context context, ImageView imageView, String imageUrl) {
        // 使用Glide图片加载框架加载活动边框，加载失败时隐藏
        if (!TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(ApiUrls.SITE_URL + imageUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            imageView.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }


    /**
     * Stores the flag and redraws every row, because only a full rebind makes each shop header
     * switch its controls.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * 全选/取消全选：本地改变各店铺与商品的选中显示，并重绘
     */
    public void setAllSelected(boolean selected) {
        // Walks every row: shop beans get the selection directly, entry beans get its inverse as
        // their wish-list flag, and other row objects are skipped. Only the beans in memory
        // change; the full redraw then refreshes the icons and button states.
        for (ShoppingBean bean : getData()) {
            if (bean.getObject() instanceof CartsBean) {
                ((CartsBean) bean.getObject()).setShopSelect(selected);
            } else if (bean.getObject() instanceof CartsBean.entriesBean) {
                ((CartsBean.entriesBean) bean.getObject()).setWishList(!selected);
            }
        }
        notifyDataSetChanged();
    }
}
