/*
 * Runs the app start as one Robolectric test. It starts the server, opens SplashActivity, then
 * follows each activity start it reports, printing every screen's class name, its texts and the
 * texts of any showing dialog. The server stops in a finally block, so it stops even if a screen
 * fails.
 */
package com.gy.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.gy.app.testing.AppHarness;
import com.gy.app.ui.SplashActivity;
import com.gy.backend.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The program's start (README's second command): the backend stand-in on loopback, then SplashActivity under
 * Robolectric, printing each screen the app reaches and the texts it shows. Not a *Test class, so the suite
 * skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ShopServer server = AppHarness.startServer();
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show(screen);
            // Follows at most five further screens and stops early once a screen starts nothing.
            for (int i = 0; i < 5; i++) {
                AppHarness.settle(1500);
                Intent next = AppHarness.nextStartedIntent();
                if (next == null) {
                    break;
                }
                screen = AppHarness.launch(next).get();
                AppHarness.settle(1500);
                show(screen);
            }
        } finally {
            server.stop();
        }
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : AppHarness.texts(screen)) {
            System.out.println("   " + text);
        }
        // The latest dialog may be one already dismissed, so only a showing one is printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   -- dialog");
            List<String> texts = new ArrayList<>();
            AppHarness.collect(dialog.getWindow().getDecorView(), texts);
            for (String text : texts) {
                System.out.println("   " + text);
            }
        }
    }
}
