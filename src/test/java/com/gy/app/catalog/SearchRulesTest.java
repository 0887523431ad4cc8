/*
 * Checks edge rules of SearchResultActivity under Robolectric, opening pages through
 * SearchResultTest.open with a ShopServer logged in as u1001. Empty results come from a keyword
 * with no match and from a category search without a code. Load more is tried on a two-row result.
 * The facet groups are expanded and collapsed in the filter window, whose node list is read back
 * through facetNames.
 */
package com.gy.app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.gy.app.adapter.filter.FilterAdapter;
import com.gy.app.bean.SearchBean;
import com.gy.app.widget.FilterPopupWindow;

import com.gy.app.R;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.SearchResultActivity;
import com.gy.backend.ShopServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The result page's rules: no hits and a category search without a code show the empty view, the list/grid switch
 * waits for rows, load more stops at the server's total, and the filter's groups open and close on a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {
    /**
     * Set in setUp and stopped in tearDown.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = CatalogTesting.start();
        CatalogTesting.login(server, "u1001");
    }

    @After
    public void tearDown() {
        CatalogTesting.stop(server);
    }

    @Test
    public void noHitsOrNoCategoryShowTheEmptyViewAndKeepTheList() {
        // This keyword matches no product, so the no-data view replaces the data view.
        SearchResultActivity none = SearchResultTest.open(false, "不存在的商品", "", "");
        AppHarness.waitFor("empty view", () -> none.findViewById(R.id.ll_search_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.ll_search_data).getVisibility());
        // with no rows the switch does not change the layout yet
        none.findViewById(R.id.iv_select_item).performClick();
        // The list keeps its linear layout because no rows have loaded yet.
        assertTrue(SearchResultTest.list(none).getLayoutManager() instanceof LinearLayoutManager);

        // A category search with an empty category code also ends in the empty view.
        SearchResultActivity noCode = SearchResultTest.open(true, "", "", "");
        AppHarness.waitFor("empty view", () -> noCode.findViewById(R.id.ll_search_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void loadMoreStopsAtTheTotal() {
        SearchResultActivity page = SearchResultTest.open(false, "阿莫西林", "", "");
        SearchResultTest.waitForNames(page, "阿莫西林胶囊0.25g*24粒", "阿莫西林克拉维酸钾片0.375g*12片");
        SmartRefreshLayout refresh = page.findViewById(R.id.smartRefreshLayout);
        refresh.autoLoadMore();
        // Either state counts as load more having ended without adding rows.
        AppHarness.waitFor("no more data", () -> refresh.getState() == RefreshState.None || refresh.getState() == RefreshState.LoadFinish);
        // A 500 ms pause lets any late page land before the row count is checked.
        AppHarness.settle(500);
        // The count stays at the two first-page rows, which equals the server's total.
        assertEquals(2, SearchResultTest.list(page).getAdapter().getItemCount());
    }

    @Test
    public void filterGroupsOpenAndCloseOnTap() {
        SearchResultActivity page = SearchResultTest.open(false, "阿莫西林", "", "");
        SearchResultTest.waitForNames(page, "阿莫西林胶囊0.25g*24粒", "阿莫西林克拉维酸钾片0.375g*12片");
        page.findViewById(R.id.tv_filter).performClick();
        FilterPopupWindow filter = CatalogTesting.field(page, "filterWindow");
        RecyclerView facets = filter.getContentView().findViewById(R.id.recycler_view);
        FilterAdapter adapter = (FilterAdapter) facets.getAdapter();
        // only the first group (生产厂家) is open: 3 groups + its 2 values
        AppHarness.waitFor("groups", () -> adapter.getData().size() == 5);
        assertTrue(facetNames(adapter).containsAll(Arrays.asList("生产厂家", "示例制药一厂", "示例制药二厂", "药品类型", "促销")));
        // 药品类型 opens
        CatalogTesting.row(facets, 3).performClick();
        AppHarness.waitFor("opened", () -> facetNames(adapter).contains("处方药"));
        // 生产厂家 closes
        CatalogTesting.row(facets, 0).performClick();
        AppHarness.waitFor("closed", () -> !facetNames(adapter).contains("示例制药一厂"));
        // With 生产厂家 collapsed, its two values are gone and only 处方药 sits under the open 药品类型,
        // leaving four entries.
        assertEquals(Arrays.asList("生产厂家", "药品类型", "处方药", "促销"), facetNames(adapter));
    }

    /**
     * Turns each node into its name. Group nodes are read as FacetsBean and every other node is
     * cast to ValuesBean, so any other node type would throw a ClassCastException.
     */
    private static List<String> facetNames(FilterAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (BaseNode node : adapter.getData()) {
            out.add(node instanceof SearchBean.FacetsBean ? ((SearchBean.FacetsBean) node).getName()
                    : ((SearchBean.FacetsBean.ValuesBean) node).getName());
        }
        return out;
    }
}
