/*
 * Shows a pull-to-refresh list of coupons taken from the couponcenter section of a MyCouponBean,
 * and lets the user claim one by tapping its content row. initView builds the list and adapter,
 * wires the RecyclerView and refresh layout, then registers on the default EventBus. Rows arrive
 * only through the sticky getData handlers, which replace the list contents and stop the refresh
 * animation. Pulling to refresh or a successful claim posts a sticky "success" String on the bus,
 * and the claim itself goes out through ApiClient as a POST carrying the coupon id. onDestroyView
 * undoes the bus registration made in initView.
 */
package com.gy.app.ui.fragment.mycoupon;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.gy.app.R;
import com.gy.app.adapter.MyCouponGetMoreListAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.base.BaseFragment;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.MyCouponBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.ClickUtil;
import com.gy.app.util.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCouponGetMoreFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Backing list shared with the adapter. getData refills this same instance in place instead of
     * replacing it, so the adapter shows the new rows after notifyDataSetChanged.
     */
    private List<MyCouponBean.CouponcenterBean> couponList;
    private MyCouponGetMoreListAdapter couponAdapter;

    @Override
    protected void initView() {
        couponList = new ArrayList<>();
        couponAdapter = new MyCouponGetMoreListAdapter(R.layout.item_my_coupon_get_more, couponList, getActivity());
        setupRecyclerView(recyclerView, couponAdapter);

        setupRefresh();
        // Registration comes last because the bus delivers a waiting sticky MyCouponBean during
        // register(). By then the list, adapter and refresh listener must already be set up.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_common;
    }

    /**
     * Sends one claim request for couponId. Observable.just(1) emits a single value, and flatMap
     * hands it to buildCouponRequest as page, so each accepted tap makes exactly one request. Both
     * the transformer and the observer need the host activity as a BaseActivity; any other host
     * makes the cast throw ClassCastException.
     */
    private void receiveCoupon(String couponId, int position) {

        // The request body holds a single entry under the key "couponId".
        Map map = new HashMap();
        map.put("couponId", couponId);

        Observable.just(1)
                .compose(new ActivityTransformer<>((BaseActivity) getActivity()))
                .flatMap(page -> buildCouponRequest(map, page))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>((BaseActivity) getActivity()) {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs the observer's shared error handling before the
                        // exception text is logged.
                        super.onError(e);
                        Logger.logDebug(e.toString());

                    }

                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> response) {
                        // A successful claim posts the same sticky "success" String that
                        // pull-to-refresh posts. Because it is sticky, the bus keeps it and also
                        // hands it to String subscribers that register later.
                        EventBus.getDefault().postSticky("success");
                    }
                });
    }

    private void setupRecyclerView(RecyclerView recyclerView, MyCouponGetMoreListAdapter couponAdapter) {
        recyclerView.setNestedScrollingEnabled(false);
        // Lets the RecyclerView skip relaying out itself when only the adapter's contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(couponAdapter);

        // Only child views listed here raise onItemChildClick, so the content row must be
        // registered for taps on it to reach the listener below.
        couponAdapter.addChildClickViewIds(R.id.llt_content_coupon);
        couponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that ClickUtil.canClick() rejects do nothing.
                if (ClickUtil.canClick()) {
                    switch (view.getId()) {
                        case R.id.llt_content_coupon:
                            // position indexes couponList directly, and the coupon id at that
                            // index becomes the request's couponId.
                            receiveCoupon(couponList.get(position).getCouponId(), position);
                            break;
                    }
                }
            }

        });
    }

    private void setupRefresh() {
        // Only pull-to-refresh is used. With load-more turned off, the empty onLoadMore exists
        // only because the listener interface requires it.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is not stopped here. It stops when a MyCouponBean or an "error"
                // String reaches getData.
                EventBus.getDefault().postSticky("success");
            }
        });

    }

    /**
     * Builds the POST to ApiUrls.receiveCouponUrl. The anonymous TypeToken subclass keeps the full
     * generic type ResponseBean<EmptyBean> so the response can be parsed into it.
     */
    private ObservableSource buildCouponRequest(Map param, Integer page) {
        return new ApiClient<>().postWithLog(ApiUrls.receiveCouponUrl, param, new TypeToken<ResponseBean<EmptyBean>>() {
        }.getType());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so the bus stops delivering to this fragment
        // once its views are gone; registering the same object twice would make EventBus throw.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the sticky MyCouponBean on the main thread, including one posted before
     * registration. The animations are finished first so they stop even when couponcenter is null;
     * in that case the rows already shown stay as they were.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(MyCouponBean data) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

        if (data.getCouponcenter() == null) {
            return;
        }

        // Fallbacks that create the list and adapter if absent, so the update below never
        // dereferences null.
        if (couponList == null) {
            couponList = new ArrayList<>();
        }


        if (couponAdapter == null) {
            couponAdapter = new MyCouponGetMoreListAdapter(R.layout.item_my_coupon_get_more, couponList, getActivity());
        }

        // Replaces rather than appends. For example, a list showing three coupons that receives an
        // empty couponcenter drops to zero rows, and the check below then installs the empty view.
        couponList.clear();
        couponList.addAll(data.getCouponcenter());
        couponAdapter.notifyDataSetChanged();

        if (couponList.size() <= 0) {
            couponAdapter.setEmptyView(R.layout.empty_view_coupon);
            couponAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the exact String "error" stops the animations; "success" and every other String are
     * ignored here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(String data) {

        if (data.equals("error")) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void onHide() {
    }

}
