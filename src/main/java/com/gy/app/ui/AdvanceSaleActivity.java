/*
 * Shows a pull-to-refresh list of pre-sale products loaded from the server, with each item's
 * countdown ticking down once a second. A load starts on every resume, on a pull-down refresh or
 * on a posted RefreshEvent. Each load goes through createRequest, and its onSuccess replaces
 * productList under a lock. The first successful load also creates a single Timer and
 * CountdownTask, which run for the life of the screen. The task updates the times on a background
 * thread, asks for a reload when a countdown runs out, and signals uiHandler to redraw. onDestroy
 * unregisters from EventBus, drops pending redraws and cancels the timer.
 */
package com.gy.app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding4.view.RxView;
import com.tellevik.upbc.cashier.event.RefreshEvent;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.gy.app.R;
import com.gy.app.adapter.AdvanceSaleAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.AdvanceSaleBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.InjectLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@InjectLayout(R.layout.activity_advance_sale)
public class AdvanceSaleActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Shared by the main thread and the timer thread; every read and write of its contents that
     * matters locks on this list object.
     */
    List<AdvanceSaleBean.ProductDatas> productList = new ArrayList<>();

    private AdvanceSaleAdapter adapter;

    private Timer timer;
    private CountdownTask countdownTask;
    /**
     * True for the first resume, so that load shows the loading indicator; later resumes reload
     * silently.
     */
    private Boolean autoRefresh = true;

    /**
     * The countdown runs on the Timer thread, so it posts what == 1 here and notifyDataSetChanged
     * runs on the main looper.
     */
    Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (null != adapter) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent refreshEvent) {
        loadData(true);
    }

    @Override
    protected void initData() {
        initRefreshLayout();
        // The adapter holds productList itself, so new data appears by clearing and refilling that
        // list and then notifying the adapter.
        adapter = new AdvanceSaleAdapter(R.layout.item_advance_sale, productList, this);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, mRecyclerView, false);
        View headView = getLayoutInflater().inflate(R.layout.head_advance_sale, mRecyclerView, false);
        adapter.setEmptyView(emptyView);
        adapter.setHeaderView(headView);
        // Keeps the header on screen together with the empty view when the list has no items.
        adapter.setHeaderWithEmptyEnable(true);
        mRecyclerView.setAdapter(adapter);
        autoRefresh = true;
    }

    @Override
    protected void initEvent() {
        // throttleFirst ignores further back taps for 300 ms after the first one.
        RxView.clicks(mLlLeft).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::onLeftClick);
        // Needs the adapter created in initData, so initData must run before initEvent.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClicked(adapter, view, position);
        });
    }

    @Override
    protected void initView() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        mTvTitle.setText("预售专区");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (autoRefresh){
            loadData(true);
            autoRefresh = false;
        } else {
            loadData(false);
        }
    }

    private void loadData(Boolean isNeedLoading){
        if (isNeedLoading) currentActivity.showLoading();

        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(this::createRequest)
                .subscribe(new ResponseObserver<ResponseBean<AdvanceSaleBean>>(currentActivity) {
                    @Override
                    public void onError(Throwable e) {
                        // Stops the pull-down header even when the request fails.
                        super.onError(e);
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(ResponseBean<AdvanceSaleBean> result) {
                        currentActivity.dismissLoading();

                        mRefreshLayout.finishRefresh();
                        // The countdown task locks the same list, so it never walks a half-filled
                        // list; null datas or a null product list leaves the list empty, which
                        // shows the empty view.
                        synchronized (productList) {
                            productList.clear();
                            if (null != result.datas && null != result.datas.getB1ProductDatas()) {
                                productList.addAll(result.datas.getB1ProductDatas());
                            }
                        }

                        // The timer and task are kept across loads. A TimerTask can be scheduled
                        // only once, so scheduling happens just when the task was created here,
                        // with no delay and a 1000 ms period.
                        boolean taskCreated = false;
                        if (null == countdownTask) {
                            countdownTask = new CountdownTask();
                            taskCreated = true;
                        }

                        if (null == timer) {
                            timer = new Timer();
                        }

                        //同一个任务只能调度一次
                        if (taskCreated) {
                            timer.schedule(countdownTask,
                                    0,
                                    1000
                            );
                        }


                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Runs about once a second on the Timer thread, in two passes over the list while holding its
     * lock.
     */
    class CountdownTask extends TimerTask {

        @Override
        public void run() {
            synchronized (productList) {
            if (productList.isEmpty()) return;
            int size = productList.size();
            //先更新倒计时
            for (int i = 0; i < size; i++) {
                // An item that has started loses 1000 ms from its end time; an item that is online
                // but not yet started loses 1000 ms from its start time. For example, an end time
                // of 2500 goes to 1500, then 500, then -500.
                if (productList.get(i) != null && productList.get(i).getPreSaleActivity() != null) {//单品预售
                    AdvanceSaleBean.ProductDatas.PreSaleActivityBean preSaleActivityBean = productList.get(i).getPreSaleActivity();
                    //预售中：距结束时间减1秒；已上线未开始：距开始时间减1秒
                    if (preSaleActivityBean.isStart() && productList.get(i).getPreSaleActivity().getBookEndTime() > 0) {

                        productList.get(i).getPreSaleActivity().setBookEndTime(productList.get(i).getPreSaleActivity().getBookEndTime() - 1000);

                    } else if (preSaleActivityBean.isOnline() && productList.get(i).getPreSaleActivity().getBookStartTime() > 0) {

                        productList.get(i).getPreSaleActivity().setBookStartTime(productList.get(i).getPreSaleActivity().getBookStartTime() - 1000);
                    }
                }
            }
            //处理是否有完成预售者
            for (int i = 0; i < size; i++) {
                if (productList.get(i) != null && productList.get(i).getPreSaleActivity() != null) {
                    AdvanceSaleBean.ProductDatas.PreSaleActivityBean preSaleActivityBean = productList.get(i).getPreSaleActivity();
                    if (preSaleActivityBean.isStart() && productList.get(i).getPreSaleActivity().getBookEndTime() <= 0) {
                        //需要从网络拉取最新数据
                        loadData(false);
                        break;
                    } else if (preSaleActivityBean.isOnline() && productList.get(i).getPreSaleActivity().getBookStartTime() <= 0) {
                        //需要从网络拉取最新数据
                        loadData(false);
                        break;
                    }
                }
            }

            }
            // Sent after the lock is released, on every tick that found a non-empty list; an empty
            // list returns early and posts nothing.
            Message message = uiHandler.obtainMessage(1);
            uiHandler.sendMessage(message);


        }
    }

    private void initRefreshLayout() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this::onRefreshRequested);
    }

    /**
     * Builds the GET request for all pre-sales, parsed through the TypeToken into
     * ResponseBean<AdvanceSaleBean>.
     */
    private ObservableSource createRequest(Integer page) {
        return new ApiClient<>()
                .get(ApiUrls.showAllPresalesUrl,
                        new TypeToken<ResponseBean<AdvanceSaleBean>>() {
                        }.getType());

    }

    private void onLeftClick(Object obj) {
        finish();
    }


    private void onItemClicked(BaseQuickAdapter adapter, View v, int position) {
        // The click position is used directly as the index into productList.
        String productCode = productList.get(position).getCode();
        ProductDetailActivity.start(this, productCode);
    }


    private void onRefreshRequested(RefreshLayout refreshLayout) {

        loadData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops pending redraw messages so none reach the adapter after destruction; cancelling
        // the timer stops further countdown ticks.
        uiHandler.removeMessages(1);
        if (null != timer){
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
}
