/*
 * Tests the category tab of home against an in-process server. Column contents are read from the
 * adapters' data rather than from views, so rows not laid out still count. Taps go through a
 * helper that waits out the tap guard, clicks a row or one of its child views, and returns the
 * intent that was started. The left column starts on the promotion group, whose two zones fill the
 * right column. Choosing another category fills the right column with its second-level titles,
 * each followed by its third-level entries.
 */
package com.gy.app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gy.app.R;
import com.gy.app.adapter.CategoryLeftAdapter;
import com.gy.app.adapter.CategoryRightAdapter;
import com.gy.app.bean.CategoryFirstBean;
import com.gy.app.bean.CategoryRightTitleBean;
import com.gy.app.bean.CategorySecondAndThirdBean;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.AdvanceSaleActivity;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.SearchResultActivity;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The category tab of home: the promotion group first (pre-sale zone, promotion zone), then the server's
 * categories; a second-level title or a third-level category opens its results.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    private ShopServer server;

    @Before
    public void setUp() {
        // Signs the seed user in before any screen opens, since the category tab loads with that
        // session.
        server = CatalogTesting.start();
        CatalogTesting.login(server, "u1001");
    }

    @After
    public void tearDown() {
        CatalogTesting.stop(server);
    }

    static HomeActivity openCategoryTab() {
        // Home opens straight on the category tab through the "tab" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tab", HomeActivity.TAB_CATEGORY);
        return AppHarness.<HomeActivity>launch(intent).get();
    }

    /** The names of the left column (all rows, laid out or not). */
    static List<String> leftNames(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Read from the adapter data, so rows scrolled out of view are listed too.
        for (CategoryFirstBean.CategoryDatasBean bean : ((CategoryLeftAdapter) list.getAdapter()).getData()) {
            out.add(bean.getName());
        }
        return out;
    }

    /** The right column: titles (second level) or leaf names (third level). */
    static List<String> rightNames(RecyclerView list, boolean titles) {
        List<String> out = new ArrayList<>();
        for (CategorySecondAndThirdBean bean : ((CategoryRightAdapter) list.getAdapter()).getData()) {
            // Titles and leaves share one adapter: the instanceof test picks the requested kind,
            // and an object of any other type is skipped.
            if (titles && bean.getObject() instanceof CategoryRightTitleBean) {
                out.add(((CategoryRightTitleBean) bean.getObject()).getTitle());
            } else if (!titles && bean.getObject() instanceof CategoryFirstBean.CategoryDatasBean.ChildrenBeanX.ChildrenBean) {
                out.add(((CategoryFirstBean.CategoryDatasBean.ChildrenBeanX.ChildrenBean) bean.getObject()).getName());
            }
        }
        return out;
    }

    private static Intent tap(RecyclerView list, int position, int id) {
        // Each tap first waits out the 300 ms guard, so taps one after another are not dropped.
        CatalogTesting.nextTap();
        // An id of 0 clicks the row itself; any other id clicks that child view of the row.
        View row = CatalogTesting.row(list, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        return AppHarness.waitForStartedIntent("next screen");
    }

    @Test
    public void browsesTheCategoriesAndOpensTheirResults() {
        HomeActivity home = openCategoryTab();
        RecyclerView left = home.findViewById(R.id.recyclerView_left);
        RecyclerView right = home.findViewById(R.id.recyclerView_right);
        // The whole left column is compared, in order, with the promotion group first.
        AppHarness.waitFor("categories", () -> leftNames(left).equals(Arrays.asList("优惠促销", "中西药品", "医疗器械", "保健食品")));
        assertTrue(AppHarness.texts(home).contains("分类"));
        // With the promotion group selected, the right column holds the two zones as leaves.
        assertEquals(Arrays.asList("预售专区", "促销专区"), rightNames(right, false));

        // Positions 1 and 2 hold the two zones; row 1 opens the pre-sale zone.
        assertEquals(AdvanceSaleActivity.class.getName(), tap(right, 1, 0).getComponent().getClassName());
        Intent promotions = tap(right, 2, 0);
        assertEquals(SearchResultActivity.class.getName(), promotions.getComponent().getClassName());
        // The promotion zone opens results for category code "1" with is_category set.
        assertEquals("1", promotions.getStringExtra("category_code"));
        assertTrue(promotions.getBooleanExtra("is_category", false));

        // 中西药品: its second level as titles, each followed by its third level
        CatalogTesting.row(left, 1).performClick();
        // The second left row is selected, and its second-level titles replace the zones.
        AppHarness.waitFor("second level", () -> rightNames(right, true).contains("抗感染药"));
        // The selected state may sit on the row or on its name view, so either one counts.
        assertTrue(CatalogTesting.row(left, 1).isSelected() || CatalogTesting.row(left, 1).findViewById(R.id.tv_name).isSelected());
        assertEquals(Arrays.asList("青霉素类", "头孢类", "感冒颗粒", "止咳化痰"), rightNames(right, false));

        // Row 0 is the first title and rows 1 and 2 its first leaves, so row 2, the second leaf,
        // opens C112 and the title opens C11.
        assertEquals("C112", tap(right, 2, 0).getStringExtra("category_code"));
        assertEquals("C11", tap(right, 0, R.id.tv_title).getStringExtra("category_code"));
    }

    @Test
    public void promotionZoneListsThePromotedProductsBySales() {
        HomeActivity home = openCategoryTab();
        RecyclerView right = home.findViewById(R.id.recyclerView_right);
        AppHarness.waitFor("promotion group", () -> rightNames(right, false).contains("促销专区"));
        // The results screen is launched from the promotion zone's intent, and the product names
        // must appear in the given order.
        SearchResultActivity results = AppHarness.<SearchResultActivity>launch(tap(right, 2, 0)).get();
        SearchResultTest.waitForNames(results, "感冒灵颗粒10g*9袋", "维生素C片0.1g*100片", "阿莫西林克拉维酸钾片0.375g*12片");
    }
}
