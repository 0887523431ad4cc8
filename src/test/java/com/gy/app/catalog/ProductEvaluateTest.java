/*
 * Checks the review list of a product under Robolectric against a ShopServer logged in as u1001.
 * One test adds reviews straight into the server state before the page opens, then pages through
 * them. It then taps a review photo and checks the intent that opens the gallery. The other test
 * opens a product that has no reviews and expects only the empty view.
 */
package com.gy.app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.ImageListDetailsActivity;
import com.gy.app.ui.ProductEvaluateListActivity;
import com.gy.backend.ShopServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * A product's reviews, newest first, ten a page with load more, hidden names masked, and a tap on a
 * review photo opens the gallery on that photo.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductEvaluateTest {
    /**
     * Created in setUp before the login and stopped in tearDown.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = CatalogTesting.start();
        // The login happens before any page is opened, so every review request carries user u1001.
        CatalogTesting.login(server, "u1001");
    }

    @After
    public void tearDown() {
        CatalogTesting.stop(server);
    }

    /**
     * The activity learns which product to list only from the productCode extra.
     */
    private static ProductEvaluateListActivity open(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductEvaluateListActivity.class)
                .putExtra("productCode", code);
        return AppHarness.<ProductEvaluateListActivity>launch(intent).get();
    }

    @Test
    public void pagesReviewsAndOpensThePhotos() {
        // eleven older reviews: 13 in all, so a second page
        for (int i = 0; i < 11; i++) {
            // Each added review gets a distinct id, three stars, no media, and a created time of
            // 1600000000000 ms plus i, so all of them sort below the stored reviews.
            JsonObject r = new JsonObject();
            r.addProperty("id", "T" + i);
            r.addProperty("productCode", "P1001");
            r.addProperty("userName", "评价人" + i);
            r.addProperty("star", "3");
            r.addProperty("comment", "旧评价" + i);
            r.addProperty("created", 1600000000000L + i);
            r.add("mediaList", new JsonArray());
            // Written into the server state before the page opens, so the first page request
            // already counts them.
            server.state().list("reviews").add(r);
        }
        ProductEvaluateListActivity page = open("P1001");
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // The first page stops at ten rows even though 13 exist.
        AppHarness.waitFor("first page", () -> list.getAdapter().getItemCount() == 10);
        assertTrue(AppHarness.texts(page).contains("商品评价"));
        // newest first; the hidden name is masked
        AppHarness.waitFor("rows", () -> AppHarness.texts(page).containsAll(Arrays.asList("孙**", "包装完好。", "张三", "发货快，效期新鲜。")));

        ((SmartRefreshLayout) page.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // Load more appends the remaining 3: 10 + 3 = 13.
        AppHarness.waitFor("second page", () -> list.getAdapter().getItemCount() == 13);

        // the photo of 张三's review
        RecyclerView photos = CatalogTesting.row(list, 1).findViewById(R.id.rv_image_list);
        // Row 1 is the second-newest review, 张三's, and its first photo is tapped.
        CatalogTesting.row(photos, 0).performClick();
        Intent gallery = AppHarness.waitForStartedIntent("gallery");
        assertEquals(ImageListDetailsActivity.class.getName(), gallery.getComponent().getClassName());
        // The relative path is passed on unchanged. The gallery test shows it is the gallery that
        // prefixes the site URL.
        assertEquals(Arrays.asList("images/reviews/r1.png"), gallery.getStringArrayListExtra("urls"));
        // The default of -1 makes a missing extra fail the check.
        assertEquals(0, gallery.getIntExtra("position", -1));
    }

    @Test
    public void productWithoutReviewsShowsTheEmptyView() {
        ProductEvaluateListActivity page = open("P1009");
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // In the BaseQuickAdapter, the empty view counts as one item while the data list stays
        // empty.
        AppHarness.waitFor("empty view", () -> list.getAdapter().getItemCount() == 1
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    }
}
