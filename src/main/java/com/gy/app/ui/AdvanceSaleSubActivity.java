/*
 * Confirms a pre-sale order built from a single cart passed in the intent. It shows the address,
 * entries, price summary and pre-delivery time, selects a payment type, places the order and hands
 * it to PaymentHelper. initData relies on orderBean and the adapter that initView sets up, then
 * fills the views and selects a default payment type. A payment type becomes current only after
 * the server accepts it, and submitting is refused until then. The payment result comes back
 * through onTellevikPayResult, which shows it using the payment cached in PayCache.
 */
package com.gy.app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding4.view.RxView;
import com.tellevik.upbc.cashier.TellevikPayChannel;
import com.tellevik.upbc.cashier.TellevikPayListener;
import com.tellevik.upbc.cashier.TellevikPayResult;
import com.tellevik.upbc.cashier.flow.PaymentHelper;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.gy.app.R;
import com.gy.app.adapter.AdvanceSaleSubAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.bean.shoppingcart.CartsBean;
import com.gy.app.bean.shoppingcart.DeliveryAddressesBean;
import com.gy.app.bean.shoppingcart.PlaceOrderBean;
import com.gy.app.bean.shoppingcart.SubmitMultiOrderBean;
import com.gy.app.bean.shoppingcart.SubmitSingleOrderBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.PayCache;
import com.gy.app.util.InjectLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 预售确认订单：商品详情页 JS preSaleSucceed 或订单页"再次购买"带来 submit_cart_data（SubmitSingleOrderBean）
 * 和 pre_deliver_time。按单个购物车的方式选择支付方式、提交订单，再走 PaymentHelper 支付。
 */
