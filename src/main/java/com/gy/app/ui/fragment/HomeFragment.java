/*
 * Runs the app's home screen: a pull-to-refresh list whose header holds a top banner, a vertical
 * notice banner and a four-column icon grid, with rows built from server data. loadHomeData stores
 * the page layout in homeData and starts coupon, floor and product requests, plus a price request
 * once the guess list arrives; their responses fill shared list fields and redraw the list.
 * refreshList regenerates homeItems from homeData plus those lists, and the adapters hold the same
 * list objects, so lists are cleared and refilled in place, never replaced. Most taps first demand
 * a login token, opening LoginActivity otherwise, then pass through
 * QualificationChecker.ensureQualified.
 */
package com.gy.app.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellevik.upbc.cashier.flow.CartApi;
import com.tellevik.upbc.cashier.flow.OrgListQuery;
import com.tellevik.upbc.cashier.flow.OwnerQuery;
import com.tellevik.upbc.cashier.flow.QualificationChecker;
import com.tellevik.upbc.cashier.flow.UpdateHelper;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.android.material.button.MaterialButton;
import com.gy.app.R;
import com.gy.app.adapter.HomeAdapter;
import com.gy.app.adapter.HomeHeadAdapter;
import com.gy.app.adapter.NoticeBannerAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.base.BaseFragment;
import com.gy.app.bean.Floors;
import com.gy.app.bean.HomeBean;
import com.gy.app.bean.HomeLikeBean;
import com.gy.app.bean.MyCouponCenterBean;
import com.gy.app.bean.MyCouponPopupBean;
import com.gy.app.bean.NewHomeDataBean;
import com.gy.app.bean.NoticeByUserBean;
import com.gy.app.bean.OwnerBean;
import com.gy.app.bean.ResultsBean;
import com.gy.app.bean.SelectOrgListBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.MyApplication;
import com.gy.app.global.PayCache;
import com.gy.app.global.UserSession;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.LoginActivity;
import com.gy.app.ui.NoticeActivity;
import com.gy.app.ui.NoticeDetailActivity;
import com.gy.app.ui.ProductDetailActivity;
import com.gy.app.ui.SearchActivity;
import com.gy.app.ui.SearchResultActivity;
import com.gy.app.ui.SelectOrganAndOwnerActivity;
import com.gy.app.util.ActivityStack;
import com.gy.app.util.ClickUtil;
import com.gy.app.util.ConvertibleMap;
import com.gy.app.util.DensityUtils;
import com.gy.app.util.JsonUtils;
import com.gy.app.util.Logger;
import com.gy.app.util.ToastUtil;
import com.gy.app.util.UrlRouter;
import com.gy.app.widget.BannerImageAdapter;
import com.gy.app.widget.LoadingDialog;
import com.gy.app.widget.PrivacyDialog;
import com.gy.app.widget.pop.MainCenterPopup;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.ScaleInTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding4.view.RxView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class HomeFragment extends BaseFragment {

    /**
     * Made visible by the scroll listener in initEvent only while the list can still scroll
     * upward; tapping it smooth-scrolls to position 0.
     */
    @BindView(R.id.ivBackTop)
    ImageView mIvBackTop;
    @BindView(R.id.ivScan)
    ImageView mIvScan;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    /**
     * Shown instead of the title while a token exists; its text is set by showOwnerName and a tap
     * opens org selection only when logged in.
     */
    @BindView(R.id.tvOwnerName)
    TextView mTvOwnerName;
    @BindView(R.id.mbLogin)
    MaterialButton mMbLogin;
    /**
     * Visible only while UserSession has no auth token; initData and onResume both toggle it
     * together with the title and owner name.
     */
    @BindView(R.id.loginLayout)
    LinearLayout mLoginLayout;

    @BindView(R.id.tvSearch)
    TextView mTvSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Its background must be a GradientDrawable, because setupTopBanner casts it and tints it with
     * the first banner element's color.
     */
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    /**
     * Painted with the page background color from homeData on every refreshList, or white when
     * that color string is empty.
     */
    @BindView(R.id.rlBottomBack)
    RelativeLayout rlBottomBack;

    private HomeAdapter homeAdapter;

    private RelativeLayout bannerLayout;
    /**
     * Rows of the main list; homeAdapter is built on this same list object, so refreshList clears
     * and refills it rather than assigning a new list.
     */
    private List<HomeBean> homeItems = new ArrayList<>();
    private BaseActivity activity;
    /**
     * Latest home-page response; null until the first success, and refreshList returns without
     * drawing anything while it is null.
     */
    private NewHomeDataBean homeData;
    /**
     * The section lists below are cleared and refilled by refreshList and passed to HomeBean rows
     * by reference, so each row reads whatever the list holds at bind time.
     */
    private List<NewHomeDataBean.MyData.MyElems> countdownElems = new ArrayList<>();
    private List<NewHomeDataBean.MyData.MyElems.MyItems> capsuleItems = new ArrayList<>();
    private List<NewHomeDataBean.MyData.MyElems.MyItems> recommendItems = new ArrayList<>();
    private List<NewHomeDataBean.MyData.MyElems.MyItems> brandItems = new ArrayList<>();
    private List<NewHomeDataBean.MyData.MyElems.MyItems> seckillItems = new ArrayList<>();
    private List<NewHomeDataBean.MyData.MyElems.MyItems> discountItems = new ArrayList<>();
    /**
     * Shared with headAdapter for the header grid; holds only non-null, non-hidden items of the
     * icon component, and onHeadItemClick indexes it by grid position.
     */
    private List<NewHomeDataBean.MyData.MyElems.MyItems> iconItems = new ArrayList<>();

    /**
     * Shared with noticeBannerAdapter; onNoticeBannerClick indexes it by the banner position, so
     * it is refilled in place on each load.
     */
    private List<NoticeByUserBean> notices = new ArrayList<>();
    /**
     * Replaced by reference with each popup-coupon response, so it can become null when the
     * response carries no data.
     */
    private List<MyCouponPopupBean> popupCoupons = new ArrayList<>();

    private RecyclerView headRecyclerView;
    private LinearLayout noticeBarLayout;

    private HomeHeadAdapter headAdapter;
    /**
     * Non-null only between loadHomeData(true) creating it and dismissLoading clearing it, which
     * keeps overlapping loads from stacking dialogs.
     */
    protected LoadingDialog loadingDialog;
    private NoticeBannerAdapter noticeBannerAdapter;
    private LinearLayout noticeEntryView;

    private Banner topBanner;
    private Banner noticeBanner;

    /**
     * Backs the coupon-component row; loadCenterCoupons refills it in place, so the row may render
     * empty until that request returns.
     */
    List<MyCouponCenterBean> centerCoupons = new ArrayList<>();
    /**
     * Hot-sale and guess lists feed the product tab rows, which refreshList adds only when both
     * are non-empty; both are cleared when their requests start.
     */
    private List<ResultsBean> hotSaleProducts = new ArrayList<>();
    private List<ResultsBean> guessProducts = new ArrayList<>();
    /**
     * Backs the floors row, which refreshList adds on every rebuild even while this list is empty;
     * applyFloors replaces its contents.
     */
    private List<Floors> floors = new ArrayList<>();
    /**
     * Rebuilt for each price request: all hot-sale codes first, then all guess codes, in list
     * order.
     */
    List<String> productCodes = new ArrayList<>();

    /**
     * The six fields are filled from a row view by HomeFragment$ViewHolder_ViewBinding and set
     * back to null by its unbind.
     */
    static class ViewHolder {
        @BindView(R.id.tvGuessYouLike)
        TextView mTvGuessYouLike;
        @BindView(R.id.viewGuessYouLike)
        View mViewGuessYouLike;
        @BindView(R.id.llGuessYouLike)
        LinearLayout mLlGuessYouLike;
        @BindView(R.id.tvHotSaleRecommend)
        TextView mTvHotSaleRecommend;
        @BindView(R.id.viewHotSaleRecommend)
        View mViewHotSaleRecommend;
        @BindView(R.id.llHotSaleRecommend)
        LinearLayout mLlHotSaleRecommend;

    }

    /**
     * EventBus delivers these string events on the main thread; "LoginSuccess" rechecks popup
     * coupons for the new user, "getCouponSuccess" reloads the page without the loading dialog,
     * and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(String s) {
        if (s.equals("LoginSuccess")) {
            loadPopupCoupons();
        } else if (s.equals("getCouponSuccess")) {
            loadHomeData(false);
        }
    }


    //统一状态栏颜色
    @Override
    public void initStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.navigationBarColor(R.color.blue);
        immersionBar.init();
    }

    /**
     * Reloads page data and notices in parallel; show only controls the loading dialog. The owner
     * lookup runs only with a token and while MyApplication.firstLaunch is still true.
     */
    public void refreshAll(Boolean show) {
        loadHomeData(show);
        loadNotices();
        QualificationChecker.checkQualification(activity, (isRegistered, isMutated) -> {
        });
        if (!TextUtils.isEmpty(UserSession.getAuthToken())) {
            // showOwnerName clears firstLaunch once an owner is resolved, so until then every
            // refresh repeats the org check.
            if (MyApplication.firstLaunch) {
                checkSelectedOrg();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //扫码返回结果
        if (requestCode == 10000 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // Bundle.getInt gives 0 when result_type is missing, so only an explicit 1 with a
            // non-empty string opens SearchResultActivity; every other outcome shows the lx23
            // message.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if (!TextUtils.isEmpty(result)) {
                    SearchResultActivity.start(getActivity(), false, false, result, "", "");
                } else {
                    ToastUtil.show(getResources().getString(R.string.lx23));
                }
            } else {
                ToastUtil.show(getResources().getString(R.string.lx23));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
        // Pairs with the register call in initView; without it EventBus would keep delivering to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);

        // The dialogs are static fields on QualificationChecker, so they outlive this fragment;
        // dismissing and nulling them here drops them along with it.
        if (QualificationChecker.authDialog != null) {
            QualificationChecker.authDialog.dismiss();
            QualificationChecker.authDialog = null;
        }
        if (QualificationChecker.tipDialog != null) {
            QualificationChecker.tipDialog.dismiss();
            QualificationChecker.tipDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluated on every resume so the header switches to the owner name after returning
        // from LoginActivity, or back to the login bar after logout.
        if (TextUtils.isEmpty(UserSession.getAuthToken())) {
            mLoginLayout.setVisibility(View.VISIBLE);
            mTvTitle.setVisibility(View.VISIBLE);
            mTvOwnerName.setVisibility(View.INVISIBLE);
        } else {
            mLoginLayout.setVisibility(View.GONE);
            mTvTitle.setVisibility(View.INVISIBLE);
            mTvOwnerName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // setupRefresh, setupMainList and initHeader must run before refreshAll, since the
        // response callbacks use homeAdapter, headAdapter, bannerLayout and the notice views that
        // initHeader creates.
        new UpdateHelper().checkUpdate(activity, ApiUrls.versionCheckUrl, true);
        setupRefresh();
        setupMainList();
        initHeader();
        refreshAll(true);
        if (TextUtils.isEmpty(UserSession.getAuthToken())) {
            mLoginLayout.setVisibility(View.VISIBLE);
            mTvTitle.setVisibility(View.VISIBLE);
            mTvOwnerName.setVisibility(View.INVISIBLE);
        } else {
            mLoginLayout.setVisibility(View.GONE);
            mTvTitle.setVisibility(View.INVISIBLE);
            mTvOwnerName.setVisibility(View.VISIBLE);
        }
        // Popup coupons are also requested again on the "LoginSuccess" event, so a user who logs
        // in later still sees them.
        loadPopupCoupons();
    }

    @Override
    protected void initEvent() {
        // throttleFirst passes the first click and drops further clicks within 300 ms. initEvent
        // dereferences noticeEntryView and homeAdapter, so it relies on initHeader having already
        // run.
        RxView.clicks(mTvSearch)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(obs -> onSearchClick(obs));

        RxView.clicks(mIvScan)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(obs -> onScanClick(obs));

        RxView.clicks(noticeEntryView)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(obs -> onNoticeEntryClick(obs));

        RxView.clicks(mMbLogin)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(obs -> onLoginClick(obs));

        RxView.clicks(mTvOwnerName)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(obs -> onOwnerClick(obs));

        // Only child views registered here trigger the child-click listener; onItemChildClick
        // handles exactly these four ids.
        homeAdapter.addChildClickViewIds(R.id.vgBuy, R.id.llGuessYouLike, R.id.llHotSaleRecommend, R.id.ivPic);
        homeAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is true whenever content lies above the viewport, i.e.
                // the list is not at its top.
                if (recyclerView.canScrollVertically(-1)) {
                    mIvBackTop.setVisibility(View.VISIBLE);
                } else {
                    mIvBackTop.setVisibility(View.GONE);
                }
            }
        });

        //回到顶部
        RxView.clicks(mIvBackTop)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(obs -> onBackTopClick(obs));
    }

    @Override
    protected void initView() {
        // The cast fails with ClassCastException unless the host activity is a HomeActivity.
        activity = (HomeActivity) getActivity();
        // The privacy dialog is shown before registering for events; it returns at once when
        // agreement was already saved.
        showPrivacyDialog();
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    private void addProductToCart(int position) {
        // The row at this position must wrap a ResultsBean.ChildBean, otherwise the cast throws.
        ResultsBean.ChildBean child = (ResultsBean.ChildBean) homeItems.get(position).getObject();
        // Always adds a quantity of 1; the completion callback does nothing here.
        CartApi.addToCart(activity, child.getCode(), 1, () -> {
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshAll(false);
    }

    private void openNotices() {
        startActivity(new Intent(getActivity(), NoticeActivity.class));
    }

    private void onBannerClick(List banner, Object ignore, int position) {
        // ClickUtil debouncing is checked before the login check, so a throttled tap never opens
        // LoginActivity.
        if (!ClickUtil.canClick()) return;
        if (checkLoginOrRedirect()) return;
        // The position indexes the list captured when setupTopBanner ran, not the library-supplied
        // item, which is ignored.
        String url = ((NewHomeDataBean.MyBanner.BannerElems) banner.get(position)).getLink();
        UrlRouter.handleBannerClick(activity, ((NewHomeDataBean.MyBanner.BannerElems) banner.get(position)), url);
    }

    private void setupRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        // setEnableLoadMore(false) is passed to the refresh layout; pull-to-refresh reloads without the loading
        // dialog.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
    }

    private void onBackTopClick(Object ignore) {
        if (checkLoginOrRedirect()) return;
        // The scroll happens only if ensureQualified invokes the callback.
        QualificationChecker.ensureQualified(activity, () -> scrollToTop());
    }

    private void scrollToTop() {
        mRecyclerView.smoothScrollToPosition(0);
    }

    private void setupMainList() {
        // Horizontal scrolling is refused so the vertical list never moves sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Nested scrolling is off, so the header grid and rows do not hand scroll gestures to an
        // outer parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    private void loadProductPrices() {
        productCodes.clear();
        for (int i = 0; i < hotSaleProducts.size(); i++) {
            productCodes.add(hotSaleProducts.get(i).getCode());
        }
        for (int i = 0; i < guessProducts.size(); i++) {
            productCodes.add(guessProducts.get(i).getCode());
        }
        Map<String, Object> params = new HashMap<>();
        // Body example: codes A and B give {"productCodeList":["A","B"]}, sent with putBody.
        params.put("productCodeList", productCodes);
        String jsonBody = new Gson().toJson(params);
        // Observable.just(1) only triggers the chain: flatMap swaps the dummy item for the request
        // built by buildPriceRequest, and the response arrives in the ResponseObserver.
        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap(ignored -> buildPriceRequest(jsonBody, ignored))
                .subscribe(new ResponseObserver<ResponseBean<Object>>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(ResponseBean<Object> response) {
                        // datas is turned back into JSON, its "priceData" object is read, and that
                        // object maps product code to an entry whose "unitprice" becomes the
                        // bean's formatted price; e.g. {"A":{"unitprice":"9.90"}} sets product A
                        // to "9.90".
                        ConvertibleMap<String, Object> priceMap = JsonUtils.parseJsonObject(
                                JsonUtils.parseJsonObject(new Gson().toJson(response.datas)).getString("priceData"));
                        // Writes into the beans in place, then rebinds the rows to show them.
                        for (int i = 0; i < guessProducts.size(); i++) {
                            ConvertibleMap<String, Object> productPrice = JsonUtils.parseJsonObject(priceMap.getString(guessProducts.get(i).getCode()));
                            // a product that arrived after this request was sent has no entry here
                            if (productPrice == null) continue;
                            guessProducts.get(i).getPrice().setFormattedValue(productPrice.getString("unitprice"));
                        }
                        for (int i = 0; i < hotSaleProducts.size(); i++) {
                            ConvertibleMap<String, Object> productPrice = JsonUtils.parseJsonObject(priceMap.getString(hotSaleProducts.get(i).getCode()));
                            // a product that arrived after this request was sent has no entry here
                            if (productPrice == null) continue;
                            hotSaleProducts.get(i).getPrice().setFormattedValue(productPrice.getString("unitprice"));
                        }
                        // One full redraw after both lists are patched, since price cells may sit
                        // in either tab.
                        homeAdapter.notifyDataSetChanged();
                    }
                });
    }

    //填充banner
    private void setupTopBanner(List<NewHomeDataBean.MyBanner.BannerElems> data) {
        // Hides the banner area for a null or empty list; the adapter below is still set either
        // way.
        if (data == null || data.size() == 0) {
            bannerLayout.setVisibility(View.GONE);
        } else {
            bannerLayout.setVisibility(View.VISIBLE);
        }

        if (data != null && data.size() > 0) {
            GradientDrawable myGradientDrawable = (GradientDrawable) rlBack.getBackground();
            // Color.parseColor throws IllegalArgumentException for an unparseable color string on
            // the first banner element.
            myGradientDrawable.setColor(Color.parseColor(data.get(0).getColor()));
        }

        topBanner.setAdapter(new BannerImageAdapter(data))
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getActivity()));
        // The click handler reads from the data list captured here, so the banner and its clicks
        // stay in step until the next rebuild.
        topBanner.setOnBannerListener((bannerData, position) -> onBannerClick(data, bannerData, position));
    }

    //初始化前方头部view
    private void initHeader() {
        // The adapter is created on homeItems before any header or footer is added, and the header
        // gets its views before refreshAll runs.
        homeAdapter = new HomeAdapter(homeItems, activity);
        mRecyclerView.setAdapter(homeAdapter);

        // Inflating against mRecyclerView with attachToRoot false gives the header layout params
        // for that parent without attaching it.
        View header = getLayoutInflater().inflate(R.layout.layout_header_home, mRecyclerView, false);
        topBanner = header.findViewById(R.id.top_banner);
        bannerLayout = header.findViewById(R.id.bannerLayout);
        noticeBanner = header.findViewById(R.id.notice_banner);
        headRecyclerView = header.findViewById(R.id.recyclerView);

        noticeBannerAdapter = new NoticeBannerAdapter(notices);
        noticeBanner.setAdapter(noticeBannerAdapter);
        // vertical scrolling notices
        noticeBanner.setOrientation(1);
        noticeBanner.setPageTransformer(new ScaleInTransformer());
        noticeBanner.setOnBannerListener((data, position) -> onNoticeBannerClick(data, position));

        // Four columns; the grid never scrolls by itself, so it grows to fit and the outer list
        // does the scrolling.
        setupGridLayout(headRecyclerView, 4);

        // headAdapter shares iconItems, filled by refreshList and redrawn via
        // headAdapter.notifyDataSetChanged there.
        headAdapter = new HomeHeadAdapter(activity, R.layout.item_head_home, iconItems);
        headRecyclerView.setAdapter(headAdapter);

        noticeBarLayout = header.findViewById(R.id.noticeBarLayout);
        noticeEntryView = header.findViewById(R.id.lvNoticeEntry);

        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) topBanner.getLayoutParams();
        // Width is screen width minus 24 dp, height 42 % of screen width; e.g. a 1080 px screen
        // where 24 dp is 72 px gives 1008 × 453 (453.6 truncated).
        p.width = DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dpToPx(getActivity(), 24.0F);
        p.height = (int) (DensityUtils.getScreenWidth(getActivity()) * 0.42);
        topBanner.setLayoutParams(p);
        // The header sits above all homeItems rows and the footer below them, so adapter positions
        // include the header.
        homeAdapter.addHeaderView(header);

        View footerView = getLayoutInflater().inflate(R.layout.item_footer_home, mRecyclerView, false);
        homeAdapter.addFooterView(footerView);

        headAdapter.setOnItemClickListener((adapter, view, position) -> onHeadItemClick(adapter, view, position));
    }

    private Boolean isLoggedIn() {
        // Logged in means only that a non-empty auth token is stored.
        return !TextUtils.isEmpty(UserSession.getAuthToken());
    }

    private void openSearch() {
        // The is_search extra is set to true for SearchActivity.
        startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("is_search", true));
    }

    private void loadHomeData(Boolean show) {
        // A dialog is created only when show is true, none exists yet and the fragment is
        // attached; pull-to-refresh passes false.
        if (show) {
            if (loadingDialog == null && getActivity() != null) {
                loadingDialog = LoadingDialog.create(getActivity(), "请稍候");
                loadingDialog.show();
            }
        }
        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap(ignored -> buildHomeDataRequest(ignored))
                .subscribe(new ResponseObserver<ResponseBean<NewHomeDataBean>>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the refresh animation is stopped and the dialog closed,
                        // leaving the previous rows on screen.
                        mRefreshLayout.finishRefresh();
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(ResponseBean<NewHomeDataBean> datas) {
                        // On success the follow-up requests start in parallel: center coupons,
                        // floors and the two product lists. Each one that finishes redraws the
                        // list, so the list is rebuilt several times.
                        homeItems.clear();
                        mRefreshLayout.finishRefresh();
                        dismissLoading();
                        // homeData must be set before refreshList, which returns early while it is
                        // null.
                        homeData = datas.datas;
                        loadCenterCoupons();
                        loadFloorsFromHome(datas);
                        loadGuessProducts();
                        refreshList(true);
                    }
                });
    }

    //加载刷新列表
    private void refreshList(boolean isSelectedLike) {
        // Responses arriving before the home data, such as a fast product list, draw nothing; the
        // later home-data success redraws everything.
        if(homeData == null) return;
        homeItems.clear();
        // The banner adapter and its listener are rebuilt on every refreshList, including tab
        // switches.
        setupTopBanner(homeData.getBanner().getElems());
        // An empty background string falls back to white; a non-empty but malformed one makes
        // parseColor throw.
        if (!TextUtils.isEmpty(homeData.getData().getBackground())) {
            rlBottomBack.setBackgroundColor(Color.parseColor(homeData.getData().getBackground()));
        } else {
            rlBottomBack.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // All section lists are emptied before the loop so rows referencing them get only this
        // pass's items.
        iconItems.clear();
        countdownElems.clear();
        capsuleItems.clear();
        recommendItems.clear();
        brandItems.clear();
        seckillItems.clear();
        discountItems.clear();
        if (homeData.getData().getElems() != null && homeData.getData().getElems().size() > 0) {
            for (int i = 0; i < homeData.getData().getElems().size(); i++) {

                NewHomeDataBean.MyData.MyElems data = homeData.getData().getElems().get(i);
                // Hidden elements add neither a row nor list items.
                if (data.isHidden()) continue;

                String type = data.getType();

                // A null type makes the String switch throw NullPointerException; unrecognized
                // types are skipped without adding a row.
                switch (type) {
                    case "GpcHomePageCountdownComponent":
                        countdownElems.add(data);
                        // A second element of the same type appends to the same list and adds
                        // another row backed by it, so both rows show the combined items.
                        homeItems.add(new HomeBean(17, countdownElems));
                        break;
                    case "GpcHomePageCapsuleEntranceComponent":
                        capsuleItems.addAll(data.getItems());
                        homeItems.add(new HomeBean(1127, capsuleItems));
                        break;
                    case "GpcHomePageRecommendIconComponent":
                        recommendItems.addAll(data.getItems());
                        homeItems.add(new HomeBean(0, recommendItems));
                        break;
                    case "GpcHomePageBrandIconComponent":
                        brandItems.addAll(data.getItems());
                        homeItems.add(new HomeBean(2, brandItems));
                        break;

                    case "GpcHomePageCouponComponent":
                        PayCache.pendingPayOrder = data.getUnderlyImageSrc();
                        // The coupon row is backed by centerCoupons, which may still be empty
                        // until loadCenterCoupons answers and redraws.
                        homeItems.add(new HomeBean(1126, centerCoupons));
                        break;
                    // Icon items add no row; they only feed the header grid, skipping null and
                    // hidden entries.
                    case "GpcHomePageIconComponent":
                        for (int j = 0; j < data.getItems().size(); j++) {
                            NewHomeDataBean.MyData.MyElems.MyItems iconItem = data.getItems().get(j);
                            if (iconItem != null && !iconItem.isHidden()) {
                                iconItems.add(iconItem);
                            }
                        }
                        break;
                    case "GpcHomePageSuperSeckillMainComponent":
                        seckillItems.addAll(data.getItems());
                        homeItems.add(new HomeBean(5, seckillItems));
                        break;
                    case "GpcHomePageDiscountZoneMainComponent":
                        discountItems.addAll(data.getItems());
                        homeItems.add(new HomeBean(6, discountItems));
                        break;
                }
            }
        }
        String ss = "" + countdownElems;
        headAdapter.notifyDataSetChanged();
        // The floors row comes after all component rows and before the product tabs.
        homeItems.add(new HomeBean(1, floors));
        // Tabs need both product lists non-empty; isSelectedLike true shows HomeLikeBean(true)
        // with hot-sale products, false shows HomeLikeBean(false) with guess products.
        if (hotSaleProducts != null && hotSaleProducts.size() > 0 && guessProducts != null && guessProducts.size() > 0) {
            if (isSelectedLike) {
                homeItems.add(new HomeBean(3, new HomeLikeBean(true)));
                homeItems.add(new HomeBean(4, hotSaleProducts));
            } else {
                homeItems.add(new HomeBean(3, new HomeLikeBean(false)));
                homeItems.add(new HomeBean(4, guessProducts));
            }
        }
        homeAdapter.notifyDataSetChanged();
    }

    private void loadHotSaleProducts() {
        // Cleared before sending, so the tab rows disappear on any rebuild that happens before
        // this response.
        hotSaleProducts.clear();
        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap(ignored -> buildHotSaleRequest(ignored))
                .subscribe(new ResponseObserver<ResponseBean<List<ResultsBean>>>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Error and success both rebuild with the hot-sale tab selected, whichever
                        // tab the user had chosen.
                        refreshList(true);
                    }

                    @Override
                    public void onSuccess(ResponseBean<List<ResultsBean>> datas) {
                        // An empty or null response keeps the list empty, which hides both tab
                        // rows.
                        if (datas.datas != null && datas.datas.size() > 0) {
                            hotSaleProducts.clear();
                            hotSaleProducts.addAll(datas.datas);
                        }
                        refreshList(true);
                    }
                });
    }

    //加载猜你喜欢商品列表
    private void loadGuessProducts() {
        // Starts the hot-sale request first; the two requests then run independently and each
        // redraws on completion.
        loadHotSaleProducts();
        guessProducts.clear();
        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap(ignored -> buildGuessRequest(ignored))
                .subscribe(new ResponseObserver<ResponseBean<List<ResultsBean>>>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshList(true);
                    }

                    @Override
                    public void onSuccess(ResponseBean<List<ResultsBean>> datas) {
                        if (datas.datas != null && datas.datas.size() > 0) {
                            guessProducts.clear();
                            guessProducts.addAll(datas.datas);
                            // Prices are requested only after a non-empty guess response, using
                            // whatever hot-sale products are loaded at that moment.
                            loadProductPrices();
                        }
                        refreshList(true);
                    }
                });
    }

    //楼层定制
    private void loadFloorsFromHome(ResponseBean<NewHomeDataBean> datas) {
        Map<String, Object> params = new HashMap<>();
        // The floor keys are JSON-encoded, then placed as a string inside another JSON object; a
        // list ["a","b"] becomes {"param":"[\"a\",\"b\"]"}.
        params.put("param", new Gson().toJson(datas.datas.getFloor().getFloorPks()));
        String jsonBody = new Gson().toJson(params);
        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap(ignored -> buildFloorsRequest(jsonBody, ignored))
                .subscribe(new ResponseObserver<ResponseBean<List<Floors>>>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(ResponseBean<List<Floors>> datas) {
                        // An empty or failed response leaves the previous floors in place and
                        // triggers no redraw.
                        if (datas.datas != null && datas.datas.size() > 0) {
                            applyFloors(datas.datas);
                        }
                    }
                });
    }

    private void applyFloors(List<Floors> data) {
        // Refilled in place because the floors row holds this list object.
        floors.clear();
        floors.addAll(data);
        refreshList(true);
    }

    //头部图标点击事件
    private void onHeadItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (!ClickUtil.canClick()) return;
        if (checkLoginOrRedirect()) return;
        QualificationChecker.ensureQualified(activity, new QualificationChecker.PassCallback() {
            @Override
            public void onPassed() {
                // The position indexes iconItems, which is the list headAdapter displays.
                UrlRouter.handleItemClick(activity, (iconItems.get(position)), iconItems.get(position).getLink());
            }
        });
    }

    //单个子view点击事件
    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (!ClickUtil.canClick()) return;
        if (checkLoginOrRedirect()) return;
        // Each branch runs only after the login check and, inside, only if ensureQualified passes.
        switch (view.getId()) {
            case R.id.vgBuy:
                QualificationChecker.ensureQualified(activity, () -> addProductToCart(position));
                break;
            case R.id.ivPic:
                // The product is read before the qualification check, so the callback opens the
                // product tapped even if the list changes meanwhile.
                ResultsBean.ChildBean child = (ResultsBean.ChildBean) homeItems.get(position).getObject();
                QualificationChecker.ensureQualified(activity, () -> openProductDetail(child));
                break;
            case R.id.llGuessYouLike:
                // Tapping llGuessYouLike rebuilds with the hot-sale list (true); tapping
                // llHotSaleRecommend rebuilds with the guess list (false).
                QualificationChecker.ensureQualified(activity, () -> showHotSaleTab());
                break;
            case R.id.llHotSaleRecommend:
                QualificationChecker.ensureQualified(activity, () -> showGuessTab());
                break;
        }
    }

    //查看商品详情页
    private void openProductDetail(ResultsBean.ChildBean child) {
        ProductDetailActivity.start(getActivity(), child.getCode());
    }

    //显示热销推荐
    private void showHotSaleTab() {
        refreshList(true);
    }

    //显示猜你喜欢
    private void showGuessTab() {
        refreshList(false);
    }

    //设置网格布局
    private void setupGridLayout(RecyclerView recyclerView, int spanCount) {
        // Vertical scrolling is refused so the grid lays out all rows inside the header.
        GridLayoutManager layout = new GridLayoutManager(getActivity(), spanCount) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(layout);
    }

    private void onNoticeBannerClick(Object data, int position) {
        if (!ClickUtil.canClick()) return;
        if (checkLoginOrRedirect()) return;
        QualificationChecker.ensureQualified(activity, new QualificationChecker.PassCallback() {
            @Override
            public void onPassed() {
                Intent intent = new Intent(getActivity(), NoticeDetailActivity.class);
                // The notice's pk is passed under "notice_pk"; the position indexes notices.
                intent.putExtra("notice_pk", notices.get(position).getPk());
                startActivity(intent);
            }
        });
    }

    //扫描
    private void onCameraPermission(Boolean granted) {
        if (granted) {
            // Request code 10000 is the one onActivityResult checks for the scan result.
            startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 10000);
        } else {
            ToastUtil.show("请打开拍照权限");
        }
    }

    //登录按钮点击事件
    private void onLoginClick(Object ignore) {
        startActivity(new Intent(activity, LoginActivity.class));
    }

    //点击货主名称
    private void onOwnerClick(Object ignore) {
        // Logged-out taps are ignored here rather than redirected to LoginActivity.
        if (!isLoggedIn()) return;
        QualificationChecker.ensureQualified(activity, () -> openOrgSelect());
    }

    //机构切换
    private void openOrgSelect() {
        startActivity(new Intent(activity, SelectOrganAndOwnerActivity.class));
    }

    private void onNoticeEntryClick(Object ignore) {
        if (checkLoginOrRedirect()) return;
        QualificationChecker.ensureQualified(activity, () -> openNotices());
    }

    private void onSearchClick(Object ignore) {
        if (checkLoginOrRedirect()) return;
        QualificationChecker.ensureQualified(activity, () -> openSearch());
    }

    private void onScanClick(Object o) {
        if (checkLoginOrRedirect()) return;
        QualificationChecker.ensureQualified(activity, () -> requestCameraPermission());
    }


    private void dismissLoading() {
        // Safe to call repeatedly; clearing the reference lets the next loadHomeData(true) create
        // a new dialog.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    private void showPrivacyDialog() {
        // Shown only until the user has agreed once, as stored by UserSession.
        if (UserSession.isPrivacyAgreed(activity)) {
            return;
        }
        PrivacyDialog dialog = new PrivacyDialog(activity);
        dialog.setListener(new PrivacyDialog.ConfirmListener() {
            @Override
            public void cancel() {
                // Declining finishes this activity and every activity tracked by ActivityStack.
                activity.finish();
                ActivityStack.finishAll();
            }

            @Override
            public void confirm() {
                ((MyApplication) getActivity().getApplication()).initDeferredSdks();
                UserSession.savePrivacyAgreed(activity, true);
            }
        });
        dialog.show();
    }

    private void loadNotices() {
        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap(ignored -> buildNoticesRequest(ignored))
                .subscribe(new ResponseObserver<ResponseBean<List<NoticeByUserBean>>>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(ResponseBean<List<NoticeByUserBean>> data) {
                        // Cleared in place because noticeBannerAdapter holds this list; an empty
                        // result hides the notice bar without notifying the adapter.
                        notices.clear();
                        if (data.datas != null && data.datas.size() > 0) {
                            notices.addAll(data.datas);
                            noticeBannerAdapter.notifyDataSetChanged();
                            noticeBarLayout.setVisibility(View.VISIBLE);
                        } else {
                            noticeBarLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void checkSelectedOrg() {
        OrgListQuery.queryOrgList(activity, new OrgListQuery.OrgListCallback() {
            @Override
            public void onOrgListLoaded(ResponseBean<SelectOrgListBean> response) {
                // Only a non-empty org list clears the first-time flag; the owner lookup also
                // needs a non-empty selectValue.
                if (response.datas.getList() != null && response.datas.getList().size() > 0) {
                    UserSession.saveIsFirst(false);
                    if (!TextUtils.isEmpty(response.datas.getSelectValue())) {
                        loadOwnerName(response.datas.getSelectValue());
                    }
                }
            }
        });
    }

    private void loadOwnerName(String selectValue) {
        Map<String, String> params = new HashMap<>();
        // The selected value is sent as {"param": selectValue}.
        params.put("param", selectValue);
        OwnerQuery.queryOwner(activity, params, new OwnerQuery.OwnerCallback() {
            @Override
            public void onOwnerLoaded(ResponseBean<OwnerBean> response) {
                showOwnerName(response.datas);
            }
        });
    }

    private void requestCameraPermission() {
        // RxPermissions emits whether CAMERA was granted, and onCameraPermission starts the
        // scanner or shows a toast.
        new RxPermissions(getActivity())
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> onCameraPermission(granted));
    }

    /**
     * Only the supplier matching selectValue is used, and the search stops at the first match. The
     * UI update is posted through a one-item stream on the scheduler AndroidSchedulers.mainThread().
     */
    private void showOwnerName(OwnerBean data) {
        String selectValue = data.getSelectValue();
        if (data.getList() != null) {
            for (OwnerBean.ListBean item : data.getList()) {
                if (selectValue.equals(item.getSupplierId())) {
                    Observable.just(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Integer>() {
                                @Override
                                public void onSubscribe(Disposable disposable) {
                                }

                                @Override
                                public void onNext(Integer ignored) {
                                    // This also records the supplier id in
                                    // MyApplication.selectedSupplierId and clears firstLaunch, so
                                    // refreshAll stops calling checkSelectedOrg.
                                    mTvOwnerName.setText(String.format("禾安·%s", item.getSimpleName()));
                                    MyApplication.selectedSupplierId = item.getSupplierId();
                                    MyApplication.firstLaunch = false;
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                    return;
                }
            }
        }
    }

    private void loadPopupCoupons() {
        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap(ignored -> buildPopupCouponRequest(ignored))
                .subscribe(new ResponseObserver<ResponseBean<List<MyCouponPopupBean>>>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, without super.onError, unlike the other requests
                        // here.
                        Logger.logDebug(e.toString());
                    }

                    @Override
                    public void onSuccess(ResponseBean<List<MyCouponPopupBean>> datas) {
                        // A coupon popup is built for each element of type "coupon" that still has
                        // at least one NOT_CLAIMED item.
                        popupCoupons = datas.datas;
                        if (popupCoupons != null && popupCoupons.size() > 0) {
                            for (int i = 0; i < popupCoupons.size(); i++) {
                                if (popupCoupons.get(i).getType().equals("coupon")) {
                                    List<MyCouponPopupBean.MyCouponPopupChildBean> mData = new ArrayList<>();
                                    for (int j = 0; j < popupCoupons.get(i).getData().size(); j++) {
                                        MyCouponPopupBean.MyCouponPopupChildBean item = popupCoupons.get(i).getData().get(j);
                                        // Items with a null status are skipped along with claimed
                                        // ones.
                                        if (item.getStatus() != null && item.getStatus().equals("NOT_CLAIMED")) {
                                            mData.add(item);
                                        }
                                    }
                                    if (mData.size() > 0) {
                                        BasePopupView popup = new MainCenterPopup(getContext(), mData, activity);
                                        XPopup.Builder builder = new XPopup.Builder(getContext());
                                        builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
                                        // dismissOnTouchOutside(FALSE) is set on the popup builder before the popup is
                                        // shown.
                                        builder.dismissOnTouchOutside(Boolean.FALSE);
                                        // The builder is set up with the scale animation, the
                                        // outside-touch setting and the custom popup before show
                                        // is called.
                                        builder.asCustom(popup);
                                        popup.show();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    private void loadCenterCoupons() {
        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap(ignored -> buildCenterCouponRequest(ignored))
                .subscribe(new ResponseObserver<ResponseBean<List<MyCouponCenterBean>>>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logDebug(e.toString());
                    }

                    @Override
                    public void onSuccess(ResponseBean<List<MyCouponCenterBean>> data) {
                        // Filled in place because the coupon HomeBean holds this same list. Only
                        // CREATED, NOT_CLAIMED and CLAIMED coupons are kept, and the row is
                        // redrawn at once.
                        centerCoupons.clear();
                        for (int j = 0; j < data.datas.size(); j++) {
                            if (data.datas.get(j).getStatus().equals("CREATED") || data.datas.get(j).getStatus().equals("NOT_CLAIMED") || data.datas.get(j).getStatus().equals("CLAIMED")) {
                                centerCoupons.add(data.datas.get(j));
                            }
                        }
                        homeAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Returns true after opening LoginActivity, so callers write "if (checkLoginOrRedirect())
     * return;" and skip their action when logged out.
     */
    private Boolean checkLoginOrRedirect() {
        if (TextUtils.isEmpty(UserSession.getAuthToken())) {
            startActivity(new Intent(activity, LoginActivity.class));
            return true;
        }
        return false;
    }

    /**
     * The build helpers ignore the dummy Integer; each TypeToken gives the client the generic
     * ResponseBean type to parse. Price and floor requests send their JSON body through putBody.
     */
    private ObservableSource buildPriceRequest(String jsonBody, Integer ignored) {
        return new ApiClient<Object>().putBody(ApiUrls.customerPriceStockUrl, jsonBody, new TypeToken<ResponseBean<Object>>() {
        }.getType());
    }

    /**
     * Popup coupons, center coupons and notices are fetched with get and no body.
     */
    private ObservableSource buildPopupCouponRequest(Integer ignored) {
        return new ApiClient<List<MyCouponPopupBean>>().get(ApiUrls.popupUrl, new TypeToken<ResponseBean<List<MyCouponPopupBean>>>() {
        }.getType());
    }

    private ObservableSource buildCenterCouponRequest(Integer ignored) {
        return new ApiClient<List<MyCouponCenterBean>>().get(ApiUrls.couponCenterUrl, new TypeToken<ResponseBean<List<MyCouponCenterBean>>>() {
        }.getType());
    }

    private ObservableSource buildNoticesRequest(Integer ignored) {
        return new ApiClient<List<NoticeByUserBean>>().get(ApiUrls.noticeByUserUrl, new TypeToken<ResponseBean<List<NoticeByUserBean>>>() {
        }.getType());
    }

    private ObservableSource buildFloorsRequest(String jsonBody, Integer ignored) {
        return new ApiClient<List<Floors>>().putBody(ApiUrls.appFloorsUrl, jsonBody, new TypeToken<ResponseBean<List<Floors>>>() {
        }.getType());
    }

    /**
     * Home data and both product lists are sent through postWithLog with a null body.
     */
    private ObservableSource buildHomeDataRequest(Integer ignored) {
        return new ApiClient<NewHomeDataBean>().postWithLog(ApiUrls.appTopPageUrl, null, new TypeToken<ResponseBean<NewHomeDataBean>>() {
        }.getType());
    }

    private ObservableSource buildHotSaleRequest(Integer ignored) {
        return new ApiClient<List<ResultsBean>>().postWithLog(ApiUrls.saleProductsUrl, null, new TypeToken<ResponseBean<List<ResultsBean>>>() {
        }.getType());
    }

    private ObservableSource buildGuessRequest(Integer ignored) {
        return new ApiClient<List<ResultsBean>>().postWithLog(ApiUrls.yourLikesUrl, null, new TypeToken<ResponseBean<List<ResultsBean>>>() {
        }.getType());
    }
}
