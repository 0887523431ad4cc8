/*
 * Shows the user's address book in a RecyclerView inside a SmartRefreshLayout. initView creates
 * the list, the adapter with its footer, the recycler and the refresh listener. initData then
 * loads the addresses with a loading dialog, and a pull refresh reloads them without the dialog.
 * Each successful load empties and refills the same list the adapter was built with and then
 * notifies the adapter. An empty result sets an empty-address view.
 */
package com.gy.app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.gy.app.R;
import com.gy.app.adapter.AddressListAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.MyAddressBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding4.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@InjectLayout(R.layout.activity_address_list)
public class AddressListActivity extends BaseActivity {
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;




    /**
     * Built in initView from addressList; loadAddresses changes that list in place and then calls
     * notifyDataSetChanged.
     */
    private  AddressListAdapter adapter;
    private List<MyAddressBean.AddressDataBean> addressList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * messageData is false for the first load, which shows and dismisses the loading dialog. It is
     * true for refresh callbacks, which rely on the refresh layout's own indicator.
     */
    private void loadAddresses(boolean messageData) {
        if (!messageData) {
            showLoading();
        }
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(pageNum -> buildAddressRequest(pageNum))
                .subscribe(new ResponseObserver<ResponseBean<MyAddressBean>>(currentActivity) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both finish calls run, so whichever indicator is active stops even when
                        // the request fails.
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                        Logger.logDebug(e.toString());
                    }

                    @Override
                    public void onSuccess(ResponseBean<MyAddressBean> bean) {
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                        if (!messageData) {
                            dismissLoading();
                        }
                        // Clear-then-add replaces the whole list, so a refresh never duplicates
                        // entries.
                        addressList.clear();
                        addressList.addAll(bean.datas.getAddressData());
                        // With zero addresses the adapter gets the empty-address layout; the empty
                        // view is set but never removed here.
                        if (addressList.size()<=0){
                            adapter.setEmptyView(R.layout.empty_address_layout);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void setupRecyclerView(RecyclerView recyclerView, AddressListAdapter adapter) {
        recyclerView.setNestedScrollingEnabled(false);
        // Fixed size tells the RecyclerView that item changes do not resize it.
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

    private void setupRefresh() {
        // Load-more is disabled, so pulling down triggers onRefresh; onLoadMore would also reload
        // the full list.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadAddresses(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadAddresses(true);
            }
        });
    }


    /**
     * Issues a GET to the address-book URL, parsed as ResponseBean<MyAddressBean>; pageNum is not
     * sent.
     */
    private ObservableSource buildAddressRequest(Integer pageNum) {
        return new ApiClient<MyAddressBean>().get(ApiUrls.addressBookUrl, new TypeToken<ResponseBean<MyAddressBean>>() {
        }.getType());
    }

    /**
     * 返回
     */
    private void onBackClick(Object o) {
        finish();
    }

    @Override
    protected void initData() {
        loadAddresses(false);
    }

    @Override
    protected void initEvent() {
        // Repeated taps on the back area within 300 ms of the first are dropped.
        RxView.clicks(llLeft).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::onBackClick);
    }

    @Override
    protected void initView() {
        tvTitle.setText(getResources().getString(R.string.text_my_address));
        addressList = new ArrayList<>();
        adapter = new AddressListAdapter(R.layout.item_address_layout,addressList,this);
        // The footer is inflated without a parent and appended after all address items.
        View bottomView= LayoutInflater.from(this).inflate(R.layout.footer_address_layout, null);
        adapter.addFooterView(bottomView);
        setupRecyclerView(recyclerView,adapter);
        setupRefresh();

    }
}
