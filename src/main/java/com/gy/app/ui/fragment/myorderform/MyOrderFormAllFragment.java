/*
 * Shows a paged list of orders in a RecyclerView, fetched through OrderQuery.queryOrders with an
 * empty fifth argument, where the canceled and presale fragments pass "CANCELLING" and "PRESALE".
 * initView registers on EventBus, builds orderList and the adapter, and wires the list and
 * SmartRefreshLayout. initData then asks for the first page behind a loading dialog. Every fetch
 * goes through loadOrders, whose callback fills orderList and moves pageIndex. Pull-to-refresh,
 * load-more and a sticky "refresh" string event all lead back into loadOrders.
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
import com.gy.app.base.BaseFragment;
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
 * 文件描述：全部
 */
public class MyOrderFormAllFragment extends BaseFragment{
    /**
     * pageIndex counts pages already received: it goes up only when a page brings rows and goes
     * back down when the list ends up empty, so the next load-more asks for the page after the
     * last filled one.
     */
    private int pageIndex = 0;
    /**
     * Rows received so far, in the order their pages arrived; handed to the adapter and read by
     * position in the item click handler.
     */
    private List<OrderFormBean.ResultsBean> orderList;
    private OrderFormAllListAdapter adapter;
    /**
     * Created on the first load that shows a dialog and reused after that.
     */
    protected LoadingDialog loadingDialog;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected int getLayoutId() {
        // The canceled and presale fragments inflate this same layout, so all three bindings look
        // up the same view ids.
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
        // Only initData passes false; refresh, load-more and the refresh event pass true and rely
        // on the layout's own indicator instead of the dialog.
        if(!isRefresh){
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.create(getActivity(), "请稍候");
            }
            loadingDialog.show();
        }

        // Keeps the page sent with this request, so the callback decides about replacing and
        // advancing by it even if a refresh resets pageIndex before the answer comes back.
        final int requestedPage = pageIndex;
        OrderQuery.queryOrders((BaseActivity) getActivity(), "",
                "",
                "",
                "",
                "", pageIndex,isRefresh, new OrderQuery.OrderCallback() {
                    @Override
                    public void onOrdersLoaded(List<OrderFormBean.ResultsBean> orders) {
                        // Both indicators are ended because one callback serves both the refresh
                        // and the load-more gesture.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        Logger.logDebug("适配数据");

                        if (orderList == null) orderList = new ArrayList<>();
                        if (adapter == null) adapter = new OrderFormAllListAdapter(R.layout.item_recycler_my_order_form_item, orderList, getActivity());
                        // An answer for page 0 replaces the old rows instead of appending to them,
                        // so a refresh does not show them twice.
                        if (orderList.size() > 0 && requestedPage==0) {
                            orderList.clear();
                        }

                        // Example: requestedPage 0 returning 10 rows sets pageIndex to 1, so the
                        // next load-more asks for page 1; an empty page leaves pageIndex
                        // unchanged, and the same page is asked again.
                        if (orders.size() > 0) {
                            pageIndex = requestedPage + 1;
                        }
                        orderList.addAll(orders);
                        adapter.notifyDataSetChanged();
                        // With no rows at all, the adapter shows the no-data layout, and pageIndex
                        // steps back by one but never below 0.
                        if(orderList.size()<=0){
                            adapter.setEmptyView(R.layout.empty_view_with_no_data);
                            adapter.notifyDataSetChanged();
                            if(pageIndex!=0){
                                pageIndex--;
                            }
                        }
                        // Dismissed only when this call showed the dialog.
                        if(!isRefresh){
                            loadingDialog.dismiss();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        loadingDialog.dismiss();
                        // On failure the list and pageIndex stay as they were, so the next attempt
                        // asks for the same page.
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
                // Opens the detail screen only when ClickUtil.canClick() allows it, sending the
                // tapped row's code as the "state" extra with request code 100.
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
                // Resetting to 0 makes the answer replace the list rather than extend it.
                pageIndex = 0;
                loadOrders(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Keeps pageIndex, which already points one past the last filled page.
                loadOrders(true);
            }
        });
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroyView; because getData is a sticky subscriber,
        // EventBus delivers any sticky String already posted as soon as this registers.
        EventBus.getDefault().register(this);
        orderList = new ArrayList<>();
        adapter = new OrderFormAllListAdapter(R.layout.item_recycler_my_order_form_item, orderList, getActivity());
        setupRecyclerView(recyclerView, adapter);
        setupRefreshLayout();
    }

    @Override
    protected void initData() {
        loadOrders(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts to result code 100 from the started screen by posting the sticky string
        // "success".
        if (resultCode == 100) {
            EventBus.getDefault().postSticky("success");
        }
    }

    /**
     * Called on the main thread for any String event but acts only on "refresh": it empties the
     * list, updates the adapter, resets pageIndex and reloads page 0 without the dialog.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(String data) {
        if (data.equals("refresh")) {
            Logger.logDebug("订单管理列表=全部刷新");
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
        // Stops delivery once the view is gone, so the next initView can register again.
        EventBus.getDefault().unregister(this);
    }
}
