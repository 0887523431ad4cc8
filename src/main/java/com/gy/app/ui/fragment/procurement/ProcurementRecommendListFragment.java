/*
 * Shows the do-data entries of a sticky ProcurementRecommendBean event in a list where each row
 * can be expanded, one at a time, or sent for audit after a confirm dialog. initView builds the
 * backing list, dialog and adapter, wires the list and pull-to-refresh, then registers on
 * EventBus; onDestroyView unregisters. A confirmed audit sends the row's pk through
 * ApiClient.putBody and, on success, posts the sticky string "success" and shows a toast, as a
 * pull does with the same post. Each incoming bean replaces the list contents in place, and
 * "error" stops the refresh indicator.
 */
package com.gy.app.ui.fragment.procurement;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.google.gson.Gson;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.gy.app.R;
import com.gy.app.adapter.ProcurementRecommendListAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.base.BaseFragment;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.ProcurementRecommendBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.ClickUtil;
import com.gy.app.util.Logger;
import com.gy.app.util.ToastUtil;
import com.gy.app.widget.ConfirmDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 集采管理--公司推荐
 */
public class ProcurementRecommendListFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private ProcurementRecommendListAdapter adapter;
    /**
     * Shared with the adapter by reference and read by position when the audit button is tapped;
     * it is cleared and refilled rather than replaced.
     */
    private List<ProcurementRecommendBean.DoDataBean> dataList;

    /**
     * One dialog reused for every audit tap; each tap replaces its listener, so only the most
     * recently tapped row is submitted on confirm.
     */
    private ConfirmDialog confirmDialog;


    /**
     * Index of the expanded row, or -1 when none is open; it is not reset when new data arrives.
     */
    private int selectedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_procurement_list;
    }

    private void setupRecyclerView(RecyclerView recyclerView, ProcurementRecommendListAdapter adapter) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.getItemAnimator().setChangeDuration(300);
        recyclerView.getItemAnimator().setMoveDuration(300);
        recyclerView.setAdapter(adapter);
        //添加子view点击事件
        adapter.addChildClickViewIds(R.id.tv_order_detail);
        // Both buttons are registered on the same adapter so one listener can switch on the tapped
        // view id.
        adapter.addChildClickViewIds(R.id.tv_procurement_list_audit);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Taps rejected by ClickUtil.canClick are dropped entirely, for both the audit
            // button and the detail button.
            if (ClickUtil.canClick()) {
                switch (view.getId()) {
                    case R.id.tv_procurement_list_audit:
                        // The position comes from the adapter at tap time, so the pk matches the
                        // row shown when the button was pressed.
                        final String pk = dataList.get(position).getPk();
                        confirmDialog.showSimple(getString(R.string.notice),
                                getString(R.string.procurement_audit),
                                getString(R.string.confirm));
                        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void confirm() {
                                // The pk is read from dataList when the button is tapped, not when
                                // the user confirms.
                                submitAudit(pk);
                            }

                            @Override
                            public void cancel() {

                            }
                        });

                        break;

                    case R.id.tv_order_detail:
                        Logger.logDebug(selectedPosition + "");
                        // Toggle: with row 0 open, tapping row 0 sets -1 and closes it, while
                        // tapping row 2 moves the expansion to 2, so at most one row is open.
                        if (selectedPosition == position) {
                            selectedPosition = -1;
                            adapter.setExpandedPosition(selectedPosition);
                        } else {
                            final int oldSelectedPosition = selectedPosition;
                            selectedPosition = position;
                            adapter.setExpandedPosition(selectedPosition);
                        }
                        // A full redraw covers both the row that closed and the row that opened.
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }


    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        dataList = new ArrayList<>();
        // The dialog is created before the list is wired, because the audit handler uses it on the
        // first tap.
        confirmDialog = new ConfirmDialog(getActivity());
        adapter = new ProcurementRecommendListAdapter(R.layout.item_procurement_recommend_list, dataList, getActivity());
        setupRecyclerView(recyclerView, adapter);
        setupSmartRefresh();
        // Registered after the views are set up, because a sticky bean may be delivered during
        // registration and getData uses smartRefreshLayout and the adapter.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Converts the map to JSON with Gson and sends it through ApiClient.putBody, parsing the reply
     * as ResponseBean of EmptyBean; the integer from the upstream chain is not used.
     */
    private ObservableSource requestApply(Map map, Integer integer) {
        return new ApiClient<>()
                .putBody(ApiUrls.saveCustomerReferenceUrl,
                        new Gson().toJson(map),
                        new TypeToken<ResponseBean<EmptyBean>>() {
                        }.getType());
    }

    /**
     * 提交审核
     */
    private void submitAudit(String param) {
        // The body carries the pk under the single key "param", for example {"param":"<pk>"} once
        // serialised.
        Map map = new HashMap<>();
        map.put("param", param);
        // Observable.just(1) only starts the chain so flatMap can run the request; the emitted 1
        // is passed on but ignored.
        Observable.just(1)
                .compose(new ActivityTransformer<>((BaseActivity) getActivity()))
                .flatMap(integer -> requestApply(map, integer))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>((BaseActivity) getActivity()) {
                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first; the exception text is then
                        // written to the debug log.
                        super.onError(e);
                        Logger.logDebug(e.toString());
                    }

                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> resp) {

                        // Posts the same sticky "success" as a pull-to-refresh, so the list is
                        // expected to reload the way a manual refresh does.
                        EventBus.getDefault().postSticky("success");
                        ToastUtil.show("审核已提交");
                    }
                });
    }

    /**
     * 设置下拉刷新
     */
    private void setupSmartRefresh() {
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // This fragment also receives its own post through getData(String), which ignores
                // "success", so the indicator runs until a bean or "error" is posted.
                EventBus.getDefault().postSticky("success");
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(ProcurementRecommendBean bean) {
        // Both indicators stop before the data check, so a bean without do data still ends the
        // refresh but leaves the rows unchanged.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (bean.getDoData() != null) {

            if (dataList == null) {
                dataList = new ArrayList<>();
            }
            if (adapter == null) {
                adapter = new ProcurementRecommendListAdapter(R.layout.item_procurement_recommend_list, dataList, getActivity());
            }
            // Clear then addAll replaces the rows instead of appending; an empty do list leaves no
            // rows and no audit buttons.
            dataList.clear();
            dataList.addAll(bean.getDoData());
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void refreshData() {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(String success) {
        // Only "error" stops the indicators; "success", from a pull or a submitted audit, is
        // ignored here.
        if (success.equals("error")) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }
}
