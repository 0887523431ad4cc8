/*
 * Drives the product-review flow under Robolectric against a local backend that setUp starts and
 * tearDown stops. The first test goes from an order's details page to the review list and opens
 * the first row's form. It enters a comment, hands two generated JPEGs back as the picker's
 * result, and waits until the backend holds two more media. It then submits, reads the stored
 * order to check the review, and checks the list labels after the list reloads. The second test
 * taps through the order-placed page before opening the review list, then checks that the list
 * loads two rows without the 订单不存在 toast.
 */
package com.gy.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.MyOrderFormDetailsActivity;
import com.gy.app.ui.OrderEvaluateActivity;
import com.gy.app.ui.OrderEvaluateDetailsActivity;
import com.gy.app.ui.SubmitSuccessActivity;
import com.gy.backend.OrderModule;
import com.gy.backend.ShopServer;
import com.zhihu.matisse.Matisse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** Reviewing a completed order's product with two photos (picked, compressed, uploaded). */
@RunWith(RobolectricTestRunner.class)
public class OrderEvaluateTest {
    /**
     * Set fresh for each test by OrderTests.start, which also signs a user in and routes io work
     * to the main looper; the tests read the backend's stored state through it.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = OrderTests.start();
        // Grants camera and storage permissions to the app before each test, so the photo-picking
        // step meets no permission prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        OrderTests.stop(server);
    }

    /**
     * Writes a 64x48 JPEG into the app cache directory and returns its absolute path, for use as a
     * picked photo. Each pixel gets rgb + x*y, so the image is not flat: at x=3, y=2 the value is
     * rgb+6, and the largest amount added is 63*47 = 2961. A second call with the same name
     * replaces the file.
     */
    private static String photo(String name, int rgb) throws Exception {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, rgb + x * y);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "jpg", file);
        return file.getAbsolutePath();
    }

    @Test
    public void reviewsAProductWithTwoPhotos() throws Exception {
        // The details page takes the order code under the extra named "state"; the review list
        // wait below needs this order to yield at least two rows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderFormDetailsActivity.class).putExtra("state", "202405040004");
        MyOrderFormDetailsActivity details = Robolectric.buildActivity(MyOrderFormDetailsActivity.class, intent).setup().get();
        // Until the details reply lands, 订单评价 is not among the shown texts, and the tap below
        // would throw after its scroll attempts.
        AppHarness.waitFor("details", () -> OrderTests.texts(details).contains("订单评价"));
        OrderTests.tap(OrderTests.decor(details), "订单评价");
        // Robolectric does not start the next activity by itself, so the test captures the started
        // intent, checks its target and launches it.
        Intent listIntent = AppHarness.waitForStartedIntent("review list");
        assertEquals(OrderEvaluateActivity.class.getName(), listIntent.getComponent().getClassName());
        OrderEvaluateActivity list = AppHarness.<OrderEvaluateActivity>launch(listIntent).get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Row 0 must also be laid out, because findViewHolderForAdapterPosition returns null
        // before layout and the click below would then throw.
        AppHarness.waitFor("review rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2
                && rows.findViewHolderForAdapterPosition(0) != null);
        // Lets 350 ms pass before the click, as OrderTests.tap does before each of its clicks.
        AppHarness.settle(350);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_view_details).performClick();
        Intent formIntent = AppHarness.waitForStartedIntent("review form");
        assertEquals(OrderEvaluateDetailsActivity.class.getName(), formIntent.getComponent().getClassName());
        // Kept so the stored review can later be matched to the product the form was opened for.
        String productCode = formIntent.getStringExtra("productCode");

        OrderEvaluateDetailsActivity form = AppHarness.<OrderEvaluateDetailsActivity>launch(formIntent).get();
        // ll_bg turns visible once the form is shown; the affirm button is expected to be disabled
        // while the comment is empty and enabled as soon as text is set.
        AppHarness.waitFor("review form shown", () -> form.findViewById(R.id.ll_bg).getVisibility() == View.VISIBLE);
        assertTrue(!form.findViewById(R.id.tv_btn_affirm).isEnabled());
        ((EditText) form.findViewById(R.id.et_describe)).setText("效期新，包装完好");
        assertTrue(form.findViewById(R.id.tv_btn_affirm).isEnabled());

        // Counting the stored media first lets the wait below check for exactly two new uploads,
        // whatever the seed data already holds.
        int mediaBefore = server.state().list("media").size();
        RecyclerView pictures = form.findViewById(R.id.rcv_pic);
        AppHarness.settle(350);
        // Before anything is picked, position 0 of the picture grid holds the add-photo icon; its
        // click must start an activity for result with request code 102.
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add_photo_icon).performClick();
        AppHarness.settle(300);
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(form).getNextStartedActivityForResult();
        assertEquals(102, picker.requestCode);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo("one.jpg", 0x336699));
        paths.add(photo("two.jpg", 0x993366));
        // Returns the two paths through Matisse's selection-path extra as an OK result for the
        // captured picker intent.
        Shadows.shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        // Both conditions are required: two new media on the server, and the grid going from one
        // item to three.
        AppHarness.waitFor("two photos uploaded", () -> server.state().list("media").size() == mediaBefore + 2
                && pictures.getAdapter().getItemCount() == 3);

        AppHarness.settle(350);
        form.findViewById(R.id.tv_btn_affirm).performClick();
        // Submitting finishes the form; the toast and the stored order are checked only after
        // that.
        AppHarness.waitFor("review submitted", form::isFinishing);
        assertEquals("提交成功", AppHarness.toast());
        JsonObject order = OrderModule.order(server.state(), "202405040004");
        // Only the first entry of productReviews is checked; its productCode must equal the one
        // the form was opened with.
        JsonObject review = order.getAsJsonArray("productReviews").get(0).getAsJsonObject();
        assertEquals(productCode, review.get("productCode").getAsString());
        assertEquals("效期新，包装完好", review.get("comment").getAsString());
        JsonArray media = review.getAsJsonArray("mediaList");
        assertEquals(2, media.size());
        assertEquals(3, order.getAsJsonObject("orderReviewData").getAsJsonArray("types").size());
        // the list reloads: the reviewed product reads 查看评价, the other one still 去评价
        AppHarness.waitFor("reviewed label", () -> "查看评价".equals(AppHarness.rowText(rows, 0, R.id.tv_go_evaluate)));
        assertEquals("去评价", AppHarness.rowText(rows, 1, R.id.tv_go_evaluate));
    }

    /** With "success" left on the bus by the order-placed page, the review list asks for its own order only. */
    @Test
    public void opensAfterTheOrderPlacedPage() {
        // The order-placed page is built and tapped before the review list exists, so whatever
        // that tap leaves behind is already present when the list starts.
        AppHarness.tap(Robolectric.buildActivity(SubmitSuccessActivity.class).setup().get(), R.id.ll_left);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderEvaluateActivity.class).putExtra("orderCode", "202405040004");
        RecyclerView rows = Robolectric.buildActivity(OrderEvaluateActivity.class, intent).setup().get().findViewById(R.id.recyclerView);
        // Two rows is what the first test's order yields, the one passed here as orderCode.
        AppHarness.waitFor("review rows", () -> rows.getAdapter().getItemCount() == 2);
        AppHarness.settle(300);
        // Only the last toast is checked, after another 300 ms of settling.
        assertNotEquals("订单不存在", AppHarness.toast());
    }
}
