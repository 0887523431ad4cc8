/*
 * Runs an order confirmation screen. It takes a serialized multi-cart order from the launching
 * Intent and flattens each cart, its entries and its meal-set contents into typed rows of one
 * RecyclerView. A footer holds up to three payment choices and a memo box. Each user change to
 * payment type, delivery address, delivery mode or coupon is posted to the server, and the reply
 * either replaces the carts held in multiOrder or edits a cart in place, after which
 * refreshOrderView redraws the rows, totals and free-shipping hint. The isSingle Intent flag picks
 * single-cart or multi-cart endpoints throughout. Submitting checks a minimum-amount rule, places
 * the order, then opens the order list for credit payment or requests pay data and hands off to a
 * pay screen or pay URL.
 */
package com.gy.app.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding4.view.RxView;
import com.tellevik.upbc.cashier.error.ApiException;
import com.tellevik.upbc.cashier.event.SubmitFailedEvent;
import com.tellevik.upbc.cashier.flow.PaymentHelper;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.gy.app.R;
import com.gy.app.adapter.SubmitOrderAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.AppPayBean;
import com.gy.app.bean.CreditBean;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.base.BaseResponseBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.bean.shoppingcart.CartsBean;
import com.gy.app.bean.shoppingcart.DeliverModeBean;
import com.gy.app.bean.shoppingcart.DeliveryAddressesBean;
import com.gy.app.bean.shoppingcart.DeliveryModeDataBean;
import com.gy.app.bean.shoppingcart.MealProductEntriesBean;
import com.gy.app.bean.shoppingcart.PlaceOrderBean;
import com.gy.app.bean.shoppingcart.SubmitMultiOrderBean;
import com.gy.app.bean.shoppingcart.SubmitOrderBean;
import com.gy.app.bean.shoppingcart.SubmitSingleBackBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.BigDecimalUtil;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.ToastUtil;
import com.gy.app.util.UrlRouter;
import com.gy.app.widget.ConfirmDialog;
import com.gy.app.widget.NoticeDialog;
import com.gy.app.widget.SelectAddressDialog;
import com.gy.app.widget.SelectCouponsDialog;
import com.gy.app.widget.SelectPaymentDialog;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Layout comes from the annotation and the views below are bound by ButterKnife. initEvent
 * attaches listeners to orderAdapter, which only initFooterView creates, and initFooterView is
 * only called from initData, so initData has to run before initEvent.
 */
