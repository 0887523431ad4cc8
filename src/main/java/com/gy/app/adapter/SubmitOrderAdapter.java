/*
 * Renders the order confirmation list, where each SubmitOrderBean carries an item type and an
 * object whose class decides what is drawn. convert switches on the view type, checks the object's
 * class, and either fills the shop header and meal rows inline or hands the work to convertInfo,
 * convertProduct or convertFooter. Views are recycled, so each branch sets or clears every field
 * it binds. The Activity passed in is the shared context for Glide image loads and for the
 * promotion tag views.
 */
package com.gy.app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.OtherPromotion;
import com.gy.app.bean.shoppingcart.CartsBean;
import com.gy.app.bean.shoppingcart.MealProductEntriesBean;
import com.gy.app.bean.shoppingcart.SubmitOrderBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.BigDecimalUtil;
import com.gy.app.widget.FlowLayout;

import java.util.List;

/**
 * 确认订单列表：每个购物车依次为 店铺头(-1)、地址/配送/优惠券(0)、商品(1) 或 套餐标题(2)+套餐内容(4)、店铺小计(3)。
 * 行由 SubmitOrderActivity.refreshOrderView 按此顺序生成。
 */
public class SubmitOrderAdapter extends BaseMultiItemQuickAdapter<SubmitOrderBean, BaseViewHolder> {

    /**
     * Context for Glide loads and for the tags made by ShoppingCartAdapter.createTagView.
     */
    private Activity activity;

