/*
 * Shows the return-order part of a combined refund/return list in a pull-to-refresh RecyclerView.
 * initView builds the list and adapter, sets up the refresh layout, then registers with EventBus.
 * A pull posts a sticky "success" string, and the data later arrives as a sticky
 * RefundAndReturnListBean on the main thread. getData(bean) copies in that bean's return orders
 * and redraws, while getData(String) only stops the indicator on "error". The subscription lasts
 * from initView until onDestroyView.
 */
package com.gy.app.ui.fragment.refund;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.gy.app.R;
import com.gy.app.adapter.ReturnOrderAdapter;
import com.gy.app.base.BaseFragment;
import com.gy.app.bean.RefundAndReturnListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 退货单
 */
public class ReturnOrderFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The adapter holds this same list object, so updates change it in place with clear/addAll
     * rather than assigning a new list.
     */
    private List<RefundAndReturnListBean.ReturnOrderBean> returnOrders;
    private ReturnOrderAdapter adapter;

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common;
    }

    private void setupRecyclerView(RecyclerView recyclerView, ReturnOrderAdapter adapter) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    private void setupRefresh() {
        // Load-more is switched off, so only a pull-down reaches the listener and onLoadMore stays
        // empty.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            // The string is posted sticky, so a subscriber that registers later still receives it.
            // This fragment's own String handler also gets it but ignores anything except "error".
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // ask the host to reload the list
                EventBus.getDefault().postSticky("success");
            }
        });
    }

    /**
     * Because the subscription is sticky, registering delivers the last posted bean at once. The
     * same bean also carries refund orders, but only getReturnOrder() is used here. The finish
     * calls run first, so the indicator stops even on an empty result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getData(RefundAndReturnListBean bean) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (returnOrders == null) {
            returnOrders = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new ReturnOrderAdapter(returnOrders, getActivity());
        }
        returnOrders.clear();
        // bean.getReturnOrder() must not be null, because ArrayList.addAll(null) throws
        // NullPointerException.
        returnOrders.addAll(bean.getReturnOrder());
        // When there are zero orders, the adapter shows the view_empty layout instead of rows.
        if (returnOrders.size() <= 0) {
            adapter.setEmptyView(R.layout.view_empty);
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getData(String feedback) {
        // "error" stops the indicator and leaves the current list as it is. Any other string,
        // including "success", does nothing.
        if (feedback.equals("error")) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initView, so a destroyed view stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        returnOrders = new ArrayList<>();
        adapter = new ReturnOrderAdapter(returnOrders, getActivity());
        setupRecyclerView(recyclerView, adapter);
        setupRefresh();
        // Registration comes last so that sticky events, which are delivered immediately, find the
        // list, adapter and refresh layout already set up.
        EventBus.getDefault().register(this);
    }
}
