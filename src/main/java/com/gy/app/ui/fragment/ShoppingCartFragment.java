/*
 * Shows the shopping cart: it loads the cart from the server, flattens it into typed rows for
 * ShoppingCartAdapter, and handles selection, quantity changes, deletion and checkout. Most
 * actions send one request that returns a whole updated cart, and refreshCart redraws from it by
 * filtering by supplier, rebuilding items and carts, then updating the bottom bar. Quantity taps
 * are first applied to currentResult on screen, and then sent one second later through
 * updateHandler, using the selected* fields as the pending change. Checkout runs from the balance
 * button through loadCoupons, an optional coupon dialog, goToCheckout and OrderSubmitter, and ends
 * in SubmitOrderActivity. initView sets activity and the dialogs, and initAdapter sets cartAdapter
 * and emptyText; initEvent and every request dereference these, so they must run first.
 */
package com.gy.app.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gy.app.R;
import com.tellevik.upbc.cashier.event.SubmitFailedEvent;
import com.tellevik.upbc.cashier.flow.OrderSubmitter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.google.gson.Gson;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.adapter.ShoppingCartAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.base.BaseFragment;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.MyCouponCenterBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.bean.shoppingcart.CartsBean;
import com.gy.app.bean.shoppingcart.ShoppingBean;
import com.gy.app.bean.shoppingcart.ShoppingCartBean;
import com.gy.app.bean.shoppingcart.ShoppingCartBeanResult;
import com.gy.app.bean.shoppingcart.SubmitMultiOrderBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.MyApplication;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.ProductDetailActivity;
import com.gy.app.ui.SubmitOrderActivity;
import com.gy.app.util.ClickUtil;
import com.gy.app.util.ToastUtil;
import com.gy.app.util.UrlRouter;
import com.gy.app.widget.ConfirmDialog;
import com.gy.app.widget.CouponDialog;
import com.gy.app.widget.QuantityDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingCartFragment extends BaseFragment {
    @BindView(R.id.right_scan)
    ImageView mIvLeft;
    @BindView(R.id.select_state)
    ImageView mIvSelectState;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.platform_discounts)
    TextView mTvPlatformDiscounts;
    @BindView(R.id.tv_actual_pay)
    TextView mTvActualPay;
    @BindView(R.id.tv_balance_accounts)
    TextView mTvBalanceAccounts;
    @BindView(R.id.title_text)
    TextView mTvTitle;
    @BindView(R.id.left_text)
    TextView mTvLeftText;
    @BindView(R.id.ll_select_all)
    LinearLayout mLlSelectAll;
    @BindView(R.id.okText)
    TextView mTvDelete;
    @BindView(R.id.ll_delete)
    LinearLayout mLlDelete;
    @BindView(R.id.ll_pay)
    LinearLayout mLlPay;
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.postage_info)
    TextView mTvPostageInfo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private TextView emptyText;// 购物车为空提示

    private ShoppingCartAdapter cartAdapter;// 购物车列表适配器
    private BaseActivity activity;// 购物车Activity
    /**
     * The adapter is built on this same list instance, so it is cleared and refilled in place, and
     * each change must be followed by a notify on cartAdapter.
     */
    private List<ShoppingBean> items = new ArrayList<>();// 购物车列表项集合
    /**
     * True while the pay bar is shown; the next "管理" click then switches to the delete bar and
     * sets it to false.
     */
    private boolean editMode;// 编辑模式状态标识
    /**
     * Set by every buildItems call. updateQuantity edits quantities in it before the server
     * answers, and deleteCartGroup redraws from it when nothing is deleted or the request fails.
     */
    private ShoppingCartBeanResult currentResult; // 当前购物车数据，本地修改数量时使用
    private String threshold; // 购物车提示信息
    /**
     * Set to true only after claimCoupons succeeds, and passed to SubmitOrderActivity as the
     * "isRecevice" extra.
     */
    private boolean needReceive;// 是否已领取优惠券

    private ConfirmDialog confirmDialog;// 确认对话框
    private QuantityDialog quantityPicker;// 数量选择器

    private ShoppingCartBeanResult lastResult; // 删除请求回调的购物车数据
    /**
     * Together with selectedCartCode and selectedQuantity, this holds the quantity change that is
     * waiting for message 0x17; updateCartEntry resets all three to 0, "" and 0.
     */
    private int selectedEntryNumber; // 有两次连续网络请求时，保存住entry
    private String selectedCartCode; // 有两次连续网络请求时，保存住cartCode
    private long selectedQuantity; // 有两次连续网络请求时，保存住选中的数量

    /**
     * The supplier-filtered cart list from the last buildItems call, or null before any load;
     * selection, deletion, checkout and sync all read it.
     */
    private List<CartsBean> carts;//购物车列表
    /**
     * The selectProducts and deselectProducts parameters of the same name shadow this field, so
     * those methods use their argument, not this list.
     */
    List<String> productCodes = new ArrayList<>();//产品编码
    /**
     * Made with the no-argument Handler constructor, so it uses the Looper of the thread that
     * constructs the fragment; the delayed quantity submit runs there.
     */
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 0x17 is the only message handled. It sends the batched quantity that updateQuantity
            // stored; by then the user has not tapped for one second.
            if (msg.what == 0x17) {
                updateCartEntry(selectedEntryNumber, selectedCartCode, selectedQuantity);
            }
        }
    };

    @Override
    protected void initData() {
        initAdapter();
        initRefresh();
        // The first load shows the loading overlay, and it empties the list if the request fails.
        reloadCartAndShow(true, true);
    }

    /**
     * Splits every product code in carts by isWishList: false goes to cartCodes and true goes to
     * wishCodes. The icon is not toggled here; it changes only when the returned cart is drawn by
     * renderCart.
     */
    private void toggleSelectAll() {
        // 获取全选或全不选的数据
        List<String> cartCodes = new ArrayList<>();
        List<String> wishCodes = new ArrayList<>();
        // Before the first successful load carts is null, so a tap sends nothing.
        if (carts != null) {
            for (int cartIndex = 0; cartIndex < carts.size(); cartIndex++) {
                CartsBean cart = carts.get(cartIndex);
                if (cart != null && cart.getEntries() != null) {
                    for (int entryIndex = 0; entryIndex < cart.getEntries().size(); entryIndex++) {
                        CartsBean.entriesBean entry = cart.getEntries().get(entryIndex);
                        if (entry != null && entry.getProduct() != null) {
                            if (!entry.isWishList()) {
                                cartCodes.add(entry.getProduct().getCode());
                            } else {
                                wishCodes.add(entry.getProduct().getCode());
                            }
                        }
                    }
                }
            }
            // A selected icon sends the isWishList-false codes to selectProducts; otherwise the
            // isWishList-true codes go to deselectProducts. Either reply redraws the cart.
            if (mIvSelectState.isSelected()) {
                selectProducts(cartCodes);
            } else {
                deselectProducts(wishCodes);
            }
        }
    }

    private void submitSingleCart(String code) {
        // OrderSubmitter calls openSingleOrder back with the SubmitMultiOrderBean it produces for
        // this cart code.
        OrderSubmitter.submitSingleOrder(activity, code, this::openSingleOrder);
    }

    public void initAdapter() {
        cartAdapter = new ShoppingCartAdapter(items, getActivity());
        mRecyclerView.setAdapter(cartAdapter);
        // The adapter shows this view when items is empty; the link text inside it is kept so
        // initEvent can route its clicks to the home tab.
        View view = View.inflate(getActivity(), R.layout.layout_empty_view_empty_cart, null);
        emptyText = (TextView) view.findViewById(R.id.tv_to_discovery);
        //添加空布局
        cartAdapter.setEmptyView(view);
    }

    /**
     * The argument only controls whether the loading overlay appears. After a successful load, the
     * first updateable entry is re-sent, and a failure never clears the list.
     */
    public void reloadCart(Boolean removeAll) {
        resetBottomBar();
        fetchCart(removeAll, true, false);
    }

    /**
     * Same as reloadCart but without the updateable-entry sync, and clearOnError chooses whether a
     * failed load empties the list.
     */
    public void reloadCartAndShow(Boolean removeAll, Boolean clearOnError) {
        resetBottomBar();
        fetchCart(removeAll, false, clearOnError);
    }

    /**
     * Each call rebuilds items from scratch on success. The loading overlay is shown only when
     * removeAll is true, but both callbacks dismiss it and stop the pull-to-refresh header.
     */
    public void fetchCart(Boolean removeAll, Boolean syncProduct, Boolean clearOnError) {
        if (removeAll) {
            activity.showLoading();
        }
        // The 1 emitted here only starts the chain; flatMap swaps it for the cart request, and
        // buildCartInfoRequest ignores its argument.
        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap((old) -> buildCartInfoRequest(old))
                .subscribe(new ResponseObserver<ResponseBean<ShoppingCartBean>>(activity) {
                    @Override
                    public void onSuccess(ResponseBean<ShoppingCartBean> data) {
                        activity.dismissLoading();
                        // Clearing before refreshCart is redundant with buildItems, which clears
                        // items again; the response is read from datas.cartData, unlike the other
                        // requests, which return the cart directly.
                        items.clear();
                        ShoppingCartBeanResult result = data.datas.cartData;
                        threshold = "";
                        threshold = data.datas.getThreshold();
                        List<CartsBean> cartsBeans = data.datas.cartData.getCarts();
                        // productCodes is rebuilt on each successful load from the entries that
                        // have a product.
                        productCodes.clear();
                        for (int i = 0; i < cartsBeans.size(); i++) {
                            // Both loops expect each cart to have a non-null entries list.
                            for (int j = 0; j < cartsBeans.get(i).getEntries().size(); j++) {
                                CartsBean.entriesBean entry = cartsBeans.get(i).getEntries().get(j);
                                if (entry.getProduct() != null) {
                                    productCodes.add(entry.getProduct().getCode());
                                }
                            }
                        }
                        refreshCart(result);
                        mRefreshLayout.finishRefresh();
                        // This runs after refreshCart, so syncUpdateableEntries sees the carts
                        // that were just loaded.
                        if (syncProduct) syncUpdateableEntries();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Pull-to-refresh and SubmitFailedEvent pass false, so a failed reload
                        // leaves the cart that is already shown.
                        if (clearOnError) {
                            items.clear();
                            cartAdapter.notifyDataSetChanged();
                            mTvPlatformDiscounts.setVisibility(View.GONE);
                            mLlBottom.setVisibility(View.GONE);
                            mTvLeftText.setVisibility(View.GONE);
                        }
                        activity.dismissLoading();
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * With two or more carts, the list is replaced by the cart whose supplierId equals
     * MyApplication.selectedSupplierId. With one cart, or when no cart matches, the list is
     * returned unchanged.
     */
    private ShoppingCartBeanResult filterBySupplier(ShoppingCartBeanResult result) {

        // The list is replaced in place through setCarts, and the loop then stops because the size
        // drops to 1. For example, with carts [A(s1), B(s2)] and selectedSupplierId s2, i=0 does
        // not match and i=1 leaves [B]. refreshCart and buildItems both call this, and the second
        // call sees at most one cart, so it changes nothing.
        if (result.getCarts().size() > 1) {
            for (int i = 0; i < result.getCarts().size(); i++) {
                if (result.getCarts().get(i).getSupplierId().equals(MyApplication.selectedSupplierId)) {
                    List<CartsBean> cartsBeans = new ArrayList<>();
                    cartsBeans.add(result.getCarts().get(i));
                    result.setCarts(cartsBeans);
                }
            }
        }
        return result;
    }

    /**
     * The order matters: buildItems must refill items and carts before renderCart checks
     * items.size() and notifies the adapter.
     */
    private void refreshCart(ShoppingCartBeanResult result) {
        //filter购物车数据
        result = filterBySupplier(result);
        buildItems(result);
        renderCart(result);
    }

    /**
     * Sends the given product codes with an empty cartCode and shows a blocking overlay. On
     * success, the returned cart is drawn through refreshCart.
     */
    public void deselectProducts(List<String> productCodes) {
        Map<String, Object> params = new HashMap<>();
        params.put("cartCode", "");
        params.put("productCodes", productCodes);
        activity.showBlockingLoading();
        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap((old) -> buildDeselectRequest(params, old))
                .subscribe(new ResponseObserver<ResponseBean<ShoppingCartBeanResult>>(activity) {
                    @Override
                    public void onSuccess(ResponseBean<ShoppingCartBeanResult> data) {
                        activity.dismissLoading();
                        ShoppingCartBeanResult result = data.datas;
                        refreshCart(result);
                    }
                });
    }

    /**
     * Sends the params as a JSON body to DESELECT_PRODUCTS; the integer from the Observable chain
     * is not used.
     */
    private ObservableSource buildDeselectRequest(Map<String, Object> params, Integer old) {
        return new ApiClient<ResponseBean<ShoppingCartBeanResult>>()
                .putBody(ApiUrls.DESELECT_PRODUCTS,
                        new Gson().toJson(params),
                        new TypeToken<ResponseBean<ShoppingCartBeanResult>>() {
                        }
                                .getType());
    }

    /**
     * Joins the coupon ids into one comma-separated string and drops the trailing comma; for
     * example, ids 11 and 12 give "11,12," and then "11,12". The only caller passes a list that
     * loadCoupons made non-empty; an empty list would make substring get -1 and throw.
     */
    private void claimCoupons(List<MyCouponCenterBean> data) {
        activity.showBlockingLoading();
        String couponId = "";
        for (int i = 0; i < data.size(); i++) {
            couponId += data.get(i).getCouponId() + ",";
        }
        couponId = couponId.substring(0, couponId.length() - 1);
        Map<String, Object> params = new HashMap<>();
        params.put("couponIds", couponId);

        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap((old) -> buildDeleteCouponRequest(params, old))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        activity.dismissLoading();
                    }

                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> data) {
                        activity.dismissLoading();
                        // needReceive is set before goToCheckout, so the order screen it opens
                        // gets isRecevice=true.
                        needReceive = true;
                        goToCheckout();
                    }
                });

    }

    private void showCouponDialog(final List<MyCouponCenterBean> data) {
        // The dialog gets the count of coupons not yet claimed. Cancel claims them all and then
        // checks out, while use goes straight to checkout without claiming.
        new CouponDialog(activity, data.size(), new CouponDialog.CouponListener() {
            @Override
            public void onCancel() {
                claimCoupons(data);
            }

            @Override
            public void onUse() {
                goToCheckout();
            }
        }).show();
    }

    /**
     * Fetches the cart coupons first so that unclaimed ones can be offered before the order
     * screen. If the request fails, checkout does not go ahead.
     */
    private void loadCoupons() {
        activity.showBlockingLoading();
        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap((old) -> buildCouponListRequest(old))
                .subscribe(new ResponseObserver<ResponseBean<List<MyCouponCenterBean>>>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        activity.dismissLoading();
                    }

                    @Override
                    public void onSuccess(ResponseBean<List<MyCouponCenterBean>> data) {
                        activity.dismissLoading();
                        if (data.datas != null && data.datas.size() > 0) {
                            List<MyCouponCenterBean> result = new ArrayList<>();
                            for (int i = 0; i < data.datas.size(); i++) {
                                // Any coupon whose status is not exactly "CLAIMED" counts as
                                // unclaimed, and this includes a null status.
                                if (!"CLAIMED".equals(data.datas.get(i).getStatus())) {
                                    result.add(data.datas.get(i));
                                }
                            }
                            if (result.size() > 0) {
                                showCouponDialog(result);
                            } else {
                                goToCheckout();
                            }
                        } else {
                            goToCheckout();
                        }
                    }
                });
    }

    private ObservableSource buildDeleteCouponRequest(Map<String, Object> params, Integer old) {
        // Posts the comma-joined couponIds to CLAIM_COUPONS; the response body carries no data.
        return new ApiClient<ResponseBean<EmptyBean>>()
                .post(ApiUrls.CLAIM_COUPONS,
                        params,
                        new TypeToken<ResponseBean<EmptyBean>>() {
                        }
                                .getType());
    }

    private ObservableSource buildCouponListRequest(Integer old) {
        // A GET with no parameters; the reply is parsed as a list of MyCouponCenterBean.
        return new ApiClient<ResponseBean<List<MyCouponCenterBean>>>()
                .get(ApiUrls.CART_COUPONS,
                        new TypeToken<ResponseBean<List<MyCouponCenterBean>>>() {
                        }
                                .getType());
    }

    /**
     * Exactly one cart code goes to the single-order flow and several go to the multi-order flow.
     * With none, nothing happens here; collectCartCodes has already shown a toast if carts was
     * loaded.
     */
    private void goToCheckout() {
        List<String> cartCodes = collectCartCodes();
        if (cartCodes.size() == 1) {
            submitSingleCart(cartCodes.get(0));
        } else if (cartCodes.size() > 1) {
            showCartChooser();
        }
    }

    private void openSingleOrder(SubmitMultiOrderBean submit) {
        Intent intent = new Intent(getActivity(), SubmitOrderActivity.class);
        // Both order screens get the bean under "submit_cart_data"; only is_single tells
        // SubmitOrderActivity which flow produced it.
        intent.putExtra("submit_cart_data", submit);
        intent.putExtra("is_single", true);
        intent.putExtra("isRecevice", needReceive);
        startActivity(intent);
    }

    private void openMultiOrder(SubmitMultiOrderBean submit) {
        Intent intent = new Intent(getActivity(), SubmitOrderActivity.class);
        intent.putExtra("submit_cart_data", submit);
        intent.putExtra("is_single", false);
        intent.putExtra("isRecevice", needReceive);
        startActivity(intent);
    }

    // 购物车列表展示
    private void buildItems(ShoppingCartBeanResult data) {
        //filter购物车
        data = filterBySupplier(data);
        // This is stored even when data is null, so currentResult always reflects the last build.
        // carts, however, keeps its old value in that case.
        currentResult = data;
        items.clear();
        if (data != null && data.getCarts() != null) {
            carts = data.getCarts();
            for (int i = 0; i < data.getCarts().size(); i++) {
                CartsBean cartsBean = data.getCarts().get(i);
                if (cartsBean != null) {
                    items.add(new ShoppingBean(0, cartsBean));
                    // getEntries() must be non-null for every non-null cart, because it is not
                    // checked here.
                    for (int j = 0; j < cartsBean.getEntries().size(); j++) {
                        CartsBean.entriesBean entriesBean = cartsBean.getEntries().get(j);
                        // Each entry is stamped with its cart's code and promotions, so the click
                        // handlers and updateQuantity can find the entry's cart from the row
                        // alone.
                        entriesBean.setCartsCode(cartsBean.getCode());
                        entriesBean.setAppliedProductPromotions(cartsBean.getAppliedProductPromotions());
                        if (entriesBean.isGift()) { // 赠品
                            items.add(new ShoppingBean(3, entriesBean));
                        } else if (entriesBean.getMealProduct()) { // 一套多件的商品
                            items.add(new ShoppingBean(2, entriesBean));
                        } else { // 单品
                            items.add(new ShoppingBean(1, entriesBean));
                        }
                    }
                    items.add(new ShoppingBean(4, cartsBean));
                }
            }
        }
    }

    // 底部栏恢复为结算状态
    private void resetBottomBar() {
        // Puts the bar back in pay mode, so the next "管理" click switches to delete mode.
        editMode = true;
        if (getActivity() instanceof HomeActivity) {
            mIvLeft.setVisibility(View.GONE);
        } else {
            mIvLeft.setVisibility(View.VISIBLE);
        }
        mLlPay.setVisibility(View.VISIBLE);
        mLlDelete.setVisibility(View.GONE);
    }

    /**
     * The select-all icon is selected only when every cart has getShopSelect() true; an empty cart
     * list also counts as all selected.
     */
    private void updateSelectAllState(List<CartsBean> carts) {
        // 判断是否用选中的产品
        List<CartsBean> hasData = Stream.of(carts)
                .filter(cartsBeans -> !cartsBeans.getShopSelect())
                .collect(Collectors.toList());
        if (hasData != null && hasData.size() > 0) {
            mIvSelectState.setSelected(false);
        } else {
            mIvSelectState.setSelected(true);
        }
    }

    private void initRefresh() {
        // Load-more is turned off because the whole cart comes in one request; only pull-down is
        // active.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        mRefreshLayout.setEnableLoadMore(false);
        // 设置下拉刷新监听器
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

    }

    private void renderCart(ShoppingCartBeanResult result) {
        if (result == null || result.getCarts() == null) {
            // With no cart data, the button reads "结算(0)" and the price is blank.
            mTvBalanceAccounts.setText("结算" + "(" + "0" + ")");
            mTvActualPay.setText("");
        } else {
            int total = result.getTotalItems();
            mTvBalanceAccounts.setText("结算" + "(" + total + ")");
            // The select-all icon is updated only when carts exist; with a null result it keeps
            // its last state.
            updateSelectAllState(result.getCarts());// 更新全选状态

            if (result.getTotalPriceNoDeliveryCost() != null) {
                mTvActualPay.setText(result.getTotalPriceNoDeliveryCost().getFormattedValue());
            } else {
                mTvActualPay.setText("");
            }
        }

        // A notify is needed even when only the price changed, because the rows bind to entry
        // objects that were just rebuilt.
        cartAdapter.notifyDataSetChanged(); // 价格变化需要重新绘制

        if (items.size() == 0) {
            mTvPlatformDiscounts.setVisibility(View.GONE);
            mLlBottom.setVisibility(View.GONE);
        } else {
            mLlBottom.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initStatusBar() {
        // Sets both system bars to color_back with dark status-bar icons and fits the layout to
        // the system windows.
        ImmersionBar config = ImmersionBar.with(this);
        config.statusBarColor(R.color.color_back);
        config.navigationBarColor(R.color.color_back);
        config.statusBarDarkFont(true);
        config.fitsSystemWindows(true);
        config.init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void initEvent() {
        // Only views registered here send row clicks to onItemChildClick; a new clickable view in
        // a row layout must be added to this list.
        cartAdapter.addChildClickViewIds(
                R.id.iv_delete,
                R.id.select_state,
                R.id.select_all,
                R.id.select,
                R.id.content,
                R.id.iv_select_child,
                R.id.remove_button,
                R.id.tv_down,
                R.id.add_button,
                R.id.iv_chose_child,
                R.id.quantity,
                R.id.right_scan
        );
        cartAdapter.setOnItemChildClickListener(
                (adapter, view, position) -> onItemChildClick(adapter, view, position)
        );
        //管理
        RxView.clicks(mTvLeftText)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe((o) -> onEditClick(o));
        // 空文本去首页
        Boolean isHome = getActivity() instanceof HomeActivity;
        RxView.clicks(emptyText)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe((o) -> onHomeTabClick(isHome, o));
        // 运费信息去首页
        RxView.clicks(mTvPostageInfo)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe((o) -> onPostageInfoClick(isHome, o));
        // 结算
        RxView.clicks(mTvBalanceAccounts)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe((o) -> onBalanceClick(o));
        // 全选
        RxView.clicks(mLlSelectAll)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe((o) -> onSelectAllClick(o));
        // 返回
        RxView.clicks(mIvLeft)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe((o) -> onBackClick(o));
    }

    private void onBackClick(Object o) {
        getActivity().finish();
    }

    private void onSelectAllClick(Object o) {
        toggleSelectAll();
    }

    private void onBalanceClick(Object o) {
        loadCoupons();
    }

    private void onPostageInfoClick(Boolean isHome, Object o) {
        // Inside HomeActivity, this casts the host activity and switches to its home tab; in any
        // other host, it starts HomeActivity with 0.
        if (isHome) {
            ((HomeActivity) activity).showHomeTab();
        } else {
            HomeActivity.start(getActivity(), 0);
        }
    }

    private void onHomeTabClick(Boolean isHome, Object o) {
        if (isHome) {
            ((HomeActivity) activity).showHomeTab();
        } else {
            HomeActivity.start(getActivity(), 0);
        }
    }

    private void onEditClick(Object o) {
        // The label shows "完成" while the delete bar is visible and "管理" while the pay bar is
        // visible.
        if (editMode) {
            mTvLeftText.setText("完成");
            mLlPay.setVisibility(View.GONE);
            mLlDelete.setVisibility(View.VISIBLE);
        } else {
            mTvLeftText.setText("管理");
            mLlPay.setVisibility(View.VISIBLE);
            mLlDelete.setVisibility(View.GONE);
        }
        editMode = !editMode;
    }

    private void onItemChildClick(
            BaseQuickAdapter adapter,
            View view,
            final int position
    ) {
        // Add and decrease are exempt from the fast-click guard so they can be tapped repeatedly;
        // the delayed submit in updateQuantity absorbs the bursts. For every other child view, the
        // click is dropped when ClickUtil.canClick() returns false.
        if (view.getId() == R.id.add_button || view.getId() == R.id.tv_down) { // 增加，减少
        } else if (!ClickUtil.canClick()) {
            return; // 注意前面两个可以持续点击的例外
        }
        // position indexes items, so rows holding a CartsBean (types 0 and 4) are skipped by the
        // entry-only branches through their instanceof checks.
        switch (view.getId()) {
            case R.id.quantity: // 手动输数量
                if (items.get(position).getObject() instanceof CartsBean.entriesBean) {
                    CartsBean.entriesBean entry = (CartsBean.entriesBean) items.get(position).getObject();
                    if (null != entry) {
                        // The picker opens with the current quantity. The value picked goes
                        // through updateEntryQuantity into the same batched path as the plus and
                        // minus buttons.
                        quantityPicker.showWithValue(entry.getQuantity(), (value) -> updateEntryQuantity(entry, value));
                    }
                }
                break;
            case R.id.tv_down: // 减少
                if (items.get(position).getObject() instanceof CartsBean.entriesBean) {
                    CartsBean.entriesBean entry = (CartsBean.entriesBean) items.get(position).getObject();
                    // Entries with no product, or with isWishList true, cannot have their quantity
                    // changed.
                    if (entry.getProduct() == null || entry.isWishList()) {
                        break;
                    }
                    // A quantity of 1 is the minimum: a tap only shows a toast. Otherwise quantity
                    // 3, for example, becomes a batched update to 2.
                    if (entry.getQuantity() <= 1) {
                        ToastUtil.show("产品数量不能再减少了");
                        return;
                    }
                    updateQuantity(entry.getEntryNumber(), entry.getCartsCode(), entry.getQuantity() - 1);
                }
                break;
            case R.id.add_button: // 增加
                if (items.get(position).getObject() instanceof CartsBean.entriesBean) {
                    CartsBean.entriesBean entry = (CartsBean.entriesBean) items.get(position).getObject();
                    if (entry.getProduct() == null || entry.isWishList()) {
                        break;
                    }
                    // No upper limit is checked on this side; the server reply after the batch
                    // decides the final quantity.
                    updateQuantity(entry.getEntryNumber(), entry.getCartsCode(), entry.getQuantity() + 1);
                }
                break;
            case R.id.iv_delete:
                // The check passes when any entry in carts has isWishList false, whichever row was
                // tapped.
                if (!hasSelectedItems()) {
                    ToastUtil.show("您还没有选中产品哦～");
                    return;
                }
                confirmDialog.showSimple("删除后将不可恢复，是否删除？", "我再想想", "删除");
                // A new listener replaces the old one on each show, so the confirm button acts on
                // the position of the latest tap.
                confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void confirm() {
                        deleteCartGroup(position);
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.select_state:// 全选
                // Both select_state and select_all only change the adapter's local selection; no
                // request is sent.
                cartAdapter.setAllSelected(true);
                break;
            case R.id.select_all:// 取消全选
                cartAdapter.setAllSelected(false);
                break;
            case R.id.select: // 选中和未选中（组）
                toggleGroupSelect(position);
                break;
            case R.id.content: // 商品详情
                if (items.get(position).getObject() instanceof CartsBean.entriesBean) {
                    CartsBean.entriesBean entry = (CartsBean.entriesBean) items.get(position).getObject();
                    if (entry != null && entry.getProduct() != null) {
                        ProductDetailActivity.start(activity, entry.getProduct().getCode());
                    }
                }
                break;
            case R.id.iv_chose_child:
            case R.id.iv_select_child: // 选中和未选中（子项）
                if (items.get(position).getObject() instanceof CartsBean.entriesBean) {
                    CartsBean.entriesBean entry = (CartsBean.entriesBean) items.get(position).getObject();
                    if (entry.getProduct() == null) {
                        break;
                    }
                    List<String> cartCodes = new ArrayList<>();
                    cartCodes.add(entry.getProduct().getCode());
                    // The mapping is per entry: isWishList true sends that product to
                    // deselectProducts, and false sends it to selectProducts.
                    if (entry.isWishList()) {
                        deselectProducts(cartCodes);
                    } else {
                        selectProducts(cartCodes);
                    }
                }
                break;
            case R.id.right_scan:
                UrlRouter.openSearch(getActivity());
                break;
            case R.id.remove_button: // 删除
                List<Integer> entryNumbers = new ArrayList<>();
                if (items.get(position).getObject() instanceof CartsBean.entriesBean) {
                    CartsBean.entriesBean entry = (CartsBean.entriesBean) items.get(position).getObject();
                    // Entries with isWishList true are removed by product code; other entries are
                    // removed by entry number within their own cart.
                    if (entry.isWishList()) {
                        if (entry.getProduct() != null) {
                            removeWishListProduct(entry.getProduct().getCode());
                        }
                    } else {
                        entryNumbers.add(entry.getEntryNumber());
                        removeEntries(entryNumbers, entry.getCartsCode());
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * Returns TRUE when at least one non-null entry in carts has isWishList false; the entry
     * numbers are collected only to be counted. A null carts gives FALSE.
     */
    private Boolean hasSelectedItems() {
        List<Integer> entryNumbers = new ArrayList<>();
        if (carts != null) {
            for (int cartIndex = 0; cartIndex < carts.size(); cartIndex++) {
                CartsBean cart = carts.get(cartIndex);
                if (cart != null && cart.getEntries() != null) {
                    for (int entryIndex = 0; entryIndex < cart.getEntries().size(); entryIndex++) {
                        CartsBean.entriesBean entry = cart.getEntries().get(entryIndex);
                        if (entry != null && !entry.isWishList()) {
                            entryNumbers.add(entry.getEntryNumber());
                        }
                    }
                }
            }
        }
        if (entryNumbers.size() > 0) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * position is the clicked adapter row; the cart whose code its entry carries loses its
     * entries with isWishList false.
     */
    private void deleteCartGroup(int position) {
        if (carts != null && carts.size() > 0) {
            List<Integer> entryNumbers = new ArrayList<>();
            // Casts the clicked row's object to an entry, so the row at this position must hold a
            // CartsBean.entriesBean.
            String cartCode = ((CartsBean.entriesBean) items.get(position).getObject()).getCartsCode();
            // The first cart whose code equals the entry's stamped cartsCode is the one that is
            // emptied.
            CartsBean cart = Stream.of(carts).filter(c -> cartCode.equals(c.getCode())).findFirst().orElse(null);
            if (cart != null && cart.getEntries() != null) {
                for (int entryIndex = 0; entryIndex < cart.getEntries().size(); entryIndex++) {
                    CartsBean.entriesBean entry = cart.getEntries().get(entryIndex);
                    if (entry != null && !entry.isWishList()) {
                        entryNumbers.add(entry.getEntryNumber());
                    }
                }
                if (entryNumbers.size() > 0) {
                    Map<String, Object> params = new HashMap<>();
                    // All of the matching entry numbers go out together with the cart code in one
                    // PUT to REMOVE_ENTRIES.
                    params.put("entryNumbers", entryNumbers);
                    params.put("cartCode", cart.getCode());
                    activity.showBlockingLoading();
                    Observable.just(1)
                            .compose(new ActivityTransformer<>(activity))
                            .flatMap((old) -> buildRemoveAllRequest(params, old))
                            .subscribe(new ResponseObserver<ResponseBean<ShoppingCartBeanResult>>(activity) {
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // On failure, or when there is nothing to remove, the screen
                                    // is redrawn from the data the list shows now.
                                    refreshCart(currentResult);
                                }

                                @Override
                                public void onSuccess(ResponseBean<ShoppingCartBeanResult> data) {
                                    activity.dismissLoading();
                                    buildItems(data.datas);
                                    // lastResult keeps the cart returned by the delete and is then
                                    // redrawn through refreshCart.
                                    lastResult = data.datas;
                                    refreshCart(lastResult);
                                }
                            });
                } else {
                    refreshCart(currentResult);
                }
            } else {
                refreshCart(currentResult);
            }
        } else {
            refreshCart(currentResult);
        }
    }

    /**
     * position must be a header or footer row, which holds a CartsBean. If getShopSelect() is
     * true, the cart's isWishList-false codes go to selectProducts; otherwise its isWishList-true
     * codes go to deselectProducts.
     */
    private void toggleGroupSelect(int position) { // 根据选中的子信息，判断选中状态
        List<String> cartCodes = new ArrayList<>();
        List<String> wishCodes = new ArrayList<>();
        if (items.get(position).getObject() instanceof CartsBean) {
            CartsBean cart = (CartsBean) items.get(position).getObject();
            if (cart != null && cart.getEntries() != null) {
                for (int entryIndex = 0; entryIndex < cart.getEntries().size(); entryIndex++) {
                    CartsBean.entriesBean entry = cart.getEntries().get(entryIndex);
                    if (entry != null && entry.getProduct() != null) {
                        if (!entry.isWishList()) {
                            cartCodes.add(entry.getProduct().getCode());
                        } else {
                            wishCodes.add(entry.getProduct().getCode());
                        }
                    }
                }
                if (cart.getShopSelect()) { // 全部为true
                    selectProducts(cartCodes);
                } else {
                    deselectProducts(wishCodes);
                }
            }
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // With removeAll false, no loading overlay is shown; both callbacks of fetchCart still end
        // the refresh animation.
        reloadCartAndShow(false, false); // 下拉刷新失败后不要扫空
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; without it, onRefreshEvent would never be
        // called.
        EventBus.getDefault().register(this);
        // The host must be a BaseActivity, or this cast throws ClassCastException. Every request
        // and dialog in the class uses this reference.
        activity = (BaseActivity) getActivity();
        mTvLeftText.setVisibility(View.GONE);
        mTvTitle.setText("购物车");
        confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setCancelable(true);
        // The picker is made once and reused; each quantity tap gives it a new value and callback.
        quantityPicker = new QuantityDialog(activity);

        resetBottomBar();
    }

    /**
     * Delivered on the main thread. It reloads the cart with the loading overlay and keeps the
     * current list if the reload fails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(SubmitFailedEvent event) {
        reloadCartAndShow(true, false);
    }

    /**
     * The counterpart of deselectProducts. It sends the codes with an empty cartCode to
     * SELECT_PRODUCTS and redraws from the returned cart.
     */
    public void selectProducts(List<String> productCodes) {
        Map<String, Object> params = new HashMap<>();
        params.put("cartCode", "");
        params.put("productCodes", productCodes);
        activity.showBlockingLoading();
        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap((old) -> buildSelectRequest(params, old))
                .subscribe(new ResponseObserver<ResponseBean<ShoppingCartBeanResult>>(activity) {
                    @Override
                    public void onSuccess(ResponseBean<ShoppingCartBeanResult> data) {
                        activity.dismissLoading();
                        ShoppingCartBeanResult result = data.datas;
                        refreshCart(result);
                    }
                });
    }

    private ObservableSource buildSelectRequest(
            Map<String, Object> params,
            Integer id
    ) {
        return new ApiClient<ResponseBean<ShoppingCartBeanResult>>()
                .putBody(ApiUrls.SELECT_PRODUCTS,
                        new Gson().toJson(params),
                        new TypeToken<ResponseBean<ShoppingCartBeanResult>>() {
                        }
                                .getType());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts a single productCode to REMOVE_WISH_LIST_PRODUCT and redraws from the returned cart.
     */
    public void removeWishListProduct(String productCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("productCode", productCode);
        activity.showBlockingLoading();
        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap((old) -> buildRemoveProductRequest(params, old))
                .subscribe(new ResponseObserver<ResponseBean<ShoppingCartBeanResult>>(activity) {
                    @Override
                    public void onSuccess(ResponseBean<ShoppingCartBeanResult> data) {
                        activity.dismissLoading();
                        ShoppingCartBeanResult result = data.datas;
                        refreshCart(result);
                    }
                });
    }

    private ObservableSource buildRemoveProductRequest(
            Map<String, Object> params,
            Integer id
    ) {
        return new ApiClient<ResponseBean<ShoppingCartBeanResult>>()
                .post(ApiUrls.REMOVE_WISH_LIST_PRODUCT,
                        params,
                        new TypeToken<ResponseBean<ShoppingCartBeanResult>>() {
                        }
                                .getType());
    }

    public void updateQuantity(int entryNumber, String cartCode, long quantity) {
        // Quantity changes are batched per entry; a queued 0x17 message means one is pending. A
        // change pending for a different entry or cart is sent now, before the new one is batched.
        // With no cart loaded yet the change is sent at once; otherwise it is applied locally and
        // sent later.
        if (updateHandler.hasMessages(0x17) && (entryNumber != selectedEntryNumber || !cartCode.equals(selectedCartCode))) {
            updateHandler.removeMessages(0x17);
            updateCartEntry(selectedEntryNumber, selectedCartCode, selectedQuantity);
        }
        // currentResult is null until the first cart build, so early changes cannot be applied
        // locally and are sent at once.
        if (currentResult == null) {
            updateCartEntry(entryNumber, cartCode, quantity);
        } else { // 本地先改数量，延迟提交
            // Example: entry 5 in cart C at quantity 2, tapped "+" twice within a second. The
            // first tap stores (5, C, 3) and queues 0x17; the second tap stores (5, C, 4) and
            // restarts the delay. One request with 4 goes out one second after the last tap.
            // Tapping another entry before then sends (5, C, 4) at once.
            selectedEntryNumber = entryNumber;
            selectedCartCode = cartCode;
            selectedQuantity = quantity;
            for (int i = 0; i < currentResult.getCarts().size(); i++) {
                for (int j = 0; j < currentResult.getCarts().get(i).getEntries().size(); j++) {
                    if (currentResult.getCarts().get(i).getEntries().get(j).getEntryNumber() == entryNumber) {
                        currentResult.getCarts().get(i).getEntries().get(j).setQuantity(quantity);
                        break;
                    }
                }
            }
            // Rebuilding from the edited currentResult shows the new quantity before any request
            // is made; the server reply replaces it later through refreshCart.
            buildItems(currentResult);
            cartAdapter.notifyDataSetChanged();
            if (updateHandler != null) {
                // Removing the queued message before sending a new one restarts the one-second
                // wait on every tap.
                updateHandler.removeMessages(0x17);
            }
            updateHandler.sendEmptyMessageDelayed(0x17, 1000);
        }
    }

    /**
     * Sends the entry numbers and cart code as a JSON body to REMOVE_ENTRIES and redraws from the
     * returned cart.
     */
    public void removeEntries(List<Integer> entryNumbers, String cartCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("entryNumbers", entryNumbers);
        params.put("cartCode", cartCode);
        activity.showBlockingLoading();
        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap((old) -> buildRemoveEntriesRequest(params, old))
                .subscribe(new ResponseObserver<ResponseBean<ShoppingCartBeanResult>>(activity) {
                    @Override
                    public void onSuccess(ResponseBean<ShoppingCartBeanResult> data) {
                        activity.dismissLoading();
                        ShoppingCartBeanResult result = data.datas;
                        refreshCart(result);
                    }
                });
    }

    private ObservableSource buildRemoveEntriesRequest(
            Map<String, Object> params,
            Integer id
    ) {
        return new ApiClient<ResponseBean<ShoppingCartBeanResult>>()
                .putBody(ApiUrls.REMOVE_ENTRIES,
                        new Gson().toJson(params),
                        new TypeToken<ResponseBean<ShoppingCartBeanResult>>() {
                        }
                                .getType());
    }

    private void updateCartEntry(int entryNumber, String cartCode, long quantity) {
        // The arguments are already copied, so clearing the pending fields first does not change
        // this request; it marks that no change is waiting.
        selectedEntryNumber = 0;
        selectedCartCode = "";
        selectedQuantity = 0;
        Map<String, Object> params = new HashMap<>();
        params.put("entryNumber", entryNumber);
        params.put("cartCode", cartCode);
        params.put("quantity", quantity);
        activity.showBlockingLoading();
        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap((old) -> buildCartRequest(params, old))
                .subscribe(new ResponseObserver<ResponseBean<ShoppingCartBeanResult>>(activity) {
                    @Override
                    public void onSuccess(ResponseBean<ShoppingCartBeanResult> data) {
                        activity.dismissLoading();
                        ShoppingCartBeanResult result = data.datas;
                        refreshCart(result);
                    }
                });
    }

    private ObservableSource buildCartRequest(Map<String, Object> params, Integer old) {
        // PUTs the entryNumber, cartCode and quantity as JSON to UPDATE_ENTRY_QUANTITY.
        return new ApiClient<ResponseBean<ShoppingCartBeanResult>>()
                .putBody(ApiUrls.UPDATE_ENTRY_QUANTITY,
                        new Gson().toJson(params),
                        new TypeToken<ResponseBean<ShoppingCartBeanResult>>() {
                        }
                                .getType());
    }

    /**
     * Routes the value from the quantity picker into updateQuantity, using the cart code that
     * buildItems stamped on the entry.
     */
    private void updateEntryQuantity(CartsBean.entriesBean entry, long quantity) {
        updateQuantity(entry.getEntryNumber(), entry.getCartsCode(), quantity);
    }

    /**
     * Gathers the code of each cart that has a non-null entries list and a non-empty code,
     * whatever its selection state. With carts loaded but no code gathered, it shows a toast; with
     * carts null, it returns an empty list silently.
     */
    private List<String> collectCartCodes() {
        List<String> cartCodes = new ArrayList<>();
        if (carts != null) {
            for (int i = 0; i < carts.size(); i++) {
                CartsBean cart = carts.get(i);
                if (cart != null && cart.getEntries() != null && !TextUtils.isEmpty(cart.getCode())) {
                    cartCodes.add(cart.getCode());
                }
            }
            if (cartCodes.size() == 0) {
                ToastUtil.show("您还没有选中产品哦～");
            }
        }
        return cartCodes;
    }

    private void showCartChooser() {
        // OrderSubmitter works out the multi-cart order from the activity and calls openMultiOrder
        // with the resulting bean.
        OrderSubmitter.submitMultiOrder(activity, this::openMultiOrder);
    }

    private ObservableSource buildCartInfoRequest(Integer old) {
        // Posts with no parameters. The reply wraps cartData and the threshold, which fetchCart
        // unpacks.
        return new ApiClient<ResponseBean<ShoppingCartBean>>()
                .post(ApiUrls.CART_INFO,
                        null,
                        new TypeToken<ResponseBean<ShoppingCartBean>>() {
                        }
                                .getType());
    }

    private ObservableSource buildRemoveAllRequest(
            Map<String, Object> params,
            Integer id
    ) {
        // The same endpoint and body shape as buildRemoveEntriesRequest; it is used for deleting a
        // whole cart group.
        return new ApiClient<ResponseBean<ShoppingCartBeanResult>>()
                .putBody(ApiUrls.REMOVE_ENTRIES,
                        new Gson().toJson(params),
                        new TypeToken<ResponseBean<ShoppingCartBeanResult>>() {
                        }
                                .getType());
    }

    /**
     * Re-sends the current quantity of the first entry, in cart order, that has isWishList false
     * and getUpdateable() true; stopFlag ends both loops after that one entry. For example, with
     * [A: e1, e2 updateable] and [B: e3 updateable], only e2 is sent. Because currentResult is set
     * by then, the send goes through the one-second batch.
     */
    public void syncUpdateableEntries() {
        if (carts != null) {
            boolean stopFlag = true;
            for (int cartIndex = 0; cartIndex < carts.size(); cartIndex++) {
                if (!stopFlag) {
                    break;
                }
                CartsBean cart = carts.get(cartIndex);
                if (cart != null && cart.getEntries() != null) {
                    for (int entryIndex = 0; entryIndex < cart.getEntries().size(); entryIndex++) {
                        CartsBean.entriesBean entry = cart.getEntries().get(entryIndex);
                        if (entry != null && !entry.isWishList() && entry.getUpdateable()) {
                            updateQuantity(entry.getEntryNumber(), entry.getCartsCode(), entry.getQuantity());
                            stopFlag = false;
                            break;
                        }
                    }
                }
            }
        }
    }
}
