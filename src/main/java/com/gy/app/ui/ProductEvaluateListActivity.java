/*
 * Shows a paged list of reviews for one product, whose code arrives as the Intent extra
 * "productCode". start() packs that extra, initView reads it and builds the list and adapter, and
 * initData fetches the first page. Pull-to-refresh resets pageIndex to 0 and reloads, while
 * load-more reuses the current pageIndex. Both go through loadData, which posts productCode and
 * page to the review list URL and merges the rows into resultList, the list the adapter shows.
 * pageIndex only goes up after a response that carries rows.
 */
package com.gy.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding4.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.gy.app.R;
import com.gy.app.adapter.ProductEvaluateListAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.ProductEvaluateBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@InjectLayout(R.layout.activity_product_evaluate_list)
public class ProductEvaluateListActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * 下拉刷新,上拉加载的控件
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;

    //数据集合
    private List<ProductEvaluateBean.ResultsDTO> resultList;

    //对应的Adapter
    private ProductEvaluateListAdapter adapter;

    //当前页面
    private int pageIndex = 0;

    private String productCode;

    /**
     * The extra key must match the one initView reads with getStringExtra.
     */
    public static void start(Activity activity, String productCode) {
        Intent intent = new Intent();
        intent.putExtra("productCode",productCode);
        intent.setClass(activity, ProductEvaluateListActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void initData() {
        // The first load passes refresh as false, so the loading dialog is shown and later
        // dismissed.
        loadData(false);
    }

    @Override
    protected void initEvent() {
        // throttleFirst drops further clicks within 300 ms of the first one, so a double tap calls
        // finish once.
        RxView.clicks(llLeft).throttleFirst(300, TimeUnit.MILLISECONDS).forEach(this::onBackClicked);
    }

    @Override
    protected void initView() {
        tvTitle.setText(getResources().getString(R.string.app_evaluation));
        // Every later loadData call sends this productCode.
        productCode = getIntent().getStringExtra("productCode");
        resultList = new ArrayList<>();
        //对应的Adapter
        adapter = new ProductEvaluateListAdapter(R.layout.item_product_evaluate_list, resultList, this);
        // 初始化RecyclerView，对应的Adapter
        setupRecyclerView(recyclerView, adapter);


        //初始化刷新控件
        setupRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 加载数据
     */
    private void loadData(boolean refresh) {
        // The refresh layout's gestures pass true, so the dialog appears only for the first load.
        if (!refresh)
            showLoading();
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("productCode", productCode);
        // The page is written into the map now, so a later change to pageIndex does not change
        // this request.
        dataMap.put("page", String.valueOf(pageIndex));

        // The value 1 only starts the chain; flatMap replaces it with the network request built
        // from dataMap.
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(integer -> requestEvaluates(dataMap, integer))
                .subscribe(new ResponseObserver<ResponseBean<ProductEvaluateBean>>(currentActivity) {
                    @Override
                    public void onSuccess(ResponseBean<ProductEvaluateBean> productEvaluateItemResponseBean) {
                        // Both finish calls run on every success, whichever gesture started the
                        // load.
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                        if (resultList == null) {
                            resultList = new ArrayList<>();
                        }

                        if (adapter == null) {
                            adapter = new ProductEvaluateListAdapter(R.layout.item_coupon_list, resultList, currentActivity);
                        }

                        // A page-0 response replaces the list: after pull-to-refresh pageIndex is
                        // 0, so old rows are cleared before the new ones go in, while on load-more
                        // pageIndex is above 0 and rows are appended.
                        if (resultList.size() > 0 && pageIndex == 0) {
                            resultList.clear();
                        }

                        // Example: with pageIndex at 2, a response of 10 rows appends them and
                        // makes it 3. An empty response leaves it at 2, so the next load-more asks
                        // for page 2 again.
                        if (productEvaluateItemResponseBean.datas.getResults().size() > 0) {
                            pageIndex++;
                        }
                        resultList.addAll(productEvaluateItemResponseBean.datas.getResults());
                        adapter.notifyDataSetChanged();

                        // With no rows at all, the empty layout is set and pageIndex is stepped
                        // back by one if it is above 0.
                        if (resultList.size() <= 0) {
                            adapter.setEmptyView(R.layout.include_product_list_empty);
                            adapter.notifyDataSetChanged();
                            if (pageIndex != 0) {
                                pageIndex--;
                            }
                        }
                        // This matches the showLoading at the top, which only the first load runs.
                        if (!refresh)
                            dismissLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // After super.onError runs, the refresh layout is stopped so a failed
                        // gesture does not stay open. pageIndex is left as it was, so a retry asks
                        // for the same page.
                        super.onError(throwable);
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                        Logger.logDebug(throwable.toString());
                    }
                });
    }

    /**
     * 初始化 RecyclerView
     */
    private void setupRecyclerView(RecyclerView recyclerView, ProductEvaluateListAdapter adapter) {
        // With setHasFixedSize(true), the RecyclerView's own size does not depend on the adapter
        // contents, so notifyDataSetChanged does not resize it.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
    }

    /**
     * 初始化 上拉加载控件
     */
    private void setupRefresh() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //下拉
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reset comes before loading, so the request asks for page 0 and the success
                // path clears the old rows.
                pageIndex = 0;
                loadData(true);
            }

            //上拉
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex already points at the next page, because each response with rows
                // raised it.
                loadData(true);
            }
        });
    }

    /**
     * 商品评价列表请求
     */
    private ObservableSource requestEvaluates(Map<String, String> param, Integer integer) {

        // The TypeToken carries the full generic response type, which a plain Class would lose, so
        // the response is typed as ResponseBean<ProductEvaluateBean>.
        return new ApiClient<ResponseBean<ProductEvaluateBean>>()
                .postWithLog(ApiUrls.reviewListUrl, param, new TypeToken<ResponseBean<ProductEvaluateBean>>() {
                }.getType());
    }

    /**
     * Receives the click event object from RxView.clicks and ignores it.
     */
    private void onBackClicked(Object o) {
        finish();
    }

}
