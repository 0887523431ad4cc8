package com.gy.app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.AdvanceSaleActivity;
import com.gy.app.ui.ProductDetailActivity;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The pre-sale zone lists the running and the coming pre-sales with their countdowns, ticks them every
 * second, reloads when a pre-sale starts, and opens a product.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvanceSaleTest {
    private ShopServer server;
    private ActivityController<AdvanceSaleActivity> controller;

    @Before
    public void setUp() {
        server = CatalogTesting.start();
        CatalogTesting.login(server, "u1001");
    }

    @After
    public void tearDown() {
        // the page's countdown runs on its own timer thread until the page is destroyed: close it, as leaving does
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        CatalogTesting.stop(server);
    }

    /**
     * The countdown text of one row; list position 0 is the header, so products start at 1.
     */
    private static String time(RecyclerView list, int position) {
        return ((TextView) CatalogTesting.row(list, position).findViewById(R.id.itemPreSaleTime)).getText().toString();
    }

    @Test
    public void countsDownReloadsOnStartAndOpensTheProduct() {
        // the coming pre-sale starts in six seconds (time enough for the first load, even in a cold JVM)
        JsonObject coming = server.state().find("products", "code", "P1014").getAsJsonObject("presale");
        coming.addProperty("bookStartTime", System.currentTimeMillis() + 6000);
        controller = AppHarness.launch(new Intent(RuntimeEnvironment.getApplication(), AdvanceSaleActivity.class));
        AdvanceSaleActivity page = controller.get();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // row 0 is the header
        AppHarness.waitFor("rows", () -> AppHarness.texts(page).contains("疫苗冷链样品1支")
                && AppHarness.texts(page).contains("板蓝根预售装10g*40袋"));
        assertTrue(AppHarness.texts(page).contains("预售专区"));
        assertTrue(AppHarness.texts(page).contains("2件起订"));
        assertTrue(AppHarness.texts(page).contains("预售中35%"));
        // Kept to tell a later tick apart from this first reading.
        String running = time(list, 1);
        assertTrue(running, running.startsWith("距结束剩"));
        assertTrue(time(list, 2), time(list, 2).startsWith("即将开始"));

        // the countdown ticks
        AppHarness.waitFor("tick", () -> !time(list, 1).equals(running));
        // the coming one starts: the list is reloaded and shows it running
        AppHarness.waitFor("started", () -> time(list, 2).startsWith("距结束剩"));

        CatalogTesting.row(list, 1).performClick();
        Intent detail = AppHarness.waitForStartedIntent("product");
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The product code travels under the extra named orderId.
        assertEquals("P1013", detail.getStringExtra("orderId"));
        // Another tick came between the first reading and the tap.
        assertNotEquals(running, time(list, 1));
    }
}
