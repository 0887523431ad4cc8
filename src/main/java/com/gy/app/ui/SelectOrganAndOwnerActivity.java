/*
 * Lets the user choose an organisation and then an owner within it, and submits the pair. Loading
 * the org list sets selectedOrgCode from the server's selectValue, shows that org's name and loads
 * its owners. Choosing another org in the dialog clears selectedSupplierId and reloads the owners.
 * Owner rows carry a select flag in their beans, while selectedSupplierId holds the chosen id.
 * Confirm PUTs rootUid and supplierId to selectGroupAndReferenceUrl and, on success, opens the
 * home screen.
 */
package com.gy.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.tellevik.upbc.cashier.flow.OwnerQuery;
import com.google.android.material.button.MaterialButton;
import com.gy.app.R;
import com.gy.app.adapter.OwnerAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.OwnerBean;
import com.gy.app.bean.SelectOrgBean;
import com.gy.app.bean.SelectOrgListBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.MyApplication;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.Logger;
import com.gy.app.widget.SelectOrgDialog;

import org.greenrobot.eventbus.EventBus;
import com.annimon.stream.Stream;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@InjectLayout(R.layout.activity_select_organ_and_owner)
public class SelectOrganAndOwnerActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_organ)
    ImageView mIvOrgan;
    @BindView(R.id.tv_simpleName)
    TextView mTvSimpleName;
    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.rv_owner)
    RecyclerView mRvOwner;
    @BindView(R.id.mb_confirm)
    MaterialButton mMbConfirm;
    @BindView(R.id.ll_org)
    LinearLayout mLlOrg;

    /**
     * Both start empty, and submitSelection sends nothing until each one holds a value.
     */
    private String selectedOrgCode = "";
    private String selectedSupplierId = "";

    private SelectOrgDialog orgDialog;

    private OwnerAdapter ownerAdapter;

    private List<SelectOrgListBean.ListBean> orgList = new ArrayList<>();
    private List<OwnerBean.ListBean> ownerList = new ArrayList<>();

    /**
     * A plain launcher with no extras; everything the screen shows comes from the server queries.
     */
    public static void start(Activity fromActivity) {
        Intent intent = new Intent(fromActivity, SelectOrganAndOwnerActivity.class);
        fromActivity.startActivity(intent);
    }

    @Override
    protected void initData() {
        loadOrgList();
    }

    @Override
    protected void initEvent() {

        RxView.clicks(mLlLeft)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> onCloseClick(o));


        RxView.clicks(mLlOrg)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> onOrgClick(o));

        RxView.clicks(mMbConfirm)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> onConfirmClick(o));
    }

    @Override
    protected void initView() {
        mTvTitle.setText(getString(R.string.manager_your_account));


        // OwnerAdapter shares ownerList by reference, so each change below is made on that same
        // list and then followed by notifyDataSetChanged.
        ownerAdapter = new OwnerAdapter(R.layout.item_owner, ownerList, this);

        mRvOwner.setLayoutManager(new LinearLayoutManager(this));
        mRvOwner.setAdapter(ownerAdapter);

        orgDialog = new SelectOrgDialog(this);

        ownerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Records the tapped owner, then rewrites every bean's flag so that only beans
                // with that supplier id stay selected.
                selectedSupplierId = ownerList.get(position).getSupplierId();

                Stream.of(ownerList).forEach(bean -> markSelected(bean));
                ownerAdapter.notifyDataSetChanged();
            }

            private void markSelected(OwnerBean.ListBean bean) {
                bean.setSelect(selectedSupplierId.equals(bean.getSupplierId()));
            }
        });
    }

    private void loadOrgList() {
        showLoading();
        OrgListQuery.queryOrgList(currentActivity, new OrgListQuery.OrgListCallback() {
            @Override
            public void onOrgListLoaded(ResponseBean<SelectOrgListBean> data) {
                dismissLoading();
                orgList.clear();
                orgList.addAll(data.datas.getList());
                // The server's current choice becomes the starting selection before the name and
                // the owners are shown.
                selectedOrgCode = data.datas.getSelectValue();
                refreshOrgSelection();
            }
        });
    }

    private void refreshOrgSelection() {
        if (orgList.size() > 0) {
            for (int i = 0; i < orgList.size(); i++) {
                // Only the first org with a matching code sets the name text. If none matches, the
                // text is left unchanged, but owners are still requested for selectedOrgCode.
                if (selectedOrgCode.equals(orgList.get(i).getCode())) {
                    mTvSimpleName.setText(orgList.get(i).getName());
                    break;
                }
            }
            loadOwnerList(selectedOrgCode);
        }
        // The arrow shows only when there is more than one org, which matches onOrgClick opening
        // the dialog only in that case.
        if (orgList.size() > 1) {
            mIvStatus.setVisibility(View.VISIBLE);
        } else {
            mIvStatus.setVisibility(View.GONE);
        }
    }

    private void loadOwnerList(String orgCode) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("param", orgCode);
        OwnerQuery.queryOwner(this, map, new OwnerQuery.OwnerCallback() {
            @Override
            public void onOwnerLoaded(ResponseBean<OwnerBean> data) {
                dismissLoading();
                applyOwnerList(data.datas);
            }
        });
    }

    /**
     * Rebuilds ownerList from the payload and chooses one owner: the one whose id equals
     * selectValue, otherwise the first. For ids [A, B] and selectValue C nothing matches, so A is
     * flagged and selectedSupplierId becomes A. A null or empty list leaves selectedSupplierId
     * untouched.
     */
    private void applyOwnerList(OwnerBean payload) {
        ownerList.clear();
        if (payload != null && payload.getList() != null && payload.getList().size() > 0) {
            ownerList.addAll(payload.getList());
        }

        if (ownerList.size() > 0) {
            // payload is non-null here, because ownerList can only have been filled from it.
            selectedSupplierId = payload.getSelectValue();

            boolean isSelect = false;
            for (int i = 0; i < ownerList.size(); i++) {
                // There is no break, so every owner whose id matches is flagged.
                if (ownerList.get(i).getSupplierId().equals(selectedSupplierId)) {
                    ownerList.get(i).setSelect(true);
                    isSelect = true;
                }
            }

            // 没有匹配到已选货主时，默认选中第一个
            if (!isSelect) {
                ownerList.get(0).setSelect(true);
                selectedSupplierId = ownerList.get(0).getSupplierId();
            }
        }

        ownerAdapter.notifyDataSetChanged();
    }

    private void onCloseClick(Object o) {
        finish();
    }

    private void onOrgClick(Object o) {
        if (orgList.size() > 1) {
            // The arrow points up while the dialog is open and turns back down in onDismiss.
            mIvStatus.setImageResource(R.drawable.ic_arrow_up);
            orgDialog.show(selectedOrgCode, orgList, new SelectOrgDialog.Listener() {
                @Override
                public void onDismiss() {
                    mIvStatus.setImageResource(R.drawable.ic_arrow_down);
                }

                @Override
                public void onSelected(SelectOrgListBean.ListBean org) {
                    // Picking the org that is already selected changes nothing and skips a reload.
                    if (TextUtils.equals(selectedOrgCode, org.getCode())) {
                        return;
                    }
                    selectedOrgCode = org.getCode();
                    mTvSimpleName.setText(org.getName() + "");

                    // Cleared so that confirm stays blocked until the new owner list loads and
                    // applyOwnerList picks an owner; if that org has no owners, it stays empty.
                    selectedSupplierId = "";
                    loadOwnerList(selectedOrgCode);
                }
            });
        }
    }


    private void onConfirmClick(Object o) {
        submitSelection();
    }

    private void submitSelection() {
        // Nothing is sent, and no message is shown, while either value is empty.
        if (TextUtils.isEmpty(selectedOrgCode) || TextUtils.isEmpty(selectedSupplierId)) {
            return;
        }
        showLoading();

        SelectOrgBean selectOrgBean = new SelectOrgBean();
        SelectOrgBean.Org selectOrgBeanParam = new SelectOrgBean.Org();
        selectOrgBeanParam.setRootUid(selectedOrgCode);
        selectOrgBeanParam.setSupplierId(selectedSupplierId);
        selectOrgBean.setParam(selectOrgBeanParam);

        // The value 1 only starts the chain; createSubmitRequest ignores seqId.
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(seqId -> createSubmitRequest(selectOrgBean, seqId))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logDebug(e.toString());
                    }

                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> responseBean) {
                        dismissLoading();
                        // The flag is set before RefreshEvent is posted and HomeActivity is
                        // started with 0; this activity is not finished here.
                        MyApplication.firstLaunch = true;
                        EventBus.getDefault().post(new RefreshEvent());
                        HomeActivity.start(SelectOrganAndOwnerActivity.this, 0);
                    }
                });
    }

    /**
     * Sends SelectOrgBean as JSON, its param holding rootUid (the org code) and supplierId, and
     * parses the reply as ResponseBean<EmptyBean>.
     */
    private ObservableSource createSubmitRequest(SelectOrgBean selectOrgBean, Integer seqId) {
        ApiClient<EmptyBean> client = new ApiClient<>();


        return client.putBody(ApiUrls.selectGroupAndReferenceUrl, (new Gson()).toJson(selectOrgBean),
                new TypeToken<ResponseBean<EmptyBean>>() {
                }.getType());
    }
}