    /**
     * Each addItemType key must equal the item type of the beans that use that layout; a bean
     * whose type is not registered here has no layout to inflate.
     */
    public SubmitOrderAdapter(List<SubmitOrderBean> data, Activity activity) {
        super(data);
        this.activity = activity;
        addItemType(-1, R.layout.item_submit_order_head);
        addItemType(0, R.layout.item_submit_order_info);
        addItemType(1, R.layout.item_submit_order_product);
        addItemType(2, R.layout.item_submit_order_meal_title);
        addItemType(4, R.layout.item_submit_order_meal_item);
        addItemType(3, R.layout.item_submit_order_footer);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitOrderBean item) {
        // Every case checks the object's class before casting; when it does not match, the row's
        // views are left as they were.
        switch (helper.getItemViewType()) {
            case -1: // 店铺头
                if (item.getObject() instanceof CartsBean) {
                    CartsBean cart = (CartsBean) item.getObject();
                    // Shop name followed by the entry count, so a cart with three entries shows
                    // "name(3)".
                    helper.setText(R.id.tv_shop_name, cart.getSupplierName() + "(" + cart.getEntries().size() + ")");
                }
                break;
            case 0: // 地址、配送方式、优惠券
                if (item.getObject() instanceof CartsBean) {
                    convertInfo(helper, (CartsBean) item.getObject());
                }
                break;
            case 1: // 商品
                if (item.getObject() instanceof CartsBean.entriesBean) {
                    convertProduct(helper, (CartsBean.entriesBean) item.getObject());
                }
                break;
            case 2: // 套餐标题
                if (item.getObject() instanceof CartsBean.entriesBean) {
                    CartsBean.entriesBean entry = (CartsBean.entriesBean) item.getObject();
                    helper.setText(R.id.tv_package_title, "【套餐】" + entry.getMealName());
                    // Built by string concatenation, so a meal price of 25.5 and a quantity of 2
                    // read "¥25.5x2".
                    helper.setText(R.id.tv_package_price_count, "¥" + entry.getMealNewPrice() + "x" + entry.getQuantity());
                }
                break;
            case 4: // 套餐内容
                if (item.getObject() instanceof MealProductEntriesBean) {
                    MealProductEntriesBean bean = (MealProductEntriesBean) item.getObject();
                    if (bean.getMealEntryImage() != null) {
                        // Image URLs are relative, so SITE_URL is prefixed; a missing image loads
                        // the fixed placeholder URL instead.
                        Glide.with(activity).load(ApiUrls.SITE_URL + bean.getMealEntryImage().getUrl()).into((ImageView) helper.getView(R.id.iv_package_image));
                    } else {
                        Glide.with(activity).load(ApiUrls.MISSING_PRODUCT_IMAGE_URL).into((ImageView) helper.getView(R.id.iv_package_image));
                    }
                    if (bean.getProduct() != null) {
                        helper.setText(R.id.tv_package_title, bean.getProduct().getName() + bean.getProduct().getSpecification());
                        helper.setText(R.id.tv_package_manufacturers, "厂家：" + bean.getProduct().getManufacturer());
                    } else {
                        // Cleared rather than skipped so a recycled row does not keep another
                        // product's text.
                        helper.setText(R.id.tv_package_title, "");
                        helper.setText(R.id.tv_package_manufacturers, "");
                    }
                    helper.setText(R.id.tv_package_price_count, "¥" + bean.getPrice() + "x" + bean.getQuantity());
                    // Hides the divider for rows whose isLineVisible is false.
                    helper.setGone(R.id.view, !bean.isLineVisible());
                }
                break;
            case 3: // 店铺小计
                if (item.getObject() instanceof CartsBean) {
                    convertFooter(helper, (CartsBean) item.getObject());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the address, delivery mode and coupon summary of one cart; with no address the
     * receiver field shows a prompt and the phone and street are blanked.
     */
    private void convertInfo(BaseViewHolder helper, CartsBean cart) {
        if (cart.getDeliveryAddress() != null) {
            helper.setText(R.id.tv_receiver, cart.getDeliveryAddress().getFirstName() + "  ");
            helper.setText(R.id.tv_cellphone, cart.getDeliveryAddress().getCellphone());
            helper.setText(R.id.tv_streetname, cart.getDeliveryAddress().getStreetname());
        } else {
            helper.setText(R.id.tv_receiver, "请选择收货地址");
            helper.setText(R.id.tv_cellphone, "");
            helper.setText(R.id.tv_streetname, "");
        }
        helper.setText(R.id.tv_delivery_mode, cart.getDeliveryMode() != null ? cart.getDeliveryMode().getName() + " >" : "请选择 >");

        // 优惠券：已用的显示减免金额，否则显示可用张数
        List<CartsBean.CouponUsagesBean> usages = cart.getCouponUsages();
        // Null and empty lists both end here, so the loop below never sees them.
        if (usages == null || usages.size() == 0) {
            helper.setText(R.id.tv_coupon_info, "无可用优惠券");
            return;
        }
        String text = "";
        int matched = 0;
        // If several usages are applied, the last one in the list sets the text; matched counts
        // every usage marked as a match, whether applied or not.
        for (CartsBean.CouponUsagesBean usage : usages) {
            if (usage.getApplied()) {
                text = usage.getName() + " -¥" + BigDecimalUtil.truncateToTwoDecimals(usage.getValue());
            }
            if (usage.getMatch()) {
                matched++;
            }
        }
        // The count is used only when no coupon is applied: with none applied and two matching the
        // text is "2张可用 >", and with none matching it falls back to 无可用优惠券.
        if (TextUtils.isEmpty(text)) {
            text = matched > 0 ? matched + "张可用 >" : "无可用优惠券";
        }
        helper.setText(R.id.tv_coupon_info, text);
    }

    /**
     * Binds one product row: image, name with specification, manufacturer, expiry, promotion tags,
     * base price and quantity.
     */
    private void convertProduct(BaseViewHolder helper, CartsBean.entriesBean entry) {
        if (entry.getCartEntryImage() != null) {
            Glide.with(activity).load(ApiUrls.SITE_URL + entry.getCartEntryImage().getUrl()).into((ImageView) helper.getView(R.id.iv_goods_image));
        } else {
            Glide.with(activity).load(ApiUrls.MISSING_PRODUCT_IMAGE_URL).into((ImageView) helper.getView(R.id.iv_goods_image));
        }
        FlowLayout flowPromotionLayout = helper.getView(R.id.flow_layout_promotion);
        // Tags are rebuilt on every bind; without clearing, a recycled row would add them to those
        // of the product it showed before.
        flowPromotionLayout.removeAllViews();
        if (entry.getProduct() != null) {
            helper.setText(R.id.tv_goods_title, entry.getProduct().getName() + entry.getProduct().getSpecification());
            helper.setText(R.id.tv_goods_manufacturers, "厂家：" + entry.getProduct().getManufacturer());
            // With no stock object the expiry line is left empty.
            helper.setText(R.id.tv_goods_date, entry.getProduct().getStock() != null ? "有效期至：" + entry.getProduct().getStock().getUseful() : "");
            if (entry.getProduct().getOtherPromotions() != null) {
                for (OtherPromotion promotion : entry.getProduct().getOtherPromotions()) {
                    // Only the fixedPrice and fixedDiscount labels produce tags; other labels add
                    // nothing, and a label that repeats adds its tag again.
                    if ("fixedPrice".equals(promotion.getLabel())) {
                        flowPromotionLayout.addView(ShoppingCartAdapter.createTagView(activity, "特价", R.drawable.bg_coupon, Color.parseColor("#FE0036")));
                    }
                    if ("fixedDiscount".equals(promotion.getLabel())) {
                        flowPromotionLayout.addView(ShoppingCartAdapter.createTagView(activity, "满减", R.drawable.bg_coupon, Color.parseColor("#FE0036")));
                    }
                }
            }
        } else {
            helper.setText(R.id.tv_goods_title, "");
            helper.setText(R.id.tv_goods_manufacturers, "厂家：");
            helper.setText(R.id.tv_goods_date, "");
        }
        // The tag row is hidden when no tag was added, which also covers a missing product.
        helper.setGone(R.id.flow_layout_promotion, flowPromotionLayout.getChildCount() == 0);
        helper.setText(R.id.tv_goods_price, entry.getBasePrice() != null ? entry.getBasePrice().getFormattedValue() : "");
        helper.setText(R.id.tv_goods_count, "x" + entry.getQuantity());
    }

    /**
     * Fills the shop subtotal with the freight line, total discounts and total price, leaving a
     * field blank when its price object is null.
     */
    private void convertFooter(BaseViewHolder helper, CartsBean cart) {
        String freightRule;
        // Freight is shown only when the net delivery cost exists and its value is above zero; a
        // null, zero or negative value shows 已满足包邮条件. The threshold passes through
        // BigDecimalUtil.stripTrailingZeros before it is joined into the text.
        if (cart.getNetDeliveryCost() != null && cart.getNetDeliveryCost().getValue() != null && cart.getNetDeliveryCost().getValue() > 0) {
            freightRule = "满" + BigDecimalUtil.stripTrailingZeros(cart.getDeliveryThreshold()) + "元包邮，运费" + cart.getNetDeliveryCost().getFormattedValue();
        } else {
            freightRule = "已满足包邮条件";
        }
        helper.setText(R.id.tv_shop_freight_rule, freightRule);
        helper.setText(R.id.tv_store_discounts_content, cart.getTotalDiscounts() != null ? cart.getTotalDiscounts().getFormattedValue() : "");
        helper.setText(R.id.tv_total_price, cart.getTotalPrice() != null ? cart.getTotalPrice().getFormattedValue() : "");
    }
}
