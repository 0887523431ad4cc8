/*
 * Binds each order in the order list to one card: the order's header text, a nested list of its
 * goods, and a row of status buttons. For each row, convert grabs the views, bindCommodities fills
 * the goods list, and bindOrderInfo sets the texts and builds the buttons from the order status
 * and its pre-sale activity. Only the first three buttons go in the row; any others open in a
 * popup through the "more" view. Both the row and the popup send clicks to onStateButtonClick,
 * which pays, buys again, shows an agreement, or confirms and sends a status change or cancel
 * request. Successful requests are announced with a "success" EventBus post.
 */
package com.gy.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevik.upbc.cashier.flow.OrderApi;
import com.tellevik.upbc.cashier.flow.OrderStatusApi;
import com.tellevik.upbc.cashier.flow.CancelOrderApi;
import com.tellevik.upbc.cashier.flow.PaymentHelper;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.OrderFormAnotherListBean;
import com.gy.app.bean.OrderFormBean;
import com.gy.app.bean.OrderFormStateBtnBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.bean.shoppingcart.SubmitSingleOrderBean;
import com.gy.app.ui.AdvanceSaleSubActivity;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.OrderEvaluateActivity;
import com.gy.app.ui.OrderEvaluateDetailsActivity;
import com.gy.app.util.ClickUtil;
import com.gy.app.util.DateFormatUtil;
import com.gy.app.util.Logger;
import com.gy.app.util.StringUtils;
import com.gy.app.widget.ConfirmDialog;
import com.gy.app.widget.WebContentDialog;
import com.gy.app.widget.pop.SmartPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Row adapter over order results. The context it gets is cast to Activity and BaseActivity
 * throughout, so it must be an activity that extends BaseActivity.
 */
public class OrderFormAllListAdapter extends BaseQuickAdapter<OrderFormBean.ResultsBean, BaseViewHolder> {
    /**
     * These view fields are reassigned on every convert call, so they hold the views of the row
     * bound most recently. Click handlers take the order from the item they captured, not from
     * these fields.
     */
    private TextView preSaleText;
    private TextView statusText;
    private TextView supplierText;
    private TextView codeText;
    private TextView titleText;
    private TextView createdText;
    private TextView deliveryCostText;
    private RecyclerView commodityList;
    private RecyclerView buttonList;
    private TextView paymentModeText;
    private TextView moreButton;
    private Context context;
    /**
     * Replaced on each bind with a copy of the bound order's entries.
     */
    private List<OrderFormBean.ResultsBean.EntriesBean> entries;
    private OrderFormCommodityAdapter commodityAdapter;
    /**
     * Set from the clicked button just before its action runs; the repurchase and cancel requests
     * read it later.
     */
    private String orderCode;
    private String selectedProductCode;
    private String productCode;
    private int quantity;
    /**
     * Built again each time the popup is shown, so it always holds the most recent popup.
     */
    private SmartPopupWindow morePopup;
    private ConfirmDialog confirmDialog;
    /**
     * The context is kept for dialogs, layout managers and activity starts.
     */
    public OrderFormAllListAdapter(int layoutResId, List<OrderFormBean.ResultsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderFormBean.ResultsBean item) {
        preSaleText = holder.getView(R.id.tv_detail_order_typedes);
        statusText = holder.getView(R.id.tv_detail_order_state);
        supplierText = holder.getView(R.id.tv_shopname);
        codeText = holder.getView(R.id.tv_orderid);
        titleText = holder.getView(R.id.tv_detail_order_shopnamecount);
        createdText = holder.getView(R.id.tv_addtime);
        deliveryCostText = holder.getView(R.id.tv_detail_order_money);
        commodityList = holder.getView(R.id.rv_detail_order_shop);
        LinearLayout evaluate = holder.getView(R.id.order_evaluate);
        buttonList = holder.getView(R.id.rv_detail_order_btn);
        paymentModeText = holder.getView(R.id.tv_to_paystyle);
        moreButton = holder.getView(R.id.tv_detail_order_more_btn);
        //初始化商品列表
        bindCommodities(item, holder);
    }

