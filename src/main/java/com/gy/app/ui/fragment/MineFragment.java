/*
 * Builds the account tab with a header name, a row of order-status entries carrying count badges,
 * and a grid of shortcut entries, each entry a MineBean shown by MineAdapter. Data is loaded on
 * resume while visible, when the fragment is shown again, and on pull-to-refresh. Each load first
 * checks for a stored auth token. Clicks go through a login check, so without a token they open
 * the login screen instead. The order rows come from parallel arrays that are read by the same
 * list position.
 */
package com.gy.app.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gy.app.R;
import com.gy.app.adapter.MineAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.base.BaseFragment;
import com.gy.app.bean.MineBean;
import com.gy.app.bean.UserInfoBean;
import com.gy.app.bean.UserInfoQSFBean;
import com.gy.app.global.UserSession;
import com.gy.app.ui.AddressListActivity;
import com.gy.app.ui.AgencyInformationActivity;
import com.gy.app.ui.ChildIdActivity;
import com.gy.app.ui.LoginActivity;
import com.gy.app.ui.MessageCenterActivity;
import com.gy.app.ui.MyCouponCenterActivity;
import com.gy.app.ui.MyOrderFormActivity;
import com.gy.app.ui.ProcurementActivity;
import com.gy.app.ui.SalesmanMessageActivity;
import com.gy.app.ui.SearchOrderFormActivity;
import com.gy.app.ui.SelectOrgActivity;
import com.gy.app.ui.SetUpActivity;
import com.gy.app.ui.UserGuideActivity;
import com.gy.app.ui.UserInfoActivity;
import com.gy.app.ui.qualificationActivity.QualificationResultActivity;
import com.gy.app.util.ClickUtil;
import com.gy.app.util.ToastUtil;
import com.jakewharton.rxbinding4.view.RxView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tellevik.upbc.cashier.flow.OrderCountApi;
import com.tellevik.upbc.cashier.flow.QualificationChecker;
import com.tellevik.upbc.cashier.flow.UserInfoApi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 我的: 头部显示用户名, 下面是订单状态入口(带订单数角标)和常用功能; 未登录时点任何一项都先去登录。
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * 订单状态入口: 标题, 订单状态(数量), 我的订单页签
     */
    private static final String[] ORDER_TITLES = {"待支付", "待发货", "待收货", "已完成", "退款/售后"};
    /**
     * A null status means no count is requested, so the completed and refund badges keep the 0 set
     * in initView.
     */
    private static final String[] ORDER_STATUS = {"CREATED", "PENDING_APPROVAL", "APPROVED", null, null};
    /**
     * Must match ORDER_TITLES index by index, because a click at position i opens ORDER_TABS[i].
     */
    private static final int[] ORDER_TABS = {MyOrderFormActivity.TAB_UNPAY, MyOrderFormActivity.TAB_UNSHIPMENTS,
            MyOrderFormActivity.TAB_UNTAKE, MyOrderFormActivity.TAB_ACCOMPLISH, MyOrderFormActivity.TAB_REFUND};
    /**
     * One icon per order title, taken by the same index in initView.
     */
    private static final int[] ORDER_ICONS = {R.drawable.ic_my_order_pending_payment, R.drawable.ic_my_order_pending_delivery,
            R.drawable.ic_my_order_pending_receipt, R.drawable.ic_my_order_finished, R.drawable.ic_my_order_cancelled};

    /**
     * 常用功能
     */
    private static final String[] MENU_TITLES = {"搜索订单", "我的优惠券", "消息中心", "签约采购", "个人信息", "子账号管理",
            "收货地址", "机构信息", "专属业务员", "用户指南", "资质状态", "选择机构", "设置"};

    /**
     * Fixed after initView: five order entries and thirteen menu entries. Only the counts change
     * later.
     */
    private final List<MineBean> orderList = new ArrayList<>();
    private final List<MineBean> menuList = new ArrayList<>();
    private MineAdapter orderAdapter;
    private MineAdapter menuAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView() {
        // Counts start at 0, so the badges stay at 0 until the first order-count reply arrives.
        for (int i = 0; i < ORDER_TITLES.length; i++) {
            orderList.add(new MineBean(ORDER_TITLES[i], ContextCompat.getDrawable(getActivity(), ORDER_ICONS[i]), 0));
        }
        // All menu entries share the same default icon. A click is told apart only by the entry's
        // title.
        for (String title : MENU_TITLES) {
            menuList.add(new MineBean(title, ContextCompat.getDrawable(getActivity(), R.drawable.ic_default), 0));
        }
        orderAdapter = new MineAdapter(R.layout.adapter_mine, orderList, getActivity());
        menuAdapter = new MineAdapter(R.layout.adapter_mine, menuList, getActivity());
        // Both lists stop dispatching nested scroll events to their parents.
        rvOrder.setNestedScrollingEnabled(false);
        rvMenu.setNestedScrollingEnabled(false);
        rvOrder.setAdapter(orderAdapter);
        rvMenu.setAdapter(menuAdapter);
        // Only pull-to-refresh is used. Load-more is turned off because nothing here pages.
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        // throttleFirst lets the first tap in each 300 ms window through and drops the rest of
        // that window.
        RxView.clicks(tvAllOrder).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> openOrders(MyOrderFormActivity.TAB_ALL));
        // 未登录时头部的 登录/注册 去登录
        RxView.clicks(tvUserName).throttleFirst(300, TimeUnit.MILLISECONDS)
                .filter(o -> !isLoggedIn())
                .subscribe(o -> open(LoginActivity.class));
        // Adapter clicks use ClickUtil's single window, which is shared across views, instead of
        // the Rx throttle.
        orderAdapter.setOnItemClickListener(this::onOrderItemClick);
        menuAdapter.setOnItemClickListener(this::onMenuItemClick);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment does not load on resume. It loads once it is shown, through
        // onHiddenChanged.
        if (!isHidden()) {
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    /**
     * 个人信息(头部)和各状态的订单数; 未登录时不请求
     */
    @Override
    public void loadData() {
        // Without a token no request is made: the header shows the login label and every badge is
        // reset to 0.
        if (!isLoggedIn()) {
            tvUserName.setText("登录/注册");
            for (MineBean bean : orderList) {
                bean.setCount(0);
            }
            orderAdapter.notifyDataSetChanged();
            // Ends the refresh animation here too, because this branch makes no request that would
            // end it.
            smartRefreshLayout.finishRefresh();
            return;
        }
        // The host must be a BaseActivity, otherwise this cast throws.
        BaseActivity activity = (BaseActivity) getActivity();
        UserInfoApi.loadUserInfo(activity, new UserInfoApi.UserInfoCallback() {
            @Override
            public void onSuccess(UserInfoBean info) {
                // The refresh ends once the user-info reply arrives, whether it succeeds or fails.
                // The order-count requests below are not waited for.
                smartRefreshLayout.finishRefresh();
                if (info.getCustomerData() != null) {
                    tvUserName.setText(info.getCustomerData().getName());
                }
                // 客服访客信息
                UserInfoApi.loadUserInfoQsf(activity, new UserInfoApi.UserInfoQsfCallback() {
                    @Override
                    public void onSuccess(UserInfoQSFBean bean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                smartRefreshLayout.finishRefresh();
            }
        });
        // One request is sent for each non-null status, three in all. They run alongside the
        // user-info request, and each reply updates only its own row.
        for (int i = 0; i < ORDER_STATUS.length; i++) {
            if (ORDER_STATUS[i] == null) {
                continue;
            }
            // A fresh effectively-final copy of i, so each callback writes the count into the row
            // it asked for.
            int position = i;
            OrderCountApi.loadOrderCount(activity, "", ORDER_STATUS[i], count -> {
                orderList.get(position).setCount(count);
                orderAdapter.notifyItemChanged(position);
            });
        }
    }

    private boolean isLoggedIn() {
        // Logged in means a non-empty auth token; a null or empty token counts as logged out.
        return !TextUtils.isEmpty(UserSession.getAuthToken());
    }

    private void onOrderItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (!ClickUtil.canClick()) {
            return;
        }
        // Position maps straight into ORDER_TABS, e.g. position 1 opens the tab of the second
        // title.
        openOrders(ORDER_TABS[position]);
    }

    private void openOrders(int tab) {
        if (!isLoggedIn()) {
            open(LoginActivity.class);
            return;
        }
        MyOrderFormActivity.start(getActivity(), tab);
    }

    private void onMenuItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (!ClickUtil.canClick()) {
            return;
        }
        if (!isLoggedIn()) {
            open(LoginActivity.class);
            return;
        }
        // Dispatch is by title text, so a MENU_TITLES entry must equal its case label exactly. A
        // title with no matching case does nothing.
        switch (menuList.get(position).getTitle()) {
            case "搜索订单":
                open(SearchOrderFormActivity.class);
                break;
            case "我的优惠券":
                open(MyCouponCenterActivity.class);
                break;
            case "消息中心":
                open(MessageCenterActivity.class);
                break;
            case "签约采购":
                open(ProcurementActivity.class);
                break;
            case "个人信息":
                open(UserInfoActivity.class);
                break;
            case "子账号管理":
                open(ChildIdActivity.class);
                break;
            case "收货地址":
                open(AddressListActivity.class);
                break;
            case "机构信息":
                open(AgencyInformationActivity.class);
                break;
            case "专属业务员":
                open(SalesmanMessageActivity.class);
                break;
            case "用户指南":
                open(UserGuideActivity.class);
                break;
            case "资质状态":
                openQualificationResult();
                break;
            case "选择机构":
                open(SelectOrgActivity.class);
                break;
            case "设置":
                open(SetUpActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Opens a screen without extras.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(getActivity(), screen));
    }

    /**
     * 认证状态: 0 未认证 / 1 待审核 / 2 未通过(带原因) 由结果页显示, 3 已通过
     */
    private void openQualificationResult() {
        // The host activity must be a BaseActivity.
        QualificationChecker.checkQualification((BaseActivity) getActivity(), (status, reason) -> {
            // Statuses 0 to 2 open the result page with the status and reason as extras, 3 only
            // shows a toast, and any other value does nothing.
            if (status >= 0 && status <= 2) {
                Intent intent = new Intent(getActivity(), QualificationResultActivity.class);
                intent.putExtra("qualification_status", status);
                intent.putExtra("qualification_reason", reason);
                startActivity(intent);
            } else if (status == 3) {
                ToastUtil.show("资质认证已通过");
            }
        });
    }
}
