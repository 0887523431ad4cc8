/*
 * Shows the orders with status "APPROVED" as a paged list with pull-to-refresh. initData requests
 * the first page behind a blocking dialog, while refresh, load-more and a sticky "refresh"
 * EventBus string reload without one. Each path calls loadOrders, whose asynchronous OrderQuery
 * callback merges results into orderList and moves the shared pageIndex forward. Tapping a row
 * opens MyOrderFormDetailsActivity, and a result code of 100 from it is re-posted as a sticky
 * "success" event.
 */
package com.gy.app.ui.fragment.myorderform;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tellevik.upbc.cashier.flow.OrderQuery;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.gy.app.R;
import com.gy.app.adapter.OrderFormAllListAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.base.LazyFragment;
import com.gy.app.bean.OrderFormBean;
import com.gy.app.ui.MyOrderFormDetailsActivity;
import com.gy.app.util.ClickUtil;
import com.gy.app.util.Logger;
import com.gy.app.widget.LoadingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单管理-待收货订单列表
 */
public class MyOrderFormUnTakeFragment extends LazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Made on the first load that asks for a dialog and kept for later ones, so it is null until
     * such a load has run.
     */
    protected LoadingDialog loadingDialog;
    /**
     * The next page to request. It moves forward only after a non-empty page, so a failed
     * page is asked for again. Example: page 0 returns 10 orders, so load-more then asks for page 1.
     */
    private int pageIndex = 0;//当前页码
    private OrderFormAllListAdapter adapter;//订单适配器
    /**
     * Every row loaded so far, read by the click handler at the tapped adapter position.
     */
    private List<OrderFormBean.ResultsBean> orderList;//数据集

    @Override
    protected int getLayoutId() {
        return R.layout.my_order_form_fragment;
    }

    @Override
    protected void initView() {
        //注册事件
        EventBus.getDefault().register(this);
        //保存订单
        orderList = new ArrayList<>();
        //订单适配器
        adapter = new OrderFormAllListAdapter(R.layout.order_from_list_item, orderList, getActivity());
        //适配器设置
        setupRecycler(recyclerView, adapter);
        //刷新和加载更多
        setupRefresh();
    }

    @Override
    protected void initData() {
        //加载订单
        loadOrders(false);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onInvisible() {

    }

    /**
     * 加载订单
     */
    private void loadOrders(boolean isHideLoadingDialog) {
        if (!isHideLoadingDialog) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.create(getActivity(), "请稍候");
            }
            loadingDialog.show();
        }
        // Saved because pageIndex can be reset to 0 by a refresh before the reply arrives, so the
        // callback advances from the page actually requested.
        final int requestedPage = pageIndex;
        // The status "APPROVED" is the only argument that separates this list from the other order
        // fragments in this package.
        OrderQuery.queryOrders(
                (BaseActivity) getActivity(),
                "",
                "",
                "",
                "",
                "APPROVED",
                pageIndex,
                isHideLoadingDialog,
                new OrderQuery.OrderCallback() {
                    @Override
                    public void onOrdersLoaded(List<OrderFormBean.ResultsBean> orders) {
                        // Both finish calls run on each success, so the indicator of whichever
                        // gesture started the load is stopped.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        Logger.logDebug("适配数据");
                        if (orderList == null) {
                            orderList = new ArrayList<>();
                        }
                        if (adapter == null) {
                            adapter = new OrderFormAllListAdapter(R.layout.order_from_list_item, orderList, getActivity());
                        }
                        // A page-0 reply replaces the shown rows. Example: 12 rows are on screen,
                        // a refresh returns 10, and the list ends with 10 rows and pageIndex 1.
                        if (orderList.size() > 0 && requestedPage == 0) {
                            orderList.clear();
                        }
                        if (orders.size() > 0) {
                            pageIndex = requestedPage + 1;
                        }
                        orderList.addAll(orders);
                        adapter.notifyDataSetChanged();
                        // Entered only when the list is completely empty, so the no-data layout is
                        // shown and a non-zero pageIndex is reduced by one. Example: 4 becomes 3.
                        if (orderList.size() <= 0) {
                            adapter.setEmptyView(R.layout.no_data);
                            adapter.notifyDataSetChanged();
                            if (pageIndex != 0) {
                                pageIndex--;
                            }
                        }
                        if (!isHideLoadingDialog) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the dialog whatever isHideLoadingDialog was, and pageIndex is not
                        // touched.
                        loadingDialog.dismiss();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                }
        );

    }

    //适配器设置
    private void setupRecycler(RecyclerView recyclerView, final OrderFormAllListAdapter mAdapter) {
        //关闭嵌套滚动
        recyclerView.setNestedScrollingEnabled(false);
        //优化，如果提前知道recycleview大小不会改变，那么就设置为true
        recyclerView.setHasFixedSize(true);
        //避免view获取焦点
        recyclerView.setFocusable(false);
        //定义管理器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        //设置布局管理器
        recyclerView.setLayoutManager(manager);
        //设置适配器
        recyclerView.setAdapter(mAdapter);
        //设置侦听
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (ClickUtil.canClick()) {
                    // Sends the tapped order's code as "state" with request code 100, and position
                    // has to line up with orderList.
                    startActivityForResult(new Intent(getActivity(), MyOrderFormDetailsActivity.class).putExtra("state", orderList.get(position).getCode()), 100);
                }
            }
        });
    }

    /**
     * 刷新和加载更多
     */
    private void setupRefresh() {
        // Both gestures load with isHideLoadingDialog true, so only the layout's own indicator is
        // shown.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only a refresh rewinds to page 0, while load-more keeps the pageIndex that the
                // last success set.
                pageIndex = 0;
                loadOrders(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadOrders(true);
            }
        });
    }

    /**
     * Being sticky, it still receives a "refresh" posted before the register in initView, and it
     * runs on the main thread because it changes the adapter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(String flag) {
        if (flag.equals("refresh")) {
            Logger.logDebug("订单管理列表=待收货刷新");
            if (orderList == null) {
                orderList = new ArrayList<>();
            }
            if (adapter == null) {
                adapter = new OrderFormAllListAdapter(R.layout.order_from_list_item, orderList, getActivity());
            }
            // The old rows are dropped and redrawn first so they disappear at once, and the reload
            // then starts from page 0.
            orderList.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 0;
            loadOrders(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is tested against 100, not the request code.
        if (resultCode == 100) {
            EventBus.getDefault().postSticky("success");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initView, because EventBus will not register the same subscriber
        // twice when the view is recreated.
        EventBus.getDefault().unregister(this);
    }
}
