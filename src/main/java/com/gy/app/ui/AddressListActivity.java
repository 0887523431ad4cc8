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
import com.tellevik.upbc.cashier.b6.h;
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




    private  AddressListAdapter adapter;
    private List<MyAddressBean.AddressDataBean> addressList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.a(this);
    }

    private void loadAddresses(boolean messageData) {
        if (!messageData) {
            showLoading();
        }
        com.tellevik.upbc.cashier.y6.b.k(1)
                .c(new ActivityTransformer(currentActivity))
                .g(pageNum -> buildAddressRequest(pageNum))
                .a(new ResponseObserver<ResponseBean<MyAddressBean>>(currentActivity) {

                    @Override
                    public void a(Throwable e) {
                        super.a(e);
                        smartRefreshLayout.r();
                        smartRefreshLayout.w();
                        Logger.logDebug(e.toString());
                    }

                    @Override
                    public void b(ResponseBean<MyAddressBean> bean) {
                        smartRefreshLayout.r();
                        smartRefreshLayout.w();
                        if (!messageData) {
                            dismissLoading();
                        }
                        addressList.clear();
                        addressList.addAll(bean.datas.getAddressData());
                        if (addressList.size()<=0){
                            adapter.setEmptyView(R.layout.empty_address_layout);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void setupRecyclerView(RecyclerView recyclerView, AddressListAdapter adapter) {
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

    private void setupRefresh() {
        smartRefreshLayout.H(false);
        smartRefreshLayout.M(new h() {
            @Override
            public void a(com.tellevik.upbc.cashier.z5.f refreshLayout) {
                loadAddresses(true);
            }

            @Override
            public void c(com.tellevik.upbc.cashier.z5.f refreshLayout) {
                loadAddresses(true);
            }
        });
    }


    private com.tellevik.upbc.cashier.y6.c buildAddressRequest(Integer pageNum) {
        return new ApiClient<MyAddressBean>().get(ApiUrls.addressBookUrl, new com.tellevik.upbc.cashier.s3.a<ResponseBean<MyAddressBean>>() {
        }.e());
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
        com.tellevik.upbc.cashier.a5.a.a(llLeft).q(300, TimeUnit.MILLISECONDS).n(this::onBackClick);
    }

    @Override
    protected void initView() {
        tvTitle.setText(getResources().getString(R.string.text_my_address));
        addressList = new ArrayList<>();
        adapter = new AddressListAdapter(R.layout.item_address_layout,addressList,this);
        View bottomView= LayoutInflater.from(this).inflate(R.layout.footer_address_layout, null);
        adapter.addFooterView(bottomView);
        setupRecyclerView(recyclerView,adapter);
        setupRefresh();

    }
}
