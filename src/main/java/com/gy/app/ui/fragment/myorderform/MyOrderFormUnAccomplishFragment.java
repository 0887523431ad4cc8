/*
 * Shows a paged order list from OrderQuery.queryOrders, with four empty string arguments and
 * status "COMPLETED", and reloads it on pull-to-refresh, on load-more and on a sticky EventBus
 * "refresh" string. initView registers on EventBus, creates the list and adapter, and connects
 * them to the RecyclerView and refresh layout. initData then makes the first request with a
 * loading dialog. The loadData callback merges each page into unAccomplishItems and moves
 * pageIndex. Tapping a row starts the order details screen for a result; a result code of 100 is
 * then re-posted as a sticky "success" string.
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

public class MyOrderFormUnAccomplishFragment extends LazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created on the first non-refresh load and reused later.
     */
    protected LoadingDialog loadingDialog;
    /**
     * Backing list passed to the adapter by reference; changes appear after notifyDataSetChanged.
     */
    private List<OrderFormBean.ResultsBean> unAccomplishItems;
    private OrderFormAllListAdapter adapter;
    /**
     * Next page to request; incremented once for each non-empty page.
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
     * Only initData passes false, which shows the dialog; refresh, load-more and event reloads
     * pass true.
     */
    private void loadData(boolean isRefresh) {
        if (!isRefresh) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.create(getActivity(), "请稍候");
            }
            loadingDialog.show();
        }
        // Copied before the asynchronous call, because pageIndex can change before the callback
        // runs, and the callback needs the page it actually asked for.
        final int requestedPage = pageIndex;
        OrderQuery.queryOrders((BaseActivity) getActivity(), "", "", "", "", "COMPLETED", pageIndex, isRefresh, new OrderQuery.OrderCallback() {
            @Override
            public void onOrdersLoaded(List<OrderFormBean.ResultsBean> orders) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                Logger.logDebug("适配数据");
                // Creates the list and adapter when missing, so the callback does not depend on
                // initView having run first.
                if (unAccomplishItems == null) {
                    unAccomplishItems = new ArrayList<>();
                }
                if (adapter == null) {
                    adapter = new OrderFormAllListAdapter(R.layout.item_order_form_all_list, unAccomplishItems, getActivity());
                }
                // A page-0 result replaces the existing rows. Example: with pageIndex 3, a refresh
                // requests page 0 and gets 20 orders; the old rows are cleared, pageIndex goes 0
                // then 1, and the 20 orders are shown.
                if (unAccomplishItems.size() > 0) {
                    if (requestedPage == 0) {
                        unAccomplishItems.clear();
                        pageIndex = 0;
                    }
                }
                // An empty page leaves pageIndex as it is, so the next load-more requests the same
                // page again.
                if (orders.size() > 0) {
                    pageIndex++;
                }
                unAccomplishItems.addAll(orders);
                adapter.notifyDataSetChanged();
                if (unAccomplishItems.size() <= 0) {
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

    private void setupRecyclerView(RecyclerView rv, OrderFormAllListAdapter adapter) {
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);
        rv.setFocusable(false);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (ClickUtil.canClick()) {
                    // Request code 100 marks this launch; the "state" extra carries the tapped
                    // order's code, and position indexes the same list the adapter shows.
                    startActivityForResult(new Intent(getActivity(), MyOrderFormDetailsActivity.class)
                            .putExtra("state", unAccomplishItems.get(position).getCode()), 100);
                }
            }
        });
    }

    private void setupRefreshLayout() {
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to page 0 so that the callback replaces the rows instead of appending.
                pageIndex = 0;
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Uses the current pageIndex, which already points at the next page not yet
                // fetched.
                loadData(true);
            }
        });
    }

    /**
     * Sticky, so a "refresh" string posted before registration is still delivered, on the main
     * thread; other strings are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(String data) {
        if (data.equals("refresh")) {
            Logger.logDebug("订单管理列表=已完成刷新");
            if (unAccomplishItems == null) {
                unAccomplishItems = new ArrayList<>();
            }
            if (adapter == null) {
                adapter = new OrderFormAllListAdapter(R.layout.item_order_form_all_list, unAccomplishItems, getActivity());
            }
            // Clears the rows right away, so outdated orders do not stay visible during the
            // reload.
            unAccomplishItems.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 0;
            loadData(true);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is tested, not the request code 100 used when the details screen
        // was started.
        if (resultCode == 100) {
            EventBus.getDefault().postSticky("success");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so no events arrive once the views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        loadData(false);
    }

    @Override
    protected void initView() {
        // A pending sticky "refresh" can be delivered inside this call, before the list and
        // adapter below are created; getData builds them itself for that case.
        EventBus.getDefault().register(this);
        unAccomplishItems = new ArrayList<>();
        adapter = new OrderFormAllListAdapter(R.layout.item_order_form_all_list, unAccomplishItems, getActivity());
        setupRecyclerView(recyclerView, adapter);
        setupRefreshLayout();
    }

    @Override
    public void onFirstVisible() {

    }
}
