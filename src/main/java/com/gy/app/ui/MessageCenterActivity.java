package com.gy.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.tellevik.upbc.cashier.flow.ConsultHelper;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.MessageListBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.Logger;
import com.gy.app.util.DateFormatUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields below are filled from this layout by MessageCenterActivity_ViewBinding. Each id must
 * exist there, or binding fails.
 */
@InjectLayout(R.layout.activity_message_center_layout)
public class MessageCenterActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_acc)
    LinearLayout llAcc;
    @BindView(R.id.ll_acc_bg)
    LinearLayout llAccBg;
    @BindView(R.id.ll_business)
    LinearLayout llBusiness;
    @BindView(R.id.ll_business_bg)
    LinearLayout llBusinessBg;
    @BindView(R.id.ll_kf)
    LinearLayout llKf;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_order_bg)
    LinearLayout llOrderBg;
    @BindView(R.id.ll_service_bg)
    LinearLayout llServiceBg;
    @BindView(R.id.ll_system)
    LinearLayout llSystem;
    @BindView(R.id.ll_system_bg)
    LinearLayout llSystemBg;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_acc_content)
    TextView tvAccContent;
    @BindView(R.id.tv_acc_count)
    TextView tvAccCount;
    @BindView(R.id.tv_acc_time)
    TextView tvAccTime;
    @BindView(R.id.tv_business_content)
    TextView tvBusinessContent;
    @BindView(R.id.tv_business_count)
    TextView tvBusinessCount;
    @BindView(R.id.tv_business_time)
    TextView tvBusinessTime;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_order_content)
    TextView tvOrderContent;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_service_content)
    TextView tvServiceContent;
    @BindView(R.id.tv_service_count)
    TextView tvServiceCount;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.tv_system_content)
    TextView tvSystemContent;
    @BindView(R.id.tv_system_count)
    TextView tvSystemCount;
    @BindView(R.id.tv_system_time)
    TextView tvSystemTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * A successful load replaces this list wholesale with the response list itself.
     */
    private List<MessageListBean> messageList = new ArrayList<>();

    private void onBackClick(Object o) {
        finish();
    }

    private void onClearClick(Object o) {
        clearMessages();
    }

    private void openSystemMessages(Object o) {
        Intent intent = new Intent(currentActivity, MessageDetailsActivity.class);
        // messageTypeCode must match the codes tested in loadMessages. OTHER is the code behind
        // the system row.
        intent.putExtra("title", "系统消息");
        intent.putExtra("messageTypeCode", "OTHER");
        startActivity(intent);
    }

    private void openBusinessMessages(Object o) {
        Intent intent = new Intent(this, MessageDetailsActivity.class);
        intent.putExtra("title", "交易通知");
        intent.putExtra("messageTypeCode", "BUSINESS");
        startActivity(intent);
    }

    /**
     * SALES entries are shown in the order row (llOrder and the tvOrder views), not in a
     * sales-named view.
     */
    private void openSalesMessages(Object o) {
        Intent intent = new Intent(this, MessageDetailsActivity.class);
        intent.putExtra("title", "优惠促销");
        intent.putExtra("messageTypeCode", "SALES");
        startActivity(intent);
    }

    private void openAccountMessages(Object o) {
        Intent intent = new Intent(this, MessageDetailsActivity.class);
        intent.putExtra("title", "账户信息");
        intent.putExtra("messageTypeCode", "ACCOUNT");
        startActivity(intent);
    }

    private void openCustomerService(Object o) {
        ConsultHelper.startConsult(currentActivity);
    }

    /**
     * Takes the Integer emitted by Observable.just(1) so it fits flatMap. The request itself carries
     * no parameters.
     */
    private ObservableSource createMessageListCall(Integer page) {
        return new ApiClient<ResponseBean<List<MessageListBean>>>()
                .get(ApiUrls.messageByTypeUrl, new TypeToken<ResponseBean<List<MessageListBean>>>() {}.getType());
    }

    /**
     * Runs on start, on pull-to-refresh, and after a clear succeeds.
     */
    private void loadMessages() {
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(this::createMessageListCall)
                .subscribe(new ResponseObserver<ResponseBean<List<MessageListBean>>>(currentActivity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // finishRefresh() is called first on both outcomes, so it runs whether or not the
                        // handling after it completes.
                        smartRefreshLayout.finishRefresh();
                        Logger.logDebug(e.toString());
                    }

                    @Override
                    public void onSuccess(ResponseBean<List<MessageListBean>> response) {
                        smartRefreshLayout.finishRefresh();
                        messageList = response.datas;
                        for (int i = 0; i < messageList.size(); i++) {
                            // Codes are compared case-sensitively, and an entry matching none of
                            // the four is skipped. If several entries share a code, the last one's
                            // content and time remain on screen.
                            if (messageList.get(i).getMessageTypeCode().equals("OTHER")) {
                                tvSystemContent.setText(messageList.get(i).getContent());
                                // createTime is turned into a string before formatting, so 1234 is
                                // passed as "1234".
                                tvSystemTime.setText(DateFormatUtil.formatMillis("" + messageList.get(i).getCreateTime()));
                                llSystemBg.setVisibility(View.GONE);
                                if (!messageList.get(i).isRead()) {
                                    // The badge is shown only for an entry with unread
                                    // messages; a read entry hides it (line above).
                                    llSystemBg.setVisibility(View.VISIBLE);
                                    // The unread count is shown as decimal text, so 3 becomes "3".
                                    tvSystemCount.setText("" + messageList.get(i).getNumOfUnRead());
                                }
                            } else if (messageList.get(i).getMessageTypeCode().equals("BUSINESS")) {
                                tvBusinessContent.setText(messageList.get(i).getContent());
                                tvBusinessTime.setText(DateFormatUtil.formatMillis("" + messageList.get(i).getCreateTime()));
                                llBusinessBg.setVisibility(View.GONE);
                                if (!messageList.get(i).isRead()) {
                                    llBusinessBg.setVisibility(View.VISIBLE);
                                    tvBusinessCount.setText("" + messageList.get(i).getNumOfUnRead());
                                }
                            } else if (messageList.get(i).getMessageTypeCode().equals("SALES")) {
                                tvOrderContent.setText(messageList.get(i).getContent());
                                tvOrderTime.setText(DateFormatUtil.formatMillis("" + messageList.get(i).getCreateTime()));
                                llOrderBg.setVisibility(View.GONE);
                                if (!messageList.get(i).isRead()) {
                                    llOrderBg.setVisibility(View.VISIBLE);
                                    tvOrderCount.setText("" + messageList.get(i).getNumOfUnRead());
                                }
                            } else if (messageList.get(i).getMessageTypeCode().equals("ACCOUNT")) {
                                tvAccContent.setText(messageList.get(i).getContent());
                                tvAccTime.setText(DateFormatUtil.formatMillis("" + messageList.get(i).getCreateTime()));
                                llAccBg.setVisibility(View.GONE);
                                if (!messageList.get(i).isRead()) {
                                    llAccBg.setVisibility(View.VISIBLE);
                                    tvAccCount.setText("" + messageList.get(i).getNumOfUnRead());
                                }
                            }
                        }
                    }
                });
    }

    private ObservableSource createClearCall(Integer page) {
        return new ApiClient<ResponseBean<Object>>()
                .get(ApiUrls.oneKeyReadMessageUrl, new TypeToken<ResponseBean<Object>>() {}.getType());
    }

    private void clearMessages() {
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(this::createClearCall)
                .subscribe(new ResponseObserver<ResponseBean<Object>>(currentActivity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logDebug(e.toString());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Object> response) {
                        // Reloads only when datas equals the string "true". Any other value leaves
                        // the screen as it was.
                        if (response.datas.equals("true")) {
                            loadMessages();
                        }
                    }
                });
    }

    @Override // com.gy.app.base.BaseActivity
    protected void initData() {
        loadMessages();
    }

    @Override // com.gy.app.base.BaseActivity
    protected void initEvent() {
        // throttleFirst passes the first click and drops any others within 300 ms. A double tap
        // therefore cannot open two screens or send two clear requests.
        RxView.clicks(llLeft)
                .throttleFirst(300L, java.util.concurrent.TimeUnit.MILLISECONDS)
                .forEach(this::onBackClick);
        RxView.clicks(tvClear)
                .throttleFirst(300L, java.util.concurrent.TimeUnit.MILLISECONDS)
                .forEach(this::onClearClick);
        RxView.clicks(llSystem)
                .throttleFirst(300L, java.util.concurrent.TimeUnit.MILLISECONDS)
                .forEach(this::openSystemMessages);
        RxView.clicks(llBusiness)
                .throttleFirst(300L, java.util.concurrent.TimeUnit.MILLISECONDS)
                .forEach(this::openBusinessMessages);
        RxView.clicks(llOrder)
                .throttleFirst(300L, java.util.concurrent.TimeUnit.MILLISECONDS)
                .forEach(this::openSalesMessages);
        RxView.clicks(llAcc)
                .throttleFirst(300L, java.util.concurrent.TimeUnit.MILLISECONDS)
                .forEach(this::openAccountMessages);
        RxView.clicks(llKf)
                .throttleFirst(300L, java.util.concurrent.TimeUnit.MILLISECONDS)
                .forEach(this::openCustomerService);
        smartRefreshLayout.setEnableLoadMore(false);
        // onLoadMore does nothing, so only pull-to-refresh triggers a reload.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMessages();
            }
        });
    }

    @Override // com.gy.app.base.BaseActivity
    protected void initView() {
        tvTitle.setText("消息中心");
    }
}
