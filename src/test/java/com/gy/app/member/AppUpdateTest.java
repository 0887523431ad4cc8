/*
 * Drives the settings screen's update check against a ShopServer whose offered version each test
 * sets through SiteModule.setVersion, covering the plain prompt with its download and the forced
 * prompt shown both from settings and by the home screen on start. Each test starts a server and a
 * logged-in session through MemberScreens and deletes any earlier download, so file checks start
 * from nothing. Prompts are found by snapshotting the dialogs shown so far before the tap, then
 * waiting for a new showing one whose title starts with the update text, because Robolectric keeps
 * every dialog ever shown in its list.
 */
package com.gy.app.member;

import static com.gy.app.testing.AppHarness.lastDialog;
import static com.gy.app.member.MemberScreens.shown;
import static com.gy.app.testing.AppHarness.tap;
import static com.gy.app.testing.AppHarness.text;
import static com.gy.app.testing.AppHarness.waitForToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gy.app.R;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.SetUpActivity;
import com.gy.backend.ShopServer;
import com.gy.backend.SiteModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The update check from settings (the mine tab's 设置, row 检查更新) when none is newer (当前为最新版本) and
 * when one is (the prompt, then the download with its progress into the file the server serves); then the forced
 * prompt and the check the home screen makes when it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    private ShopServer server;
    private MemberScreens screens;

    @Before
    public void setUp() {
        server = AppHarness.startServer();
        screens = MemberScreens.start(server, "u1001");
        // The result of delete is ignored: on a first run there is nothing to delete, and either
        // way the file is absent when the test body begins.
        downloaded().delete();
    }

    @After
    public void tearDown() {
        // Screens are destroyed first, and closeAll also undoes the Rx scheduler hook, before the
        // server goes away.
        screens.closeAll();
        server.stop();
    }

    /**
     * The download is expected to land here in the app's cache directory; the tests compare it
     * with the served bytes or check that it does not exist.
     */
    private static File downloaded() {
        return new File(new File(RuntimeEnvironment.getApplication().getCacheDir(), "xupdate"), "app-update.apk");
    }

    /**
     * Reads the apk straight from the server's own URL so the expected bytes come from the same
     * source the app downloads from; an unreachable server surfaces as IOException.
     */
    private byte[] served() throws IOException {
        try (InputStream in = new URL(server.baseUrl() + "files/app-update.apk").openStream()) {
            return in.readAllBytes();
        }
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The update prompt (a ConfirmDialog) shown after the check: a showing dialog not seen before that asks. */
    private static Dialog waitForPrompt(List<Dialog> seen) {
        // A one-element array lets the waiting lambda hand the found dialog back out.
        Dialog[] found = new Dialog[1];
        AppHarness.waitFor("update prompt", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView title = d.findViewById(R.id.title_text);
                // The title prefix tells the update prompt apart from other dialogs, such as the
                // progress dialog, that also sit in the shown list.
                if (!seen.contains(d) && d.isShowing() && title != null
                        && title.getText().toString().startsWith("软件已更新到")) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * A copy, since the live list grows as dialogs show and would otherwise include the prompt
     * being waited for.
     */
    private static List<Dialog> shownSoFar() {
        return new ArrayList<>(ShadowDialog.getShownDialogs());
    }

    @Test
    public void checksFromSettingsThenDownloadsTheNewerVersion() throws IOException {
        SetUpActivity setUp = screens.openFromMine("设置", SetUpActivity.class);
        assertEquals("当前版本v1.0.0", text(setUp, R.id.tv_version_name));

        // the server offers nothing newer than this build
        tap(setUp, R.id.btn_four);
        waitForToast("当前为最新版本");

        // a newer version: the prompt, 立即下载, the progress, the file the server serves
        SiteModule.setVersion(server.state(), 2, "1.1.0", false, "修复若干问题");
        List<Dialog> before = shownSoFar();
        tap(setUp, R.id.btn_four);
        Dialog prompt = waitForPrompt(before);
        assertEquals("软件已更新到1.1.0版本，\n是否下载应用？", dialogText(prompt, R.id.title_text));
        assertEquals("取消", dialogText(prompt, R.id.button_cancel));
        assertEquals("立即下载", dialogText(prompt, R.id.button_confirm));
        assertTrue(Shadows.shadowOf(prompt).isCancelable());

        tap(prompt.findViewById(R.id.button_confirm));
        // The download is done once the file exists and the latest dialog, the progress dialog,
        // has been dismissed.
        AppHarness.waitFor("download", () -> downloaded().isFile() && lastDialog() instanceof ProgressDialog
                && !lastDialog().isShowing());
        ProgressDialog progress = (ProgressDialog) lastDialog();
        assertEquals("下载进度", ((TextView) progress.findViewById(android.R.id.message)).getText().toString());
        // 100 means the progress reached the end rather than the dialog closing early.
        assertEquals(100, progress.getProgress());
        assertArrayEquals(served(), Files.readAllBytes(downloaded().toPath()));
    }

    @Test
    public void forcedUpdateOffersOnlyTheDownloadAndHomeChecksOnStart() {
        SiteModule.setVersion(server.state(), 5, "2.0.0", true, "重要更新");
        SetUpActivity setUp = screens.openFromMine("设置", SetUpActivity.class);
        List<Dialog> before = shownSoFar();
        tap(setUp, R.id.btn_four);
        Dialog forced = waitForPrompt(before);
        assertEquals("软件已更新到2.0.0版本，\n请下载应用？", dialogText(forced, R.id.title_text));
        // Neither a cancel button nor a back press can close the forced prompt, so the test
        // dismisses it directly.
        assertEquals(View.GONE, forced.findViewById(R.id.button_cancel).getVisibility());
        assertEquals("立即下载", dialogText(forced, R.id.button_confirm));
        assertFalse(Shadows.shadowOf(forced).isCancelable());
        forced.dismiss();

        // the home screen checks by itself when it starts
        Intent home = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        home.putExtra("tab", HomeActivity.TAB_HOME);
        // This snapshot includes the dismissed settings prompt, so only a prompt raised by the
        // home screen itself will match.
        List<Dialog> shown = shownSoFar();
        screens.launch(home);
        Dialog atHome = waitForPrompt(shown);
        assertEquals("软件已更新到2.0.0版本，\n请下载应用？", dialogText(atHome, R.id.title_text));
        // Nothing was downloaded because 立即下载 was never tapped.
        assertFalse(downloaded().exists());
    }
}
