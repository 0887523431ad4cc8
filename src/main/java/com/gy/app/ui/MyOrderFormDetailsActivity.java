/*
 * Shows the details of one order. The "state" extra from the launching intent is sent to the
 * order-detail endpoint. The response is flattened into an OrderFormDetailsBean plus one
 * EntriesBean per order line, which fill the header, footer, status area and entry list. A
 * wrapping list of action buttons is chosen from the order status and pre-sale data, and each
 * button's integer code is mapped to an action in the button click handler. Unpaid orders get a
 * thirty-minute payment countdown that reloads the details when it ends. Each reload, whether from
 * a new intent, the countdown or a "success" string on the event bus, clears and rebuilds the
 * shared entry and button lists.
 */
package com.gy.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tellevik.upbc.cashier.flow.CancelOrderApi;
import com.tellevik.upbc.cashier.flow.OrderApi;
import com.tellevik.upbc.cashier.flow.OrderStatusApi;
import com.tellevik.upbc.cashier.flow.ParamRequest;
import com.tellevik.upbc.cashier.flow.PaymentHelper;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gy.app.R;
import com.gy.app.adapter.MyOrderFormDetailsAdapter;
import com.gy.app.adapter.OrderFormStateBtnListAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.CommodityBean;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.MyOrderFormDetailsBean;
import com.gy.app.bean.OrderDetailsDistributionListBean;
import com.gy.app.bean.OrderFormAnotherListBean;
import com.gy.app.bean.OrderFormDetailsBean;
import com.gy.app.bean.OrderFormStateBtnBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.bean.shoppingcart.SubmitSingleOrderBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.ClickUtil;
import com.gy.app.util.DateFormatUtil;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.Logger;
import com.gy.app.util.StringUtils;
import com.gy.app.widget.ConfirmDialog;
import com.gy.app.widget.WebContentDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * 我的订单详情界面
 */
@InjectLayout(R.layout.activity_my_order_form_details)
public class MyOrderFormDetailsActivity extends BaseActivity {

    // 我的订单详情视图
    @BindView(R.id.rv_my_order_form_details) RecyclerView recyclerView;
    /**
     * Backing list of the entries adapter. loadOrderDetails clears and refills this same instance,
     * so the adapter shows new rows only after notifyDataSetChanged. The row click handler indexes
     * it with the position it receives.
     */
    private List<OrderFormDetailsBean.EntriesBean> orderEntries;
    private MyOrderFormDetailsAdapter entriesAdapter;

    // 订单操作按钮列表视图
    @BindView(R.id.rv_my_order_details_btn) RecyclerView recyclerView1;
    /**
     * Backing list for the action buttons. Each element's orderStateBtnCode selects the action in
     * the setupStateButtons click handler. bindOrderDetails clears it and hands it to a new
     * adapter on every load.
     */
    private List<OrderFormStateBtnBean> stateBtnList;
    private OrderFormStateBtnListAdapter stateBtnAdapter;

