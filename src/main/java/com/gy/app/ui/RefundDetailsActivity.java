/*
 * Shows one order line's after-sales history: a product header from the passed CommodityBean and
 * two tabs holding RefundOrderFragment and ReturnOrderFragment. loadData sends the entry and order
 * codes to the refund history endpoint, and toListBean merges every consignment's refund and
 * return orders into one RefundAndReturnListBean. That bean is published as a sticky EventBus
 * event rather than handed to the fragments directly. The activity also listens for String events
 * and reloads without a loading dialog on "success", which RefundActivity posts after a
 * submission.
 */
package com.gy.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gy.app.adapter.TabPagerAdapter;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.CommodityBean;
import com.gy.app.bean.RefundAndReturnListBean;
import com.gy.app.bean.RefundDetailsBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.ui.fragment.refund.RefundOrderFragment;
import com.gy.app.ui.fragment.refund.ReturnOrderFragment;
import com.gy.app.util.ImageLoader;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.StringUtils;
import com.jakewharton.rxbinding4.view.RxView;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查看售后：某订单某商品的退款单与退货单
 */
@InjectLayout(R.layout.activity_refund_details)
public class RefundDetailsActivity extends BaseActivity {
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
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_manufacturers_name)
    TextView tvManufacturersName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab titles match the fragments by index: refund list first, return list second.
     */
    private String[] tabTitles = {"退款单", "退货单"};
    private List<Fragment> fragments;
    private String entryCode;
    private String orderCode;
    /**
     * Shown in the header and attached to every list item built by toListBean.
     */
    private CommodityBean commodity;

    /**
     * commodity travels as a Serializable extra and is read back with getSerializableExtra in
     * initView.
     */
    public static void start(Activity activity, String entryCode, String orderCode, CommodityBean commodity, String consignmentCode) {
        Intent intent = new Intent(activity, RefundDetailsActivity.class);
        intent.putExtra("entryCode", entryCode);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("commodity", commodity);
        intent.putExtra("consignmentCode", consignmentCode);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        // 上一个商品的列表不能先显示出来
        EventBus.getDefault().removeStickyEvent(RefundAndReturnListBean.class);
        // Registering makes getData receive String events. It must be balanced by the unregister
        // in onDestroy, since EventBus keeps a reference to each registered subscriber.
        EventBus.getDefault().register(this);
        tvTitle.setText("查看售后");
        entryCode = getIntent().getStringExtra("entryCode");
        orderCode = getIntent().getStringExtra("orderCode");
        commodity = (CommodityBean) getIntent().getSerializableExtra("commodity");
        // A missing commodity becomes an empty bean, so the header setters below and toListBean
        // never get a null commodity.
        if (commodity == null) {
            commodity = new CommodityBean();
        }
        tvName.setText(StringUtils.emptyIfNull(commodity.getTradeName()) + StringUtils.emptyIfNull(commodity.getSpecification()));
        tvManufacturersName.setText(StringUtils.emptyIfNull(commodity.getManufacturersName()));
        tvPrice.setText(StringUtils.emptyIfNull(commodity.getUnitPriceName()));
        ImageLoader.managerFor(this).loadImage(ApiUrls.siteUrl + commodity.getImageUrl(), ivImage, ImageLoader.buildDefaultOptions());
        fragments = new ArrayList<>();
        fragments.add(new RefundOrderFragment());
        fragments.add(new ReturnOrderFragment());
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
        // The first load shows the loading dialog; reloads triggered by getData do not.
        loadData(false);
    }

    @Override
    protected void initEvent() {
        RxView.clicks(llLeft).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> finish());
    }

    /**
     * 列表下拉刷新时重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(String str) {
        // Any other String is ignored, including the "error" that loadData posts on failure,
        // because postSticky also delivers to subscribers already registered.
        if ("success".equals(str)) {
            loadData(true);
        }
    }

    private void loadData(boolean isRefresh) {
        if (!isRefresh) {
            showLoading();
        }
        Map<String, String> params = new HashMap<>();
        params.put("entryCode", entryCode);
        params.put("orderCode", orderCode);
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(integer -> new ApiClient<ResponseBean<RefundDetailsBean>>()
                        .putBody(ApiUrls.refundHistoryUrl, new Gson().toJson(params),
                                new TypeToken<ResponseBean<RefundDetailsBean>>() {
                                }.getType()))
                .subscribe(new ResponseObserver<ResponseBean<RefundDetailsBean>>(currentActivity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failure is published as the sticky String "error", so a subscriber that
                        // registers later for sticky String events still receives it.
                        EventBus.getDefault().postSticky("error");
                    }

                    @Override
                    public void onSuccess(ResponseBean<RefundDetailsBean> response) {
                        dismissLoading();
                        // EventBus keeps only the latest sticky event per type, so this bean
                        // replaces any earlier RefundAndReturnListBean. A null datas still
                        // produces a bean with two empty lists.
                        EventBus.getDefault().postSticky(toListBean(response.datas));
                    }
                });
    }

    /**
     * 各配货单的退款单、退货单合成两个列表，每条带上本商品
     */
    private RefundAndReturnListBean toListBean(RefundDetailsBean details) {
        Gson gson = new Gson();
        List<RefundAndReturnListBean.RefundOrderBean> refunds = new ArrayList<>();
        List<RefundAndReturnListBean.ReturnOrderBean> returns = new ArrayList<>();
        if (details != null && details.getRefundAndReturnVOList() != null) {
            for (RefundDetailsBean.RefundAndReturnVOListBean vo : details.getRefundAndReturnVOList()) {
                if (vo.getRefundOrders() != null) {
                    for (RefundDetailsBean.RefundAndReturnVOListBean.RefundOrdersBean r : vo.getRefundOrders()) {
                        // The Gson round trip copies fields whose names match between the two
                        // refund classes; fields without a match keep their defaults.
                        RefundAndReturnListBean.RefundOrderBean refund = gson.fromJson(gson.toJson(r), RefundAndReturnListBean.RefundOrderBean.class);
                        refund.setCommodity(commodity);
                        refunds.add(refund);
                    }
                }
                if (vo.getReturnOrders() != null) {
                    for (RefundDetailsBean.RefundAndReturnVOListBean.ReturnOrdersBean r : vo.getReturnOrders()) {
                        // Return orders are reshaped as a JSON tree first, so that the names and
                        // nesting match ReturnOrderBean before the copy.
                        JsonObject json = gson.toJsonTree(r).getAsJsonObject();
                        // The original status, entries and customer values are dropped. status and
                        // reason come back below as objects, and only the first entry's quantities
                        // are kept.
                        json.remove("status");
                        json.remove("entries");
                        json.remove("customer");
                        // Example: a return order with code C and returnReason X becomes a tree
                        // with pk C, amount from getTotalPrice, status {name: its status} and
                        // reason {name: X}.
                        json.addProperty("pk", r.getCode());
                        json.addProperty("amount", r.getTotalPrice());
                        JsonObject status = new JsonObject();
                        status.addProperty("name", r.getStatus());
                        json.add("status", status);
                        JsonObject reason = new JsonObject();
                        reason.addProperty("name", r.getReturnReason());
                        json.add("reason", reason);
                        // Quantities come from the first entry only. Without entries, both fields
                        // are absent and keep their defaults in the parsed bean.
                        if (r.getEntries() != null && r.getEntries().size() > 0) {
                            json.addProperty("exceptedQuantity", r.getEntries().get(0).getExceptedQuantity());
                            json.addProperty("reachedQuantity", r.getEntries().get(0).getReachedQuantity());
                        }
                        RefundAndReturnListBean.ReturnOrderBean ret = gson.fromJson(json, RefundAndReturnListBean.ReturnOrderBean.class);
                        // Every refund and return item gets the same commodity instance.
                        ret.setCommodity(commodity);
                        returns.add(ret);
                    }
                }
            }
        }
        RefundAndReturnListBean bean = new RefundAndReturnListBean();
        bean.setRefundOrder(refunds);
        bean.setReturnOrder(returns);
        return bean;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops String events from reaching a destroyed activity. Removing the
        // sticky list keeps it from staying in EventBus after this screen closes.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeStickyEvent(RefundAndReturnListBean.class);
    }
}
