/*
 * Shows the evaluated items of one order in a pull-to-refresh list and opens a detail screen when
 * an item's details area is tapped. start passes the order code through the Intent, initView reads
 * it, registers for EventBus, builds the list and adapter and hooks up refresh, and initData
 * starts the first load. Every load goes through loadEvaluateList, which empties and refills the
 * shared evaluateEntries list and then notifies the adapter, so evaluateEntries and
 * evaluateAdapter must exist before it is called. A sticky "success" String event empties the list
 * and reloads it.
 */
package com.gy.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tellevik.upbc.cashier.flow.OrderEvaluationApi;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;
import com.gy.app.adapter.OrderEvaluateListAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.OrderEvaluateListBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.util.ClickUtil;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单评价列表
 */
@InjectLayout(R.layout.activity_order_evaluate)
public class OrderEvaluateActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields through OrderEvaluateActivity_ViewBinding,
     * so they are null before that call and cannot be private.
     */
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_leftText)
    TextView tvLeftText;

    private OrderEvaluateListAdapter evaluateAdapter;
    /**
     * This is the list handed to the adapter's constructor, and the click handler reads it by
     * position, so loads clear and refill this same instance instead of assigning a new list.
     */
    private List<OrderEvaluateListBean.OrderDataDTO.EntriesDTO> evaluateEntries;
    /**
     * Read from the launching Intent in initView; it is sent with every evaluation request and
     * passed on to the detail screen.
     */
    private String orderCode;

    /**
     * The extra key "orderCode" must match the key that initView reads back.
     */
    public static void start(Activity context,String orderCode){
        Intent intent = new Intent();
        intent.putExtra("orderCode",orderCode);
        intent.setClass(context, OrderEvaluateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void initData() {
        loadEvaluateList(false);
    }

    @Override
    protected void initEvent() {
        // throttleFirst drops further taps within 300 ms of the first one, so a quick double tap
        // on the back area calls onBack only once.
        RxView.clicks(llLeft)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o ->
                    onBack(o)
                );
    }

    /**
     * 传递数据
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(String msg){
       // Only the exact String "success" triggers a reload; any other String posted on the bus is
       // ignored.
       if(msg.equals("success")){
           // The list and adapter are created here only if they are missing; the list is then
           // emptied and the view notified, so old items disappear before the reload result
           // arrives.
           if(evaluateEntries==null){
               evaluateEntries=new ArrayList<>();
           }
           evaluateEntries.clear();
           if(evaluateAdapter==null){
               evaluateAdapter = new OrderEvaluateListAdapter(R.layout.item_order_evaluate,evaluateEntries,this);
           }
           evaluateAdapter.notifyDataSetChanged();
           loadEvaluateList(false);
       }
    }

    @Override
    protected void initView() {
        orderCode = getIntent().getStringExtra("orderCode");
        // Registering happens after orderCode is read but before the list and adapter are set up,
        // so a pending sticky event reloads this order and getData makes the list and adapter.
        EventBus.getDefault().register(this);
        tvTitle.setText(getResources().getString(R.string.order_evaluation));
        evaluateEntries=new ArrayList<>();
        evaluateAdapter = new OrderEvaluateListAdapter(R.layout.item_order_evaluate,evaluateEntries,this);
        initRecyclerView(recyclerView, evaluateAdapter);
        initRefresh();
    }

    private void onBack(Object o) {
        finish();
    }

    private void initRecyclerView(RecyclerView recyclerView, OrderEvaluateListAdapter assetsOrdersAdapter) {
        // Nested scrolling is turned off so the list scrolls within the refresh layout, and a
        // fixed size means item changes do not resize the RecyclerView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(assetsOrdersAdapter);
        // Only taps on an item's ll_view_details child reach this listener, and position indexes
        // evaluateEntries, the same list the adapter was built with.
        assetsOrdersAdapter.addChildClickViewIds(R.id.ll_view_details);
        assetsOrdersAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // ClickUtil.canClick decides whether this tap may open the detail screen.
                if(ClickUtil.canClick()){
                    OrderEvaluateDetailsActivity.start(currentActivity,orderCode,evaluateEntries.get(position).getProduct().getCode());
                }
            }
        });
    }

    private void initRefresh() {
        // With load-more turned off only pull-to-refresh fires this listener, and both callbacks
        // reload the whole list without the loading dialog.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadEvaluateList(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadEvaluateList(true);
            }
        });
    }

    /**
     * 加载已评价列表
     */
    private void loadEvaluateList(boolean isLoadMore) {
        // The flag only controls the loading dialog: initData and the event reload pass false and
        // show it, while refresh passes true because the refresh header already shows progress.
        if (!isLoadMore) {
            showLoading();
        }
        OrderEvaluationApi.loadEvaluations(currentActivity,orderCode, new OrderEvaluationApi.OrderEvaluationCallback() {
            @Override
            public void onList(ResponseBean<OrderEvaluateListBean> bean) {
                // Both refresh states are finished on each result so that neither the header nor
                // the footer keeps spinning, whichever one started the call.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
                if (!isLoadMore) {
                    dismissLoading();
                }
                // The list is replaced rather than appended to, so after a refresh it holds
                // exactly the entries of the latest response.
                evaluateEntries.clear();
                evaluateEntries.addAll(bean.datas.getOrderData().getEntries());
                evaluateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the entries already shown stay on screen, and the error is only
                // logged.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
                if (!isLoadMore) {
                    dismissLoading();
                }
                Logger.logDebug(throwable.toString());
            }
        });
    }
}
