/*
 * Shows products found either by keyword or by category code as a paged list that can switch
 * between a single column and a two-column grid, with sorting, facet filtering, add-to-cart and
 * opening of product details. The search method picks the category path or the keyword path from
 * categoryMode, and each path sends the page index and sort code. Each response goes through
 * handleResults, which fills the shared results list, advances page, refreshes facets and then
 * calls loadProductPrices to patch price and stock into those items in place. initEvent uses the
 * adapters that initData creates and the filterWindow that initView creates, so it must run after
 * both.
 */
package com.gy.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tellevik.upbc.cashier.flow.CartApi;
import com.tellevik.upbc.cashier.flow.CartCountQuery;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.gy.app.R;
import com.gy.app.adapter.SearchAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.CategorySearchBean;
import com.gy.app.bean.ResultsBean;
import com.gy.app.bean.SearchBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.BadgeHelper;
import com.gy.app.util.ClickUtil;
import com.gy.app.util.ConvertibleMap;
import com.gy.app.util.DensityUtils;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.JsonUtils;
import com.gy.app.util.ToastUtil;
import com.gy.app.widget.ConfirmDialog;
import com.gy.app.widget.FilterPopupWindow;
import com.gy.app.widget.LoadingDialog;
import com.gy.app.widget.SortPopupWindow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding4.view.RxView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import q.rorbin.badgeview.Badge;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Both adapters wrap the same results list, so every change to that list is followed by notifying
 * both of them, whichever one is on screen.
 */