    // 标题布局
    @BindView(R.id.toolbar) Toolbar toolbar;
    /**
     * Back area. initEvent throttles its clicks and routes them to onBackClick.
     */
    @BindView(R.id.ll_left) LinearLayout llLeft;
    @BindView(R.id.tv_left_text) TextView tvLeftText;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_left) ImageView ivLeft;
    /**
     * bindOrderDetails sets the status label and icon from the order status string. The countdown
     * text is written by OrderCountDownTimer on each tick and hidden when no time is left.
     */
    @BindView(R.id.tv_order_form_state) TextView tvOrderFormState;
    @BindView(R.id.tv_order_form_countDown) TextView tvOrderFormCountDown;
    @BindView(R.id.iv_order_form_state) ImageView ivOrderFormState;
    @BindView(R.id.tv_code) TextView tvCode;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_create_date) TextView tvCreateDate;
    @BindView(R.id.tv_payment_time) TextView tvPaymentTime;

    // 收货人信息
    private TextView tvReceiver;
    /**
     * Header fields are not bound by ButterKnife. initView finds them on the inflated list header
     * view and keeps them in fields so bindOrderDetails can fill them on every load.
     */
    private TextView tvCellphone;
    private TextView tvStreetName;

    // 供应商信息
    private TextView tvSupplierName;

    // 商品价格详细信息
    private TextView tvBaseSubtotal;
    /**
     * Footer price fields, found in initView on the inflated list footer. Discount and delivery
     * cost get a sign prefix in bindOrderDetails when they are not empty.
     */
    private TextView tvTotalDiscounts;
    private TextView tvDeliveryCost;
    private TextView tvTotalPrice;

    @BindView(R.id.tv_order_remark) TextView tvOrderRemark;
    /**
     * Whole detail area. It is hidden in initView and at the start of a "success" refresh, and
     * made visible only after a response has been parsed to the end of the try block.
     */
    @BindView(R.id.ll_order_form_detail_bg) LinearLayout llOrderFormDetailBg;
    /**
     * Payment-time row, hidden when the parsed payment time is null or an empty string.
     */
    @BindView(R.id.ll_pay_time_bg) LinearLayout llPayTimeBg;

    /**
     * Estimated-delivery row. It is shown only for pre-sale orders whose deliveryEndDate is
     * nonzero, and hidden when the order has no pre-sale activity.
     */
    @BindView(R.id.ll_estimate_bg) LinearLayout llEstimateBg;
    @BindView(R.id.tv_estimate_date) TextView tvEstimateDate;

    // 确认 取消按钮弹出框
    private ConfirmDialog confirmDialog;

    @BindView(R.id.tv_payment_mode) TextView tvPaymentMode;
    /**
     * Label that reads either the pre-sale text or the group-buy text. It is hidden when the order
     * has no pre-sale activity.
     */
    @BindView(R.id.tv_advance_sale) TextView tvAdvanceSale;

    /**
     * Read once from the "type" extra, with a default of 0. A value of 0 makes back just finish.
     * Any other value opens MyOrderFormActivity before finishing.
     */
    private int orderType;
    /**
     * Order state from the "state" extra, sent as the only field of the detail request body.
     * onNewIntent reads it again.
     */
    private String orderState;
    /**
     * Order code from the latest successful response. Cancel, order lookup, after-sales, refund,
     * evaluation and refund-detail calls all use it. It stays null until the first load gets that
     * far.
     */
    private String orderCode;
    /**
     * Set by checkPreSaleActivity from the order lookup and read straight away by goToAdvanceSale.
     * The quantity comes from Integer.parseInt of the returned string.
     */
    private String preSaleProductCode;
    private int preSaleQuantity;

    /**
     * Product code of the last entry in the latest load. Evaluation uses it only when the order
     * has exactly one entry, so there it is that entry's code.
     */
    private String lastProductCode;

    // 倒计时
    private OrderCountDownTimer countDownTimer;
    // 剩余倒计时时间
    private long countDownRemaining;
    // 总时间
    private long countDownTotal;

    /**
     * Creation time formatted as yyyy-MM-dd HH:mm:ss. initCountDown parses it back with the same
     * pattern, so it must be set before bindOrderDetails runs; the success handler sets it
     * earlier.
     */
    private String createdDate;

    // 返回点击
    private void onBackClick(Object o) {

        // Type 0 closes this screen and returns to whatever is below it. Any other type starts the
        // order list first, then closes, so back always lands on an order list.
        if(orderType == 0 ){
            finish();
        } else {
            Intent intent = new Intent(currentActivity,MyOrderFormActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /* 跳转至退货详情 */
    private void openRefundDetails(OrderFormDetailsBean.EntriesBean entriesBean) {
        // Copies the entry into a CommodityBean for the refund screen. The unit-price field
        // receives the entry's discounted total, because setTotalPrice was filled from
        // getDiscountedPrice.
        CommodityBean bean = new CommodityBean();
        bean.setManufacturersName(entriesBean.getManufacturers());
        bean.setTradeName(entriesBean.getName());
        bean.setUnitPriceName(entriesBean.getTotalPrice());
        bean.setValidityTime(entriesBean.getExpiryDate());
        bean.setImageUrl(entriesBean.getImgUrl());
        bean.setSpecification(entriesBean.getSpecification());
        bean.setProductCode(entriesBean.getCode());
        // Besides the bean, the refund screen gets the product code, the current order code and
        // the entry's consignment code, which can be unset when no product-and-consignment match
        // was found.
        RefundDetailsActivity.start(currentActivity, entriesBean.getCode(), orderCode, bean, entriesBean.getConsignmentCode());

    }

    @Override protected void initView() {
        // The state extra becomes the only request parameter, so it has to be read before any load
        // starts.
        orderState = getIntent().getStringExtra("state");
        // Registered here and unregistered in onDestroy. The sticky "success" subscription can
        // deliver immediately on register, so the order code is read first and getStr guards
        // against a null list and adapter.
        EventBus.getDefault().register(this);
        // 数据加载前隐藏详情布局
        llOrderFormDetailBg.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.my_order_form_details_title));
        // 初始化列表数据
        orderType = getIntent().getIntExtra("type",0);
        // 确认 取消按钮 弹出框
        confirmDialog = new ConfirmDialog(MyOrderFormDetailsActivity.this);
        // Lists and adapter are created once here. Later loads reuse these same list objects, and
        // getStr creates them only if they are still null.
        orderEntries = new ArrayList<>();
        stateBtnList = new ArrayList<>();
        entriesAdapter = new MyOrderFormDetailsAdapter(orderEntries,MyOrderFormDetailsActivity.this);

        // 实例化列表脚布局和列表头部布局控件
        View entriesHeaderView = LayoutInflater.from(this).inflate(R.layout.my_order_details_headers_layout,null);
        // Both layouts are inflated without a parent and attached to the entries adapter as header
        // and footer, so they scroll together with the entry rows.
        View entriesFooterView = LayoutInflater.from(this).inflate(R.layout.item_order_details_footer,null);
        // 收货人信息
        tvReceiver = entriesHeaderView.findViewById(R.id.tv_receiver);
        tvCellphone = entriesHeaderView.findViewById(R.id.tv_cellphone);
        tvStreetName = entriesHeaderView.findViewById(R.id.tv_streetname);

        // 供应商信息
        tvSupplierName = entriesHeaderView.findViewById(R.id.tv_supplier_name);
        // 商品价格
        tvBaseSubtotal = entriesFooterView.findViewById(R.id.tv_base_subtotal);
        tvTotalDiscounts = entriesFooterView.findViewById(R.id.tv_total_discounts);
        tvDeliveryCost = entriesFooterView.findViewById(R.id.tv_delivery_cost);
        tvTotalPrice = entriesFooterView.findViewById(R.id.tv_order_total_price);

        // The adapter must have the header and footer before setupEntriesRecycler attaches it to
        // the RecyclerView.
        entriesAdapter.addHeaderView(entriesHeaderView);
        entriesAdapter.addFooterView(entriesFooterView);
        // 设置我的订单列表
        setupEntriesRecycler(recyclerView,entriesAdapter);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * throttleFirst lets only the first click in each 300 ms window through, so a quick double tap
     * cannot run onBackClick twice and start the order list twice.
     */
    @Override protected void initEvent() {
        // 返回点击
        RxView.clicks(llLeft)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(this::onBackClick);
    }

    @Override protected void initData() {
        // The first load. Later loads come from onNewIntent, getStr, the countdown finish and the
        // pre-refund response.
        loadOrderDetails();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in initView. Stopping the countdown keeps onTick
        // and onFinish from touching views or starting a reload after destroy.
        EventBus.getDefault().unregister(this);
        stopCountDown();
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras. Only the state is read again,
        // so orderType keeps the value from the first intent.
        setIntent(intent);
        orderState = intent.getStringExtra("state");

        loadOrderDetails();
    }

    /* 获取eventBus事件finish */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(String str) {
        // Receives every String posted on the bus, as getStr does. Only the exact string "finish"
        // closes this screen.
        if (TextUtils.equals("finish",str)){
            finish();
        }
    }

    /* 获取是否评价的事件 */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getStr(String str) {
        // On "success", such as the one this screen posts after a status update or a pre-refund,
        // the detail area is hidden and the entry list emptied before the reload, so old rows do
        // not show while the request runs.
        if (str.equals("success")){
            llOrderFormDetailBg.setVisibility(View.GONE);
            // The null checks allow this handler to run even if the list and adapter do not exist
            // yet.
            if (orderEntries == null) {
                orderEntries = new ArrayList<>();
            }
            orderEntries.clear();
            if (entriesAdapter == null) {
                entriesAdapter = new MyOrderFormDetailsAdapter(orderEntries,MyOrderFormDetailsActivity.this);
            }
            entriesAdapter.notifyDataSetChanged();
            loadOrderDetails();
        }
    }

    // 获取我的订单详情界面列表
    private void loadOrderDetails() {
        // 显示 Loading 框
        showLoading();

        // The request body is a one-entry map that Gson serializes in createOrderDetailsRequest.
        // For example, a state of "A" is sent as {"param":"A"}.
        Map<String,Object> ordersRequest = new HashMap<>();
        ordersRequest.put("param",orderState);

        // just(1) only seeds the chain. The ActivityTransformer is applied first, then flatMap
        // swaps the dummy value for the network call, whose response goes to the ResponseObserver
        // below.
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(integer -> createOrderDetailsRequest(ordersRequest,integer))
                .subscribe(new ResponseObserver<ResponseBean<MyOrderFormDetailsBean>>(currentActivity) {
                    // The loading box is dismissed on both paths, so a failed request does not
                    // leave it on screen. The throwable's message is shown as a toast.
                    @Override public void onError(Throwable th) {
                        // 发生异常的时候取消当前方法的 Loading
                        dismissLoading();
                        showToast(th.getMessage());
                    }
                    @Override public void onSuccess(ResponseBean<MyOrderFormDetailsBean> response) {
                        // 请求正常,Loading 框隐藏
                        dismissLoading();
                        // All mapping runs inside one try block. Any exception skips the rest of
                        // the mapping, including the final notify and the step that shows the
                        // detail area, and is only written to the debug log.
                        try {
                            orderEntries.clear();
                            // orderCode is updated first, so the entry beans and any buttons built
                            // below refer to this response's order.
                            orderCode = response.datas.getOrderData().getCode();

                            OrderFormDetailsBean orderFormDetailsBean = new OrderFormDetailsBean();

                            // 该订单中商品级别的状态
                            orderFormDetailsBean.setOrderReviewCode(response.datas.getOrderData().getOrderReviewCode());
                            // Pre-sale data is copied into a new bean, which bindOrderDetails and
                            // the button handler read. activityTypeCode is copied only when it is
                            // non-null.
                            if(response.datas.getOrderData().getPreSaleActivity() != null){
                                OrderFormDetailsBean.PreSaleActivityBean preSaleActivityBean = new OrderFormDetailsBean.PreSaleActivityBean();
                                if(response.datas.getOrderData().getPreSaleActivity().getActivityTypeCode() != null){
                                    preSaleActivityBean.setActivityTypeCode(response.datas.getOrderData().getPreSaleActivity().getActivityTypeCode());
                                }
                                preSaleActivityBean.setAgreement(response.datas.getOrderData().getPreSaleActivity().getAgreement());
                                OrderFormDetailsBean.PreSaleActivityBean.StatusBean statusBean = new OrderFormDetailsBean.PreSaleActivityBean.StatusBean();
                                statusBean.setCode(response.datas.getOrderData().getPreSaleActivity().getStatus().getCode());
                                preSaleActivityBean.setStatus(statusBean);
                                preSaleActivityBean.setActualDeliveryDate(response.datas.getOrderData().getPreSaleActivity().getActualDeliveryDate());
                                preSaleActivityBean.setDeliveryEndDate(response.datas.getOrderData().getPreSaleActivity().getDeliveryEndDate());
                                preSaleActivityBean.setRefundable(response.datas.getOrderData().getPreSaleActivity().isRefundable());
                                orderFormDetailsBean.setPreSaleActivity(preSaleActivityBean);
                            }

                            // 订单码
                            orderFormDetailsBean.setCode(response.datas.getOrderData().getCode());
                            // 配送信息
                            orderFormDetailsBean.setStatus(response.datas.getOrderData().getStatus().getCode());
                            // The order status code and the delivery address fields are copied as
                            // they are. bindOrderDetails shows each one through dashIfNull.
                            orderFormDetailsBean.setFirstName(response.datas.getOrderData().getDeliveryAddress().getFirstName());
                            orderFormDetailsBean.setCellphone(response.datas.getOrderData().getDeliveryAddress().getCellphone());
                            orderFormDetailsBean.setStreetname(response.datas.getOrderData().getDeliveryAddress().getStreetname());
                            // 供应商
                            orderFormDetailsBean.setSupplierName(response.datas.getOrderData().getSupplierName());
                            // 创建时间
                            createdDate = DateFormatUtil.formatTimestamp("yyyy-MM-dd HH:mm:ss",response.datas.getOrderData().getCreated());
                            // Uses the same pattern and timestamp as createdDate, so the label and
                            // the countdown base always match.
                            orderFormDetailsBean.setCreated(DateFormatUtil.formatTimestamp("yyyy-MM-dd HH:mm:ss",response.datas.getOrderData().getCreated()));
                            // 付款时间
                            if (response.datas.getOrderData().getPaymentTime()!=null){
                                // Without a payment time the field stays unset, and
                                // bindOrderDetails then hides the payment-time row.
                                orderFormDetailsBean.setPaymentTime(DateFormatUtil.formatTimestamp("yyyy-MM-dd HH:mm:ss",response.datas.getOrderData().getPaymentTime()));
                            }
                            // 付款方式
                            orderFormDetailsBean.setPaymentMode(response.datas.getOrderData().getPaymentMode().getName());

                            // B2b 用户 兼容非正式的那种
                            for (int i = 0 ;i <response.datas.getCustomUsers().size(); i ++) {
                                // Looks for the custom user whose uid equals the order's B2B
                                // customer uid. The display name is the union number (through
                                // StringUtils.emptyIfNull) followed by name2, or by name when
                                // name2 is empty. For example, union number "A1", an empty name2
                                // and name "Shop" give "A1Shop". If several users match, the last
                                // one wins; if none match, the name stays unset.
                                if (TextUtils.equals(response.datas.getCustomUsers().get(i).getUid(), response.datas.getOrderData().getB2bCustomerData().getUid())){
                                    if (TextUtils.isEmpty(response.datas.getCustomUsers().get(i).getName2())){
                                        orderFormDetailsBean.setName(StringUtils.emptyIfNull(response.datas.getCustomUsers().get(i).getUnionNo()) + response.datas.getCustomUsers().get(i).getName());
                                    }else {
                                        orderFormDetailsBean.setName(StringUtils.emptyIfNull(response.datas.getCustomUsers().get(i).getUnionNo()) + response.datas.getCustomUsers().get(i).getName2());
                                    }
                                }
                            }

                            // 商品价格详细信息
                            orderFormDetailsBean.setBaseSubtotal(response.datas.getOrderData().getBaseSubtotal().getFormattedValue());
                            // Prices are taken as the server's formatted strings, and no
                            // arithmetic is done on them here.
                            orderFormDetailsBean.setTotalPrice(response.datas.getOrderData().getTotalPrice().getFormattedValue());
                            orderFormDetailsBean.setTotalDiscounts(response.datas.getOrderData().getTotalDiscounts().getFormattedValue());
                            orderFormDetailsBean.setNetDeliveryCost(response.datas.getOrderData().getNetDeliveryCost().getFormattedValue());
                            orderFormDetailsBean.setCanPreRefund(response.datas.getOrderData().isCanPreRefund());
                            // 订单备注
                            orderFormDetailsBean.setRemarks(response.datas.getOrderData().getRemarks());

                            // 绑定 有关 订单详情的收货人信息 支付方式 下单时间 等
                            bindOrderDetails(orderFormDetailsBean);

                            // bindOrderDetails has already run by this point, so the header,
                            // footer, status and buttons are filled before the entry loop starts.
                            // Each order entry becomes one EntriesBean carrying the order-level
                            // status, not a status of its own.
                            for(int i = 0; i < response.datas.getOrderData().getEntries().size(); i++){
                                OrderFormDetailsBean.EntriesBean entriesBean = new OrderFormDetailsBean.EntriesBean();
                                entriesBean.setStatus(response.datas.getOrderData().getStatus().getCode());
                                entriesBean.setEffectiveFlag(response.datas.getOrderData().getEntries().get(i).isEffectiveFlag());

                                if(response.datas.getOrderData().getPreSaleActivity() != null){
                                    OrderFormDetailsBean.EntriesBean.PreSaleActivityBean activityBean = new OrderFormDetailsBean.EntriesBean.PreSaleActivityBean();
                                    activityBean.setActivityTypeCode(response.datas.getOrderData().getPreSaleActivity().getActivityTypeCode());
                                    entriesBean.setPreSaleActivity(activityBean);
                                }

                                {
                                    // Collects the description of every applied promotion that
                                    // consumed this entry, matched by entry number. For example,
                                    // entry 2 consumed by promotions P and Q gives [P's
                                    // description, Q's description]. A promotion that lists the
                                    // entry twice adds its description twice.
                                    List<String> stringList = new ArrayList<>();
                                    for (int j = 0; j < response.datas.getOrderData().getAppliedProductPromotions().size(); j++) {
                                        for (int k = 0; k < response.datas.getOrderData().getAppliedProductPromotions().get(j).getConsumedEntries().size(); k++) {
                                            if (response.datas.getOrderData().getEntries().get(i).getEntryNumber() ==
                                                    response.datas.getOrderData().getAppliedProductPromotions().get(j).getConsumedEntries().get(k).getOrderEntryNumber()) {

                                                stringList.add(response.datas.getOrderData().getAppliedProductPromotions().get(j).getDescription());
                                            }
                                        }
                                    }
                                    // 判断是否有当前商品的配货单信息
                                    String orderDetailsPartsProductCode = response.datas.getOrderData().getEntries().get(i).getProduct().getCode();


                                    // Consignment lines are matched to this entry by product code,
                                    // not by entry number. Each matching line adds one
                                    // distribution bean. canReturn ends up with the value of the
                                    // last matching consignment, and stays at the bean's default
                                    // when none match.
                                    List<OrderDetailsDistributionListBean> orderDetailsDistributionListBeanList = new ArrayList<>();
                                    for (int z = 0; z < response.datas.getConsignments().size(); z++) {
                                        MyOrderFormDetailsBean.ConsignmentsBean bean = response.datas.getConsignments().get(z);

                                        for (int y = 0; y < bean.getEntries().size(); y++) {
                                            String distributionProductCode = response.datas.getConsignments().get(z).getEntries().get(y).getOrderEntry().getProduct().getCode();
                                            Logger.logDebug("是否有该商品的配货单信息" + orderDetailsPartsProductCode + "\n" + distributionProductCode);
                                            if (TextUtils.equals(orderDetailsPartsProductCode, distributionProductCode)) {
                                                // 是否可以申请售后
                                                entriesBean.setCanReturn(bean.isCanReturn());
                                                Logger.logDebug("isCanReturn=" + bean.isCanReturn());
                                                // 商品详情
                                                OrderDetailsDistributionListBean orderDetailsDistributionListBean = new OrderDetailsDistributionListBean();
                                                orderDetailsDistributionListBean.setCode(response.datas.getConsignments().get(z).getCode());
                                                Logger.logDebug("陪护单批号=" + response.datas.getConsignments().get(z).getEntries().get(y).getBatchNo());
                                                orderDetailsDistributionListBean.setBatchNo(response.datas.getConsignments().get(z).getEntries().get(y).getBatchNo());
                                                orderDetailsDistributionListBean.setEndDate(response.datas.getConsignments().get(z).getEntries().get(y).getEndDate());
                                                orderDetailsDistributionListBean.setDeliverQuantity(response.datas.getConsignments().get(z).getEntries().get(y).getDeliverQuantity());
                                                orderDetailsDistributionListBean.setRefundOrders(response.datas.getConsignments().get(z).getRefundOrders());
                                                orderDetailsDistributionListBean.setReturnOrders(response.datas.getConsignments().get(z).getReturnOrders());
                                                orderDetailsDistributionListBean.setCanReturn(bean.isCanReturn());
                                                orderDetailsDistributionListBean.setQuantity(response.datas.getConsignments().get(z).getEntries().get(y).getQuantity());
                                                // 配货单的开始时间
                                                orderDetailsDistributionListBean.setStartDate(response.datas.getConsignments().get(z).getEntries().get(y).getStartDate());

                                                orderDetailsDistributionListBean.setShippedQuantity(response.datas.getConsignments().get(z).getEntries().get(y).getShippedQuantity());
                                                orderDetailsDistributionListBean.setUnComQty(response.datas.getConsignments().get(z).getEntries().get(y).getUnComQty());
                                                orderDetailsDistributionListBean.setTargetDate(response.datas.getConsignments().get(z).getEntries().get(y).getTargetDate());
                                                // 配货单的状态
                                                orderDetailsDistributionListBean.setStatusDisplay(response.datas.getConsignments().get(z).getStatusDisplay());
                                                orderDetailsDistributionListBean.setComQty(response.datas.getConsignments().get(z).getEntries().get(y).getComQty());
                                                orderDetailsDistributionListBeanList.add(orderDetailsDistributionListBean);

                                            }

                                        }

                                    }

                                    entriesBean.setOrderDetailsDistributionListBean(orderDetailsDistributionListBeanList);
                                    entriesBean.setOrderCode(orderCode);

                                    entriesBean.setDescription(stringList);
                                    entriesBean.setWishList(response.datas.getOrderData().getEntries().get(i).isWishList());
                                    entriesBean.setUpdateable(response.datas.getOrderData().getEntries().get(i).isUpdateable());
                                    // Expiry date and consignment code come from the last element
                                    // whose product code matches. With no match they stay unset,
                                    // and the after-sales click then sends an empty consignment
                                    // code.
                                    if (response.datas.getProductAndConsignmentList() != null) {

                                        for (int j = 0; j < response.datas.getProductAndConsignmentList().size(); j++) {
                                            if (response.datas.getOrderData().getEntries().get(i).getProduct().getCode()
                                                    .equals(response.datas.getProductAndConsignmentList().get(j).getProductCode())) {
                                                entriesBean.setExpiryDate(response.datas.getProductAndConsignmentList().get(j).getExpiryDate());
                                                entriesBean.setConsignmentCode(response.datas.getProductAndConsignmentList().get(j).getConsignmentCode());
                                            }
                                        }
                                    }


                                    // 是否有售后记录
                                    if (response.datas.getProductAndRefundVOList() != null) {
                                        // A null refund list gives afterSale false, and a
                                        // non-empty one gives true. An empty list leaves the flag
                                        // unchanged. Elements with a null product code are
                                        // skipped. When several elements match, the last one
                                        // decides.
                                        for (int j = 0; j < response.datas.getProductAndRefundVOList().size(); j++) {

                                            if (response.datas.getProductAndRefundVOList().get(j) != null && response.datas.getProductAndRefundVOList().get(j).getProductCode() != null) {
                                                if (response.datas.getOrderData().getEntries().get(i).getProduct().getCode().
                                                        equals(response.datas.getProductAndRefundVOList().get(j).getProductCode())) {
                                                    if (response.datas.getProductAndRefundVOList().get(j).getRefundAndReturnVOList() == null) {
                                                        entriesBean.setAfterSale(false);
                                                    } else {
                                                        if (response.datas.getProductAndRefundVOList().get(j).getRefundAndReturnVOList().size() > 0) {
                                                            entriesBean.setAfterSale(true);
                                                        }
                                                    }
                                                }

                                            }


                                        }

                                    }

                                    entriesBean.setSpecification(response.datas.getOrderData().getEntries().get(i).getProduct().getSpecification());
                                    // 商品编码
                                    entriesBean.setCode(response.datas.getOrderData().getEntries().get(i).getProduct().getCode());
                                    // 商品名字
                                    entriesBean.setName(response.datas.getOrderData().getEntries().get(i).getProduct().getName());
                                    // 生产商
                                    entriesBean.setManufacturers(response.datas.getOrderData().getEntries().get(i).getProduct().getManufacturer());
                                    // 基础单价
                                    entriesBean.setBasePrice("" + response.datas.getOrderData().getEntries().get(i).getBasePrice().getFormattedValue());
                                    // 总价
                                    entriesBean.setTotalPrice("" + response.datas.getOrderData().getEntries().get(i).getDiscountedPrice().getFormattedValue());
                                    // 数量
                                    entriesBean.setQuantity(response.datas.getOrderData().getEntries().get(i).getQuantity()+"");
                                    // 商品的码
                                    entriesBean.setProductCode(response.datas.getOrderData().getEntries().get(i).getProduct().getCode());

                                    // 最后一个商品的 code
                                    lastProductCode = response.datas.getOrderData().getEntries().get(i).getProduct().getCode();

                                    entriesBean.setComQty(response.datas.getOrderData().getEntries().get(i).getComQty());
                                    entriesBean.setUnComQty(response.datas.getOrderData().getEntries().get(i).getUnComQty());
                                    entriesBean.setDisContinue(response.datas.getOrderData().getEntries().get(i).getDisContinue());

                                    entriesBean.setShipQty(response.datas.getOrderData().getEntries().get(i).getShipQty());
                                    entriesBean.setUnShipQty(response.datas.getOrderData().getEntries().get(i).getUnShipQty());
                                    // A null image list gives an empty URL. Otherwise the URL of
                                    // the last image whose format is "product" is kept; if there
                                    // is no such image, the URL stays unset.
                                    if (response.datas.getOrderData().getEntries().get(i).getProduct().getImages() == null) {
                                        entriesBean.setImgUrl("");
                                    } else {
                                        for (int k = 0; k < response.datas.getOrderData().getEntries().get(i).getProduct().getImages().size();k++){
                                            // 商品图片，取格式为 product 的图片
                                            if ("product".equals(response.datas.getOrderData().getEntries().get(i).getProduct().getImages().get(k).getFormat())){
                                                entriesBean.setImgUrl(response.datas.getOrderData().getEntries().get(i).getProduct().getImages().get(k).getUrl());
                                            }

                                        }
                                    }
                                }
                                // Entries are added in the server's order. Row positions therefore
                                // line up with the click handler's orderEntries.get(position)
                                // lookups.
                                orderEntries.add(entriesBean);
                            }
                            // The bean gets the same list instance the adapter holds, not a copy.
                            orderFormDetailsBean.setEntries(orderEntries);

                            // The adapter shares orderEntries, so this notify is what makes the
                            // rebuilt rows appear.
                            entriesAdapter.notifyDataSetChanged();

                            // 可以显示了
                            llOrderFormDetailBg.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            // Logs the exception text and a trace built by hand. For example, two
                            // frames A and B produce "\r\n\tat A\r\n\tat B\r\n".
                            Logger.logDebug("解析异常=" + e.getStackTrace());
                            //打印异常栈
                            StackTraceElement[] elements = e.getStackTrace();
                            String StackTraceElementsErrorLog = "\r\n";
                            for (StackTraceElement element : elements) {
                                StackTraceElementsErrorLog = StackTraceElementsErrorLog + "\t" + "at " + element + "\r\n";
                            }

                            Logger.logDebug("e.toString()" + e.toString());
                            Logger.logDebug("Exception " + StackTraceElementsErrorLog);

                        }
                    }
                });
    }

    // 创建获取某个订单的详情 请求
    private ObservableSource createOrderDetailsRequest(Map<String, Object> params, Integer integer) {
        // The integer from just(1) is not used. The params map is turned into JSON and sent
        // through putBody to ApiUrls.orderDetailUrl. The TypeToken tells Gson to parse the reply
        // as a ResponseBean of MyOrderFormDetailsBean.
        return new ApiClient<>()
                .putBody(ApiUrls.orderDetailUrl,new Gson().toJson(params),new TypeToken<ResponseBean<MyOrderFormDetailsBean>>(){}.getType());
    }

    //判断商品是否 为预售商品
    private void checkPreSaleActivity(){
        // Run by button code 2. It looks up the current order by orderCode, and the callback below
        // decides whether to place a new single-product order or open the cart.
        OrderApi.loadOrders(currentActivity, orderCode, new OrderApi.OrderListCallback() {
            @Override
            public void onResult(ResponseBean<OrderFormAnotherListBean> data) {
                // A pre-sale order is placed again with the returned product and quantity. Any
                // other order opens the home screen on the cart tab. The quantity must be a numeric
                // string.
                if(data.datas.isPreSaleActivity()){
                    // These fields carry the lookup result over to goToAdvanceSale, which is
                    // called right after.
                    preSaleProductCode = data.datas.getProductCode();
                    preSaleQuantity = Integer.parseInt(data.datas.getQuantity());
                    //  下单
                    goToAdvanceSale();
                } else {
                    HomeActivity.start(currentActivity,HomeActivity.TAB_CART);
                }
            }
        });
    }

    // 绑定数据的 方法
    private void bindOrderDetails(OrderFormDetailsBean orderFormDetailsBean) {

        // Each bind rebuilds the button list from scratch. setupStateButtons then attaches the new
        // adapter together with a click handler bound to this load's bean.
        stateBtnList.clear();
        stateBtnAdapter = new OrderFormStateBtnListAdapter(R.layout.item_order_details_btn,stateBtnList,MyOrderFormDetailsActivity.this);
        // 适配代表该订单中商品级别的状态的 List
        setupStateButtons(recyclerView1,stateBtnAdapter,orderFormDetailsBean);
        // 收货人信息
        tvReceiver.setText(StringUtils.dashIfNull(orderFormDetailsBean.getFirstName()));
        tvCellphone.setText(StringUtils.dashIfNull(orderFormDetailsBean.getCellphone()));
        tvStreetName.setText(StringUtils.dashIfNull(orderFormDetailsBean.getStreetname()));

        // 供应商信息
        tvSupplierName.setText(StringUtils.dashIfNull(orderFormDetailsBean.getSupplierName()));
        // 商品价格详细信息
        tvBaseSubtotal.setText(StringUtils.dashIfNull(orderFormDetailsBean.getBaseSubtotal()));
        // 折扣金额
        if(TextUtils.isEmpty(orderFormDetailsBean.getTotalDiscounts())){
            // An empty or null discount is passed to dashIfNull as it is, with no sign added.
            tvTotalDiscounts.setText(StringUtils.dashIfNull(orderFormDetailsBean.getTotalDiscounts()));
        }else{
            // A non-empty discount gets a minus sign, so "5.00" shows as "-5.00".
            tvTotalDiscounts.setText(StringUtils.dashIfNull("-" + orderFormDetailsBean.getTotalDiscounts()));
        }
        // 运输费用
        if(TextUtils.isEmpty(orderFormDetailsBean.getNetDeliveryCost())){
            // An empty or null delivery cost is passed to dashIfNull as it is, with no sign added.
            tvDeliveryCost.setText(StringUtils.dashIfNull(orderFormDetailsBean.getNetDeliveryCost()));
        }else{
            // A non-empty delivery cost gets a plus sign, so "8.00" shows as "+8.00".
            tvDeliveryCost.setText(StringUtils.dashIfNull("+" + orderFormDetailsBean.getNetDeliveryCost()));
        }
        // 总计
        tvTotalPrice.setText(StringUtils.dashIfNull(orderFormDetailsBean.getTotalPrice()));
        // 订单备注
        tvOrderRemark.setText(StringUtils.dashIfNull(orderFormDetailsBean.getRemarks()));
        // 订单码
        tvCode.setText(StringUtils.dashIfNull(orderFormDetailsBean.getCode()));
        // B2b 用户
        tvName.setText(StringUtils.dashIfNull(orderFormDetailsBean.getName()));
        // 创建时间
        tvCreateDate.setText(StringUtils.dashIfNull(orderFormDetailsBean.getCreated()));
        // 付款时间
        if(orderFormDetailsBean.getPaymentTime() == null || TextUtils.equals("",orderFormDetailsBean.getPaymentTime())){
            // The payment-time text is still set below, so the hidden row always holds the latest
            // value.
            llPayTimeBg.setVisibility(View.GONE);
        }else {
            llPayTimeBg.setVisibility(View.VISIBLE);
        }

        tvPaymentTime.setText(StringUtils.dashIfNull(orderFormDetailsBean.getPaymentTime()));
        // 付款方式
        tvPaymentMode.setText(StringUtils.dashIfNull(orderFormDetailsBean.getPaymentMode()));

        // 判断当前订单的状态
        switch(orderFormDetailsBean.getStatus()){
            // CREATED and PRESALE start the countdown and get buttons 1, 2 and 5. COMPLETED gets 2
            // and 9. The other cancelled, approved, refund and waiting states get only button 2.
            // Four states only set the label. Any status not listed leaves the label and icon from
            // the layout or from an earlier load.
            case "CREATED":

                tvOrderFormState.setText("待支付");
                ivOrderFormState.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_my_order_pending_payment));
                // initCountDown depends on createdDate, which the success handler set from this
                // same response.
                initCountDown();
                addStateButton(orderFormDetailsBean.getCode(), orderFormDetailsBean.getStatus(),1);
                addStateButton(orderFormDetailsBean.getCode(), orderFormDetailsBean.getStatus(),2);
                addStateButton(orderFormDetailsBean.getCode(), orderFormDetailsBean.getStatus(),5);
                break;
            case "PRESALE":
                tvOrderFormState.setText("预支付");
                ivOrderFormState.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_my_order_pending_payment));
                initCountDown();
                addStateButton(orderFormDetailsBean.getCode(), orderFormDetailsBean.getStatus(),1);
                addStateButton(orderFormDetailsBean.getCode(), orderFormDetailsBean.getStatus(),2);
                addStateButton(orderFormDetailsBean.getCode(), orderFormDetailsBean.getStatus(),5);
                break;
            case "CANCELLING":
            case "CANCELLED":
                tvOrderFormState.setText("已取消");
                ivOrderFormState.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_my_order_cancelled));
                addStateButton(orderFormDetailsBean.getCode(), orderFormDetailsBean.getStatus(),2);
                break;
            case "COMPLETED":
                tvOrderFormState.setText("已完成");
                ivOrderFormState.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_my_order_finished));
                addStateButton(orderFormDetailsBean.getCode(), orderFormDetailsBean.getStatus(),2);
                addStateButton(orderFormDetailsBean.getCode(), orderFormDetailsBean.getStatus(),9);
                break;
            case "APPROVED_BY_MERCHANT":
                ivOrderFormState.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_my_order_finished));
                tvOrderFormState.setText("部分完成");
                addStateButton(orderFormDetailsBean.getCode(), orderFormDetailsBean.getStatus(),2);
                break;
            case "PENDING_APPROVAL_FROM_MERCHANT":
                // Only the label changes here. The icon keeps whatever the layout or an earlier
                // load set.
                tvOrderFormState.setText("来货不足");

                break;
            case "SUSPENDED":
                ivOrderFormState.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_my_order_cancelled));
                tvOrderFormState.setText("全部中止");

                break;
            case "ORDER_SPLIT":
                tvOrderFormState.setText("订单已拆分");
                break;
            case "APPROVED":
                tvOrderFormState.setText("待收货");
                ivOrderFormState.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_my_order_pending_receipt));
                addStateButton(orderFormDetailsBean.getCode(), orderFormDetailsBean.getStatus(),2);
                break;
            case "PAYMENT_NOT_AUTHORIZED":
                tvOrderFormState.setText("待付尾款");
                break;
            case "PENDING_APPROVAL":
            case "CHECKED_VALID":
            case "PAYMENT_NOT_VOIDED":
            case "PAYMENT_CAPTURED":
                tvOrderFormState.setText("待发货");
                ivOrderFormState.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_my_order_pending_delivery));
                addStateButton(orderFormDetailsBean.getCode(), orderFormDetailsBean.getStatus(),2);
                break;
            case "REJECTED":
            case "PAYMENT_AMOUNT_NOT_RESERVED":
                tvOrderFormState.setText("退款中");
                addStateButton(orderFormDetailsBean.getCode(), orderFormDetailsBean.getStatus(),2);
                break;
            case "PAYMENT_AMOUNT_RESERVED":
            case "PAYMENT_AUTHORIZED":
                tvOrderFormState.setText("等待处理");

                addStateButton(orderFormDetailsBean.getCode(), orderFormDetailsBean.getStatus(),2);
                break;
            case "REJECTED_BY_MERCHANT":
                tvOrderFormState.setText("退款完成");
                addStateButton(orderFormDetailsBean.getCode(), orderFormDetailsBean.getStatus(),2);
                break;
            default:
                break;
        }

        //预售活动判断
        if(orderFormDetailsBean.getPreSaleActivity() != null){
            // Activity type "T" gives the group-buy label and agreement button 3. Any other
            // non-null code except "Y" adds nothing and leaves the label's visibility as it was. A
            // null code or "Y" falls to the pre-sale branch below.
            if(orderFormDetailsBean.getPreSaleActivity().getActivityTypeCode() != null && !TextUtils.equals("Y",orderFormDetailsBean.getPreSaleActivity().getActivityTypeCode())){
                if(TextUtils.equals("T",orderFormDetailsBean.getPreSaleActivity().getActivityTypeCode())){
                    addStateButton(orderFormDetailsBean.getCode(), orderFormDetailsBean.getStatus(),3);
                    tvAdvanceSale.setVisibility(View.VISIBLE);
                    tvAdvanceSale.setText("团购订单");
                }
            } else {
                // Pre-sale order: label, agreement button 3, and the estimated delivery row when
                // deliveryEndDate is not 0.
                tvAdvanceSale.setText("预售订单");
                tvAdvanceSale.setVisibility(View.VISIBLE);
                addStateButton(orderFormDetailsBean.getCode(), orderFormDetailsBean.getStatus(),3);
                if (0 != orderFormDetailsBean.getPreSaleActivity().getDeliveryEndDate()) {
                    // 显示预计发货日期
                    llEstimateBg.setVisibility(View.VISIBLE);
                    // The long timestamp is turned into a string with + "", the same input form
                    // formatTimestamp gets for the creation time.
                    tvEstimateDate.setText(DateFormatUtil.formatTimestamp("yyyy-MM-dd HH:mm:ss",orderFormDetailsBean.getPreSaleActivity().getDeliveryEndDate()+""));
                }
            }
        }else{
            // An order without pre-sale activity hides both pre-sale views, clearing anything an
            // earlier load showed.
            tvAdvanceSale.setVisibility(View.GONE);
            llEstimateBg.setVisibility(View.GONE);
        }

        // 预售是否启动
        if(orderFormDetailsBean.getPreSaleActivity() != null &&
                TextUtils.equals(orderFormDetailsBean.getPreSaleActivity().getStatus() != null ? orderFormDetailsBean.getPreSaleActivity().getStatus().getCode() :"","STARTED") &&
                TextUtils.equals(orderFormDetailsBean.getStatus(),"PAYMENT_AUTHORIZED")){

            // Button 4 is added only when the pre-sale status code is STARTED and the order status
            // is PAYMENT_AUTHORIZED. A null pre-sale status is compared as "", so it never
            // matches.
            addStateButton(orderFormDetailsBean.getCode(), orderFormDetailsBean.getStatus(),4);
        }

        //已延期预售活动
        if(orderFormDetailsBean.getPreSaleActivity() != null &&
                TextUtils.equals(orderFormDetailsBean.getPreSaleActivity().getStatus() != null ? orderFormDetailsBean.getPreSaleActivity().getStatus().getCode() :"","DELAYED") &&
                orderFormDetailsBean.getPreSaleActivity().isRefundable() &&
                (TextUtils.equals(orderFormDetailsBean.getStatus(),"PAYMENT_AUTHORIZED") || TextUtils.equals(orderFormDetailsBean.getStatus(),"PAYMENT_CAPTURED")) &&
                orderFormDetailsBean.getPreSaleActivity().getActualDeliveryDate() > orderFormDetailsBean.getPreSaleActivity().getDeliveryEndDate()){
            // Button 8 needs a DELAYED, refundable pre-sale, an order status of PAYMENT_AUTHORIZED
            // or PAYMENT_CAPTURED, and an actual delivery date later than the delivery end date.
            // For example, 2000 against 1500 adds it, while equal dates do not.
            addStateButton(orderFormDetailsBean.getCode(), orderFormDetailsBean.getStatus(),8);
        }

        // Button 7 depends only on the server's canPreRefund flag, whatever the status.
        if(orderFormDetailsBean.isCanPreRefund()){
            addStateButton(orderFormDetailsBean.getCode(), orderFormDetailsBean.getStatus(),7);
        }
        // One notify after all additions. Buttons are listed in the order they were added: status
        // buttons, then 3, 4, 8 and 7.
        stateBtnAdapter.notifyDataSetChanged();
    }

    // 添加订单操作按钮
    private void addStateButton(String orderCode,String orderState,int code){
        // Only appends to stateBtnList. Callers notify the adapter once after all additions. The
        // orderCode parameter hides the field of the same name.
        OrderFormStateBtnBean bean = new OrderFormStateBtnBean();
        bean.setOrderCode(orderCode);
        bean.setOrderState(orderState);
        bean.setOrderStateBtnCode(code);
        stateBtnList.add(bean);
    }
    // 取消订单
    private void cancelOrder() {
        // Cancels the order held in the orderCode field.
        CancelOrderApi.cancelOrder(currentActivity, orderCode, new CancelOrderApi.CancelOrderCallback() {
            @Override
            public void onResult(ResponseBean<EmptyBean> response) {
                // On success the screen closes with result code 100 for the screen that started
                // it.
                setResult(100);
                finish();
            }
        });
    }
    // 去预售下单
    private void goToAdvanceSale(){
        // Submits a single-product order with the code and quantity set by checkPreSaleActivity.
        OrderApi.submitSingleOrder(currentActivity, preSaleProductCode, preSaleQuantity, new OrderApi.SubmitOrderCallback() {
            @Override
            public void onSubmitted(ResponseBean<SubmitSingleOrderBean> response) {
                // A non-null result is passed as the "submit_cart_data" extra to
                // AdvanceSaleSubActivity, together with an empty "pre_deliver_time". Exceptions in
                // this step are caught and nothing else happens.
                if(response.datas != null){
                    try {
                        SubmitSingleOrderBean submitCartSingleOrderBean = (SubmitSingleOrderBean) response.datas;
                        if(submitCartSingleOrderBean != null){
                            Intent intent1 = new Intent(currentActivity, AdvanceSaleSubActivity.class);
                            intent1.putExtra("submit_cart_data", submitCartSingleOrderBean);
                            intent1.putExtra("pre_deliver_time","");
                            startActivity(intent1);
                        }
                    }catch (Exception e){
                    }
                }
            }
        });
    }

    // 配置订单商品列表
    private void setupEntriesRecycler(RecyclerView recyclerView,MyOrderFormDetailsAdapter myOrderFormAdapter){
        // 取消滑动
        recyclerView.setNestedScrollingEnabled(false);
        // setHasFixedSize tells RecyclerView that changes to the adapter's contents do not change
        // the list's own size.
        recyclerView.setHasFixedSize(true);
        // 获取焦点阻止ImageView抢夺焦点
        recyclerView.setFocusable(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myOrderFormAdapter);
        // 子view 点击事件
        myOrderFormAdapter.addChildClickViewIds(R.id.order_refund_goods,R.id.order_refund,R.id.iv_goods_img);

        // Row child clicks pass ClickUtil.canClick first and are then dispatched by view id. The
        // position is used to index orderEntries.
        myOrderFormAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ClickUtil.canClick()) {
                    switch (view.getId()) {
                        // 申请售后 或者跳转退货详情页
                        case R.id.order_refund_goods:
                            // 按钮文字为申请售后时进入售后申请页
                            if("申请售后".equals(((TextView) view.findViewById(R.id.order_refund_goods)).getText().toString())){
                                // Runs only when the button text equals the after-sales label. The
                                // after-sales screen gets the order code and the entry's
                                // consignment code, or an empty string when the entry has none.
                                if(!TextUtils.isEmpty(orderEntries.get(position).getConsignmentCode())){
                                    startActivity(new Intent(currentActivity,AfterSalesServiceActivity.class)
                                            .putExtra("orderCode",orderCode).putExtra("consignmentCode",orderEntries.get(position).getConsignmentCode()));
                                }else {
                                    startActivity(new Intent(currentActivity,AfterSalesServiceActivity.class)
                                            .putExtra("orderCode",orderCode).putExtra("consignmentCode",""));
                                }
                            }

                            break;
                        // 查看售后详情
                        case R.id.order_refund:
                            // 查看退货详情
                            openRefundDetails(orderEntries.get(position));

                            break;
                        // Opens the product detail screen for the tapped entry's product code.
                        case R.id.iv_goods_img:

                            // 查看商品详情
                            ProductDetailActivity.start(currentActivity, orderEntries.get(position).getProductCode());

                            break;
                    }



                }

            }
        });
    }

    // 配置订单按钮状态的
    private void setupStateButtons(RecyclerView recyclerView, OrderFormStateBtnListAdapter orderStateBtnAdapter,OrderFormDetailsBean orderFormDetailsBean) {
        // 实例化 流式布局
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // These are the Flexbox library's integer constants: direction 1 is row-reverse, wrap 1
        // turns wrapping on, and justify 0 is flex-start. Buttons therefore run along a row and
        // wrap onto further rows when they run out of width.
        flexboxLayoutManager.setFlexDirection(1);
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setJustifyContent(0);
        recyclerView.setLayoutManager(flexboxLayoutManager);

        // 取消滑动
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // 获取焦点阻止ImageView抢夺焦点
        recyclerView.setFocusable(false);

        // A new adapter is attached on every bind, together with a new layout manager and click
        // listener.
        recyclerView.setAdapter(orderStateBtnAdapter);
        // 子view 点击事件
        orderStateBtnAdapter.addChildClickViewIds(R.id.order_refund_goods);

        orderStateBtnAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ClickUtil.canClick()) {
                    // 获取按钮的种类
                    int btnCode = stateBtnList.get(position).getOrderStateBtnCode();

                    switch (btnCode) {
                        // Pays using this load's order code and payment mode name. The last
                        // argument is an empty string.
                        case 1:
                            // 支付
                            PaymentHelper.payOrderByCode(currentActivity, orderFormDetailsBean.getCode(), orderFormDetailsBean.getPaymentMode(), "");

                            break;
                            // 提交评价
                        case 9:
                        // With exactly one entry, that product is evaluated directly through
                        // lastProductCode. Otherwise the order-level evaluation screen opens.
                        case 10:
                            if(orderEntries.size() == 1){
                                OrderEvaluateDetailsActivity.start(currentActivity,orderCode, lastProductCode);
                            }else{
                                OrderEvaluateActivity.start(currentActivity,orderCode);
                            }

                            break;
                        // Same type test as in bindOrderDetails: "T" shows the group-buy agreement
                        // and null or "Y" shows the pre-sale agreement, each loaded as HTML into a
                        // WebContentDialog. Other codes show nothing, and bindOrderDetails never
                        // adds button 3 for them.
                        case 3:
                            if(orderFormDetailsBean.getPreSaleActivity().getActivityTypeCode() != null && !TextUtils.equals("Y",orderFormDetailsBean.getPreSaleActivity().getActivityTypeCode())){
                                if(TextUtils.equals("T",orderFormDetailsBean.getPreSaleActivity().getActivityTypeCode())){
                                    WebContentDialog webContentDialog = new WebContentDialog(MyOrderFormDetailsActivity.this.currentActivity,"团购活动协议");
                                    webContentDialog.loadHtml(orderFormDetailsBean.getPreSaleActivity().getAgreement());
                                }
                            }else{
                                WebContentDialog webContentDialog = new WebContentDialog(MyOrderFormDetailsActivity.this.currentActivity,"预售活动协议");
                                webContentDialog.loadHtml(orderFormDetailsBean.getPreSaleActivity().getAgreement());
                            }
                            break;
                        case 2:
                            // Looks the order up again, then either places a pre-sale order or
                            // opens the cart tab.
                            checkPreSaleActivity();
                            break;
                            // 确认收货按钮
                        case 4:
                            // Confirming sends status "1" for this order and then closes the
                            // screen with result 100. Cancel does nothing.
                            confirmDialog.showSimple(getResources().getString(R.string.my_order_confirm_goods_txt)
                                    ,getResources().getString(R.string.payment_str)
                                    ,getResources().getString(R.string.cancel_txt));
                            confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void confirm() {
                                    // 执行确认收货方法
                                    OrderStatusApi.updateOrderStatus(currentActivity, orderFormDetailsBean.getCode(), "1", new OrderStatusApi.OrderStatusCallback() {
                                        @Override
                                        public void onDone() {
                                            // 直接关闭该界面
                                            setResult(100);
                                            finish();
                                        }

                                    });
                                }
                                @Override
                                public void cancel() {}
                            });
                            break;
                        case 5:
                            // Confirming goes through cancelOrder, which also closes the screen
                            // with result 100.
                            confirmDialog.showSimple(getResources().getString(R.string.my_order_form_details_pre_sale_start)
                                    ,getResources().getString(R.string.payment_str)
                                    ,getResources().getString(R.string.cancel_txt));
                            confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void confirm() {
                                    // 取消订单
                                    cancelOrder();
                                }

                                @Override
                                public void cancel() {}
                            });
                            break;
                        case 8:
                            confirmDialog.showSimple(getResources().getString(R.string.my_order_form_details_pre_sale_start)
                                    ,getResources().getString(R.string.payment_str)
                                    ,getResources().getString(R.string.cancel_txt));
                            confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void confirm() {
                                    // Sends status "2" and then posts "success". This activity's
                                    // own getStr receives it and clears and reloads the details.
                                    OrderStatusApi.updateOrderStatus(currentActivity, orderFormDetailsBean.getCode(), "2", new OrderStatusApi.OrderStatusCallback() {
                                        @Override
                                        public void onDone() {
                                            EventBus.getDefault().post("success");
                                        }
                                    });
                                }

                                @Override
                                public void cancel() {}
                            });
                            break;
                        case 7:
                            // Opens the pre-refund confirmation dialog.
                            confirmCancelOrder(orderFormDetailsBean);

                            break;
                            
                        default:
                            break;
                    }


                }

            }
        });
    }

    /**
     * Pre-refund confirmation. The dialog listener is replaced on each call, so only the latest
     * handler runs.
     */
    private void confirmCancelOrder(OrderFormDetailsBean orderFormDetailsBean){
        confirmDialog.showSimple(getResources().getString(R.string.my_order_form_details_pre_refund)
                ,getResources().getString(R.string.payment_str)
                ,getResources().getString(R.string.cancel_txt));
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void confirm() {
                // The confirm click is checked by ClickUtil.canClick again. On response, the
                // refund details open with response.message, "success" is posted (getStr here
                // receives it too), and the details reload.
                if (ClickUtil.canClick()) {
                    ParamRequest.submitParam(currentActivity, orderCode, new ParamRequest.ResultCallback() {
                        @Override
                        public void onResponse(ResponseBean<EmptyBean> response) {
                            MyOrderRefundDetailsActivity.start(currentActivity, response.message);
                            EventBus.getDefault().post("success");
                            // 刷新当前页面的数据以及状态
                            loadOrderDetails();
                        }
                    });
                }
            }
            @Override
            public void cancel() {}
        });
    }

    /**
     * 倒计时
     * */
    class OrderCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick()
         *                          例如: countDownInterval =1000 ; 表示每 1000 毫秒调用一次 onTick()
         */
        public OrderCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * millisUntilFinished never exceeds countDownRemaining, which is under 1,800,000, so the
         * int cast keeps the value. For example, 754000 ms shows "12:34" in the message.
         */
        @Override public void onTick(long millisUntilFinished) {
            String leftTimeStr = formatCountDown((int) millisUntilFinished);
            tvOrderFormCountDown.setText("支付倒计时 " + leftTimeStr + "，请您及时付款哦～");
        }

        /**
         * Hides the text and reloads. If the order is still CREATED or PRESALE, initCountDown runs
         * again, finds no time left and keeps the text hidden.
         */
        @Override public void onFinish() {
            Logger.logDebug("计时完毕时触发");
            tvOrderFormCountDown.setVisibility(View.GONE);
            loadOrderDetails();
        }
    }

    /**
     * 格式化显示
     * */
    public String formatCountDown(long millisUntilFinished) {

        String timeStr = null;
        // Integer division drops the part below one second, so 59999 ms shows "00:59".
        long totalSecond = millisUntilFinished / 1000;// 秒

        int minuteNumber = (int) (totalSecond / 60);
        int secondsNumber = (int) (totalSecond % 60);

        // Minutes and seconds are each padded to two digits, so 65000 ms gives "01:05". Minutes
        // are not capped at 59, so 3600000 ms gives "60:00".
        if (minuteNumber < 10) {
            if (secondsNumber < 10) {
                timeStr = "0" + minuteNumber + ":0" + secondsNumber;
            } else {
                timeStr = "0" + minuteNumber + ":" + secondsNumber;
            }
        } else {
                if (secondsNumber < 10) {
                    timeStr = minuteNumber + ":0" + secondsNumber;
                } else {
                    timeStr = minuteNumber + ":" + secondsNumber;
                }
        }
        return timeStr;
    }

    /**
     * Safe to call before any countdown has been created. initCountDown cancels the running timer
     * before it makes a new one, so this cancels the only one.
     */
    public void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void startCountDown() {
        // Starts whatever timer initCountDown last created. Before the first one exists, it does
        // nothing.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    // 初始化 倒计时时间
    private void initCountDown(){
        // 1800000 = 30分钟
        countDownTotal = 1800000;
        // Same pattern that built createdDate, so the string parses back to the same minute and
        // second.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date oldDate = null;
        try {
            // For example, created 10:00:00 and now 10:12:30 give a difference of 750000 ms and a
            // remaining time of 1050000 ms, so the display starts at 17:30. An order created more
            // than 30 minutes ago gives a remaining time of 0 or less.
            oldDate = dateFormat.parse(createdDate);
        }catch (ParseException e) {
            e.printStackTrace();
        }
        // 获取当前日期
        Date currentDate= new Date();
        // 将两个时间戳相减得到一个时间差
        long time = currentDate.getTime() - oldDate.getTime();
        // 计算出剩余时间
        countDownRemaining = countDownTotal - time;

        // Each reload of an unpaid order comes back here, so the previous timer is stopped before
        // the field is replaced. Otherwise two timers would write to the same text view and both
        // would reload on finish.
        stopCountDown();
        // 如果剩余的时间大于0
        if(countDownRemaining > 0){
            tvOrderFormCountDown.setVisibility(View.VISIBLE);
            // A 1000 ms interval updates the text about once a second until the remaining time
            // runs out.
            countDownTimer = new OrderCountDownTimer(countDownRemaining,1000);
            startCountDown();
        } else {
            tvOrderFormCountDown.setVisibility(View.GONE);
        }
    }
}
