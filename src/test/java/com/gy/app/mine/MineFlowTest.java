/*
 * Walks multi-screen mine-tab flows in which each next activity is launched from the very intent
 * the previous screen started, so the screens' own extras are used. openMineTab builds
 * HomeActivity on the mine tab and waits for a real user name before any row is tapped. Logging in
 * means writing a server-issued token into UserSession; this is how the first test becomes the new
 * main account after the transfer logs the user out. tearDown clears sticky EventBus events before
 * stopping the server, so a sticky post from one test does not reach the next.
 */
package com.gy.app.mine;

import static com.gy.app.mine.MineScreens.dialogText;
import static com.gy.app.testing.AppHarness.drainStarted;
import static com.gy.app.testing.AppHarness.expectStarted;
import static com.gy.app.testing.AppHarness.lastDialog;
import static com.gy.app.mine.MineScreens.login;
import static com.gy.app.testing.AppHarness.row;
import static com.gy.app.testing.AppHarness.rowText;
import static com.gy.app.mine.MineScreens.str;
import static com.gy.app.testing.AppHarness.tap;
import static com.gy.app.testing.AppHarness.text;
import static com.gy.app.testing.AppHarness.type;
import static com.gy.app.mine.MineScreens.user;
import static com.gy.app.mine.MineScreens.waitForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.AddressListActivity;
import com.gy.app.ui.AgencyInformationActivity;
import com.gy.app.ui.ChildIdActivity;
import com.gy.app.ui.ChildIdSetUpActivity;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.LoginActivity;
import com.gy.app.ui.SetUpActivity;
import com.gy.backend.ShopServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * Handing the main account over from the mine tab, each screen opened from the one before: a new sub-account takes
 * the main account and the other sub-account follows it; logged in again as the new main account, the mine tab
 * reads the group's addresses and the organisation's info. Logged out from settings and in as another account, the
 * organisation's info is that account's.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFlowTest {
    private ShopServer server;
    /**
     * Reassigned by every openMineTab call, so after a re-login home and menu point at the newest
     * home screen.
     */
    private HomeActivity home;
    private RecyclerView menu;

    @Before
    public void setUp() {
        server = MineScreens.start();
        login(server, "u1001");
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
        MineScreens.stop(server);
    }

    private void openMineTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        intent.putExtra("tab", HomeActivity.TAB_MINE);
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        menu = home.findViewById(R.id.rv_menu);
        // The name must be neither the logged-out label nor empty, which means the user info has
        // loaded.
        AppHarness.waitFor("mine tab", () -> !"登录/注册".equals(text(home, R.id.tv_user_name))
                && text(home, R.id.tv_user_name).length() > 0);
        // Drops starts recorded while the tab loaded, so later start checks see only what a tap
        // caused.
        drainStarted();
    }

    /** Taps the row with this title and launches the screen it starts. */
    private <T extends Activity> ActivityController<T> openRow(String title) {
        // Finds the row by title rather than by position, so the order of menu rows does not
        // matter here; an unmatched title fails the test.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            if (title.equals(rowText(menu, i, R.id.title))) {
                tap(row(menu, i));
                Intent started = AppHarness.waitForStartedIntent(title);
                return AppHarness.launch(started);
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void newSubAccountTakesTheMainAccountAndReadsTheGroupsAddressesAndOrganisation() {
        openMineTab();
        assertEquals("张三", text(home, R.id.tv_user_name));

        // sub-accounts: add one
        ChildIdActivity children = this.<ChildIdActivity>openRow("子账号管理").get();
        RecyclerView rows = children.findViewById(R.id.recycler_view);
        // u1001 starts with one sub-account; the one created below makes two.
        AppHarness.waitFor("sub-accounts", () -> rows.getAdapter().getItemCount() == 1);
        tap(children, R.id.tvs_set_up);
        Intent started = expectStarted(ChildIdSetUpActivity.class);
        ChildIdSetUpActivity create = (ChildIdSetUpActivity) AppHarness.launch(started).get();
        type(create, R.id.et_name, "仓库小刘");
        type(create, R.id.et_phone, "13900000066");
        type(create, R.id.et_pass_word, "store2024");
        tap(create, R.id.tv_btn_affirm);
        // 103 is the result code the create screen finishes with on success. Robolectric does not
        // pass a result between separately built activities, so receiveResult hands it to the
        // list, which then reloads.
        assertEquals(103, waitForResult(create));
        Shadows.shadowOf(children).receiveResult(started, 103, null);
        AppHarness.waitFor("two sub-accounts", () -> rows.getAdapter().getItemCount() == 2);
        // The new uid comes from the server, found by the phone typed above.
        JsonObject made = server.state().find("users", "phone", "13900000066");
        assertNotNull(made);
        String newUid = str(made, "uid");
        assertEquals("仓库小刘", rowText(rows, 1, R.id.tvName));

        // hand the main account over to it: logged out
        tap(row(rows, 1).findViewById(R.id.tv_btn_transfer_child));
        // The first confirm asks for the transfer; the confirm on the success dialog logs out and
        // starts the login screen.
        tap(lastDialog().findViewById(R.id.button_confirm));
        AppHarness.waitFor("转让成功", () -> "转让成功".equals(dialogText(R.id.title_text)));
        tap(lastDialog().findViewById(R.id.button_confirm));
        expectStarted(LoginActivity.class);
        // Logout leaves an empty token.
        assertEquals("", UserSession.getAuthToken());
        // Both the old main account and the other sub-account, u1005, now name the new uid as
        // their parent.
        assertEquals(newUid, str(user(server, "u1001"), "parentUid"));
        assertEquals(newUid, str(user(server, "u1005"), "parentUid"));

        // the new main account reads the group's addresses and organisation
        login(server, newUid);
        openMineTab();
        assertEquals("仓库小刘", text(home, R.id.tv_user_name));
        AddressListActivity addresses = this.<AddressListActivity>openRow("收货地址").get();
        RecyclerView addressRows = addresses.findViewById(R.id.recycler_view);
        // At least two addresses are listed; they belong to the group and are read through the new
        // main account.
        AppHarness.waitFor("addresses", () -> addressRows.getAdapter().getItemCount() >= 2);
        assertEquals("浙江省杭州市西湖区文三路100号示例大药房", rowText(addressRows, 0, R.id.tvMyAddressAddress));
        // Clears the starts recorded while the address screen ran, before the next row is tapped.
        drainStarted();
        AgencyInformationActivity organisation = this.<AgencyInformationActivity>openRow("机构信息").get();
        AppHarness.waitFor("organisation", () -> "示例大药房连锁有限公司".equals(text(organisation, R.id.tv_enterprise_name)));
        assertTrue(text(organisation, R.id.tv_linkman).length() > 0);
    }

    /** Logged out from settings and logged in as lisi (not certified), 机构信息 shows nothing of zhangsan's organisation. */
    @Test
    public void organisationOfTheNextAccountKeepsNothingOfThePreviousOne() {
        openMineTab();
        AgencyInformationActivity first = this.<AgencyInformationActivity>openRow("机构信息").get();
        AppHarness.waitFor("organisation", () -> "示例大药房连锁有限公司".equals(text(first, R.id.tv_enterprise_name)));
        SetUpActivity settings = this.<SetUpActivity>openRow("设置").get();
        // Logs out through the settings screen and switches the session to the other account named
        // in the call.
        AppHarness.switchAccount(settings, "lisi");
        openMineTab();
        AgencyInformationActivity next = this.<AgencyInformationActivity>openRow("机构信息").get();
        // The next account is not certified, so the screen shows a toast and leaves the enterprise
        // name empty rather than showing the previous account's.
        AppHarness.waitForToast("您还未完成资质认证");
        assertEquals("", text(next, R.id.tv_enterprise_name));
    }
}