@InjectLayout(R.layout.activity_search_result)
public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.mLlLeft)
    LinearLayout mLlLeft;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvShop)
    ImageView mIvShop;
    @BindView(R.id.mRlShop)
    RelativeLayout mRlShop;
    @BindView(R.id.mTvPhone)
    TextView mTvPhone;
    @BindView(R.id.mIvDelete)
    ImageView mIvDelete;
    @BindView(R.id.mIvScan)
    ImageView mIvScan;
    @BindView(R.id.mEtSearch)
    EditText mEtSearch;
    @BindView(R.id.mLlEtSearch)
    LinearLayout mLlEtSearch;
    @BindView(R.id.mTvDefault)
    TextView mTvDefault;
    @BindView(R.id.mIvFilter)
    ImageView mIvFilter;
    @BindView(R.id.mTvFilter)
    TextView mTvFilter;
    @BindView(R.id.mIvSelectItem)
    ImageView mIvSelectItem;
    @BindView(R.id.mLlFilter)
    LinearLayout mLlFilter;
    @BindView(R.id.mTvSale)
    TextView mTvSale;
    @BindView(R.id.mRlSale)
    RelativeLayout mRlSale;
    @BindView(R.id.mRlDefault)
    RelativeLayout mRlDefault;
    @BindView(R.id.mRlFilter)
    RelativeLayout mRlFilter;
    @BindView(R.id.mIvBackTop)
    ImageView mIvBackTop;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mLlSearchData)
    LinearLayout mLlSearchData;
    @BindView(R.id.mLlSearchNoData)
    LinearLayout mLlSearchNoData;

    /**
     * Shown only when a search is started with showLoading true, and dismissed on success or
     * through onSearchFailed.
     */
    protected LoadingDialog loadingDialog3;
    private ConfirmDialog confirmDialog;


    /**
     * Sort dropdown built on the first showFilterPopup call and reused after that; the three
     * TextViews below stay null until then, which is why onDefaultSortClick checks filterPopup
     * before touching them.
     */
    private PopupWindow filterPopup;
    private TextView monthSalesView;
    private TextView monthUnitView;
    private TextView defaultSortView;


    /**
     * Created in initView and only dismissed in onDestroy.
     */
    private SortPopupWindow filterHelper;
    private String searchContent = "";
    /**
     * Read from the intent in initData before the first search; resetSearchState sets it to false
     * so later searches use the keyword path.
     */
    private Boolean categoryMode;
    private SearchAdapter productAdapter;
    private SearchAdapter gridAdapter;
    private List<ResultsBean> results = new ArrayList<>();
    private LinearLayoutManager listLayoutManager;
    private StaggeredGridLayoutManager gridLayoutManager;
    /**
     * True shows productAdapter in a single column; false shows gridAdapter in the two-column
     * grid.
     */
    private Boolean listMode = true;
    /**
     * Zero-based index of the next page to request: a refresh resets it to 0 and handleResults
     * adds one after each handled page.
     */
    private int page = 0;
    /**
     * Facet condition from the filter window's confirm or from the intent; it is URL-decoded
     * before sending, and while it is non-empty the filter button stays selected.
     */
    private String searchQuery = "";
    private Badge badgeView;
    /**
     * Last parsed response; its pagination total decides whether load-more sends another request.
     */
    private SearchBean searchBean;
    /**
     * Copy of the latest response's facets, handed to filterWindow when it opens or while it is
     * showing.
     */
    private List<SearchBean.FacetsBean> facets = new ArrayList<>();
    /**
     * In category mode an empty code shows the no-data layout without any request.
     */
    private String categoryCode = "";
    /**
     * Stays true until the filter window is first opened; from then on every response collapses
     * all facets.
     */
    private Boolean expandFirstFacet = true;
    /**
     * When true, tapping the search box finishes this screen instead of opening a new search
     * screen.
     */
    private Boolean isSearchFromSearch = false;
    /**
     * Only while this is true does an empty result or a failed request switch to the no-data
     * layout; the first handled response or failure clears it.
     */
    private Boolean firstLoad = true;

    /**
     * Packs the arguments into extras read by initData; searchContent must not be null when
     * categoryMode is true, because searchCategory calls contains on it.
     */
    public static void start(Activity context, Boolean isSearchOrCategory, Boolean categoryMode, String searchContent, String categoryCode, String searchQuery) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("search_content", searchContent);
        // true 表示是【搜索查询】
        intent.putExtra("is_search", isSearchOrCategory);
        intent.putExtra("category_code", categoryCode);
        intent.putExtra("is_category", categoryMode);
        intent.putExtra("searchQuery", searchQuery);
        context.startActivity(intent);
    }


    /**
     * Also called by the filter window's reset, so it can run more than once: the badge and
     * adapters are created only when null, while the extras are read again, which restores the
     * category code, query and mode from the intent; sortCode is not touched, so the current sort
     * order stays.
     */
    @Override
    protected void initData() {
        firstLoad=true;
        mTvSale.setSelected(true);
        mIvFilter.setImageResource(R.mipmap.ic_sort_selected);
        searchContent = getIntent().getStringExtra("search_content");
        categoryCode = getIntent().getStringExtra("category_code");
        categoryMode = getIntent().getBooleanExtra("is_category", false);
        searchQuery = getIntent().getStringExtra("searchQuery");
        isSearchFromSearch = getIntent().getBooleanExtra("is_search", false);
        // The box takes no input here; taps reach exitSearch through the click listeners instead.
        mEtSearch.setFocusable(false);
        if (badgeView == null) badgeView = BadgeHelper.createBadge(this, mRlShop);
        // 分类搜索模式下，搜索框内容为空
        if (categoryMode) {
            mEtSearch.setText("");
        } else {
            mEtSearch.setText(searchContent);
        }
        // Both adapters are built over the same results list, so a change to that list is visible
        // in either layout.
        if (productAdapter == null) productAdapter = new SearchAdapter(R.layout.item_product_list_tab1, results, this);
        if (gridAdapter == null) gridAdapter = new SearchAdapter(R.layout.item_product_list_tab2, results, this);
        // Layout managers are rebuilt on every call and attached by updateListView according to
        // listMode.
        listLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        updateListView();

        loadShopInfo();

        // First page, as a refresh with the loading dialog.
        search(true, true);
    }

    /**
     * Each click stream uses throttleFirst over 300 ms, so only the first tap in each window
     * reaches its handler and rapid repeats are dropped.
     */
    @Override
    protected void initEvent() {
        //回退
        RxView.clicks(mLlLeft).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(unit -> onBackClick(unit));

        //客服点击事件
        RxView.clicks(mTvPhone).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(unit -> onPhoneClick(unit));

        //清空搜索
        RxView.clicks(mIvDelete).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(unit -> onClearSearchClick(unit));


        // Both the search row and the text box lead to exitSearch.
        RxView.clicks(mIvScan).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(unit -> onScanClick(unit));

        //搜索点击事件
        RxView.clicks(mLlEtSearch).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(unit -> onSearchLayoutClick(unit));

        RxView.clicks(mEtSearch).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(unit -> onSearchInputClick(unit));

        //过滤点击事件
        RxView.clicks(mTvFilter).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(unit -> onFilterClick(unit));

        //布局切换
        RxView.clicks(mIvSelectItem).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(unit -> onSelectItemClick(unit));

        //滚动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is true whenever the list is not at its top, so the
                // back-to-top button shows only after the user has scrolled down.
                if (recyclerView.canScrollVertically(-1)) {
                    mIvBackTop.setVisibility(View.VISIBLE);
                } else {
                    mIvBackTop.setVisibility(View.GONE);
                }
            }
        });

        //回到顶部
        RxView.clicks(mIvBackTop).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(unit -> onBackTopClick(unit));

        //购物车
        RxView.clicks(mRlShop).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(unit -> onCartClick(unit));


        // Only taps on the add-to-cart button inside an item are routed to the child-click
        // handlers; taps elsewhere on an item open its details.
        productAdapter.addChildClickViewIds(R.id.mTvAddCart);
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> onListChildClick(adapter, view, position));
        gridAdapter.addChildClickViewIds(R.id.mTvAddCart);
        gridAdapter.setOnItemChildClickListener((adapter, view, position) -> onGridChildClick(adapter, view, position));

        //商品详情
        productAdapter.setOnItemClickListener((adapter, view, position) -> onListItemClick(adapter, view, position));
        gridAdapter.setOnItemClickListener((adapter, view, position) -> onGridItemClick(adapter, view, position));
        // 过滤器覆盖层设置
        filterWindow.setListener(new FilterPopupWindow.FilterListener() {
            // Runs initData again, which reloads the intent values, resets firstLoad and starts a
            // new search with the loading dialog.
            @Override
            public void onReset() {
                // 重置时恢复初始化搜索数据，操作，应该重新拉起请求，重新走一遍流程
                initData();
            }

            // The condition replaces searchQuery: the keyword path then sends it instead of the
            // box text, and the category path adds it as q.
            @Override
            public void confirm(String condition) {
                searchQuery = condition;
                search(true, true);
            }
        });

        //排序
        RxView.clicks(mRlSale).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(unit -> onSaleClick(unit));


        //默认排序
        RxView.clicks(mRlDefault).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(unit -> onDefaultSortClick(unit));
    }

    /**
     * Creates the dialogs, the filter window and the sort helper that initEvent and the search
     * paths rely on, then sets up pull-to-refresh.
     */
    @Override
    protected void initView() {
        loadingDialog3 = LoadingDialog.create(this, "请稍候");
        mTvTitle.setText(getResources().getString(R.string.title_search_result));
        confirmDialog = new ConfirmDialog(this);
        confirmDialog.setCancelable(true);
        filterWindow = new FilterPopupWindow(this);
        filterHelper = new SortPopupWindow(this, mLlFilter);
        initRefresh();
    }

    private void initRefresh() {

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));

        // Pull-down reloads page 0 without the loading dialog because the header shows progress;
        // pull-up asks for the next page.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                search(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                search(true, false);
            }
        });
    }

    //加载数据
    public void searchCategory(Boolean isRefresh, Boolean showLoading) {
        // A refresh starts again from page 0 and re-enables load-more; a load-more stops with the
        // no-more-data footer and sends nothing once the loaded count has reached the previous
        // response's total, for example 45 loaded of 45. Before any page has loaded searchBean is
        // null, so the request goes ahead.
        if (isRefresh) {
            page = 0;
            mRefreshLayout.setNoMoreData(false);//是否启用上拉加载功能
        } else {
            if (this.results != null && this.searchBean != null && this.searchBean.getPagination() != null
                    && this.results.size() >= searchBean.getPagination().getTotalNumberOfResults()) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();//全部加载完成，将不能再次触发加载
                return;
            }
        }

        // This check comes after the page reset, so an empty code clears the list even on a
        // refresh, and no loading dialog is shown.
        if (TextUtils.isEmpty(categoryCode)) {
            showNoData();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("categoryCode", categoryCode);
        params.put("sort", sortCode);
        // 按品类搜索时，【搜索】文本是可选的
        if (!TextUtils.isEmpty(searchQuery)) {
            // The single-argument URLDecoder.decode uses the platform default charset, so "a%20b"
            // and "a+b" both become "a b".
            params.put("q", URLDecoder.decode(searchQuery));
        }

        if (showLoading) {
            loadingDialog3.show();
        }

        // The reduce-price endpoint is used when the original search content contains this marker.
        Boolean isCoupon = searchContent.contains("gpcReducePriceListV2");
        // The emitted 1 only triggers the chain; flatMap swaps it for the HTTP request, and the
        // builder ignores the value.
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(p -> buildCategoryRequest(isCoupon, params, p))
                .subscribe(new ResponseObserver<ResponseBean<CategorySearchBean>>(currentActivity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onSearchFailed();
                    }

                    @Override
                    public void onSuccess(ResponseBean<CategorySearchBean> response) {
                        loadingDialog3.dismiss();
                        // A response without datas is treated like a failure; otherwise its
                        // searchPageData has the same shape as the keyword response and goes
                        // through the same handling.
                        if (response.datas != null) {
                            searchBean = response.datas.searchPageData;
                            showResults(isRefresh);
                        } else {
                            onSearchFailed();
                        }
                        // Both indicators are stopped whichever gesture started the request.
                        mRefreshLayout.finishRefresh();//完成刷新
                        mRefreshLayout.finishLoadMore();//完成加载
                    }
                });
    }

    //关键字加载数据
    public void searchByKeyword(Boolean isRefresh, Boolean showLoading) {
        // Same paging rules as the category path, with no category-code check; this path always
        // sends a request.
        if (isRefresh) {
            page = 0;
            mRefreshLayout.setNoMoreData(false);//是否启用上拉加载功能
        } else {
            // Like the category path, this check compares against the total only when an earlier
            // page has loaded.
            if (this.results != null && this.searchBean != null && this.searchBean.getPagination() != null
                    && this.results.size() >= searchBean.getPagination().getTotalNumberOfResults()) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();//全部加载完成，将不能再次触发加载
                return;
            }
        }


        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        //搜索框搜索
        if (!TextUtils.isEmpty(searchQuery)){
            params.put("searchQuery", URLDecoder.decode(searchQuery));
        } else {
            params.put("searchText",  mEtSearch.getText().toString());
        }
        // The keyword endpoint takes the sort as sortCode, while the category endpoint takes it as
        // sort.
        params.put("sortCode", sortCode);
        if (showLoading) {
            loadingDialog3.show();
        }
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(p -> buildSearchRequest(params, p))
                .subscribe(new ResponseObserver<ResponseBean<SearchBean>>(currentActivity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onSearchFailed();
                    }

                    @Override
                    public void onSuccess(ResponseBean<SearchBean> response) {
                        loadingDialog3.dismiss();
                        // datas goes straight into searchBean; if it or its results list is null,
                        // handleResults sends it to onSearchFailed.
                        searchBean = response.datas;
                        showResults(isRefresh);

                        mRefreshLayout.finishRefresh();//完成刷新
                        mRefreshLayout.finishLoadMore();//完成加载
                    }
                });

    }

    /**
     * handleResults is called from here only, and always with isReset true.
     */
    private void showResults(Boolean isRefresh) {
        handleResults(isRefresh, true);
    }

    /**
     * Merges searchBean into the screen: a refresh replaces results while a load-more appends to
     * them, then the page index, facets and filter state are updated and a price and stock request
     * is sent for the new items.
     */
    private void handleResults(Boolean isRefresh, Boolean isReset) {
        if (searchBean == null || searchBean.getResults() == null) {
            onSearchFailed();
            return;
        }
        mLlSearchNoData.setVisibility(View.GONE);
        mLlSearchData.setVisibility(View.VISIBLE);
        // A load-more keeps earlier pages and appends after them.
        if (isRefresh) {
            results.clear();
        }
        if (isReset) {
            // Holds only this page's codes, so the price request asks about the items just added.
            productCodes.clear();
            for (int i = 0; i < searchBean.getResults().size(); i++) {
                ResultsBean unitBean = searchBean.getResults().get(i);
                // Wraps each item into its own single child and flags it as waiting for a price.
                unitBean = copyToChild(unitBean);
                //待议价置空
                unitBean.getPrice().setFormattedValue("");
                //库存状态置空
                unitBean.getStock().setUseful("");
                Log.e("lvyq6", unitBean.toString());
                results.add(unitBean);
                productCodes.add(searchBean.getResults().get(i).getCode());
            }
        }

        productAdapter.notifyDataSetChanged();
        gridAdapter.notifyDataSetChanged();
        // After a refresh the list returns to the top so the new first page is seen.
        if (isRefresh) {
            //滑动到顶部
            mRefreshLayout.closeHeaderOrFooter();
            mRecyclerView.smoothScrollToPosition(0);
        }
        // The pre-increment sends the next index: after the first refresh requests page 0, page
        // becomes 1 and the next load-more sends 1.
        Log.e("lvyq5", String.valueOf(++page));

        facets.clear();
        if (searchBean.getFacets() != null) {
            facets.addAll(searchBean.getFacets());
        }
        //页面初始化 , 只展开第一级
        for (int i = 0; i < facets.size(); i++) {
            if (expandFirstFacet) {
                facets.get(i).setExpanded(i == 0);
            } else {
                //更新视图时，应收起全部
                facets.get(i).setExpanded(false);
            }
        }
        // A window already on screen gets the new facets at once rather than on its next opening.
        if (filterWindow != null && filterWindow.isShowing()) {
            filterWindow.updateFacets(facets);
        }
        // Only the first load swaps to the no-data layout; a later empty refresh keeps the data
        // layout and lets the adapter's empty view show.
        if (firstLoad && results.size() <= 0) {
            showNoData();
        }
        firstLoad = false;
        if (!TextUtils.isEmpty(searchQuery) && facets.size() >= 0) {
            mTvFilter.setSelected(true);
        } else {
            mTvFilter.setSelected(false);
        }
        // The price and stock request for this page's codes follows every handled page.
        if (isReset)
            //加载待议价
            loadProductPrices();
    }


    /**
     * Clears the shared list and notifies both adapters so neither keeps showing stale items
     * behind the no-data layout.
     */
    private void showNoData() {
        results.clear();
        mLlSearchNoData.setVisibility(View.VISIBLE);
        mLlSearchData.setVisibility(View.GONE);
        productAdapter.notifyDataSetChanged();
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * page is not advanced here, so the next load-more asks for the same page again; after the
     * first load, a failure keeps the items already on screen.
     */
    private void onSearchFailed() {
        loadingDialog3.dismiss();
        mRefreshLayout.finishRefresh();//完成刷新
        mRefreshLayout.finishLoadMore();//完成加载
        if (firstLoad) {
            showNoData();
            firstLoad = false;
        }
    }

    /**
     * CartCountQuery passes the count to the callback, which puts it on the cart badge.
     */
    private void loadShopInfo() {
        CartCountQuery.queryCartCount(
                this,
                false,
                c -> {
                    setBadgeCount(c);
                });
    }

    private void setBadgeCount(int count) {
        badgeView.setBadgeNumber(count);
    }

    /**
     * Called after an item is added to the cart so the badge shows the new count.
     */
    private void reloadShopInfo() {
        loadShopInfo();
    }

    /**
     * Does the same as reloadShopInfo; both only reload the cart count.
     */
    private void refreshShopInfo() {
        loadShopInfo();
    }


    //购物车
    private void onCartClick(Object unit) {
        // Opens the cart screen with tab_type 2.
        Intent intent = new Intent(currentActivity, ShoppingCartActivity.class);
        intent.putExtra("tab_type", 2);
        currentActivity.startActivity(intent);
    }


    /**
     * Posts the keyword parameters as a form and parses the reply as a SearchBean response; the
     * trigger value p is not used.
     */
    private ObservableSource buildSearchRequest(Map<String, String> baseParams, Integer p) {
        ApiClient<SearchBean> client = new ApiClient<>();
        return client.postWithLog(ApiUrls.SEARCH,
                baseParams,
                new TypeToken<ResponseBean<SearchBean>>() {
                }.getType());
    }

    /**
     * Chooses the reduce-price or the plain category endpoint, then posts the same parameters to
     * it.
     */
    private ObservableSource buildCategoryRequest(Boolean isCoupon, Map<String, String> baseParams, Integer p) {
        ApiClient<CategorySearchBean> client = new ApiClient<>();
        return client.post(isCoupon ? ApiUrls.CATEGORY_SEARCH_REDUCE_PRICE : ApiUrls.CATEGORY_SEARCH, baseParams,
                new TypeToken<ResponseBean<CategorySearchBean>>() {
                }.getType());
    }

    private void onBackClick(Object unit) {
        finish();
    }

    /**
     * Only clears the box text; no new search starts until one is triggered.
     */
    private void onClearSearchClick(Object unit) {
        mEtSearch.setText("");
    }

    /**
     * Asks for the camera permission first; startCapture receives whether it was granted.
     */
    private void onScanClick(Object unit) {
        //跳转扫码界面
        new RxPermissions(currentActivity).request("android.permission.CAMERA").subscribe(this::startCapture);
    }

    /**
     * Request code 10000 brings the scan result back to onActivityResult.
     */
    private void startCapture(Boolean granted) {
        if (granted) {
            startActivityForResult(new Intent(this, CaptureActivity.class), 10000);
        } else {
            showToast("请打开拍照权限");
        }
    }

    /**
     * The listener is replaced on every tap, so confirm always uses the latest handler;
     * ACTION_DIAL only fills in the dialer, so no call permission is needed, and cancel does
     * nothing.
     */
    private void onPhoneClick(Object unit) {
        confirmDialog.showSimple("确定拨打电话：000-12345678吗？", "取消", "确定");
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void confirm() {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "000-12345678");
                intent.setData(data);
                startActivity(intent);
            }

            @Override
            public void cancel() {

            }
        });

    }

    private void onSearchLayoutClick(Object unit) {
        exitSearch();
    }

    private void onSearchInputClick(Object unit) {
        exitSearch();
    }

    /**
     * Coming from the search screen, finishing returns the user there; otherwise a new search
     * screen is opened and its text comes back under request code 10001.
     */
    private void exitSearch() {
        if (isSearchFromSearch) {
            finish();
        } else {
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("is_search", false);
            startActivityForResult(intent, 10001);
        }
    }

    /**
     * Opening the window shows the current facets and turns off first-group expansion for all
     * later responses.
     */
    private void onFilterClick(Object unit) {
        if (facets.size() >= 0) {
            filterWindow.showWithFacets(facets);
            //只展开一次第一级
            expandFirstFacet = false;
        }
    }

    /**
     * With no results only the flag flips; the recycler and icon keep their mode until
     * updateListView runs again.
     */
    private void onSelectItemClick(Object unit) {
        listMode = !listMode;
        if (results.size() > 0) {
            updateListView();
        }
    }

    /**
     * Each adapter gets its own freshly inflated empty view, since one View instance can have only
     * one parent; the grid also gets a 12dp left padding.
     */
    private void updateListView() {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_search_empty, null);
        productAdapter.setEmptyView(emptyView);
        View gridEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_search_empty, null);
        gridAdapter.setEmptyView(gridEmptyView);
        if (listMode) {
            mIvSelectItem.setImageResource(R.mipmap.ic_view_list);
            mRecyclerView.setLayoutManager(listLayoutManager);
            mRecyclerView.setAdapter(productAdapter);
            mRecyclerView.setBackground(ContextCompat.getDrawable(this, R.color.list_background));
            mRecyclerView.setPadding(0, 0, 0, 0);
        } else {
            mIvSelectItem.setImageResource(R.mipmap.ic_view_grid);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            mRecyclerView.setAdapter(gridAdapter);
            mRecyclerView.setBackground(ContextCompat.getDrawable(this, R.color.grid_background));
            mRecyclerView.setPadding(DensityUtils.dpToPx(this, 12.0F), 0, 0, 0);
        }
    }

    /**
     * Closes any open header or footer before scrolling so the list can settle at position 0.
     */
    private void onBackTopClick(Object unit) {
        //刷新最顶部
        mRefreshLayout.closeHeaderOrFooter();
        mRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * Taps rejected by ClickUtil.canClick are ignored.
     */
    private void onListChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (!ClickUtil.canClick()) {
            return;
        }
        addItemToCart(position);

    }

    private void onGridChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (!ClickUtil.canClick()) {
            return;
        }

        addItemToCart(position);
    }

    /**
     * Every item in results has been through copyToChild, so its first child has the same code as
     * the item and either branch adds that code with quantity 1, then reloads the cart badge.
     */
    private void addItemToCart(int position) {
        if (results.get(position).getChild() != null && results.get(position).getChild().size() > 0) {
            CartApi.addToCart(this, results.get(position).getChild().get(0).getCode(), 1, () -> reloadShopInfo());
        } else {
            CartApi.addToCart(this, results.get(position).getCode(), 1, () -> refreshShopInfo());
        }

    }

    /**
     * Opens details for the first child's code when children exist, otherwise for the item's own
     * code.
     */
    private void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!ClickUtil.canClick()) {
            return;
        }
        if (results.get(position).getChild() != null && results.get(position).getChild().size() > 0) {
            openProductDetail(results.get(position).getChild().get(0).getCode());
        } else {
            openProductDetail(results.get(position).getCode());
        }

    }

    private void onGridItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!ClickUtil.canClick()) {
            return;
        }
        if (results.get(position).getChild() != null && results.get(position).getChild().size() > 0) {
            openProductDetail(results.get(position).getChild().get(0).getCode());
        } else {
            openProductDetail(results.get(position).getCode());
        }
    }

    /**
     * Opens the product detail screen for the given code.
     */
    private void openProductDetail(String code) {
        ProductDetailActivity.start(this, code);
    }


    //排序处理
    private FilterPopupWindow filterWindow;
    /**
     * Sent as sort or sortCode; the handlers below set it to default, monthSales-desc,
     * monthUnit-desc or priceValue.
     */
    private String sortCode = "default";

    /**
     * The sale-sort row opens the sort dropdown rather than sorting at once.
     */
    private void onSaleClick(Object unit) {
        showFilterPopup();
    }

    /**
     * The popup is built once, with its height taken from the recycler at that first opening and
     * kept afterwards.
     */
    private void showFilterPopup() {
        if (filterPopup == null) {

            View contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_filter_layout, null, false);
            monthSalesView = contentView.findViewById(R.id.mTvMonthSales);
            monthUnitView = contentView.findViewById(R.id.mTvMonthUnit);
            defaultSortView = contentView.findViewById(R.id.mTvDefaultSort);
            RelativeLayout outLayout = contentView.findViewById(R.id.mRlOutside);
            outLayout.setOnClickListener(v -> dismissFilter(v));

            monthSalesView.setOnClickListener(v -> onSortMonthSalesClick(v));
            monthUnitView.setOnClickListener(v -> onSortMonthUnitClick(v));
            defaultSortView.setOnClickListener(v -> onSortDefaultClick(v));
            // Height equals the list area, so the see-through outside layout covers the rows below
            // and dismisses the popup on tap.
            filterPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    mRecyclerView.getHeight());
            filterPopup.setAnimationStyle(0);// 设置动画
            // 点击外部可关闭
            filterPopup.setOutsideTouchable(true);
            // Focusable with an outside-touch flag lets a back press or a touch outside close the
            // popup.
            filterPopup.setFocusable(true);
            // 透明背景
            ColorDrawable dw = new ColorDrawable(0x00000000);
            // Setting a background drawable lets outside touches dismiss the popup on older
            // Android versions.
            filterPopup.setBackgroundDrawable(dw);
            // 关闭监听
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                }
            });
            // On first build, the default item starts highlighted if the sale label shows the
            // default-sort text and is selected.
            if (mTvSale.isSelected() && mTvSale.getText().toString().equals("默认排序")) {
                defaultSortView.setSelected(true);
            }

        }
        // Shown below the filter bar only when not already showing, so repeated taps do not stack
        // it.
        if (!filterPopup.isShowing()) {
            filterPopup.showAsDropDown(mLlFilter);
        }

    }

    private void dismissFilter(View v) {
        filterPopup.dismiss();
    }

    /**
     * Highlights this item, labels the sale row, sorts by monthly sales descending, closes the
     * dropdown and reloads from page 0 with the loading dialog.
     */
    private void onSortMonthSalesClick(View v) {
        monthSalesView.setSelected(true);
        monthUnitView.setSelected(false);
        defaultSortView.setSelected(false);
        mTvSale.setText("月销量排序");
        sortCode = "monthSales-desc";
        if (filterPopup != null) {
            filterPopup.dismiss();
        }
        mTvDefault.setSelected(false);
        mTvSale.setSelected(true);
        mIvFilter.setImageResource(R.mipmap.ic_sort_selected);
        search(true, true);
    }

    /**
     * Same steps as the monthly-sales item, sorting by the monthly purchasing-unit count
     * descending.
     */
    private void onSortMonthUnitClick(View v) {
        monthUnitView.setSelected(true);
        monthSalesView.setSelected(false);
        defaultSortView.setSelected(false);
        mTvSale.setText("月采购机构数");
        sortCode = "monthUnit-desc";
        if (filterPopup != null) {
            filterPopup.dismiss();
        }
        mTvDefault.setSelected(false);
        mTvSale.setSelected(true);
        mIvFilter.setImageResource(R.mipmap.ic_sort_selected);
        search(true, true);
    }

    /**
     * The dropdown's default item sends "default"; the separate default tab outside the dropdown
     * sends priceValue.
     */
    private void onSortDefaultClick(View v) {
        defaultSortView.setSelected(true);
        monthUnitView.setSelected(false);
        monthSalesView.setSelected(false);
        mTvSale.setText("默认排序");
        sortCode = "default";
        if (filterPopup != null) {
            filterPopup.dismiss();
        }
        mTvDefault.setSelected(false);
        mTvSale.setSelected(true);
        mIvFilter.setImageResource(R.mipmap.ic_sort_selected);
        search(true, true);
    }

    /**
     * A repeat tap on the already selected tab does nothing; dropdown highlights are cleared only
     * if the popup exists, since its views are null before that.
     */
    private void onDefaultSortClick(Object unit) {
        if (mTvDefault.isSelected()) {
            return;
        }
        mTvDefault.setSelected(true);
        mTvSale.setSelected(false);
        mTvSale.setText("默认排序");
        mIvFilter.setImageResource(R.mipmap.ic_sort_down);
        if (filterPopup != null) {
            monthUnitView.setSelected(false);
            monthSalesView.setSelected(false);
            defaultSortView.setSelected(false);
        }
        sortCode = "priceValue";
        search(true, true);
    }


    /**
     * Request code 10000 is the scan screen and 10001 is the search screen; the scan branch checks
     * only for returned data, while the search branch also needs RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // Result type 1 carries the decoded text, which becomes the box text for a fresh
                // keyword search; any other type shows a toast.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    mEtSearch.setText(result);
                    resetSearchState();
                    //再次调用搜索接口
                    search(true, true);
                } else {
                    ToastUtil.show(getResources().getString(R.string.parse_qrcode_failed));
                }
            }
        } else if (requestCode == 10001) {
            // Keyword mode is reset before the new text is set, so the search below takes the
            // keyword path with that text.
            if (resultCode == RESULT_OK && data != null) {
                resetSearchState();
                String searchTxt = data.getStringExtra("search_content");
                mEtSearch.setText(searchTxt);
                search(true, true);
            }
        }
    }

    /**
     * Switches to keyword mode and clears the category code and facet query; firstLoad goes back
     * to true so an empty result shows the no-data layout; sortCode is kept.
     */
    private void resetSearchState() {
        firstLoad = true;
        categoryCode = "";
        searchQuery = "";
        categoryMode = false;
    }

    /**
     * Dismisses the sort helper if it was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (filterHelper != null) {
            filterHelper.dismiss();
        }
    }

    /**
     * The only switch between the two request paths, used by the initial load, refresh, load-more,
     * sort changes, the filter window and returned results.
     */
    public void search(Boolean isRefresh, Boolean showLoading) {

        if (categoryMode) {
            searchCategory(isRefresh, showLoading);
        } else {
            searchByKeyword(isRefresh, showLoading);
        }

    }

    /**
     * Rebuilt for each page in handleResults and sent by loadProductPrices.
     */
    List<String> productCodes = new ArrayList<>();

    /**
     * Changes the given item and returns that same object: its fields are set onto one new child
     * that replaces any existing children, and it is flagged as waiting for a price.
     */
    private ResultsBean copyToChild(ResultsBean unitBean) {
        ResultsBean.ChildBean childBean = new ResultsBean.ChildBean();
        childBean.setName(unitBean.getName());
        childBean.setCode(unitBean.getCode());
        childBean.setManufacturer(unitBean.getManufacturer());
        childBean.setStock(unitBean.getStock());
        childBean.setPotentialPromotions(unitBean.getPotentialPromotions());
        childBean.setCouponPromotions(unitBean.getCouponPromotions());
        childBean.setMedicineType(unitBean.getMedicineType());
        childBean.setPrice(unitBean.getPrice());
        childBean.setGpcBusiness(unitBean.getGpcBusiness());
        childBean.setBuildingPurchasing(unitBean.getBuildingPurchasing());
        childBean.setStmemo(unitBean.getStmemo());
        childBean.setJyfwmsg(unitBean.getJyfwmsg());
        childBean.setImages(unitBean.getImages());
        childBean.setSpecification(unitBean.getSpecification());
        childBean.setPriceRange(unitBean.getPriceRange());
        childBean.setNo04(unitBean.getNo04());
        childBean.setSpecificNum(unitBean.getSpecificNum());
        childBean.setMjPromotions(unitBean.getMjPromotions());
        childBean.setActivityFrameUrl(unitBean.getActivityFrameUrl());
        childBean.setPreSaleActivity(unitBean.getPreSaleActivity());
        childBean.setMultidimensional(unitBean.getMultidimensional());
        childBean.setOtherPromotions(unitBean.getOtherPromotions());
        childBean.setGpcProductType(unitBean.getGpcProductType());
        childBean.setActiveType(unitBean.getActiveType());
        childBean.setStoreCondition(unitBean.getStoreCondition());

        List<ResultsBean.ChildBean> childBeans = new ArrayList<>();
        childBeans.add(childBean);
        unitBean.setChild(childBeans);
        unitBean.setWaitPullPrice(true);

        return unitBean;

    }

    /**
     * Sends the current page's codes as JSON of the form {"productCodeList":[...]}; the reply
     * holds priceData and stockData, each a JSON string keyed by product code, which are applied
     * to the matching items before both adapters are redrawn.
     */
    private void loadProductPrices() {
        Map<String, Object> requestDataMap = new HashMap<>();
        requestDataMap.put("productCodeList", productCodes);
        String paramsJson = new Gson().toJson(requestDataMap);

        // observeOn moves the reply to the main thread before it changes results and notifies the
        // adapters.
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(p -> buildPriceRequest(paramsJson, p))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResponseBean<Object>>(currentActivity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(ResponseBean<Object> response) {
                        // 解析包含unitPrice的JSON数据
                        ConvertibleMap<String, Object> jsonObject = JsonUtils.parseJsonObject(new Gson().toJson(response.datas));

                        // The reply's datas is turned back into JSON with Gson and parsed again
                        // into a map, so its fields can be read by name.
                        if (jsonObject != null) {
                            String priceData = jsonObject.getString("priceData");
                            String stockData = jsonObject.getString("stockData");

                            ConvertibleMap<String, Object> priceDataJson = JsonUtils.parseJsonObject(priceData);
                            ConvertibleMap<String, Object> stockDataJson = JsonUtils.parseJsonObject(stockData);
                            // Every item in results is visited, not just this page's, and each has
                            // its waiting flag cleared; entries with a null or empty string are
                            // skipped.
                            for (int i = 0; i < results.size(); i++) {
                                //是否待议价
                                results.get(i).setWaitPullPrice(false);

                                //价格、是否待议价、经营范围
                                String priceInfo = priceDataJson.getString(results.get(i).getCode());
                                if (priceInfo != null && !priceInfo.isEmpty()) {
                                    ConvertibleMap<String, Object> priceDataObject = JsonUtils.parseJsonObject(priceInfo);
                                    Log.e("lvyq7", priceDataObject.toString());
                                    String unitPrice = priceDataObject.getString("unitprice");
                                    String jyfwMsg = priceDataObject.getString("jyfwmsg");
                                    Boolean checkJyfw = priceDataObject.getBoolean("checkjyfw");
                                    //经营范围
                                    results.get(i).setGpcBusiness(checkJyfw);
                                    // A non-empty business-scope message is stored and marks the
                                    // item as outside scope, overriding the checkjyfw flag set
                                    // just above.
                                    if (!jyfwMsg.isEmpty()) {
                                        results.get(i).setJyfwmsg(priceDataObject.getString("jyfwmsg"));
                                        results.get(i).setGpcBusiness(false);
                                    }
                                    // The price text is stored as sent and also parsed, so "12.50"
                                    // gives the value 12.5.
                                    if (!unitPrice.isEmpty()) {
                                        results.get(i).getPrice().setFormattedValue(unitPrice);
                                        results.get(i).getPrice().setValue(Double.parseDouble(unitPrice));
                                    }
                                }
                                //库存信息
                                String stockInfo = stockDataJson.getString(results.get(i).getCode());
                                // Stock state, quantity, level and the stock note all come from
                                // the item's stock entry.
                                if (stockInfo != null && !stockInfo.isEmpty()) {
                                    ConvertibleMap<String, Object> stockDataObject = JsonUtils.parseJsonObject(stockInfo);
                                    results.get(i).getStock().setUseful(stockDataObject.getString("useful"));
                                    results.get(i).getStock().setConstqty(stockDataObject.getString("constqty"));
                                    results.get(i).getStock().setStockLevel(stockDataObject.getLong("stockLevel"));
                                    results.get(i).setStmemo(stockDataObject.getString("stmemo"));
                                }
                                //经营范围
                                if (results.get(i).getChild().get(0).getGpcBusiness() == null){
                                    // The first child's scope flag defaults to true when nothing
                                    // has set it.
                                    results.get(i).getChild().get(0).setGpcBusiness(true);
                                }
                                Log.e("lvyq4",results.get(i).toString());
                            }
                            productAdapter.notifyDataSetChanged();
                            gridAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Sends the JSON body with PUT and keeps datas untyped so the fields can be read by name
     * afterwards.
     */
    private ObservableSource buildPriceRequest(String params, Integer p) {
        ApiClient<Object> client = new ApiClient<>();
        return client.putBody(ApiUrls.PRODUCT_PRICE_STOCK,
                params,
                new TypeToken<ResponseBean<Object>>() {
                }.getType());
    }
}
