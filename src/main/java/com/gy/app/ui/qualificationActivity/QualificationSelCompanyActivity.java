/*
 * Shows a fixed list of six company types in a RecyclerView and lets the user pick one. A tap
 * clears every select flag, sets it on the tapped item and then fetches qualification info from
 * the server. If the response has non-null data, the info is stored in UserSession and
 * QualificationBasicInfoActivity opens with the full list, so the choice travels as the one item
 * whose select flag is true. initEvent registers a listener on the adapter that setupRecyclerView
 * builds in initData, so it relies on initData having run first.
 */
package com.gy.app.ui.qualificationActivity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding4.view.RxView;
import com.annimon.stream.Stream;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.gy.app.R;
import com.gy.app.adapter.QualificationSelCompanyAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.CompanyTypeBean;
import com.gy.app.bean.QualificationInfoBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.UserSession;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 选择企业类别
 */
@InjectLayout(R.layout.activity_qualification_sel_company)
public class QualificationSelCompanyActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private QualificationSelCompanyAdapter adapter;
    /**
     * Backs the adapter and is the list passed on to the next screen; its order matches the rows,
     * so a tapped position indexes straight into it.
     */
    private List<CompanyTypeBean> companyTypes = new ArrayList<>();

    @Override
    protected void initData() {
        setupRecyclerView();

        // Each entry takes an icon, two display strings, a type code such as RETAIL_SINGLE and an
        // unselected flag; the order of these calls is the order of the rows.
        companyTypes.add(new CompanyTypeBean(R.drawable.img_pharmacy, "\u96f6\u552e-\u5355\u4f53\u836f\u5e97", "\u5355\u4f53\u836f\u5e97\u9700\u51c6\u5907\u5de5\u5546\u3001\u7ecf\u8425\u8d44\u8d28\u8bc1\u4ef6", "RETAIL_SINGLE", false));
        companyTypes.add(new CompanyTypeBean(R.drawable.img_library, "\u96f6\u552e-\u8fde\u9501\u603b\u90e8", "\u8fde\u9501\u603b\u90e8\u9700\u51c6\u5907\u5de5\u5546\u3001\u7ecf\u8425\u8d44\u8d28\u8bc1\u4ef6", "RETAIL_CHAIN", false));
        companyTypes.add(new CompanyTypeBean(R.drawable.shopping_mall, "\u6279\u53d1-\u5546\u4e1a\u516c\u53f8", "\u5546\u4e1a\u516c\u53f8\u9700\u51c6\u5907\u5de5\u5546\u3001\u7ecf\u8425\u8d44\u8d28\u8bc1\u4ef6", "WHOLESALE_COMMERCIAL", false));
        companyTypes.add(new CompanyTypeBean(R.drawable.img_animal_shelter, "\u76c8\u5229\u6027\u533b\u7597\u673a\u6784", "\u8425\u5229\u6027\u533b\u7597\u673a\u6784\u9700\u51c6\u5907\u5de5\u5546\u3001\u7ecf\u8425\u8d44\u8d28\u8bc1\u4ef6", "FOR_PROFIT_MEDICAL", false));
        companyTypes.add(new CompanyTypeBean(R.drawable.img_hospital, "\u975e\u76c8\u5229\u6027\u533b\u7597\u673a\u6784", "\u975e\u8425\u5229\u6027\u533b\u7597\u673a\u6784\u9700\u51c6\u5907\u5de5\u5546\u3001\u7ecf\u8425\u8d44\u8d28\u8bc1\u4ef6", "NON_PROFIT_MEDICAL", false));
        companyTypes.add(new CompanyTypeBean(R.drawable.img_restaurant, "\u5176\u4ed6", "\u5176\u4ed6\u9700\u51c6\u5907\u5de5\u5546\u3001\u7ecf\u8425\u8d44\u8d28\u8bc1\u4ef6", "OTHER", false));


        // The items are added after the adapter was built and attached, so the list view is told
        // to redraw them.
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void initEvent() {
        // throttleFirst passes the first tap and drops further taps for 300 ms, so a quick double
        // tap yields one close event.
        RxView.clicks(mLlLeft).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(this::closeActivity);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected void initView() {
        mTvTitle.setText(getString(R.string.qualification_certification));

    }

    private void closeActivity(Object obj) {
        finish();
    }

    /**
     * Keeps exactly one item selected: for example, a tap on position 2 clears all six flags and
     * then marks WHOLESALE_COMMERCIAL. Every tap sends a new request, even a tap on the item
     * already chosen.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Stream.of(companyTypes).forEach(bean -> bean.setSelect(false));
        companyTypes.get(position).setSelect(true);
        submitQualification();

    }

    private void setupRecyclerView() {
        adapter = new QualificationSelCompanyAdapter(R.layout.adapter_qualification_sel_company, companyTypes);
        //设置适配器
        mRecyclerView.setAdapter(adapter);

    }

    private void submitQualification() {
        // The loading indicator is dismissed in onSuccess before the data check, so it goes away
        // whether or not navigation follows.
        showLoading();
        // The single value 1 only starts the chain; createQualificationRequest ignores it, and
        // flatMap switches to the network call.
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(this::createQualificationRequest)
                .subscribe(new ResponseObserver<ResponseBean<QualificationInfoBean>>(currentActivity) {
                    @Override
                    public void onSuccess(ResponseBean<QualificationInfoBean> object) {
                        dismissLoading();
                        // Without data nothing is saved, and the user stays on this screen with a
                        // toast.
                        if (object.datas != null) {
                            UserSession.saveQualificationInfo(object.datas);
                            startActivity(new Intent(currentActivity, QualificationBasicInfoActivity.class).putExtra("company_type", (Serializable) companyTypes));
                        } else {
                            ToastUtil.show("\u6570\u636e\u5f02\u5e38");
                        }
                    }
                });
    }

    /**
     * Issues a GET to qualificationPageUrl; the anonymous TypeToken subclass keeps the generic
     * type ResponseBean<QualificationInfoBean> at runtime, so the response can be parsed into the
     * nested bean.
     */
    private ObservableSource createQualificationRequest(Integer integer) {
        ObservableSource api = new ApiClient<>().get(ApiUrls.qualificationPageUrl, new TypeToken<ResponseBean<QualificationInfoBean>>() {
        }.getType());

        return api;
    }

}
