package com.gy.app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.JsonElement;
import com.gy.app.R;
import com.gy.app.adapter.filter.FilterAdapter;
import com.gy.app.bean.SearchBean;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.ProductDetailActivity;
import com.gy.app.ui.ProductEvaluateListActivity;
import com.gy.app.ui.SearchActivity;
import com.gy.app.ui.SearchResultActivity;
import com.gy.app.widget.FilterPopupWindow;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The catalogue as a new user would walk it: browse a category, search by an empty keyword and by a keyword,
 * sort and filter, add a product to the cart, open it, and read its reviews.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogFlowTest {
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

    private long cartQuantity(String code) {
        for (JsonElement e : server.state().find("carts", "uid", "u1001").getAsJsonArray("entries")) {
            if (code.equals(e.getAsJsonObject().get("productCode").getAsString())) {
                return e.getAsJsonObject().get("quantity").getAsLong();
            }
        }
        return 0;
    }

    @Test
    public void browseSearchSortFilterBuyAndReadReviews() {
        // browse: 分类 -> 中西药品 -> 感冒颗粒
        HomeActivity home = CategoryTest.openCategoryTab();
        RecyclerView left = home.findViewById(R.id.recyclerView_left);
        RecyclerView right = home.findViewById(R.id.recyclerView_right);
        CatalogTesting.row(left, 1).performClick();
        AppHarness.waitFor("second level", () -> CategoryTest.rightNames(right, false).contains("感冒颗粒"));
        CatalogTesting.nextTap();
        CatalogTesting.row(right, 4).performClick();
        SearchResultActivity results = AppHarness.<SearchResultActivity>launch(AppHarness.waitForStartedIntent("category results")).get();
        SearchResultTest.waitForNames(results, "感冒灵颗粒10g*9袋", "板蓝根颗粒10g*20袋", "板蓝根预售装10g*40袋");

        // the search box opens the search page, which hands the keyword back
        results.findViewById(R.id.ll_et_search).performClick();
        Intent searchIntent = Shadows.shadowOf(results).getNextStartedActivityForResult().intent;
        assertEquals(SearchActivity.class.getName(), searchIntent.getComponent().getClassName());
        SearchActivity search = AppHarness.<SearchActivity>launch(searchIntent).get();
        EditText input = search.findViewById(R.id.et_search);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHarness.waitForToast("请输入搜索内容");
        input.setText("阿莫西林");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(search).getResultCode());
        Shadows.shadowOf(results).receiveResult(searchIntent, Activity.RESULT_OK, Shadows.shadowOf(search).getResultIntent());
        SearchResultTest.waitForNames(results, "阿莫西林胶囊0.25g*24粒", "阿莫西林克拉维酸钾片0.375g*12片");

        // sort by month sales, then keep only 示例制药一厂
        CatalogTesting.nextTap();
        results.findViewById(R.id.rl_sale).performClick();
        CatalogTesting.<android.widget.PopupWindow>field(results, "filterPopup").getContentView()
                .findViewById(R.id.mTvMonthSales).performClick();
        SearchResultTest.waitForNames(results, "阿莫西林胶囊0.25g*24粒", "阿莫西林克拉维酸钾片0.375g*12片");
        CatalogTesting.nextTap();
        results.findViewById(R.id.tv_filter).performClick();
        FilterPopupWindow filter = CatalogTesting.field(results, "filterWindow");
        RecyclerView facets = filter.getContentView().findViewById(R.id.recycler_view);
        FilterAdapter adapter = (FilterAdapter) facets.getAdapter();
        int value = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            BaseNode node = adapter.getData().get(i);
            if (node instanceof SearchBean.FacetsBean.ValuesBean && "示例制药一厂".equals(((SearchBean.FacetsBean.ValuesBean) node).getName())) {
                value = i;
            }
        }
        CatalogTesting.row(facets, value).findViewById(R.id.have_child_bar).performClick();
        SearchResultTest.waitForNames(results, "阿莫西林胶囊0.25g*24粒");
        filter.dismiss();

        // add it to the cart, then open it
        long before = cartQuantity("P1001");
        CatalogTesting.nextTap();
        CatalogTesting.row(SearchResultTest.list(results), 0).findViewById(R.id.mTvAddCart).performClick();
        AppHarness.waitFor("added", () -> cartQuantity("P1001") == before + 1);
        CatalogTesting.nextTap();
        CatalogTesting.row(SearchResultTest.list(results), 0).performClick();
        Intent detailIntent = AppHarness.waitForStartedIntent("product");
        assertEquals("P1001", detailIntent.getStringExtra("orderId"));
        ProductDetailActivity detail = AppHarness.<ProductDetailActivity>launch(detailIntent).get();

        // the page's 商品评价 link
        CatalogTesting.nextTap();
        ProductDetailTest.bridge(detail).jumpToEvaluateList("P1001");
        Intent reviewsIntent = AppHarness.waitForStartedIntent("reviews");
        assertEquals(ProductEvaluateListActivity.class.getName(), reviewsIntent.getComponent().getClassName());
        Activity reviews = AppHarness.launch(reviewsIntent).get();
        AppHarness.waitFor("reviews", () -> AppHarness.texts(reviews).contains("发货快，效期新鲜。"));
        assertTrue(AppHarness.texts(reviews).contains("孙**"));
    }
}
