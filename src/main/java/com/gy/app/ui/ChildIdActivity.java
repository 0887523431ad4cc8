/*
 * Lists the current account's sub-accounts and lets the user edit one, change its password, remove
 * it (transfer), invite a new one or open the settings screen. The list comes from a GET on
 * manageChildUrl and is copied into customerList, the same list object the adapter shows. Each
 * child screen is started for a result, and onActivityResult reloads the list when the result code
 * is 100 to 103. Removal sends a PUT to changeParentUrl and then shows a success dialog whose
 * confirm button logs the user out. Pull-to-refresh also reloads the whole list.
 */
package com.gy.app.ui;

import android.content.Intent;
import android.os.Bundle;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jakewharton.rxbinding4.view.RxView;
import com.tellevik.upbc.cashier.flow.LogoutHelper;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.gy.app.R;
import com.gy.app.adapter.ChildIdListAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.ChildIdListBean;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.GlobalData;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.Logger;
import com.gy.app.util.ToastUtil;
import com.gy.app.widget.ConfirmDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@InjectLayout(R.layout.x_activity_child_id)
public class ChildIdActivity extends BaseActivity {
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
    @BindView(R.id.tv_btn_invite_new)
    TextView tvBtnInviteNew;
    @BindView(R.id.tvs_set_up)
    TextView tvsSetUp;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * One dialog is reused for both the removal prompt and the success message; each show is
     * followed by setListener, which replaces the earlier listener.
     */
    private ConfirmDialog confirmDialog;

    /**
     * 子账户列表
     */
    private List<ChildIdListBean.CustomerDataListBean> customerList;

    /**
     * 子账户列表适配器
     */
    private ChildIdListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated ChildIdActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText(getResources().getString(R.string.X_02_22));

        confirmDialog = new ConfirmDialog(this);
        //列表
        customerList = new ArrayList<>();
        // The adapter gets customerList itself, not a copy, which is why loadChildList can refresh
        // the screen by changing the list and calling notifyDataSetChanged.
        adapter = new ChildIdListAdapter(R.layout.x_item_child_id, customerList, this);
        setupRecyclerView(recyclerView, adapter);