@InjectLayout(R.layout.activity_submit_order)
public class SubmitOrderActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_delete_info)
    ImageView mIvDeleteInfo;
    @BindView(R.id.tv_title_info)
    TextView mTvTitleInfo;
    @BindView(R.id.ll_title_info)
    LinearLayout mLlTitleInfo;
    @BindView(R.id.tv_postage_info)
    TextView mTvPostageInfo;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_freight_price)
    TextView mTvFreightPrice;
    @BindView(R.id.tv_originalPrice)
    TextView mTvOriginalPrice;
    @BindView(R.id.tv_discounts_price)
    TextView mTvDiscountsPrice;
    @BindView(R.id.tv_actual_payment)
    TextView mTvActualPayment;
    @BindView(R.id.tv_submit_order)
    TextView mTvSubmitOrder;

    /**
     * Flattened rows backing orderAdapter, each a type code plus a cart, entry or meal-part
     * payload; refreshOrderView clears and rebuilds it on every change, so the adapter never needs
     * its own copy.
     */
    private List<SubmitOrderBean> orderItems;
    private SubmitOrderAdapter orderAdapter;
    /**
     * Footer payment rows. Row n shows paymentTypes.get(n) and the select*Payment methods restyle
     * all three together, so exactly one looks chosen after any of them runs.
     */
    private TextView tvPaymentFirst;
    private TextView tvPaymentSecond;
    private TextView tvPaymentThird;
    private RelativeLayout layoutPaymentFirst;
    private RelativeLayout layoutPaymentSecond;
    private RelativeLayout layoutPaymentThird;
    /**
     * Its trimmed text is sent as "memo" with every place-order request.
     */
    private EditText memoInput;

    private SelectCouponsDialog couponsDialog;
    private SelectAddressDialog addressDialog;
    /**
     * Rebuilt each time showDeliveryModePicker runs; the picker's own cancel and confirm handlers
     * go through this field, so they always reach the instance that is currently open.
     */
    private OptionsPickerView deliveryModePicker;
    /**
     * Created anew for each server error that asks the user to return to the cart.
     */
    private ConfirmDialog alertDialog;
    /**
     * Shows the minimum-amount prompts built in checkPaymentThreshold.
     */
    private NoticeDialog confirmDialog;
    /**
     * Boxed flag read from the "is_single" extra with false as default. It is unboxed in many
     * conditions, so it must be set in initView before any request or callback reads it.
     */
    private Boolean isSingle;
    /**
     * Order data passed in as the "submit_cart_data" extra. Later responses write into it
     * (setCartData, carts list set or replaced), so it is the single source the row list is
     * rebuilt from.
     */
    private SubmitMultiOrderBean multiOrder;
    /**
     * Cart list last read by refreshOrderView from multiOrder.
     */
    List<CartsBean> carts;
    /**
     * Pay payload kept from the last successful pay request.
     */
    AppPayBean appPayInfo;
    /**
     * Credit text built by loadCredits: in single mode the last reply overwrites it, in multi mode
     * each reply appends "supplier可用amount" plus two spaces.
     */
    String creditInfo = "";
    /**
     * Payment code the server has accepted; only setPaymentChoice writes it. Left empty,
     * submitOrder refuses to run.
     */
    private String paymentType = "";
    private String paymentDisplayName = "";
    /**
     * Minimum amount as a string from multiOrder, used with subTotalValue in single mode.
     */
    private String threshold = "";
    /**
     * Subtotal of the first cart, read once in initData.
     */
    private String subTotalValue = "";
    /**
     * Amount still missing to reach the threshold in multi mode, as a string parsed with
     * Double.parseDouble.
     */
    private String differenceThreshold = "";
    /**
     * Delivery cost of the whole cart data, read once in initData; stays 0.0 when the order
     * carries none.
     */
    private Double deliveryCost = 0.0;
    /**
     * Copy of multiOrder's payment types that refreshOrderView refreshes; it is a different list
     * from the local one initFooterView reads from multiOrder directly.
     */
    private List<SubmitMultiOrderBean.PaymentTypes> paymentTypes;

    @Override
    protected void initEvent() {
        // throttleFirst lets only the first click of each 300 ms window through, so a double tap
        // cannot fire a handler twice; the same guard is used on every button here.
        RxView
                .clicks(mLlLeft)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(arg -> {
                    onBackClick(arg);
                });
        // Only child views registered here are routed to the item child click listener; a new
        // clickable view in a row needs its id added to this list.
        orderAdapter.addChildClickViewIds(R.id.tv_change_coupon, R.id.ll_change_coupon, R.id.tv_delivery_mode,
                R.id.ll_address);
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
        RxView
                .clicks(mTvSubmitOrder)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(arg -> {
                    onSubmitClick(arg);
                });
        RxView
                .clicks(mIvDeleteInfo)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(arg -> {
                    onDeleteInfoClick(arg);
                });
        RxView
                .clicks(mTvPostageInfo)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(arg -> {
                    onPostageInfoClick(arg);
                });
    }


    @Override
    protected void initData() {
        // Must come first: it creates orderAdapter and the footer views that the payment selection
        // below and every refresh write into.
        initFooterView();
        if (multiOrder != null && multiOrder.getCartData() != null) {
            //判断标题提示
            String str = multiOrder.getProductRepeatBuy();//下单前提示
            if (TextUtils.isEmpty(str)) {
                mLlTitleInfo.setVisibility(View.GONE);
            } else {
                mTvTitleInfo.setText(str);
                mLlTitleInfo.setVisibility(View.VISIBLE);
            }
            // Threshold, subtotal, delivery cost and difference are read once here from the Intent
            // data; later cart replacements do not update them.
            threshold = multiOrder.getThreshold();
            List<CartsBean> carts = multiOrder.getCartData().getCarts();
            if (carts != null && carts.size() > 0) {
                if (carts.get(0) != null) {
                    if (carts.get(0).getSubTotal() != null) {
                        // Only the first cart's subtotal is kept, matching single mode where there
                        // is exactly one cart.
                        subTotalValue = carts.get(0).getSubTotal().getValue();
                    }
                }
            }
            if (multiOrder.getCartData().getDeliveryCost() != null) {
                deliveryCost = multiOrder.getCartData().getDeliveryCost().getValue();
            }
            differenceThreshold = multiOrder.getDifferenceThreshold();
            //用户支付方式选择
            if (paymentTypes.size() == 1) {
                if (paymentTypes.get(0) != null) {
                    setPaymentChoice(paymentTypes.get(0).getCode(), paymentTypes.get(0).getDisplayName());
                    selectPaymentType(paymentTypes.get(0).getCode(), paymentTypes.get(0).getDisplayName());
                }
            }
            //获取信用额度
            loadCredits();
            //获取 优惠券等数据
            loadCartByCode(carts.get(0).getCode());
        } else {
            // Without cart data there is nothing to confirm, so the screen closes.
            finish();
        }
    }

    @Override
    protected void initView() {
        // Registration pairs with the unregister in onDestroy; while registered, getData receives
        // String events.
        EventBus.getDefault().register(this);
        confirmDialog = new NoticeDialog(this);
        new ConfirmDialog(this);
        // isSingle is fixed here for the whole screen and decides which endpoint every later
        // request uses.
        isSingle = getIntent().getBooleanExtra("is_single", false);
        Boolean isRecevice = getIntent().getBooleanExtra("isRecevice", false);
        // getSerializableExtra returns null when the extra is absent, which is checked below.
        multiOrder = (SubmitMultiOrderBean) getIntent().getSerializableExtra("submit_cart_data");
        mTvTitle.setText("确认订单");
        orderItems = new ArrayList<>();
        paymentTypes = new ArrayList<>();
        couponsDialog = new SelectCouponsDialog(this);
        addressDialog = new SelectAddressDialog(this);
        SelectPaymentDialog paymentDialog = new SelectPaymentDialog(this);
        // finish only asks the activity to close; it does not stop the rest of the lifecycle
        // callbacks.
        if (multiOrder == null) {
            finish();
        }
    }

    /**
     * Builds the adapter around orderItems, inflates the footer, shows one row per payment type,
     * picks a default and wires the row clicks.
     */
    public void initFooterView() {
        orderAdapter = new SubmitOrderAdapter(orderItems, this);
        View footView = View.inflate(this, R.layout.item_submit_order_foot, null);
        tvPaymentFirst = footView.findViewById(R.id.tv_payment_first);
        tvPaymentSecond = footView.findViewById(R.id.tv_payment_second);
        tvPaymentThird = footView.findViewById(R.id.tv_payment_third);
        layoutPaymentFirst = footView.findViewById(R.id.layout_payment_first);
        layoutPaymentSecond = footView.findViewById(R.id.layout_payment_second);
        layoutPaymentThird = footView.findViewById(R.id.layout_payment_third);
        TextView tvPaymentHint = footView.findViewById(R.id.tv_payment_hint);
        memoInput = footView.findViewById(R.id.memo_input);

        // The footer is added before the adapter is attached, so the first layout already includes
        // it.
        orderAdapter.addFooterView(footView);
        mRecyclerView.setAdapter(orderAdapter);

        // A local list straight from multiOrder; the click handlers below capture it, so they keep
        // using this list even after the field is refreshed.
        List<SubmitMultiOrderBean.PaymentTypes> paymentTypes = multiOrder.getPaymentTypes();
        // One type shows row 1, two types rows 1 and 2, and any other count shows all three rows,
        // reading indices 0 to 2.
        if (paymentTypes.size() == 1) {
            layoutPaymentFirst.setVisibility(View.VISIBLE);
            tvPaymentFirst.setText(paymentTypes.get(0).getDisplayName());
        } else if (paymentTypes.size() == 2) {
            layoutPaymentFirst.setVisibility(View.VISIBLE);
            tvPaymentFirst.setText(paymentTypes.get(0).getDisplayName());
            layoutPaymentSecond.setVisibility(View.VISIBLE);
            tvPaymentSecond.setText(paymentTypes.get(1).getDisplayName());
        } else {
            layoutPaymentFirst.setVisibility(View.VISIBLE);
            tvPaymentFirst.setText(paymentTypes.get(0).getDisplayName());
            layoutPaymentSecond.setVisibility(View.VISIBLE);
            tvPaymentSecond.setText(paymentTypes.get(1).getDisplayName());
            layoutPaymentThird.setVisibility(View.VISIBLE);
            tvPaymentThird.setText(paymentTypes.get(2).getDisplayName());
        }
        // 选中状态的drawable
        Drawable drawableSelected = getResources().getDrawable(R.drawable.tx_circle);
        // setCompoundDrawables draws a drawable inside its bounds, so bounds are set once here to
        // the drawable's minimum size for both states.
        drawableSelected.setBounds(0, 0, drawableSelected.getMinimumWidth(), drawableSelected.getMinimumHeight());
        Drawable drawableNormal = getResources().getDrawable(R.drawable.tx_circle_normal);
        drawableNormal.setBounds(0, 0, drawableNormal.getMinimumWidth(), drawableNormal.getMinimumHeight());


        //默认选中线上支付
        Boolean isSelected = false;
        for (int i = 0; i < paymentTypes.size(); i++) {
            // Index i maps to the row at the same position, because rows are filled in list order
            // above.
            if (paymentTypes.get(i).getCode().equals("ONLINETYPE")) {
                if (i == 0) {
                    selectFirstPayment(paymentTypes, drawableSelected, drawableNormal);
                } else if (i == 1) {
                    selectSecondPayment(paymentTypes, drawableSelected, drawableNormal);
                } else {
                    selectThirdPayment(paymentTypes, drawableSelected, drawableNormal);
                }
                isSelected = true;
                break;
            }
        }
        if (!isSelected) {
            for (int i = 0; i < paymentTypes.size(); i++) {
                if (paymentTypes.get(i).getCode().equals("CREDITTYPE")) {
                    if (i == 0) {
                        selectFirstPayment(paymentTypes, drawableSelected, drawableNormal);
                    } else if (i == 1) {
                        selectSecondPayment(paymentTypes, drawableSelected, drawableNormal);
                    } else {
                        selectThirdPayment(paymentTypes, drawableSelected, drawableNormal);
                    }
                    break;
                }
            }
        }


        // Each row click highlights that row and posts its payment type; the drawables are shared
        // by all three handlers.
        layoutPaymentFirst.setOnClickListener(view -> {
            onFirstPaymentClick(paymentTypes, drawableSelected, drawableNormal, view);
        });
        layoutPaymentSecond.setOnClickListener(view1 -> {
            onSecondPaymentClick(paymentTypes, drawableSelected, drawableNormal, view1);
        });
        layoutPaymentThird.setOnClickListener(view1 -> {
            onThirdPaymentClick(paymentTypes, drawableSelected, drawableNormal, view1);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivery to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(String data) {
        if (TextUtils.equals("finish", data)) {
            finish();
        }
    }

    /**
     * Called after an order is placed. Credit payment needs no pay request; any other type
     * requests pay data for the order code and then opens the matching pay flow.
     */
    public void goToPayment(BaseActivity context, PlaceOrderBean orderBean, String paymentType, String paymentDisplayName) {
        if (orderBean == null) {
            ToastUtil.show("数据返回错误");
            return;
        }
        // Credit orders are settled on the account, so the screen closes and the order list opens
        // instead.
        if ("CREDITTYPE".equals(paymentType)) {
            //信用额度支付
            context.finish();
            context.startActivity(new Intent(context, MyOrderFormActivity.class));
        } else {
            context.showBlockingLoading();
            // payMode is "gnetev2" for "ONLINETYPE" and "mybank" for any other non-credit type;
            // the server builds the pay data from it.
            Map map = new HashMap();
            map.put("orderCode", orderBean.getCode());
            if (paymentType.equals("ONLINETYPE")) {
                //线上支付
                map.put("payMode", "gnetev2");
            } else {
                map.put("payMode", "mybank");
            }
            // Observable.just(1) is only a trigger: ActivityTransformer ties the stream to the
            // activity and flatMap swaps the item for the real request, so the call starts when
            // subscribed.
            Observable.just(1).compose(new ActivityTransformer<>(context))
                    .flatMap((Integer integer) -> requestAppPay(map, integer))
                    .subscribe(new ResponseObserver<ResponseBean<AppPayBean>>(context) {
                        @Override
                        public void onSuccess(ResponseBean<AppPayBean> bean) {
                            appPayInfo = bean.datas;
                            // Online pay hands the response to PayActivity under the "app" extra
                            // and closes this screen; other types stay here and open the decoded
                            // URL from the response.
                            if (paymentType.equals("ONLINETYPE")) {
                                //线上支付
                                Intent intent1 = new Intent(context, PayActivity.class);
                                intent1.putExtra("app", bean.datas);
                                context.startActivity(intent1);
                                context.finish();
                                context.dismissLoading();
                            } else {
                                context.dismissLoading();
                                PaymentHelper.openPayUrl(context, bean.datas.getDecodeUrl());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The base observer handles the error first, then the blocking loader
                            // shown above is removed.
                            super.onError(e);
                            context.dismissLoading();
                        }
                    });
        }
    }

    private void onBackClick(Object arg) {
        finish();
    }

    /**
     * Hides the keyboard so the memo input does not stay open behind a dialog. The row's payload
     * is cast to CartsBean, so every registered child id has to sit on a row that carries a cart.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        hideKeyboard();
        CartsBean cart = (CartsBean) orderItems.get(position).getObject();
        switch (view.getId()) {
            // The picker opens only when the cart has an address with a list of delivery modes;
            // otherwise the tap does nothing.
            case R.id.tv_delivery_mode:
                if (cart.getDeliveryAddress() != null) {
                    if (cart.getDeliveryAddress().getDeliveryModes() != null) {
                        showDeliveryModePicker(cart, cart.getDeliveryAddress().getDeliveryModes());
                    }
                }
                break;
            case R.id.ll_address:
                // An empty code means no address is preselected in the dialog.
                String deliveryAddressCode = "";
                if (cart.getDeliveryAddress() != null) {
                    deliveryAddressCode = cart.getDeliveryAddress().getId();
                }
                if (multiOrder.getDeliveryAddresses() != null) {
                    addressDialog.show(deliveryAddressCode, multiOrder.getDeliveryAddresses(), address -> onAddressChosen(cart, address));
                }
                break;
            case R.id.tv_change_coupon:
            case R.id.ll_change_coupon:
                // With no coupon usages the tap does nothing. The dialog receives isSingle and
                // both callbacks, and each callback acts only in its own mode: multi replaces the
                // whole cart data, single replaces the cart list with the returned cart.
                if (cart.getCouponUsages() != null && cart.getCouponUsages().size() > 0) {
                    couponsDialog.show(new SelectCouponsDialog.CouponCallback() {
                        @Override
                        public void onMultiCartUpdated(SubmitMultiOrderBean.cartDataBean item) {
                            if (item != null && !isSingle) {
                                multiOrder.setCartData(item);
                                refreshOrderView();
                            }
                        }

                        @Override
                        public void onSingleCartUpdated(CartsBean item) {
                            if (item != null && isSingle) {
                                replaceCartWith(item);
                            }
                        }
                    }, cart.getCode(), isSingle, cart.getCouponUsages());
                }
                break;
        }
    }

    /**
     * When the check returns false it has shown a dialog instead, and that dialog's submit button
     * calls submitOrder directly.
     */
    private void onSubmitClick(Object arg) {
        if (checkPaymentThreshold()) {
            submitOrder();
        }
    }

    private void onDeleteInfoClick(Object arg) {
        mLlTitleInfo.setVisibility(View.GONE);
    }

    /**
     * Sends the user to search to add goods and closes this screen; the hint is enabled only while
     * money is still missing.
     */
    private void onPostageInfoClick(Object arg) {
        UrlRouter.openSearch(this);
        finish();
    }

    /**
     * Each request builder below makes one POST of the given map with Gson parsing the reply into
     * the named type; the Integer from the trigger stream is ignored. The pay and place-order
     * calls use postWithLog, the rest use post.
     */
    private ObservableSource requestAppPay(Map map, Integer integer) {
        return new ApiClient<ResponseBean<AppPayBean>>()
                .postWithLog(ApiUrls.appPayUrl, map, new TypeToken<ResponseBean<AppPayBean>>() {
                }.getType());
    }

    private ObservableSource requestAddressSelect(Map map, Integer integer) {
        return new ApiClient<ResponseBean<SubmitSingleBackBean>>()
                .post(ApiUrls.selectDeliveryAddressUrl, map, new TypeToken<ResponseBean<SubmitSingleBackBean>>() {
                }.getType());
    }

    private ObservableSource requestAddressDeliveryModes(Map map, Integer integer) {
        return new ApiClient<ResponseBean<DeliveryModeDataBean>>()
                .post(ApiUrls.multiSelectDeliveryAddressUrl, map, new TypeToken<ResponseBean<DeliveryModeDataBean>>() {
                }.getType());
    }

    private ObservableSource requestDeliveryMethodSingle(Map map, Integer integer) {
        return new ApiClient<ResponseBean<SubmitSingleBackBean>>()
                .post(ApiUrls.selectDeliveryModeUrl, map, new TypeToken<ResponseBean<SubmitSingleBackBean>>() {
                }.getType());
    }

    private ObservableSource requestDeliveryMethodMulti(Map map, Integer integer) {
        return new ApiClient<ResponseBean<EmptyBean>>()
                .post(ApiUrls.multiSelectDeliveryModeUrl, map, new TypeToken<ResponseBean<EmptyBean>>() {
                }.getType());
    }

    private ObservableSource requestPaymentTypeSingle(Map map, Integer integer) {
        return new ApiClient<ResponseBean<EmptyBean>>()
                .post(ApiUrls.selectPaymentTypeUrl, map, new TypeToken<ResponseBean<EmptyBean>>() {
                }.getType());
    }

    private ObservableSource requestPaymentTypeMulti(Map map, Integer integer) {
        return new ApiClient<ResponseBean<EmptyBean>>()
                .post(ApiUrls.multiSelectPaymentTypeUrl, map, new TypeToken<ResponseBean<EmptyBean>>() {
                }.getType());
    }

    private ObservableSource requestPlaceSingleOrder(Map map, Integer integer) {
        return new ApiClient<ResponseBean<PlaceOrderBean>>()
                .postWithLog(ApiUrls.placeOrderUrl, map, new TypeToken<ResponseBean<PlaceOrderBean>>() {
                }.getType());
    }

    private ObservableSource requestPlaceMultiOrder(Map map, Integer integer) {
        return new ApiClient<ResponseBean<PlaceOrderBean>>()
                .postWithLog(ApiUrls.multiPlaceOrderUrl, map, new TypeToken<ResponseBean<PlaceOrderBean>>() {
                }.getType());
    }

    private ObservableSource requestCartDetail(Map map, Integer integer) {
        return new ApiClient<ResponseBean<CartsBean>>()
                .post(ApiUrls.autoChooseCouponUrl, map, new TypeToken<ResponseBean<CartsBean>>() {
                }.getType());
    }

    /**
     * Used by the "去凑单" choices in the threshold dialogs: opens search and closes this screen.
     */
    private void goBackToCart() {
        UrlRouter.openSearch(this);
        finish();
    }

    /**
     * Highlights row 1 and resets rows 2 and 3, even when they are hidden, then posts the choice.
     * Needs at least one payment type.
     */
    private void selectFirstPayment(List<SubmitMultiOrderBean.PaymentTypes> paymentTypes, Drawable drawableSelected, Drawable drawableNormal) {
        layoutPaymentFirst.setBackgroundResource(R.drawable.bg_item_choose_payment);
        tvPaymentFirst.setCompoundDrawables(drawableSelected, null, null, null);
        tvPaymentFirst.setTextColor(Color.parseColor("#FA230A"));

        tvPaymentSecond.setTextColor(Color.parseColor("#333333"));
        layoutPaymentSecond.setBackgroundResource(R.drawable.bg_item_sub_payment);
        tvPaymentSecond.setCompoundDrawables(drawableNormal, null, null, null);

        tvPaymentThird.setTextColor(Color.parseColor("#333333"));
        layoutPaymentThird.setBackgroundResource(R.drawable.bg_item_sub_payment);
        tvPaymentThird.setCompoundDrawables(drawableNormal, null, null, null);
        // paymentType changes only after the server accepts the choice, so if the request fails
        // the highlighted row and the stored type can differ.
        selectPaymentType(paymentTypes.get(0).getCode(), paymentTypes.get(0).getDisplayName());
    }

    /**
     * Same as selectFirstPayment for row 2; needs at least two payment types.
     */
    private void selectSecondPayment(List<SubmitMultiOrderBean.PaymentTypes> paymentTypes, Drawable drawableSelected, Drawable drawableNormal) {
        layoutPaymentSecond.setBackgroundResource(R.drawable.bg_item_choose_payment);
        tvPaymentSecond.setCompoundDrawables(drawableSelected, null, null, null);
        tvPaymentSecond.setTextColor(Color.parseColor("#FA230A"));

        layoutPaymentFirst.setBackgroundResource(R.drawable.bg_item_sub_payment);
        tvPaymentFirst.setTextColor(Color.parseColor("#333333"));
        tvPaymentFirst.setCompoundDrawables(drawableNormal, null, null, null);

        tvPaymentThird.setTextColor(Color.parseColor("#333333"));
        layoutPaymentThird.setBackgroundResource(R.drawable.bg_item_sub_payment);
        tvPaymentThird.setCompoundDrawables(drawableNormal, null, null, null);
        selectPaymentType(paymentTypes.get(1).getCode(), paymentTypes.get(1).getDisplayName());
    }

    /**
     * Same as selectFirstPayment for row 3; needs at least three payment types.
     */
    private void selectThirdPayment(List<SubmitMultiOrderBean.PaymentTypes> paymentTypes, Drawable drawableSelected, Drawable drawableNormal) {
        tvPaymentFirst.setTextColor(Color.parseColor("#333333"));
        layoutPaymentFirst.setBackgroundResource(R.drawable.bg_item_sub_payment);
        tvPaymentFirst.setCompoundDrawables(drawableNormal, null, null, null);

        tvPaymentSecond.setTextColor(Color.parseColor("#333333"));
        layoutPaymentSecond.setBackgroundResource(R.drawable.bg_item_sub_payment);
        tvPaymentSecond.setCompoundDrawables(drawableNormal, null, null, null);


        layoutPaymentThird.setBackgroundResource(R.drawable.bg_item_choose_payment);
        tvPaymentThird.setCompoundDrawables(drawableSelected, null, null, null);
        tvPaymentThird.setTextColor(Color.parseColor("#FA230A"));
        selectPaymentType(paymentTypes.get(2).getCode(), paymentTypes.get(2).getDisplayName());
    }

    private void onFirstPaymentClick(List<SubmitMultiOrderBean.PaymentTypes> paymentTypes, Drawable drawableSelected, Drawable drawableNormal, View view) {
        selectFirstPayment(paymentTypes, drawableSelected, drawableNormal);
    }

    private void onSecondPaymentClick(List<SubmitMultiOrderBean.PaymentTypes> paymentTypes, Drawable drawableSelected, Drawable drawableNormal, View view) {
        selectSecondPayment(paymentTypes, drawableSelected, drawableNormal);
    }

    private void onThirdPaymentClick(List<SubmitMultiOrderBean.PaymentTypes> paymentTypes, Drawable drawableSelected, Drawable drawableNormal, View view) {
        selectThirdPayment(paymentTypes, drawableSelected, drawableNormal);
    }

    /**
     * Builds a one-column wheel of the cart's delivery modes; the selection callback receives
     * wheel indexes, and option1 is the index into deliverModes.
     */
    private void showDeliveryModePicker(CartsBean cart, List<DeliverModeBean> deliverModes) {
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, (option1, option2, option3, view) -> {
            onDeliveryModeSelected(cart, deliverModes, option1, option2, option3, view);
        });
        // The custom layout supplies its own title, cancel and confirm views, which initPickerView
        // wires instead of the built-in buttons.
        pickerBuilder.setLayoutRes(R.layout.picker_view_custom, view -> {
            initPickerView(view);
        });
        pickerBuilder.setDividerColor(ContextCompat.getColor(this, R.color.split_line_color));
        pickerBuilder.setContentTextSize(18);
        pickerBuilder.setItemVisibleCount(7);
        pickerBuilder.setLineSpacingMultiplier(3f);
        // Alpha gradient on the wheel items.
        pickerBuilder.isAlphaGradient(true);

        // Stored so onPickerCancel and onPickerConfirm reach this exact instance.
        deliveryModePicker = pickerBuilder.build();

        deliveryModePicker.setPicker(deliverModes);
        deliveryModePicker.show();
    }

    /**
     * Sets the picker title and routes the layout's cancel and confirm taps through the same 300
     * ms throttle as the screen's buttons.
     */
    private void initPickerView(View view) {
        TextView mTvCancel = view.findViewById(R.id.tv_cancel);
        TextView mTvConfirm = view.findViewById(R.id.tv_confirm);
        TextView mTvTitle = view.findViewById(R.id.tv_title);
        mTvTitle.setText("物流方式");
        RxView
                .clicks(mTvCancel)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(arg -> {
                    onPickerCancel(arg);
                });
        RxView
                .clicks(mTvConfirm)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(arg -> {
                    onPickerConfirm(arg);
                });
    }

    /**
     * Only option1 matters because the picker has one column; option2 and option3 are ignored.
     */
    private void onDeliveryModeSelected(CartsBean cart, List<DeliverModeBean> deliverModes, int option1, int option2, int option3, View v) {
        DeliverModeBean bean = deliverModes.get(option1);
        onDeliveryModeChosen(cart, bean);
    }

    private void onPickerCancel(Object arg) {
        // Cancel only dismisses. Confirm delivers the selection through returnData(), which
        // is what triggers the selection callback.
        deliveryModePicker.dismiss();
    }

    private void onPickerConfirm(Object arg) {
        // returnData fires the selection callback with the current wheel position; it runs before
        // dismiss so the value is read while the picker is still shown.
        deliveryModePicker.returnData();
        deliveryModePicker.dismiss();
    }

    //提交订单
    private void submitOrder() {
        // Blocks submission until a payment type has been accepted by the server, for example when
        // no default matched and the user never tapped a row.
        if (TextUtils.isEmpty(paymentType)) {
            showToast("请选择支付方式");
            return;
        }
        Map map = new HashMap();
        // A blocking loader stops further taps while the order request runs; every result path
        // below removes it.
        currentActivity.showBlockingLoading();
        map.put("memo", memoInput.getText().toString().trim());
        // Single mode sends the first cart's code with the memo; multi mode sends only the memo.
        if (isSingle) {
            if (multiOrder.getCartData().getCarts() != null && multiOrder.getCartData().getCarts().size() > 0) {
                map.put("cartCode", multiOrder.getCartData().getCarts().get(0).getCode());
            }
            Observable.just(1).compose(new ActivityTransformer<>(currentActivity))
                    .flatMap((Integer integer) -> requestPlaceSingleOrder(map, integer))
                    .subscribe(new ResponseObserver<ResponseBean<PlaceOrderBean>>(currentActivity) {
                        // API errors go to handlePlaceOrderError for the server's message; any
                        // other error falls back to the base observer. Both branches handle
                        // results the same way.
                        @Override
                        public void onError(Throwable e) {
                            currentActivity.dismissLoading();
                            if (e instanceof ApiException) {
                                handlePlaceOrderError(e);
                            } else {
                                super.onError(e);
                            }
                        }

                        @Override
                        public void onSuccess(ResponseBean<PlaceOrderBean> bean) {
                            currentActivity.dismissLoading();
                            onOrderPlaced(bean.datas);
                        }
                    });
        } else {
            Observable.just(1).compose(new ActivityTransformer<>(currentActivity))
                    .flatMap((Integer integer) -> requestPlaceMultiOrder(map, integer))
                    .subscribe(new ResponseObserver<ResponseBean<PlaceOrderBean>>(currentActivity) {
                        @Override
                        public void onError(Throwable e) {
                            currentActivity.dismissLoading();
                            if (e instanceof ApiException) {
                                handlePlaceOrderError(e);
                            } else {
                                super.onError(e);
                            }
                        }

                        @Override
                        public void onSuccess(ResponseBean<PlaceOrderBean> bean) {
                            currentActivity.dismissLoading();
                            onOrderPlaced(bean.datas);
                        }
                    });
        }
    }

    /**
     * Posts the same SubmitFailedEvent that API errors post, so subscribers hear about every
     * placement attempt that got a server answer, then starts payment with the current type and
     * name.
     */
    private void onOrderPlaced(PlaceOrderBean placeOrderBean) {
        EventBus.getDefault().post(new SubmitFailedEvent());
        goToPayment(SubmitOrderActivity.this, placeOrderBean, paymentType, paymentDisplayName);
    }

    /**
     * A reply with code "500" and status true shows a dialog the user cannot dismiss by back or
     * outside touch, whose confirm closes the screen; otherwise the server message, or a generic
     * one, is toasted. Any exception while reading the reply is swallowed.
     */
    private void handlePlaceOrderError(Throwable e) {
        if (e instanceof ApiException) {
            EventBus.getDefault().post(new SubmitFailedEvent());
            try {
                BaseResponseBean bean = ((ApiException) e).getResponseBean();
                if (bean != null && TextUtils.equals("500", bean.code) && bean.status) {
                    alertDialog = new ConfirmDialog(this);
                    alertDialog.setCancelable(false);
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.showFull("提示", bean.message + "  请返回购物车重新提交！", "", "确定");
                    alertDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void confirm() {
                            finish();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else if (bean != null && !TextUtils.isEmpty(bean.message)) {
                    ToastUtil.show(bean.message);
                } else {
                    ToastUtil.show("服务器异常");
                }
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Bridge from the address dialog callback to the request in onAddressSelected.
     */
    private void onAddressChosen(CartsBean cart, DeliveryAddressesBean address) {
        onAddressSelected(cart, address);
    }

    //获取信用额度
    private void loadCredits() {
        // Reset first so a repeat call does not append to the old text.
        creditInfo = "";
        List<CartsBean> carts = multiOrder.getCartData().getCarts();
        if (carts != null && carts.size() > 0) {
            for (int i = 0; i < carts.size(); i++) {
                Map map = new HashMap();
                // Copied into an effectively final local so the callbacks below can read the cart
                // for their own loop step.
                int index = i;
                // A loader is shown for each cart's request and each successful reply dismisses
                // one.
                currentActivity.showLoading();
                map.put("cartCode", carts.get(index).getCode());
                Observable.just(1).compose(new ActivityTransformer<>(currentActivity))
                        .flatMap((Integer integer) -> requestCredit(map, integer))
                        .subscribe(new ResponseObserver<ResponseBean<CreditBean>>(currentActivity) {
                            @Override
                            public void onSuccess(ResponseBean<CreditBean> bean) {
                                currentActivity.dismissLoading();
                                if (bean.datas != null) {
                                    if (isSingle) {
                                        // Example in multi mode: carts A with credit 100 and B
                                        // with 50 give "A可用100  B可用50  " in whatever order the
                                        // replies arrive; in single mode only the last reply
                                        // stays.
                                        creditInfo = carts.get(index).getSupplierName() + "可用" + bean.datas.getCredit();
                                    } else {
                                        creditInfo += carts.get(index).getSupplierName() + "可用" + bean.datas.getCredit() + "  ";
                                    }

                                }
                            }
                        });
            }
        }
    }

    // 设置提示信息
    private void refreshPostageHint() {
        if (isSingle) {
            mTvPostageInfo.setEnabled(false);
            // An empty threshold means no minimum rule, so the hint is hidden.
            if (TextUtils.isEmpty(threshold)) {
                mTvPostageInfo.setVisibility(View.GONE);
            } else {
                mTvPostageInfo.setVisibility(View.VISIBLE);
                try {
                    String thresholdMinus = BigDecimalUtil.subtractToPlainString(threshold, subTotalValue);
                    double diff = Double.parseDouble(thresholdMinus);
                    List<CartsBean> carts = multiOrder.getCartData().getCarts();
                    // Returns from inside the try, leaving the hint visible but disabled.
                    if (carts.size() <= 0) return;
                    if (diff > 0) {
                        mTvPostageInfo.setEnabled(true);
                        // When money is missing but delivery already costs nothing, there is
                        // nothing to gain, so the hint is hidden.
                        if (carts.get(0).getNetDeliveryCost().getValue() <= 0) {
                            mTvPostageInfo.setVisibility(View.GONE);
                            mTvPostageInfo.setText("");
                        } else {
                            mTvPostageInfo.setVisibility(View.VISIBLE);
                            mTvPostageInfo.setText("还差" + BigDecimalUtil.stripTrailingZeros(String.valueOf(Math.abs(diff))) + "元可免运费" + BigDecimalUtil.stripTrailingZeros(String.valueOf(carts.get(0).getNetDeliveryCost().getValue())) + "元,去凑单 >");
                        }
                    } else {
                        if (carts.get(0).getNetDeliveryCost().getValue() > 0) {
                            mTvPostageInfo.setEnabled(false);
                            mTvPostageInfo.setText("使用优惠券后不满足运费条件，请补单");
                        } else {
                            mTvPostageInfo.setEnabled(false);
                            mTvPostageInfo.setText("已满足免运费条件");
                        }
                    }
                } catch (Exception e) {
                    // Any parse or lookup failure clears the text but keeps the hint's current
                    // visibility.
                    mTvPostageInfo.setText("");
                }
            }
        } else {
            try {
                // Multi mode uses the server's missing amount directly and the deliveryCost read
                // in initData; if parsing fails the hint silently keeps its previous state.
                if (Double.parseDouble(differenceThreshold) > 0) {
                    mTvPostageInfo.setEnabled(true);
                    if (deliveryCost <= 0) {
                        mTvPostageInfo.setVisibility(View.GONE);
                        mTvPostageInfo.setText("");
                    } else {
                        mTvPostageInfo.setVisibility(View.VISIBLE);
                        mTvPostageInfo.setText("还差" + BigDecimalUtil.stripTrailingZeros(differenceThreshold) + "元可免运费" + BigDecimalUtil.stripTrailingZeros(String.valueOf(deliveryCost)) + "元,去凑单 >");
                    }
                } else {
                    if (deliveryCost > 0) {
                        mTvPostageInfo.setEnabled(false);
                        mTvPostageInfo.setText("使用优惠券后不满足运费条件，请补单");
                    } else {
                        mTvPostageInfo.setEnabled(false);
                        mTvPostageInfo.setText("已满足免运费条件");
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    //检查金额是否还需要补单
    private Boolean checkPaymentThreshold() {
        if (isSingle) {
            try {
                // Subtotal minus threshold; below 0 means the minimum is not reached. Example:
                // subtotal "80", threshold "99" gives -19 and a prompt.
                String thresholdMinus = BigDecimalUtil.subtractToPlainString(subTotalValue, threshold);
                double diff = Double.parseDouble(thresholdMinus);
                if (diff < 0) {
                    // With credit payment the dialog offers only going back to add goods, its
                    // second button is empty and confirm does nothing, so the order cannot be sent
                    // below the minimum.
                    if ("CREDITTYPE".equals(paymentType)) {
                        confirmDialog.show("信誉额支付情况下，您需要补满" + BigDecimalUtil.stripTrailingZeros(threshold) + "元起送金额，才能配送", "去凑单", "", new NoticeDialog.OptionListener() {
                            @Override
                            public void onCancel() {
                                goBackToCart();
                            }

                            @Override
                            public void confirm() {
                            }
                        });
                    } else {
                        List<CartsBean> carts = multiOrder.getCartData().getCarts();
                        // For other payment types the user may still submit; that button calls
                        // submitOrder directly, skipping this check.
                        confirmDialog.show("补满" + BigDecimalUtil.stripTrailingZeros(threshold) + "元金额，即可免邮" + BigDecimalUtil.stripTrailingZeros(String.valueOf(carts.get(0).getNetDeliveryCost().getValue())) + "元", "去凑单", "提交订单", new NoticeDialog.OptionListener() {
                            @Override
                            public void onCancel() {
                                goBackToCart();
                            }

                            @Override
                            public void confirm() {
                                submitOrder();
                            }
                        });
                    }
                    return false;
                }
            } catch (Exception e) {
            }
        } else {
            try {
                // Multi mode: Double.parseDouble throws for null or an empty string, the catch
                // swallows it, and the method returns true.
                if (Double.parseDouble(differenceThreshold) > 0) {
                    if ("CREDITTYPE".equals(paymentType)) {
                        confirmDialog.show("信誉额支付情况下，您还差" + BigDecimalUtil.stripTrailingZeros(differenceThreshold) + "元金额，才能配送", "去凑单", "", new NoticeDialog.OptionListener() {
                            @Override
                            public void onCancel() {
                                goBackToCart();
                            }

                            @Override
                            public void confirm() {
                            }
                        });
                    } else {
                        confirmDialog.show("还差" + BigDecimalUtil.stripTrailingZeros(differenceThreshold) + "元金额，即可免邮" + BigDecimalUtil.stripTrailingZeros(String.valueOf(deliveryCost)) + "元", "去凑单", "提交订单", new NoticeDialog.OptionListener() {
                            @Override
                            public void onCancel() {
                                goBackToCart();
                            }

                            @Override
                            public void confirm() {
                                submitOrder();
                            }
                        });
                    }
                    return false;
                }
            } catch (Exception e) {
            }
        }
        return true;
    }

    private ObservableSource requestCredit(Map map, Integer integer) {
        return new ApiClient<ResponseBean<CreditBean>>()
                .post(ApiUrls.getCreditUrl, map, new TypeToken<ResponseBean<CreditBean>>() {
                }.getType());
    }

    /**
     * Rebuilds the rows and totals from multiOrder. Per cart it adds rows of type -1 and 0, then
     * type 1 per normal entry, or type 2 followed by a type 4 per non-null meal part, then type 3.
     * Example: one cart with one normal item and a two-part meal gives [-1, 0, 1, 2, 4, 4, 3].
     */
    private void refreshOrderView() {
        orderItems.clear();
        carts = multiOrder.getCartData().getCarts();
        if (carts != null) {
            for (int i = 0; i < carts.size(); i++) {
                CartsBean cartsBean = carts.get(i);
                if (cartsBean != null) {
                    orderItems.add(new SubmitOrderBean(-1, cartsBean));
                    orderItems.add(new SubmitOrderBean(0, cartsBean));
                    for (int j = 0; j < cartsBean.getEntries().size(); j++) {
                        CartsBean.entriesBean entriesBean = cartsBean.getEntries().get(j);
                        // Each entry is stamped with its cart's code and promotions so its row can
                        // show them without reaching back to the cart.
                        entriesBean.setCartsCode(cartsBean.getCode());
                        entriesBean.setAppliedProductPromotions(cartsBean.getAppliedProductPromotions());
                        if (entriesBean.getMealProduct()) {
                            orderItems.add(new SubmitOrderBean(2, entriesBean));//套餐标题
                            if (entriesBean.getMealProductEntries() != null) {
                                for (int k = 0; k < entriesBean.getMealProductEntries().size(); k++) {
                                    if ((entriesBean.getMealProductEntries() != null) && (entriesBean.getMealProductEntries().get(k) != null)) {
                                        MealProductEntriesBean mealProductEntriesBean = entriesBean.getMealProductEntries().get(k);
                                        // Only the last meal part shows its separator line,
                                        // closing the meal block.
                                        if (k == entriesBean.getMealProductEntries().size() - 1) {
                                            mealProductEntriesBean.setLineVisible(true);
                                        } else {
                                            mealProductEntriesBean.setLineVisible(false);
                                        }
                                        orderItems.add(new SubmitOrderBean(4, mealProductEntriesBean));//套餐内容
                                    }
                                }
                            }
                        } else {
                            orderItems.add(new SubmitOrderBean(1, entriesBean));//商品
                        }
                    }
                    orderItems.add(new SubmitOrderBean(3, cartsBean));
                }
            }
            // Refreshes the paymentTypes field from the latest order data; null leaves it empty.
            paymentTypes.clear();
            if (multiOrder.getPaymentTypes() != null) {
                paymentTypes.addAll(multiOrder.getPaymentTypes());
            }
            orderAdapter.notifyDataSetChanged();
        }
        // "#.00" with RoundingMode.DOWN keeps two decimals and truncates: 12.349 becomes "12.34",
        // and 0.5 becomes ".50" because the integer digit is optional.
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        // Single mode takes every total from the first cart.
        if (isSingle) {
            if (carts != null && carts.size() > 0 && carts.get(0) != null) {
                CartsBean cart = carts.get(0);
                String result = decimalFormat.format(cart.getTotalPrice().getValue());
                mTvActualPayment.setText(cart.getTotalPrice() != null ? "¥" + result : "");
                mTvOriginalPrice.setText(cart.getBaseSubtotal() != null ? "原总价 " + cart.getBaseSubtotal().getFormattedValue() : "原总价 ");
                mTvDiscountsPrice.setText(cart.getTotalDiscounts() != null ? "优惠 " + cart.getTotalDiscounts().getFormattedValue() : "总折扣 ");
                mTvFreightPrice.setText(cart.getNetDeliveryCost() != null ? "运费 " + cart.getNetDeliveryCost().getFormattedValue() : "运费 ");
            }
        } else {
            SubmitMultiOrderBean.cartDataBean cartData = multiOrder.getCartData();
            // Multi mode formats the numeric value with a "¥" prefix when the first cart has
            // coupon usages, and otherwise parses the formatted value as a double and shows it
            // with no prefix.
            if (cartData.getCarts().get(0).getCouponUsages() != null && cartData.getCarts().get(0).getCouponUsages().size() > 0) {
                String result = decimalFormat.format(Double.valueOf(cartData.getTotalPrice().getValue()));
                mTvActualPayment.setText(cartData.getTotalPrice() != null ? "¥" + result : "");
            } else {
                String result = decimalFormat.format(Double.valueOf(cartData.getTotalPrice().getFormattedValue()));
                mTvActualPayment.setText(cartData.getTotalPrice() != null ? result : "");
            }
            mTvOriginalPrice.setText(cartData.getSubTotal() != null ? "原总价 " + cartData.getSubTotal().getFormattedValue() : "原总价 ");
            mTvDiscountsPrice.setText(cartData.getTotalDiscounts() != null ? "优惠 " + cartData.getTotalDiscounts().getFormattedValue() : "总折扣 ");
            mTvFreightPrice.setText(cartData.getDeliveryCost() != null ? "运费 " + cartData.getDeliveryCost().getFormattedValue() : "运费 ");
        }
        // Runs last so the hint uses the rows just rebuilt.
        refreshPostageHint();
    }

    /**
     * Asks the server to pick coupons for the cart. On success its reply replaces cart 0; on error
     * the list is still drawn from the Intent data, so the screen is never left empty.
     */
    private void loadCartByCode(String cartCode) {
        Map map = new HashMap<String, String>();
        map.put("cartCode", cartCode);
        Observable.just(1).compose(new ActivityTransformer<>(currentActivity))
                .flatMap((Integer integer) -> requestCartDetail(map, integer))
                .subscribe(new ResponseObserver<ResponseBean<CartsBean>>(currentActivity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        currentActivity.dismissLoading();
                        refreshOrderView();
                    }

                    @Override
                    public void onSuccess(ResponseBean<CartsBean> bean) {
                        currentActivity.dismissLoading();
                        multiOrder.getCartData().getCarts().set(0, bean.datas);
                        refreshOrderView();
                    }
                });
    }

    /**
     * Single mode gets a refreshed cart and replaces the cart list with it. Multi mode gets the
     * delivery modes for the new address, stores the address and modes on the cart and makes the
     * mode described "selected" current; if several match, the last one wins.
     */
    private void onAddressSelected(CartsBean cart, DeliveryAddressesBean address) {
        Map map = new HashMap<String, String>();
        map.put("cartCode", cart.getCode());
        map.put("selectedAddressCode", address.getId());
        currentActivity.showLoading();
        if (isSingle) {
            Observable.just(1).compose(new ActivityTransformer<>(currentActivity))
                    .flatMap((Integer integer) -> requestAddressSelect(map, integer))
                    .subscribe(new ResponseObserver<ResponseBean<SubmitSingleBackBean>>(currentActivity) {
                        @Override
                        public void onSuccess(ResponseBean<SubmitSingleBackBean> bean) {
                            currentActivity.dismissLoading();
                            if (bean.datas.getData() != null) {
                                replaceCartWith(bean.datas.getData());
                            }
                        }
                    });
        } else {
            Observable.just(1).compose(new ActivityTransformer<>(currentActivity))
                    .flatMap((Integer integer) -> requestAddressDeliveryModes(map, integer))
                    .subscribe(new ResponseObserver<ResponseBean<DeliveryModeDataBean>>(currentActivity) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onSuccess(ResponseBean<DeliveryModeDataBean> bean) {
                            currentActivity.dismissLoading();
                            if (bean.datas != null) {
                                cart.setDeliveryAddress(address);
                                if (bean.datas.getDeliveryModeDataList() != null) {
                                    cart.getDeliveryAddress().setDeliveryModes(bean.datas.getDeliveryModeDataList());
                                    for (int i = 0; i < bean.datas.getDeliveryModeDataList().size(); i++) {
                                        if ("selected".equals(bean.datas.getDeliveryModeDataList().get(i).getDescription())) {
                                            cart.setDeliveryMode(bean.datas.getDeliveryModeDataList().get(i));
                                        }
                                    }
                                }
                            }
                            // Only the rows are redrawn; totals and the hint are not recomputed in
                            // multi mode.
                            orderAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    /**
     * The list is changed in place because multiOrder holds this same list; afterwards the given
     * cart is the only one and the screen redraws from it.
     */
    private void replaceCartWith(CartsBean cart) {
        List<CartsBean> oldCarts = multiOrder.getCartData().getCarts();
        oldCarts.clear();
        oldCarts.add(cart);
        refreshOrderView();
    }

    /**
     * Posts the chosen type and stores it through setPaymentChoice only after the server accepts
     * it. Single mode adds the first cart's code; multi mode sends only the type.
     */
    private void selectPaymentType(String code, String displayName) {
        Map param = new HashMap();
        currentActivity.showLoading();
        if (isSingle) {
            if (multiOrder.getCartData().getCarts() != null && multiOrder.getCartData().getCarts().size() > 0) {
                param.put("cartCode", multiOrder.getCartData().getCarts().get(0).getCode());
            }
            param.put("paymentType", code);
            Observable.just(1).compose(new ActivityTransformer<>(currentActivity))
                    .flatMap((Integer integer) -> requestPaymentTypeSingle(param, integer))
                    .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
                        @Override
                        public void onSuccess(ResponseBean<EmptyBean> bean) {
                            currentActivity.dismissLoading();
                            setPaymentChoice(code, displayName);
                        }
                    });
        } else {
            param.put("paymentType", code);
            Observable.just(1).compose(new ActivityTransformer<>(currentActivity))
                    .flatMap((Integer integer) -> requestPaymentTypeMulti(param, integer))
                    .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
                        @Override
                        public void onSuccess(ResponseBean<EmptyBean> bean) {
                            currentActivity.dismissLoading();
                            setPaymentChoice(code, displayName);
                        }
                    });
        }
    }

    /**
     * Only writer of the payment code and name that submitOrder, checkPaymentThreshold and
     * goToPayment read.
     */
    private void setPaymentChoice(String paymentType, String displayName) {
        this.paymentType = paymentType;
        this.paymentDisplayName = displayName;
    }

    /**
     * Single mode gets a refreshed cart and replaces the list with it; multi mode gets an empty
     * reply, so the chosen mode is set on the cart locally and the rows are redrawn.
     */
    private void onDeliveryModeChosen(CartsBean cart, DeliverModeBean mode) {
        Map param = new HashMap();
        param.put("cartCode", cart.getCode());
        param.put("selectedDeliveryMethod", mode.getCode());
        currentActivity.showLoading();
        if (isSingle) {
            Observable.just(1).compose(new ActivityTransformer<>(currentActivity))
                    .flatMap((Integer integer) -> requestDeliveryMethodSingle(param, integer))
                    .subscribe(new ResponseObserver<ResponseBean<SubmitSingleBackBean>>(currentActivity) {
                        @Override
                        public void onSuccess(ResponseBean<SubmitSingleBackBean> bean) {
                            currentActivity.dismissLoading();
                            if (bean.datas.getData() != null) {
                                replaceCartWith(bean.datas.getData());
                            }
                        }
                    });
        } else {
            Observable.just(1).compose(new ActivityTransformer<>(currentActivity))
                    .flatMap((Integer integer) -> requestDeliveryMethodMulti(param, integer))
                    .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
                        @Override
                        public void onSuccess(ResponseBean<EmptyBean> bean) {
                            currentActivity.dismissLoading();
                            cart.setDeliveryMode(mode);
                            orderAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }
}
