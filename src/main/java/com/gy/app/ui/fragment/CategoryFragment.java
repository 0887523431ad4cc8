/*
 * Two-pane category browser: the left list holds top-level categories, and the right list flattens
 * the selected category's second-level headers and their third-level items into one list of rows.
 * initData sets up pull-to-refresh and both adapters, then loads the category tree. The callback
 * rebuilds categoryList with a local promotions category first, then the server's categories, and
 * selects the first one. The adapters are built over categoryList and rightDataList, which are
 * only cleared and refilled in place before the adapters are notified. Taps on right-side rows
 * open SearchResultActivity or AdvanceSaleActivity.
 */
package com.gy.app.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.annimon.stream.Stream;
import com.gy.app.R;
import com.gy.app.adapter.CategoryLeftAdapter;
import com.gy.app.adapter.CategoryRightAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.base.BaseFragment;
import com.gy.app.bean.CategoryFirstBean;
import com.gy.app.bean.CategoryRightTitleBean;
import com.gy.app.bean.CategorySecondAndThirdBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.ui.AdvanceSaleActivity;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.SearchResultActivity;
import com.gy.app.util.ClickUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页面
 */
public class CategoryFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView_left)
    RecyclerView mRecyclerViewLeft;
    @BindView(R.id.recyclerView_right)
    RecyclerView mRecyclerViewRight;
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Assigned in initView by casting the host to HomeActivity, so the fragment must be hosted by
     * HomeActivity; it serves as context for the right adapter, the refresh header and the network
     * observer.
     */
    private BaseActivity mActivity;
    private CategoryLeftAdapter leftAdapter;
    private CategoryRightAdapter rightAdapter;
    /**
     * Left-pane data; after each load, index 0 is the local promotions category.
     */
    private List<CategoryFirstBean.CategoryDatasBean> categoryList = new ArrayList<>();
    /**
     * Right-pane rows: headers are built with true and hold a CategoryRightTitleBean, items are
     * built with false and hold a ChildrenBean.
     */
    private List<CategorySecondAndThirdBean> rightDataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initData() {
        initRefreshLayout();
        initRecyclerView();
        // loadData must come after initRecyclerView because the load callback notifies the
        // adapters created there.
        loadData();
    }

    @Override
    protected void initEvent() {
        // This dereferences both adapters, so it needs initData to have created them first.
        leftAdapter.setOnItemClickListener((adapter, view, position) -> onLeftItemClick(adapter, view, position));
        rightAdapter.setOnItemClickListener((adapter, view, position) -> onRightItemClick(adapter, view, position));
        // The tv_right id must be registered, or onRightChildClick gets no taps from that child
        // view.
        rightAdapter.addChildClickViewIds(R.id.tv_right);
        rightAdapter.setOnItemChildClickListener((adapter, view, position) -> onRightChildClick(adapter, view, position));
    }

    @Override
    protected void initView() {
        mActivity = (HomeActivity) getActivity();
        mLlLeft.setVisibility(View.INVISIBLE);
        mTvTitle.setText(getResources().getString(R.string.category_str));
    }

    //======================= initEvent相关 start =======================//

    private void onLeftItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectCategory(position);
    }

    private void onRightItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!ClickUtil.canClick()) {
            return;
        }
        // Only item rows navigate from a row tap; header rows hold a CategoryRightTitleBean and
        // fail this check.
        if (rightDataList.get(position).getObject() instanceof CategoryFirstBean.CategoryDatasBean.ChildrenBeanX.ChildrenBean) {
            CategoryFirstBean.CategoryDatasBean.ChildrenBeanX.ChildrenBean rightBean = (CategoryFirstBean.CategoryDatasBean.ChildrenBeanX.ChildrenBean) rightDataList.get(position).getObject();
            if (rightBean != null) {
                // The two promotion entries have no code and are matched by the display names set
                // in addPromotionCategory.
                if ("预售专区".equals(rightBean.getName())) {
                    startActivity(new Intent(getActivity(), AdvanceSaleActivity.class));
                } else if ("促销专区".equals(rightBean.getName())) {
                    // The promotion entry searches with code "1" and a fixed, already URL-encoded
                    // filter string.
                    SearchResultActivity.start(getActivity(), false, true, "", "1", "%3AsalesVolume-desc%3AhasPromotion%3AY");
                } else {
                    // Ordinary items search by their own category code with no extra filter.
                    SearchResultActivity.start(getActivity(), false, true, "", rightBean.getCode(), "");
                }
            }
        }
    }

    private void onRightChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (!ClickUtil.canClick()) {
            return;
        }
        // The tv_right button on a header row searches the whole second-level category by its
        // code.
        if (view.getId() == R.id.tv_right) {
            if (rightDataList.get(position).getObject() instanceof CategoryRightTitleBean) {
                CategoryRightTitleBean rightBean = (CategoryRightTitleBean) rightDataList.get(position).getObject();
                if (rightBean != null) {
                    SearchResultActivity.start(getActivity(), false, true, "", rightBean.getCode(), "");
                }
            }
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    //======================= initEvent相关 end =======================//


    //======================= 内部方法相关 start =======================//

    /**
     * 选取分类
     *
     * @param pos 位置
     */
    private void selectCategory(int pos) {
        // Every flag is cleared before the chosen one is set, so only one left item is
        // highlighted.
        Stream.of(categoryList).forEach(bean -> bean.setSelect(false));
        // pos must be a valid index; allCategoryCallBack passes 0, which exists because the
        // promotions category is always added first.
        categoryList.get(pos).setSelect(true);
        // Rebuilds the right rows from scratch. Example: children A (items a1, a2) and B (no
        // items) give rows [A header, a1, a2, B header].
        rightDataList.clear();
        List<CategoryFirstBean.CategoryDatasBean.ChildrenBeanX> children = categoryList.get(pos).getChildren();
        // A null children list is skipped, leaving the right pane empty; a null item list leaves
        // its header with no items.
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                rightDataList.add(new CategorySecondAndThirdBean(true, new CategoryRightTitleBean(children.get(i).getName(), children.get(i).getCode())));
                List<CategoryFirstBean.CategoryDatasBean.ChildrenBeanX.ChildrenBean> childrenBeans = children.get(i).getChildren();
                if (childrenBeans != null) {
                    for (int j = 0; j < childrenBeans.size(); j++) {
                        rightDataList.add(new CategorySecondAndThirdBean(false, childrenBeans.get(j)));
                    }
                }
            }
        }
        // Both adapters are notified: the selection flags changed on the left and the rows were
        // replaced on the right.
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        leftAdapter = new CategoryLeftAdapter(R.layout.rv_category_left_item, categoryList, getActivity());
        mRecyclerViewLeft.setAdapter(leftAdapter);
        // The right adapter takes mActivity, which initView assigns.
        rightAdapter = new CategoryRightAdapter(R.layout.rv_category_right_item, rightDataList, mActivity);
        mRecyclerViewRight.setAdapter(rightAdapter);
        mRecyclerViewRight.setBackgroundColor(Color.WHITE);
    }

    /**
     * 添加预售和促销分类的假数据
     */
    private void addPromotionCategory() {
        // Builds a local top-level category with one second-level header and two items that have
        // names but no codes, so onRightItemClick routes them by name.
        CategoryFirstBean.CategoryDatasBean first = new CategoryFirstBean.CategoryDatasBean();
        List<CategoryFirstBean.CategoryDatasBean.ChildrenBeanX> childrenBeanXList = new ArrayList<>();
        CategoryFirstBean.CategoryDatasBean.ChildrenBeanX beanX = new CategoryFirstBean.CategoryDatasBean.ChildrenBeanX();
        // An empty name makes the header row show blank text.
        beanX.setName("");
        List<CategoryFirstBean.CategoryDatasBean.ChildrenBeanX.ChildrenBean> childrenBeans = new ArrayList<>();
        //促销
        CategoryFirstBean.CategoryDatasBean.ChildrenBeanX.ChildrenBean categoryRightPromotionBean = new CategoryFirstBean.CategoryDatasBean.ChildrenBeanX.ChildrenBean();
        categoryRightPromotionBean.setName("促销专区");
        //预售
        CategoryFirstBean.CategoryDatasBean.ChildrenBeanX.ChildrenBean categoryRightPreSaleBean = new CategoryFirstBean.CategoryDatasBean.ChildrenBeanX.ChildrenBean();
        categoryRightPreSaleBean.setName("预售专区");
        // Add order sets display order: the pre-sale item comes first, then the promotion item.
        childrenBeans.add(categoryRightPreSaleBean);
        childrenBeans.add(categoryRightPromotionBean);
        beanX.setChildren(childrenBeans);
        childrenBeanXList.add(beanX);
        first.setChildren(childrenBeanXList);
        //设置一级分类标题
        first.setName("优惠促销");
        // Added to a list the callback has just cleared, so this category lands at index 0.
        categoryList.add(first);
    }

    //======================= 内部方法相关 end =======================//

    //======================= public 相关 start =======================//

    public void loadData() {
        requestCategoryList();
    }

    @Override
    public void initStatusBar() {
        // White status and navigation bars need dark status-bar text to stay readable; init
        // applies the settings made on the builder before it.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
    }

    //======================= public 相关 end =======================//

    //======================= 网络请求相关 start =======================//

    /**
     * 请求分类列表
     */
    private void requestCategoryList() {
        // The emitted 1 only starts the chain; buildRequest ignores it and returns the HTTP
        // request that flatMap subscribes to.
        Observable.just(1)
                .compose(new ActivityTransformer<>(mActivity))
                .flatMap(this::buildRequest)
                .subscribeWith(new ResponseObserver<ResponseBean<CategoryFirstBean>>(mActivity) {

                    @Override
                    public void onError(Throwable t) {
                        // On failure the list is still rebuilt, so the screen shows only the
                        // promotions category and the refresh spinner stops.
                        super.onError(t);
                        allCategoryCallBack(null);
                    }

                    @Override
                    public void onSuccess(ResponseBean<CategoryFirstBean> result) {
                        allCategoryCallBack(result);
                    }
                });
    }

    private void allCategoryCallBack(ResponseBean<CategoryFirstBean> result) {
        // Stops the pull-to-refresh animation on both the success path and the error path.
        mRefreshLayout.finishRefresh();
        categoryList.clear();
        addPromotionCategory();
        if (result != null) {
            // A null or empty category array leaves only the promotions category in the list.
            if (result.datas.getCategoryDatas() != null && result.datas.getCategoryDatas().size() > 0) {
                categoryList.addAll(result.datas.getCategoryDatas());
            }
        }
        // Selects the first (promotions) category after every load, dropping the previous
        // selection.
        selectCategory(0);
    }

    /**
     * Issues a GET on allCategoryUrl and parses the body as ResponseBean<CategoryFirstBean>; the
     * anonymous TypeToken subclass keeps the generic type available to Gson at runtime.
     */
    private ObservableSource buildRequest(Integer id) {
        return new ApiClient<>().get(ApiUrls.allCategoryUrl, new TypeToken<ResponseBean<CategoryFirstBean>>() {
        }.getType());
    }

    //======================= 网络请求相关 end =======================//

    /**
     * 刷新处理
     */
    private void initRefreshLayout() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mActivity));
        // Load-more is off because the whole tree comes in one request; a pull-down reloads it
        // through onRefresh.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }
}
