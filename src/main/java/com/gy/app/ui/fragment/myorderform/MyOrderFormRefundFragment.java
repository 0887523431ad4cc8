/*
 * Shows a paged list of refund records from OrderQuery.queryRefunds with status "REFUND", and
 * reloads it on pull-to-refresh, on load-more and on a sticky EventBus "refresh" string. initView
 * registers on EventBus, creates the shared list and adapter, and wires up the RecyclerView and
 * the refresh layout. initData then starts the first load behind a blocking dialog. Every load
 * goes through loadData, whose callback merges the returned page into refundItems and moves
 * pageIndex. Tapping a row opens the refund details screen for that row's pk.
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
import com.gy.app.adapter.MyOrderFormRefundListAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.base.LazyFragment;
import com.gy.app.bean.MyOrderFormRefundBean;
import com.gy.app.ui.MyOrderRefundDetailsActivity;
import com.gy.app.util.ClickUtil;
import com.gy.app.util.Logger;
import com.gy.app.widget.LoadingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderFormRefundFragment extends LazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created on the first non-refresh load and reused after that.
     */
    protected LoadingDialog loadingDialog;
    /**
     * The adapter holds this same list by reference, so edits here appear after
     * notifyDataSetChanged.
     */
    private List<MyOrderFormRefundBean.SearchPageDataBean.ResultsBean> refundItems;
    private MyOrderFormRefundListAdapter adapter;
    /**
     * Index of the next page to request; each non-empty page received raises it by one.
     */
    private int pageIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order_form;
    }

    @Override
    protected void initEvent() {
    }

    /**
     * isRefresh is false only for the initial load from initData, which shows the dialog; refresh,
     * load-more and event reloads pass true and rely on the refresh layout's own indicator.
     */
    private void loadData(boolean isRefresh) {
        if (!isRefresh) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.create(getActivity(), "请稍候");
            }
            loadingDialog.show();
        }
        // Copies the requested page, because pageIndex can change before the asynchronous callback
        // runs; the callback uses this copy to decide whether to replace or extend the list.
        final int requestedPage = pageIndex;
        OrderQuery.queryRefunds((BaseActivity) getActivity(), "", "REFUND", pageIndex, isRefresh, new OrderQuery.RefundCallback() {
            @Override
            public void onRefundsLoaded(List<MyOrderFormRefundBean.SearchPageDataBean.ResultsBean> refunds) {
                // Both finish calls are made so that the indicator stops whichever gesture started
                // the load.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                Logger.logDebug("适配数据");
                // Creates the list and adapter when missing, so the callback works whether or not
                // initView has already made them.
                if (refundItems == null) {
                    refundItems = new ArrayList<>();
                }
                if (adapter == null) {
                    adapter = new MyOrderFormRefundListAdapter(R.layout.item_my_order_form_refund, refundItems, getActivity());
                }
                // A page-0 result replaces the existing rows. Example: after two pages pageIndex
                // is 2; pull-to-refresh sets it to 0, page 0 returns 10 rows, the old rows are
                // cleared, pageIndex becomes 1 and the 10 rows are added.
                if (refundItems.size() > 0) {
                    if (requestedPage == 0) {
                        refundItems.clear();
                        pageIndex = 0;
                    }
                }
                // An empty page leaves pageIndex as it is, so the next load-more asks for the same
                // page again.
                if (refunds.size() > 0) {
                    pageIndex++;
                }
                refundItems.addAll(refunds);
                adapter.notifyDataSetChanged();
                if (refundItems.size() <= 0) {
                    // Nothing to show: display the empty view and step the page counter back
                    adapter.setEmptyView(R.layout.layout_my_order_empty);
                    adapter.notifyDataSetChanged();
                    if (pageIndex != 0) {
                        pageIndex--;
                    }
                }
                if (!isRefresh) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                loadingDialog.dismiss();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    private void setupRecyclerView(RecyclerView rv, MyOrderFormRefundListAdapter adapter) {
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);
        rv.setFocusable(false);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the details screen only when ClickUtil.canClick() returns true;
                // position indexes refundItems, the same list the adapter was built on.
                if (ClickUtil.canClick()) {
                    MyOrderRefundDetailsActivity.start((BaseActivity) getActivity(), refundItems.get(position).getPk());
                }
            }
        });
    }

    private void setupRefreshLayout() {
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to 0 before loading so that the callback sees requestedPage 0 and
                // replaces the list rather than appending to it.
                pageIndex = 0;
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Keeps the current pageIndex, which already points at the next page not yet
                // fetched.
                loadData(true);
            }
        });
    }

    /**
     * Because the subscription is sticky, a "refresh" string posted before this fragment registers
     * is still delivered, on the main thread. Other strings, such as "success", do nothing here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(String data) {
        if (data.equals("refresh")) {
            Logger.logDebug("订单管理列表=退款刷新");
            if (refundItems == null) {
                refundItems = new ArrayList<>();
            }
            if (adapter == null) {
                adapter = new MyOrderFormRefundListAdapter(R.layout.item_my_order_form_refund, refundItems, getActivity());
            }
            // Empties the rows at once, so stale entries are not shown while the reload runs.
            refundItems.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 0;
            loadData(true);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tests only the result code, not the request code; a result of 100 is passed on as a
        // sticky "success" string.
        if (resultCode == 100) {
            EventBus.getDefault().postSticky("success");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so the bus stops delivering to a fragment
        // whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        loadData(false);
    }

    @Override
    protected void initView() {
        // A pending sticky "refresh" can be delivered during this call, before the lines below
        // run; getData creates the list and adapter itself for that case.
        EventBus.getDefault().register(this);
        refundItems = new ArrayList<>();
        adapter = new MyOrderFormRefundListAdapter(R.layout.item_my_order_form_refund, refundItems, getActivity());
        setupRecyclerView(recyclerView, adapter);
        setupRefreshLayout();
    }

    @Override
    public void onFirstVisible() {

    }
}
