/*
 * Shows one return request. The return code from the launch intent is sent as a JSON body to the
 * return detail endpoint. The reply fills the number, status, time, reason and amount labels plus
 * a three-column photo grid. The first load raises the loading indicator, while pull-to-refresh
 * repeats the request and relies on the pull header. The reply is parsed into the ReturnOrderBean
 * nested in RefundAndReturnListBean.
 */
package com.gy.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gy.app.R;
import com.gy.app.adapter.RefundPhotoListAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.RefundAndReturnListBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.DateFormatUtil;
import com.gy.app.util.DecimalUtils;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.StringUtils;
import com.jakewharton.rxbinding4.view.RxView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;

/**
 * 退货单详情
 */
@InjectLayout(R.layout.activity_my_order_return_details)
public class MyOrderReturnDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_return_num)
    TextView tvReturnNum;
    @BindView(R.id.tv_return_status)
    TextView tvReturnStatus;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * returnCode comes from the "returnCode" extra and is the only value sent with each request.
     */
    private String returnCode;
    /**
     * Backing list for the photo adapter; bindDetails empties and refills it on each successful
     * reply.
     */
    private List<String> imageList = new ArrayList<>();
    private RefundPhotoListAdapter photoAdapter;

    public static void start(Activity activity, String returnCode) {
        activity.startActivity(new Intent(activity, MyOrderReturnDetailsActivity.class).putExtra("returnCode", returnCode));
    }

    @Override
    protected void initView() {
        tvTitle.setText("退货详情");
        returnCode = getIntent().getStringExtra("returnCode");
        photoAdapter = new RefundPhotoListAdapter(R.layout.item_refund_photo, imageList, currentActivity);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Nested scrolling is disabled so the photo grid does not run its own nested scroll.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(photoAdapter);
        smartRefreshLayout.setEnableLoadMore(false);
        // A refresh passes true to skip showLoading, and load more is disabled since the reply is
        // one record.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadDetails(true));
    }

    @Override
    protected void initData() {
        loadDetails(false);
    }

    @Override
    protected void initEvent() {
        RxView.clicks(llLeft).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> finish());
    }

    private void loadDetails(boolean isRefresh) {
        if (!isRefresh) {
            showLoading();
        }
        Map<String, String> params = new HashMap<>();
        // Gson turns the map into a body such as {"param":"T9"} for a returnCode of "T9".
        params.put("param", returnCode);
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(integer -> new ApiClient<ResponseBean<RefundAndReturnListBean.ReturnOrderBean>>()
                        .putBody(ApiUrls.returnDetailUrl, new Gson().toJson(params),
                                new TypeToken<ResponseBean<RefundAndReturnListBean.ReturnOrderBean>>() {
                                }.getType()))
                .subscribe(new ResponseObserver<ResponseBean<RefundAndReturnListBean.ReturnOrderBean>>(currentActivity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Stops the pull header after a failure; the base class's onError runs
                        // first.
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(ResponseBean<RefundAndReturnListBean.ReturnOrderBean> response) {
                        dismissLoading();
                        smartRefreshLayout.finishRefresh();
                        // bindDetails runs only on success, and it returns early when datas is
                        // null, keeping whatever was shown before.
                        bindDetails(response.datas);
                    }
                });
    }

    private void bindDetails(RefundAndReturnListBean.ReturnOrderBean bean) {
        if (bean == null) {
            return;
        }
        tvReturnNum.setText(StringUtils.emptyIfNull(bean.getPk()));
        // Status and reason are objects whose name is shown. A missing object or a null name gives
        // an empty label.
        tvReturnStatus.setText(bean.getStatus() == null ? "" : StringUtils.emptyIfNull(bean.getStatus().getName()));
        tvApplyTime.setText(StringUtils.emptyIfNull(DateFormatUtil.formatTimestamp("yyyy-MM-dd HH:mm:ss", bean.getCreationTime())));
        tvReason.setText(bean.getReason() == null ? "" : StringUtils.emptyIfNull(bean.getReason().getName()));
        tvTotalPrice.setText("¥" + DecimalUtils.addDecimal(bean.getAmount(), "0", 2));
        // Clearing before refilling means a refresh replaces the photos. With three images on
        // screen, a reply with one image leaves one cell. A null images list leaves the grid
        // empty.
        imageList.clear();
        if (bean.getImages() != null) {
            for (int i = 0; i < bean.getImages().size(); i++) {
                // Only each image's URL is kept, so the adapter receives plain strings.
                imageList.add(bean.getImages().get(i).getUrl());
            }
        }
        photoAdapter.notifyDataSetChanged();
    }
}
