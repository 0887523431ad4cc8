package com.gy.app.order;

import android.content.Intent;
import android.widget.TextView;

import com.gy.app.R;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.MyOrderFormDetailsActivity;
import com.gy.backend.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZDebugTest {
    @Test
    public void debug() {
        ShopServer server = OrderTests.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderFormDetailsActivity.class).putExtra("state", "202405010001");
        MyOrderFormDetailsActivity activity = Robolectric.buildActivity(MyOrderFormDetailsActivity.class, intent).setup().get();
        AppHarness.settle(3000);
        System.out.println("TEXTS " + OrderTests.texts(activity));
        server.stop();
    }
}
