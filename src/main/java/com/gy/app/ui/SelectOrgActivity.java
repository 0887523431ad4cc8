/*
 * Lets a user who belongs to several companies pick one and submit the choice. Loading the org
 * list refills orgList, which the adapter shares by reference, and preselects the entry whose code
 * equals the server's selectValue. Tapping a row moves the adapter's selected position. Confirm
 * sends that row's code as {"param": code} by PUT to selectCustomerGroupUrl. On success a
 * RefreshEvent is posted so listening screens can reload, and the activity closes.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tellevik.upbc.cashier.event.RefreshEvent;
import com.google.gson.Gson;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.tellevik.upbc.cashier.flow.OrgListQuery;
import com.gy.app.R;
import com.gy.app.adapter.SelectOrgAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.SelectOrgListBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.Logger;

import org.greenrobot.eventbus.EventBus;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * UI 页面：负责组装布局、绑定事件并展示当前业务场景。
 */
@InjectLayout(R.layout.activity_select_org)
public class SelectOrgActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Created in initView and dereferenced in initEvent, so initView has to run before initEvent.
     */
    private SelectOrgAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced; the adapter then keeps seeing the current rows.
     */
    private List<SelectOrgListBean.ListBean> orgList = new ArrayList<>();

    @Override
    protected void initData() {
        loadOrgList();
    }

    @Override
    protected void initEvent() {

        // throttleFirst lets only the first click in each 300 ms window through, so a double tap
        // cannot finish or submit twice.
        RxView.clicks(mLlLeft)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> onCloseClick(o));


        RxView.clicks(mTvConfirm)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> onConfirmClick(o));

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Qualified with SelectOrgActivity.this because the callback parameter named
                // adapter shadows the field.
                SelectOrgActivity.this.adapter.setSelectedPosition(position);
            }
        });
    }

    @Override
    protected void initView() {

        mTvTitle.setText(getResources().getString(R.string.You_already_have_more_than_one_company));


        adapter = new SelectOrgAdapter(R.layout.item_select_org, orgList);

        mRecyclerView.setAdapter(adapter);
    }

    private void loadOrgList() {
        OrgListQuery.queryOrgList(this, new OrgListQuery.OrgListCallback() {
            @Override
            public void onOrgListLoaded(ResponseBean<SelectOrgListBean> data) {
                // The rows are refilled and the adapter notified before a selection is set, so the
                // selected position refers to the new rows.
                orgList.clear();
                orgList.addAll(data.datas.getList());
                adapter.notifyDataSetChanged();
                if (orgList.size() > 0) {
                    for (int i = 0; i < orgList.size(); i++) {
                        // There is no break, so if several codes equal selectValue the last match
                        // wins: for codes [A, B, A] and selectValue A, position 2 ends up
                        // selected.
                        if (orgList.get(i) != null
                                && orgList.get(i).getCode() != null
                                && data.datas.getSelectValue().equals(orgList.get(i).getCode())) {
                            adapter.setSelectedPosition(i);
                        }
                    }
                }
            }
        });
    }

    private void onCloseClick(Object o) {
        finish();
    }


    private void onConfirmClick(Object o) {
        // Sends the code of the row that the adapter currently marks as selected.
        getData(orgList.get(adapter.getSelectedPosition()).getCode());
    }


    private void getData(String param) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("param", param);

        // The value 1 only starts the chain and arrives as seqId, which createSubmitRequest
        // ignores; ActivityTransformer is applied before the request is built.
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(seqId -> createSubmitRequest(map, seqId))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logDebug(e.toString());
                    }

                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> responseBean) {
                        dismissLoading();
                        EventBus.getDefault().post(new RefreshEvent());
                        finish();
                    }
                });
    }

    /**
     * Serialises the map with Gson, so the PUT body is {"param":"<code>"}, and parses the reply as
     * ResponseBean<EmptyBean>.
     */
    private ObservableSource createSubmitRequest(Map<String, String> map, Integer seqId) {
        ApiClient<EmptyBean> client = new ApiClient<>();

        return client.putBody(ApiUrls.selectCustomerGroupUrl, (new Gson()).toJson(map),
                new TypeToken<ResponseBean<EmptyBean>>() {
                }.getType());
    }
}