@InjectLayout(R.layout.activity_pre_submit_order)
public class AdvanceSaleSubActivity extends BaseActivity implements TellevikPayListener {
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_receiver)
    TextView mTvReceiver;
    @BindView(R.id.tv_cellphone)
    TextView mTvCellphone;
    @BindView(R.id.tv_streetname)
    TextView mTvStreetname;
    @BindView(R.id.tv_pre_deliver_time)
    TextView mTvPreDeliverTime;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_original_price)
    TextView mTvOriginalPrice;
    @BindView(R.id.tv_discounts_price)
    TextView mTvDiscountsPrice;
    @BindView(R.id.tv_freight_price)
    TextView mTvFreightPrice;
    @BindView(R.id.tv_payment_type)
    TextView mTvPaymentType;
    @BindView(R.id.memo_input)
    EditText mMemoInput;
    @BindView(R.id.tv_actual_payment)
    TextView mTvActualPayment;
    @BindView(R.id.tv_submit_order)
    TextView mTvSubmitOrder;

    /**
     * Read from the "submit_cart_data" extra; if it is null or has no cart, initData closes the
     * screen.
     */
    private SubmitSingleOrderBean orderBean;
    /**
     * The one cart inside orderBean; its code is sent with every payment-type request and with the
     * place-order request.
     */
    private CartsBean cart;
    /**
     * This is the same list object the adapter holds, so it is filled in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<CartsBean.entriesBean> entries = new ArrayList<>();
    private AdvanceSaleSubAdapter adapter;
    private List<SubmitMultiOrderBean.PaymentTypes> paymentTypes = new ArrayList<>();
    // 服务端确认后的支付方式
    private String paymentType = "";

    @Override
    protected void initView() {
        mTvTitle.setText("确认订单");
        orderBean = (SubmitSingleOrderBean) getIntent().getSerializableExtra("submit_cart_data");
        adapter = new AdvanceSaleSubAdapter(R.layout.adapter_pre_sub_order, entries, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Without a cart nothing can be shown or submitted, so the activity finishes at once.
        if (orderBean == null || orderBean.getCartData() == null) {
            finish();
            return;
        }
        cart = orderBean.getCartData();
        String preDeliverTime = getIntent().getStringExtra("pre_deliver_time");
        mTvPreDeliverTime.setText(preDeliverTime);
        ((View) mTvPreDeliverTime.getParent()).setVisibility(TextUtils.isEmpty(preDeliverTime) ? View.GONE : View.VISIBLE);
        showAddress();
        if (cart.getEntries() != null) {
            entries.addAll(cart.getEntries());
        }
        adapter.notifyDataSetChanged();
        // Any amount may be missing; the label then shows only its prefix, for example "运费 " with
        // no value after it.
        mTvOriginalPrice.setText(cart.getBaseSubtotal() != null ? "原总价 " + cart.getBaseSubtotal().getFormattedValue() : "原总价 ");
        mTvDiscountsPrice.setText(cart.getTotalDiscounts() != null ? "优惠 " + cart.getTotalDiscounts().getFormattedValue() : "优惠 ");
        mTvFreightPrice.setText(cart.getNetDeliveryCost() != null ? "运费 " + cart.getNetDeliveryCost().getFormattedValue() : "运费 ");
        mTvActualPayment.setText(cart.getTotalPrice() != null ? cart.getTotalPrice().getFormattedValue() : "");
        if (orderBean.getPaymentTypes() != null) {
            paymentTypes.addAll(orderBean.getPaymentTypes());
        }
        // 默认选中线上支付，没有时选第一个
        SubmitMultiOrderBean.PaymentTypes choice = null;
        // Keeps the first ONLINETYPE entry; later matches are skipped because choice is already
        // set.
        for (SubmitMultiOrderBean.PaymentTypes type : paymentTypes) {
            if (choice == null && "ONLINETYPE".equals(type.getCode())) {
                choice = type;
            }
        }
        // Example: with types [CASH, BANK] and no ONLINETYPE, CASH is requested; with an empty
        // list nothing is requested and paymentType stays empty.
        if (choice == null && paymentTypes.size() > 0) {
            choice = paymentTypes.get(0);
        }
        if (choice != null) {
            selectPaymentType(choice);
        }
    }

    @Override
    protected void initEvent() {
        // throttleFirst drops repeat taps within 300 ms, so a quick double tap sends only one
        // request.
        RxView.clicks(mLlLeft).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::onBackClick);
        RxView.clicks(mTvPaymentType).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::onPaymentTypeClick);
        RxView.clicks(mTvSubmitOrder).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::onSubmitClick);
    }

    private void showAddress() {
        DeliveryAddressesBean address = cart.getDeliveryAddress();
        if (address == null && orderBean.getDeliveryAddresses() != null && orderBean.getDeliveryAddresses().size() > 0) {
            address = orderBean.getDeliveryAddresses().get(0);
        }
        if (address != null) {
            mTvReceiver.setText(address.getFirstName());
            mTvCellphone.setText(address.getCellphone());
            mTvStreetname.setText(address.getAddressDetail());
        } else {
            mTvReceiver.setText("请添加收货地址");
            mTvCellphone.setText("");
            mTvStreetname.setText("");
        }
    }

    private void onBackClick(Object o) {
        finish();
    }

    /**
     * 有多种支付方式时，点击切换到下一种
     */
    private void onPaymentTypeClick(Object o) {
        // With zero or one type there is nothing to switch to.
        if (paymentTypes.size() <= 1) {
            return;
        }
        int index = 0;
        // Finds the current type and moves to the next one, wrapping around. For example, with 3
        // types and the current type at index 2, index becomes 0. If paymentType matches no entry,
        // index stays 0 and the first type is requested.
        for (int i = 0; i < paymentTypes.size(); i++) {
            if (paymentTypes.get(i).getCode().equals(paymentType)) {
                index = (i + 1) % paymentTypes.size();
            }
        }
        selectPaymentType(paymentTypes.get(index));
    }

    private void onSubmitClick(Object o) {
        // paymentType is set only after the server accepts a selection, so this also blocks
        // submitting while the first selection is still pending or if it did not succeed.
        if (TextUtils.isEmpty(paymentType)) {
            showToast("请选择支付方式");
            return;
        }
        submitOrder();
    }

    /**
     * 选择支付方式，服务端确认后才记下
     */
    private void selectPaymentType(SubmitMultiOrderBean.PaymentTypes type) {
        // The server is told first; paymentType and the label change only in onSuccess, so the
        // screen shows only a type the server has accepted for this cart.
        Map<String, String> param = new HashMap<>();
        param.put("cartCode", cart.getCode());
        param.put("paymentType", type.getCode());
        showLoading();
        // Observable.just(1) only seeds the chain so that the request runs inside flatMap under
        // the activity's transformer; the 1 is not part of the request.
        Observable.just(1).compose(new ActivityTransformer<>(currentActivity))
                .flatMap((Integer integer) -> requestPaymentType(param, integer))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> bean) {
                        dismissLoading();
                        paymentType = type.getCode();
                        mTvPaymentType.setText(type.getDisplayName());
                    }
                });
    }

    //提交订单
    private void submitOrder() {
        Map<String, String> map = new HashMap<>();
        // The memo is trimmed; an empty memo is still sent, as an empty string.
        map.put("memo", mMemoInput.getText().toString().trim());
        map.put("cartCode", cart.getCode());
        showBlockingLoading();
        Observable.just(1).compose(new ActivityTransformer<>(currentActivity))
                .flatMap((Integer integer) -> requestPlaceOrder(map, integer))
                .subscribe(new ResponseObserver<ResponseBean<PlaceOrderBean>>(currentActivity) {
                    @Override
                    public void onSuccess(ResponseBean<PlaceOrderBean> bean) {
                        dismissLoading();
                        // Pays the placed order with the server-confirmed paymentType; the
                        // activity implements TellevikPayListener, so the outcome is handled in
                        // onTellevikPayResult.
                        PaymentHelper.payPlacedOrder(currentActivity, bean.datas, paymentType, "");
                    }
                });
    }

    @Override
    public void onTellevikPayResult(TellevikPayChannel channel, TellevikPayResult result, String msg) {
        dismissLoading();
        // Shows the result using the payment cached in PayCache.appPayBean when the payment was
        // started; from this callback only msg is used.
        PayActivity.showPayResult(this, PayCache.appPayBean, msg);
    }

    /**
     * Returns a raw ObservableSource so it fits the flatMap; the integer argument is ignored.
     */
    private ObservableSource requestPaymentType(Map<String, String> map, Integer integer) {
        return new ApiClient<ResponseBean<EmptyBean>>()
                .post(ApiUrls.selectPaymentTypeUrl, map, new TypeToken<ResponseBean<EmptyBean>>() {
                }.getType());
    }

    private ObservableSource requestPlaceOrder(Map<String, String> map, Integer integer) {
        // Uses postWithLog, unlike the payment-type call, so the place-order request goes through
        // the logging variant.
        return new ApiClient<ResponseBean<PlaceOrderBean>>()
                .postWithLog(ApiUrls.placeOrderUrl, map, new TypeToken<ResponseBean<PlaceOrderBean>>() {
                }.getType());
    }
}
