/*
 * Checks the full-screen gallery under Robolectric. A plain host activity calls
 * ImageListDetailsActivity.start with one relative path and one full address, the test catches the
 * intent that call fires, and it launches the gallery from that intent. It then checks the pager
 * position, the index label, the tag on each image page, a swipe back to the first page, and the
 * close button. A fresh ShopServer runs for each test and also serves the full address built from
 * its base URL.
 */
package com.gy.app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gy.app.R;
import com.gy.app.global.ApiUrls;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.ImageListDetailsActivity;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The full-screen gallery opens on the tapped photo, pages through the others, loads relative paths from
 * the site and full addresses as they are, and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageGalleryTest {
    /**
     * Set in setUp and stopped in tearDown, so each test gets its own server.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = CatalogTesting.start();
    }

    @After
    public void tearDown() {
        CatalogTesting.stop(server);
    }

    @Test
    public void opensOnTheTappedPhotoPagesAndCloses() {
        String full = server.baseUrl() + "media/m1.png";
        // A started activity is needed as the caller of ImageListDetailsActivity.start.
        android.app.Activity reviews = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Position 1 picks the second entry, the full address, so the gallery should open there
        // and not on page 0.
        ImageListDetailsActivity.start(reviews, Arrays.asList("images/reviews/r1.png", full), 1);
        Intent intent = AppHarness.waitForStartedIntent("gallery");
        ImageListDetailsActivity page = AppHarness.<ImageListDetailsActivity>launch(intent).get();
        ViewPager pager = page.findViewById(R.id.viewPager);
        TextView index = page.findViewById(R.id.tv_index);
        // The label is position plus one over the count: page 1 of 2 reads "2/2".
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", index.getText().toString());
        // each page shows its image, the relative one from the site
        AppHarness.waitFor("pages", () -> pager.findViewWithTag(full) != null
                && pager.findViewWithTag(ApiUrls.siteUrl + "images/reviews/r1.png") != null);

        // The label follows the page change asynchronously, so the check after this waits instead
        // of asserting at once.
        pager.setCurrentItem(0);
        AppHarness.waitFor("first photo", () -> "1/2".equals(index.getText().toString()));

        page.findViewById(R.id.iv_close).performClick();
        // The close button finishes the gallery activity.
        assertTrue(page.isFinishing());
    }
}