    private void bindCommodities(OrderFormBean.ResultsBean item, BaseViewHolder holder) {
        // A new dialog is made for each bound row; the confirm actions use whichever one was
        // created last.
        confirmDialog = new ConfirmDialog((Activity) context);
        entries = new ArrayList<>();
        entries.clear();
        //初始化商品
        entries.addAll(item.getEntries());
        // The goods adapter gets a fresh copy of the entries, so changes to it do not touch the
        // order bean's list.
        commodityAdapter = new OrderFormCommodityAdapter(entries, context);
        //初始化商品View
        setupCommodityList(commodityList, commodityAdapter, holder);
        bindOrderInfo(item);               // 订单信息
    }

    /**
     * 初始化商品View
     */
    private void setupCommodityList(RecyclerView rvList, OrderFormCommodityAdapter adapter, BaseViewHolder holder) {
        // Nested scrolling is off so the inner list lays out at full height inside the outer list
        // instead of scrolling by itself.
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);
        rvList.setFocusable(false);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);
        // Touches on the goods list are handed to the whole row's view. Its return value decides
        // whether the touch is consumed, so tapping goods acts like tapping the card.
        rvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return holder.itemView.onTouchEvent(motionEvent);
            }
        });

    }

    private void setupButtonList(RecyclerView rvList, OrderFormStateBtnListAdapter adapter, OrderFormBean.ResultsBean item, List<OrderFormStateBtnBean> list) {
        // FlexboxLayoutManager constants: direction 1 is a reversed row, wrap 1 lets buttons flow
        // onto more lines, justify 0 packs them at the start.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexDirection(1);
        manager.setFlexWrap(1);
        manager.setJustifyContent(0);
        rvList.setLayoutManager(manager);
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);
        rvList.setFocusable(false);
        rvList.setAdapter(adapter);
        // Only the button view inside each item reports clicks.
        adapter.addChildClickViewIds(R.id.tv_item_order_state);
        // The full list is passed, not the three shown. Row positions 0 to 2 match the first three
        // entries of the full list, so the index still finds the right button.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onStateButtonClick(list, position, item));
    }

    /**
     * The position here indexes the popup's list, which is why that list, not the full one, goes
     * to onStateButtonClick. The popup closes after the action starts.
     */
    private void onMoreItemClick(List list, OrderFormBean.ResultsBean item, BaseQuickAdapter adapter, View view, int position) {
        onStateButtonClick(list, position, item);
        morePopup.dismiss();
    }

    /**
     * Builds the status text and the button codes for one order. Codes: 1 pay, 2 buy again, 3
     * activity agreement, 4 and 8 confirm and then call OrderStatusApi.updateOrderStatus with "1" or "2", 5 cancel. Order
     * matters: the first three codes go in the row and the rest go under "more".
     */
    private void bindOrderInfo(OrderFormBean.ResultsBean item) {
        List<OrderFormStateBtnBean> list = new ArrayList<>();
        //支付方式
        paymentModeText.setText(StringUtils.dashIfNull(item.getPaymentMode().getName()));
        //货主
        supplierText.setText("货主：" + StringUtils.dashIfNull(item.getSupplierName()));
        //订单号
        codeText.setText(StringUtils.dashIfNull(item.getCode()));
        titleText.setText(StringUtils.dashIfNull(item.getName2()));
        //下单时间
        createdText.setText(DateFormatUtil.formatTimestamp("yyyy-MM-dd HH:mm:ss", item.getCreated()));
        //运费
        deliveryCostText.setText(StringUtils.dashIfNull(item.getNetDeliveryCost()));
        //订单状态
        switch (item.getStatus()) {
            case "CHECKED_VALID":
            case "PAYMENT_NOT_VOIDED":
            case "PENDING_APPROVAL":
            case "PAYMENT_CAPTURED":
                statusText.setText("待发货");
                list.add(createStateButton(item.getCode(), item.getStatus(), 2));
                break;
            case "APPROVED":
                statusText.setText("待收货");
                list.add(createStateButton(item.getCode(), item.getStatus(), 2));
                break;
            case "APPROVED_BY_MERCHANT":
                statusText.setText("部分完成");
                list.add(createStateButton(item.getCode(), item.getStatus(), 2));
                break;
            case "CREATED":
                statusText.setText("待支付");//判断新建状态
                list.add(createStateButton(item.getCode(), item.getStatus(), 1));
                list.add(createStateButton(item.getCode(), item.getStatus(), 2));
                list.add(createStateButton(item.getCode(), item.getStatus(), 5));
                break;
            case "ORDER_SPLIT":
                statusText.setText("订单已拆分");//判断订单已拆分状态
                break;
            case "PAYMENT_AMOUNT_RESERVED":
            case "PAYMENT_AUTHORIZED":
                statusText.setText("等待处理");
                list.add(createStateButton(item.getCode(), item.getStatus(), 2));
                break;
            case "REJECTED":
            case "PAYMENT_AMOUNT_NOT_RESERVED":
                statusText.setText("退款中");
                list.add(createStateButton(item.getCode(), item.getStatus(), 2));
                break;
            case "PENDING_APPROVAL_FROM_MERCHANT":
                statusText.setText("来货不足");
                break;
            case "COMPLETED":
                statusText.setText("已完成");
                list.add(createStateButton(item.getCode(), item.getStatus(), 2));
                break;
            case "SUSPENDED":
                statusText.setText("全部中止");
                break;
            case "PAYMENT_NOT_AUTHORIZED":
                statusText.setText("待付尾款");
                break;
            case "PRESALE":
                statusText.setText("预支付");
                list.add(createStateButton(item.getCode(), item.getStatus(), 1));//支付
                list.add(createStateButton(item.getCode(), item.getStatus(), 2));//再次购买
                list.add(createStateButton(item.getCode(), item.getStatus(), 5));//取消订单
                break;
            case "CANCELLING":
            case "CANCELLED":
                statusText.setText("已取消");
                list.add(createStateButton(item.getCode(), item.getStatus(), 2));
                break;
            case "REJECTED_BY_MERCHANT":
                statusText.setText("退款完成");
                list.add(createStateButton(item.getCode(), item.getStatus(), 2));
                break;
        }
        //有预售
        if (item.getPreSaleActivity() != null) {
            if ("Y".equals(item.getPreSaleActivity().getActivityTypeCode()) || item.getPreSaleActivity().getActivityTypeCode() == null) {
                preSaleText.setText("预售订单");
                preSaleText.setVisibility(View.VISIBLE);
                list.add(createStateButton(item.getCode(), item.getStatus(), 3));
            } else if ("T".equals(item.getPreSaleActivity().getActivityTypeCode())) {
                list.add(createStateButton(item.getCode(), item.getStatus(), 3));
                preSaleText.setVisibility(View.VISIBLE);
                preSaleText.setText("团购订单");
            } else {
                preSaleText.setVisibility(View.GONE);
            }
        } else {
            preSaleText.setVisibility(View.GONE);
        }

        Logger.logDebug("item.getPreSaleActivityStatusCode()=" + item.getPreSaleActivityStatusCode() + "\n"
                + "item.getStatus()=" + item.getStatus());
        //预售进行中且支付已授权
        if (TextUtils.equals(item.getPreSaleActivityStatusCode(), "STARTED")
                && TextUtils.equals(item.getStatus(), "PAYMENT_AUTHORIZED")) {
            list.add(createStateButton(item.getCode(), item.getStatus(), 4));
        }
        //预售延期、可退款且实际交货晚于交货截止日期
        if (item.getPreSaleActivity() != null && TextUtils.equals(item.getPreSaleActivityStatusCode(), "DELAYED")
                && item.getPreSaleActivity().isRefundable() && (TextUtils.equals(item.getStatus(), "PAYMENT_AUTHORIZED")
                || TextUtils.equals(item.getStatus(), "PAYMENT_CAPTURED")) && item.getPreSaleActivity().getActualDeliveryDate() > item.getPreSaleActivity().getDeliveryEndDate()) {
            list.add(createStateButton(item.getCode(), item.getStatus(), 8));
        }
        // Example: CREATED with a "Y" activity gives [1, 2, 5, 3]. Indices 0 to 2 go to list1, so
        // the row shows pay, buy again and cancel, and the agreement goes under "more".
        List moreList = new ArrayList();
        List<OrderFormStateBtnBean> list1 = new ArrayList<>();
        if (list.size() > 3) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 2) {
                    moreList.add(list.get(i));
                } else {
                    list1.add(list.get(i));
                }
            }
            moreButton.setVisibility(View.VISIBLE);
        } else {
            list1.addAll(list);
            moreButton.setVisibility(View.GONE);
        }

        // The listener is set even when the view is hidden. It captures this row's popup list and
        // order.
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMorePopup(moreList, view, item);
            }
        });
        // The row adapter shows at most three buttons.
        OrderFormStateBtnListAdapter orderFormStateBtnListAdapter = new OrderFormStateBtnListAdapter(R.layout.letter_list_item_order_state, list1, context);
        setupButtonList(buttonList, orderFormStateBtnListAdapter, item, list);
    }

    /**
     * Each button carries its order code, the status it was built from, and an action code.
     */
    private OrderFormStateBtnBean createStateButton(String orderCode, String status, int code) {
        OrderFormStateBtnBean bean = new OrderFormStateBtnBean();
        bean.setOrderCode(orderCode);
        bean.setOrderState(status);
        bean.setOrderStateBtnCode(code);
        return bean;
    }

    /**
     * 单个订单显示订单商品的状态按钮
     */
    private void onStateButtonClick(List<OrderFormStateBtnBean> list, int position, OrderFormBean.ResultsBean item) {
        // The action runs only when ClickUtil.canClick returns true; other clicks are dropped.
        if (ClickUtil.canClick()) {
            Logger.logDebug(list.get(position).getOrderCode() + "==" + list.get(position).getOrderStateBtnCode());
            // Must be set before the switch, because requestCancel and checkPreSaleActivity read
            // this field, not the item.
            orderCode = list.get(position).getOrderCode();
            switch (list.get(position).getOrderStateBtnCode()) {
                case 1://支付
                    startPayment(item);
                    break;
                case 2://再次购买
                    // Buy again starts with a request for the order by the code just stored.
                    checkPreSaleActivity();
                    break;
                case 3://活动协议书
                    // The dialog title follows the same type rule used when the agreement button
                    // was built; any other type code opens nothing.
                    if (item.getPreSaleActivity() != null) {
                        if (TextUtils.equals("Y", item.getPreSaleActivity().getActivityTypeCode()) || item.getPreSaleActivity().getActivityTypeCode() == null) {
                            new WebContentDialog((Activity) context, "预售活动协议").loadHtml(item.getPreSaleActivity().getAgreement());
                        } else if (TextUtils.equals("T", item.getPreSaleActivity().getActivityTypeCode())) {
                            new WebContentDialog((Activity) context, "团购活动协议").loadHtml(item.getPreSaleActivity().getAgreement());
                        }
                    }
                    break;
                case 4:
                    // The listener is set after the dialog is shown and replaces any earlier one,
                    // so confirm acts on this order.
                    confirmDialog.showSimple(context.getResources().getString(R.string.confirm_dialog_title_update_order_state), context.getResources().getString(R.string.confirm_dialog_message_update_order_state), context.getResources().getString(R.string.confirm_dialog_das_update_order_state));
                    confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void confirm() {
                            // After confirming, the order status is sent as "1"; on completion a
                            // success event is posted so other screens can refresh.
                            OrderStatusApi.updateOrderStatus((BaseActivity) context, item.getCode(), "1", new OrderStatusApi.OrderStatusCallback() {
                                @Override
                                public void onDone() {
                                    postSuccessEvent();
                                }
                            });
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    break;
                case 5://取消订单
                    // The title string is the cancel-order one, while the message and button text
                    // are shared with the status dialogs.
                    confirmDialog.showSimple(context.getResources().getString(R.string.confirm_dialog_title_cancel_order), context.getResources().getString(R.string.confirm_dialog_message_update_order_state), context.getResources().getString(R.string.confirm_dialog_das_update_order_state));
                    confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void confirm() {
                            requestCancel();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    break;
                case 8:
                    confirmDialog.showSimple(context.getResources().getString(R.string.confirm_dialog_title_cancel_order), context.getResources().getString(R.string.confirm_dialog_message_update_order_state), context.getResources().getString(R.string.confirm_dialog_das_update_order_state));
                    confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void confirm() {
                            // Same flow as button 4, but the status sent is "2".
                            OrderStatusApi.updateOrderStatus((BaseActivity) context, item.getCode(), "2", new OrderStatusApi.OrderStatusCallback() {
                                @Override
                                public void onDone() {
                                    postSuccessEvent();
                                }
                            });
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    break;
                // With exactly one goods entry, the detail screen opens for that product;
                // otherwise the screen for the whole order opens. The count comes from the entries
                // field, which holds the most recently bound row.
                case 9:
                case 10:
                    if (entries.size() == 1) {
                        if (item.getEntries().size() > 0) {
                            selectedProductCode = item.getEntries().get(0).getProductCode();
                        }
                        OrderEvaluateDetailsActivity.start((Activity) context, orderCode, selectedProductCode);
                    } else {
                        OrderEvaluateActivity.start((Activity) context, orderCode);
                    }
                    break;
            }
        }
    }

    /**
     * 支付订单
     *
     * @param item 订单
     */
    private void startPayment(OrderFormBean.ResultsBean item) {
        // Pays by order code with the order's payment mode name and an empty last argument.
        PaymentHelper.payOrderByCode((BaseActivity) context, item.getCode(), item.getPaymentMode().getName(), "");
    }

    /**
     * 再次购买
     */
    private void checkPreSaleActivity() {
        // Uses the order code stored by the click, so it must run after onStateButtonClick sets
        // it.
        OrderApi.loadOrders((BaseActivity) context, orderCode, new OrderApi.OrderListCallback() {
            @Override
            public void onResult(ResponseBean<OrderFormAnotherListBean> responseBean) {
                // A pre-sale repurchase goes straight to a new pre-sale order. Other repurchases
                // open the cart tab.
                if (responseBean.datas.isPreSaleActivity()) {
                    productCode = responseBean.datas.getProductCode();
                    // The quantity comes back as a string and is parsed here; a non-numeric value
                    // throws NumberFormatException.
                    quantity = Integer.parseInt(responseBean.datas.getQuantity());
                    submitPreSaleOrder();
                } else {
                    HomeActivity.start((Activity) context, HomeActivity.TAB_CART);
                }
            }
        });
    }

    /**
     * 取消订单
     */
    private void requestCancel() {
        // The result is not inspected; once the callback runs, a success event is posted.
        CancelOrderApi.cancelOrder((BaseActivity) context, orderCode, new CancelOrderApi.CancelOrderCallback() {
            @Override
            public void onResult(ResponseBean<EmptyBean> responseBean) {
                postSuccessEvent();
            }
        });
    }

    private void postSuccessEvent() {
        // Subscribers for String events on the default bus receive this plain text, which they can
        // use to reload the order list.
        EventBus.getDefault().post("success");
    }

    /**
     * 再次购买预售商品
     */
    private void submitPreSaleOrder() {
        OrderApi.submitSingleOrder((BaseActivity) context, productCode, quantity, new OrderApi.SubmitOrderCallback() {
            @Override
            public void onSubmitted(ResponseBean<SubmitSingleOrderBean> responseBean) {
                SubmitSingleOrderBean submitSingleOrderBean = null;
                // With no data nothing happens, and any exception while building or starting the
                // intent is ignored.
                if (responseBean.datas != null) {
                    try {
                        submitSingleOrderBean = responseBean.datas;
                        if (submitSingleOrderBean != null) {
                            //预售
                            Intent intent = new Intent(context, AdvanceSaleSubActivity.class);
                            // The pre-sale screen gets the submitted order under
                            // "submit_cart_data" and an empty delivery time.
                            intent.putExtra("submit_cart_data", submitSingleOrderBean);
                            intent.putExtra("pre_deliver_time", "");
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * 更多按钮弹窗
     *
     * @param list 更多按钮列表
     * @param view 锚点
     * @param item 订单
     */
    private void showMorePopup(List<OrderFormStateBtnBean> list, View view, OrderFormBean.ResultsBean item) {
        // 每次按当前订单重新创建，避免复用其他订单的按钮
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the popup's window hosts the layout.
        View contentView = layoutInflater.inflate(R.layout.letter_dialog_order_more, null, false);
        SmartPopupWindow.Builder builder = SmartPopupWindow.Builder.create((Activity) context, contentView);
        builder.setDimAmount(1.0f);
        builder.setOutsideTouchable(true);
        // The dim amount of 1.0f darkens the background fully, and touching outside closes the
        // popup.
        morePopup = builder.build();
        //填充内容
        RecyclerView recyclerView = morePopup.getContentView().findViewById(R.id.rv_detail_order_shop);
        OrderFormStateBtnMoreListAdapter orderFormStateBtnMoreListAdapter = new OrderFormStateBtnMoreListAdapter(R.layout.item_dialog_order_more, list, context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(orderFormStateBtnMoreListAdapter);
        // Whole popup items are clickable, unlike the row, where only the button view inside
        // reports clicks.
        orderFormStateBtnMoreListAdapter.setOnItemClickListener((adapter1, view1, position) -> onMoreItemClick(list, item, adapter1, view1, position));
        morePopup.showAt(view, 1, 0, 0, -10);
    }
}
