package com.gy.app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.gy.app.R;
import com.gy.app.adapter.filter.FilterAdapter;
import com.gy.app.bean.SearchBean;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.SearchActivity;
import com.gy.app.ui.SearchResultActivity;
import com.gy.app.ui.ShoppingCartActivity;
import com.gy.app.widget.FilterPopupWindow;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * The result page for a keyword and for a category: prices and stock from the price request, the cart badge,
 * the sorts, the facet filter and its reset, list and grid, load more, the call button and the cart icon.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {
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

    /**
     * category=true sends is_category and clears is_search. Every extra is always set, empty where
     * unused.
     */
    static SearchResultActivity open(boolean category, String keyword, String categoryCode, String query) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("search_content", keyword).putExtra("is_search", !category)
                .putExtra("category_code", categoryCode).putExtra("is_category", category).putExtra("searchQuery", query);
        return AppHarness.<SearchResultActivity>launch(intent).get();
    }

    static RecyclerView list(Activity page) {
        return page.findViewById(R.id.recyclerView);
    }

    /** The position of the facet value with this name in the filter window's list, -1 when not shown. */
    private static int valueRow(RecyclerView facets, String name) {
        // The filter list is flat: facet headers, then the values of each open facet.
        FilterAdapter adapter = (FilterAdapter) facets.getAdapter();
        int value = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            BaseNode node = adapter.getData().get(i);
            if (node instanceof SearchBean.FacetsBean.ValuesBean && name.equals(((SearchBean.FacetsBean.ValuesBean) node).getName())) {
                // If several values share the name, the last one wins.
                value = i;
            }
        }
        return value;
    }

    static void waitForNames(Activity page, String... names) {
        List<String> want = Arrays.asList(names);
        // Compares the whole list in order, so each wait also proves the count and the sort.
        AppHarness.waitFor("rows " + want, () -> CatalogTesting.names(list(page)).equals(want));
    }

    @Test
    public void keywordResultsShowPricesStockAndCartBadge() {
        SearchResultActivity page = open(false, "阿莫西林", "", "");
        waitForNames(page, "阿莫西林胶囊0.25g*24粒", "阿莫西林克拉维酸钾片0.375g*12片");
        // Prices come from a separate request after the rows, so they need their own wait.
        AppHarness.waitFor("prices", () -> AppHarness.texts(page).contains("¥12.50"));
        // P1002's special price shows beside its struck-through list price
        assertTrue(AppHarness.texts(page).containsAll(Arrays.asList("¥28.00", "¥25.00")));
        assertEquals("阿莫西林", ((TextView) page.findViewById(R.id.et_search)).getText().toString());
        assertTrue(AppHarness.texts(page).contains("有效期至：2026-12-31"));
        // cart badge: the user's cart holds three entries
        AppHarness.waitFor("badge", () -> AppHarness.texts(page).contains("3"));

        // an out-of-stock product shows the no-stock mark and no cart icon
        SearchResultActivity stockless = open(false, "头孢克肟", "", "");
        waitForNames(stockless, "头孢克肟分散片0.1g*6片");
        View row = CatalogTesting.row(list(stockless), 0);
        // Stock arrives with the price request, so the mark needs a wait after the row appears.
        AppHarness.waitFor("stock", () -> row.findViewById(R.id.iv_missing).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row.findViewById(R.id.iv_car).getVisibility());
    }

    /** P1005's discount has no target price, so its row shows the list price and no special price. */
    @Test
    public void discountWithoutTargetPriceShowsTheListPrice() {
        SearchResultActivity page = open(false, "感冒灵", "", "");
        AppHarness.waitFor("price", () -> AppHarness.texts(page).contains("¥15.00"));
        assertFalse(AppHarness.texts(page).contains("¥0.00"));
    }

    @Test
    public void categorySortsFiltersAndResets() {
        // Category C12 without a keyword gives these five products.
        SearchResultActivity page = open(true, "", "C12", "");
        waitForNames(page, "感冒灵颗粒10g*9袋", "板蓝根颗粒10g*20袋", "复方甘草片100片", "止咳糖浆100ml", "板蓝根预售装10g*40袋");

        // 价格 (ascending unit price)
        page.findViewById(R.id.rl_default).performClick();
        waitForNames(page, "复方甘草片100片", "板蓝根颗粒10g*20袋", "感冒灵颗粒10g*9袋", "止咳糖浆100ml", "板蓝根预售装10g*40袋");
        // 月销量
        CatalogTesting.nextTap();
        // rl_sale opens a popup of sorts. It does not sort by itself.
        page.findViewById(R.id.rl_sale).performClick();
        PopupWindow sortPopup = CatalogTesting.field(page, "filterPopup");
        // the second sort names what it sorts by
        assertEquals("月采购机构数", ((TextView) sortPopup.getContentView().findViewById(R.id.mTvMonthUnit)).getText().toString());
        sortPopup.getContentView().findViewById(R.id.mTvMonthSales).performClick();
        // For this data the order matches the default, so the label check below is what shows the
        // sort took effect.
        waitForNames(page, "感冒灵颗粒10g*9袋", "板蓝根颗粒10g*20袋", "复方甘草片100片", "止咳糖浆100ml", "板蓝根预售装10g*40袋");
        assertEquals("月销量排序", ((TextView) page.findViewById(R.id.tv_sale)).getText().toString());
        // Choosing a sort closes its popup.
        assertTrue(!sortPopup.isShowing());

        // facet filter: manufacturer 示例药业
        CatalogTesting.nextTap();
        page.findViewById(R.id.tv_filter).performClick();
        FilterPopupWindow filter = CatalogTesting.field(page, "filterWindow");
        assertTrue(filter.isShowing());
        RecyclerView facets = filter.getContentView().findViewById(R.id.recycler_view);
        int value = valueRow(facets, "示例药业");
        // Row 0 is a facet header, so a positive index means the value is listed under an open
        // facet.
        assertTrue("the first facet (manufacturer) is open", value > 0);
        CatalogTesting.row(facets, value).findViewById(R.id.have_child_bar).performClick();
        // Only 复方甘草片 lacks this manufacturer. tv_filter selected marks an active filter.
        waitForNames(page, "感冒灵颗粒10g*9袋", "板蓝根颗粒10g*20袋", "止咳糖浆100ml", "板蓝根预售装10g*40袋");
        assertTrue(page.findViewById(R.id.tv_filter).isSelected());

        // reset brings back the whole category
        filter.getContentView().findViewById(R.id.button_reset).performClick();
        waitForNames(page, "感冒灵颗粒10g*9袋", "板蓝根颗粒10g*20袋", "复方甘草片100片", "止咳糖浆100ml", "板蓝根预售装10g*40袋");
        // After a reset the filter button no longer shows an active filter.
        assertTrue(!page.findViewById(R.id.tv_filter).isSelected());
        // the rows still open their product after the reset
        filter.dismiss();
        CatalogTesting.nextTap();
        CatalogTesting.row(list(page), 0).performClick();
        // After the reset, row 0 is 感冒灵颗粒, which opens as P1005 through the orderId extra.
        assertEquals("P1005", AppHarness.waitForStartedIntent("product").getStringExtra("orderId"));
    }

    @Test
    public void gridLoadMoreCallAndCart() {
        // an empty keyword lists every product: 10 on the first page, the other 4 on the next
        SearchResultActivity page = open(false, "", "", "");
        AppHarness.waitFor("first page", () -> list(page).getAdapter().getItemCount() == 10);
        // Switches the list to a grid. The adapter and its items stay the same.
        page.findViewById(R.id.iv_select_item).performClick();
        assertTrue(list(page).getLayoutManager() instanceof StaggeredGridLayoutManager);
        // Load more is triggered directly on the refresh layout, which is reached by reflection.
        CatalogTesting.<com.scwang.smart.refresh.layout.SmartRefreshLayout>field(page, "mRefreshLayout").autoLoadMore();
        AppHarness.waitFor("second page", () -> list(page).getAdapter().getItemCount() == 14);

        // call button: confirm, then the dialer opens
        page.findViewById(R.id.tv_phone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.button_confirm).performClick();
        Intent dial = AppHarness.waitForStartedIntent("dialer");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the dialer, so no call permission is involved.
        assertEquals("tel:000-12345678", dial.getDataString());

        page.findViewById(R.id.rl_shop).performClick();
        Intent cart = AppHarness.waitForStartedIntent("cart");
        assertEquals(ShoppingCartActivity.class.getName(), cart.getComponent().getClassName());
    }

    /**
     * The search box of a category page asks the search page for a keyword; the answer turns the page into that
     * keyword's results, which a facet then narrows.
     */
    @Test
    public void searchBoxTurnsACategoryPageIntoAKeywordSearchAndFiltersIt() {
        SearchResultActivity results = open(true, "", "C12", "");
        waitForNames(results, "感冒灵颗粒10g*9袋", "板蓝根颗粒10g*20袋", "复方甘草片100片", "止咳糖浆100ml", "板蓝根预售装10g*40袋");
        results.findViewById(R.id.ll_et_search).performClick();
        // The search page is started for a result, which is delivered by hand below.
        Intent searchIntent = Shadows.shadowOf(results).getNextStartedActivityForResult().intent;
        assertEquals(SearchActivity.class.getName(), searchIntent.getComponent().getClassName());
        SearchActivity search = AppHarness.<SearchActivity>launch(searchIntent).get();
        EditText input = search.findViewById(R.id.et_search);
        input.setText("阿莫西林");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(search).getResultCode());
        // Feeds the search page's answer back as if it had returned to the result page.
        Shadows.shadowOf(results).receiveResult(searchIntent, Activity.RESULT_OK, Shadows.shadowOf(search).getResultIntent());
        waitForNames(results, "阿莫西林胶囊0.25g*24粒", "阿莫西林克拉维酸钾片0.375g*12片");

        // keep only 示例制药一厂
        CatalogTesting.nextTap();
        results.findViewById(R.id.tv_filter).performClick();
        FilterPopupWindow filter = CatalogTesting.field(results, "filterWindow");
        RecyclerView facets = filter.getContentView().findViewById(R.id.recycler_view);
        // If the value is not listed, valueRow gives -1 and the row wait fails with a timeout.
        CatalogTesting.row(facets, valueRow(facets, "示例制药一厂")).findViewById(R.id.have_child_bar).performClick();
        waitForNames(results, "阿莫西林胶囊0.25g*24粒");
        filter.dismiss();
    }
}