        //下拉刷新
        setupRefresh();
    }

    @Override
    protected void initData() {
        //初始化
        loadChildList(false);
    }

    /**
     * Each button is throttled to its first click in 300 ms, so a double tap opens one screen, not
     * two.
     */
    @Override
    protected void initEvent() {
        //返回
        RxView.clicks(llLeft).throttleFirst(300,
                TimeUnit.MILLISECONDS).forEach(this::finishActivity);
        //创建
        RxView.clicks(tvBtnInviteNew).throttleFirst(300,
                TimeUnit.MILLISECONDS).forEach(this::openInviteNew);
        //设置
        RxView.clicks(tvsSetUp).throttleFirst(300,
                TimeUnit.MILLISECONDS).forEach(this::openSetUp);


    }

    private void finishActivity(Object o) {
        finish();
    }

    private void openInviteNew(Object o) {
        Intent intent = new Intent(this, ChildIdInviteNewActivity.class);
        // Request code 102 is not checked when the result comes back; only the result code
        // returned by the started screen decides whether the list reloads.
        startActivityForResult(intent, 102);
    }

    private void openSetUp(Object o) {
        Intent intent = new Intent(this, ChildIdSetUpActivity.class);
        startActivityForResult(intent, 103);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload is keyed on resultCode, not requestCode: the password screen returns 101 and
        // triggers it, while a plain back press (RESULT_CANCELED, 0) or RESULT_OK (-1) leaves the
        // list as it is.
        if (100 == resultCode || 101 == resultCode || 102 == resultCode || 103 == resultCode) {//刷新
            loadChildList(false);
        }

    }

    /**
     * 退出登录
     **/
    private void logout() {
        // The loading indicator is dismissed before LogoutHelper takes over from the current
        // activity.
        dismissLoading();
        ToastUtil.show("退出成功");
        LogoutHelper.logout(currentActivity);

    }

    /**
     * 获取子账户列表
     */
    private void loadChildList(boolean showProgress) {
        // false means this call shows its own loading indicator; pull-to-refresh passes true
        // because the refresh header already shows progress.
        if (!showProgress) {
            showLoading();
        }
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(this::buildChildListRequest)
                .subscribe(new ResponseObserver<ResponseBean<ChildIdListBean>>(currentActivity) {
                    @Override
                    public void onSuccess(ResponseBean<ChildIdListBean> bean) {
                        // Finishing both states stops whichever indicator started the call;
                        // calling the one that is not running is harmless.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();

                        if (!showProgress) {
                            dismissLoading();
                        }

                        // The server list replaces the local list fully on each success, so the
                        // result is never appended to the last one.
                        customerList.clear();
                        customerList.addAll(bean.datas.getCustomerDataList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error path dismisses the loading indicator whatever showProgress
                        // was, and it also stops the refresh header.
                        dismissLoading();
                        Logger.logDebug(e.toString());
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }


                });
    }

    /**
     * 获取子账户列表
     */
    private ObservableSource buildChildListRequest(Integer s) {
        // 构建请求
        ApiClient<ResponseBean<ChildIdListBean>> request = new ApiClient<>();
        // Plain GET with no parameters; the server works out which parent account is meant.
        return request.get(ApiUrls.manageChildUrl, new TypeToken<ResponseBean<ChildIdListBean>>() {
        }.getType());
    }

    /**
     * 移除子账户
     */
    private void removeChildAccount(String uid, String phone) {
        // The body carries the child uid under the key "param", so uid "u1" goes out as
        // {"param":"u1"}.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("param", uid);
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(transform -> this.buildRemoveRequest(params, transform))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> bean) {
                        dismissLoading();
                        GlobalData.setString("");
                        // The success dialog shows the server's own message text.
                        showTransferSuccess(uid, phone, bean.message);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logDebug(e.toString());
                    }

                });
    }

    /**
     * 移除子账户
     */
    private ObservableSource buildRemoveRequest(Map params, Integer t) {
        // Gson serializes the map into the JSON body, and putBody sends it as a PUT to
        // changeParentUrl; the Integer trigger is not used.
        Gson request = new Gson();
        ApiClient<ResponseBean<EmptyBean>> client = new ApiClient<>();
        return client.putBody(ApiUrls.changeParentUrl, request.toJson(params), new TypeToken<ResponseBean<EmptyBean>>() {
        }.getType());
    }

    /**
     * 设置RecyclerView
     */
    private void setupRecyclerView(RecyclerView recyclerView, ChildIdListAdapter adapter) {
        // Nested scrolling is turned off and the size is fixed, so adapter updates do not make the
        // RecyclerView measure itself again.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Only ids registered here reach onItemChildClick; a new button in the item layout must be
        // added the same way or its clicks never reach the switch.
        adapter.addChildClickViewIds(R.id.tv_btn_change_child);
        adapter.addChildClickViewIds(R.id.tv_btn_change_password);
        adapter.addChildClickViewIds(R.id.tv_btn_transfer_child);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_btn_change_child: {//编辑
                        Intent intent = new Intent();
                        // position indexes customerList, which holds the rows the adapter is
                        // showing.
                        intent.putExtra("uid", customerList.get(position).getUid());
                        intent.putExtra("phone", customerList.get(position).getPhone());
                        intent.putExtra("email", customerList.get(position).getEmail());
                        intent.putExtra("name", customerList.get(position).getName2());
                        // The two permission flags travel as boolean extras, so the edit screen
                        // can show the current settings.
                        intent.putExtra("isSubmitOrdersPermissions", customerList.get(position).isSubmitOrdersPermissions());
                        intent.putExtra("isViewOrdersPermissions", customerList.get(position).isViewOrdersPermissions());
                        intent.setClass(ChildIdActivity.this, ChildIdUpdateActivity.class);
                        // The list reloads after editing only if ChildIdUpdateActivity returns a
                        // result code between 100 and 103.
                        startActivityForResult(intent, 100);
                        break;
                    }
                    case R.id.tv_btn_change_password: {//修改密码
                        Intent intent = new Intent();
                        intent.putExtra("uid", customerList.get(position).getUid());
                        intent.setClass(ChildIdActivity.this, ChildIdChangePasswordActivity.class);
                        startActivityForResult(intent, 101);
                        break;
                    }

                    case R.id.tv_btn_transfer_child: { //移除
                        // The dialog is shown before its listener is set; the listener is in place
                        // before the user can tap, because both run in the same click handler.
                        confirmDialog.showSimple(getString(R.string.X_08_02), getString(R.string.d_add_customer_transfer_tip),
                                getString(R.string.note_10_01));
                        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void confirm() {
                                // uid and phone are read from customerList when the user confirms,
                                // not when the dialog opened.
                                removeChildAccount(customerList.get(position).getUid(), customerList.get(position).getPhone());
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        break;
                    }

                }
            }
        });
    }


    /**
     * 转让成功, 退出登录
     */
    private void showTransferSuccess(String uid, String phone, String message) {
        // The empty third argument leaves that dialog slot with no text; only the confirm label
        // from note_10_01 is given.
        confirmDialog.showFull("转让成功", message, "", getString(R.string.note_10_01));
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void confirm() {
                // Confirming the transfer message logs out the current account; cancel does
                // nothing and keeps the user on this screen.
                logout();
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 下拉刷新
     */
    private void setupRefresh() {
        // Load-more is turned off, so in practice only onRefresh runs; both handlers reload the
        // whole list rather than a next page.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadChildList(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadChildList(true);
            }
        });
    }


}
