/*
 * Same paged order list as the other order fragments, built on LazyFragment, passing "PRESALE" as
 * the fifth argument to OrderQuery.queryOrders. initView registers on EventBus and sets up
 * orderList, the adapter, the list and the refresh layout. initData fetches the first page behind
 * a loading dialog. loadOrders carries every fetch, and its callback fills orderList and moves
 * pageIndex. Refresh, load-more and a sticky "refresh" event drive further loads.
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
 * 文件描述：预售
 */
public class MyOrderFormPresellFragment extends LazyFragment {
    /**
     * pageIndex counts pages already received: it goes up only when a page brings rows and goes
     * back down when the list ends up empty.
     */
    private int pageIndex = 0;
    /**
     * Rows gathered across pages; read by position when a row is tapped.
     */
    private List<OrderFormBean.ResultsBean> orderList;
    private OrderFormAllListAdapter adapter;
    /**
     * Created on the first non-refresh load and reused afterwards.
     */
    protected LoadingDialog loadingDialog;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected int getLayoutId() {
        // Same layout as the all and canceled fragments, so the bindings use identical ids.
        return R.layout.fragment_my_order_form_all;
    }

    @Override
    public void reload() {

    }


    @Override
    protected void initEvent() {

    }

    /**
     * 加载数据
     * @param isRefresh 是否刷新， true 数据在下面，不进行弹窗。
     */
    private void loadOrders(boolean isRefresh) {
        // The dialog appears only for the initData load; later loads pass true.
        if(!isRefresh){
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.create(getActivity(), "请稍候");
            }
            loadingDialog.show();
        }

        // Records which page this request asked for, independent of later changes to pageIndex
        // before the reply.
        final int requestedPage = pageIndex;
        OrderQuery.queryOrders((BaseActivity) getActivity(), "", "", "", "", "PRESALE", pageIndex,isRefresh, new OrderQuery.OrderCallback() {
            @Override
            public void onOrdersLoaded(List<OrderFormBean.ResultsBean> orders) {
                // Ends whichever indicator started this load, since both gestures share the
                // callback.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                Logger.logDebug("适配数据");
                if (orderList == null) orderList = new ArrayList<>();
                if (adapter == null)
                    adapter = new OrderFormAllListAdapter(R.layout.item_recycler_my_order_form_item, orderList, getActivity());
                // Replies for page 0 replace the list so a refresh does not append duplicates.
                if (orderList.size() > 0 && requestedPage==0) {
                    orderList.clear();
                }
                // Example: requestedPage 1 with 8 rows makes pageIndex 2; an empty reply keeps 1,
                // so the same page is asked again.
                if (orders.size() > 0) {
                    pageIndex = requestedPage + 1;
                }
                orderList.addAll(orders);
                adapter.notifyDataSetChanged();
                // No rows at all shows the no-data layout and drops pageIndex by one, never under
                // 0.
                if(orderList.size()<=0){
                    adapter.setEmptyView(R.layout.empty_view_with_no_data);
                    adapter.notifyDataSetChanged();
                    if(pageIndex!=0){
                        pageIndex--;
                    }
                }
                // Dismisses only the dialog this call showed.
                if(!isRefresh){
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable t) {
                loadingDialog.dismiss();
                // The list and pageIndex stay untouched, so a retry asks the same page.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();

            }
        });
    }

    private void setupRecyclerView(RecyclerView recyclerView, OrderFormAllListAdapter adapter) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens details only if ClickUtil.canClick() permits, passing the row's code as
                // "state" and request code 100.
                if (ClickUtil.canClick()) {
                    startActivityForResult(new Intent(getActivity(), MyOrderFormDetailsActivity.class).putExtra("state", orderList.get(position).getCode()), 100);
                }
            }
        });
    }


    private void setupRefreshLayout() {
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 0 makes the reply replace the current rows.
                pageIndex = 0;
                loadOrders(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Sends pageIndex as is, the page after the last one that brought rows.
                loadOrders(true);
            }
        });
    }

    @Override
    protected void initView() {
        // Balanced by the unregister in onDestroyView; sticky String events already posted arrive
        // at getData on registration.
        EventBus.getDefault().register(this);
        orderList = new ArrayList<>();
        adapter = new OrderFormAllListAdapter(R.layout.item_recycler_my_order_form_item,orderList,getActivity());
        setupRecyclerView(recyclerView,adapter);
        setupRefreshLayout();
    }

    @Override
    protected void initData() {
        loadOrders(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 from the detail screen leads to a sticky "success" post.
        if (resultCode == 100) {
            EventBus.getDefault().postSticky("success");
        }
    }
    /**
     * Runs on the main thread; only the "refresh" string clears the list, resets pageIndex and
     * reloads page 0 without the dialog.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(String data) {
        if (data.equals("refresh")) {
            Logger.logDebug("订单管理列表=预售刷新");
            if (orderList == null) orderList = new ArrayList<>();
            if (adapter == null) adapter = new OrderFormAllListAdapter(R.layout.item_recycler_my_order_form_item, orderList, getActivity());

            orderList.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 0;
            loadOrders(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends event delivery once the view is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
