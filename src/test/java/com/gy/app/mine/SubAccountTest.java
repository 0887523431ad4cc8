/*
 * Walks the main account u1001 through its sub-account list under Robolectric against a local
 * ShopServer. setUp opens the list and waits for its single row. Each test starts a child screen
 * from a list button, catches the started intent with expectStarted, launches it, submits, and
 * reads the result code the screen set. The back helper then gives that result to the list as the
 * system would and waits until the reload shows the expected row count. Server assertions read the
 * stored user records directly.
 */
package com.gy.app.mine;

import static com.gy.app.mine.MineScreens.dialogText;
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
import static com.gy.app.testing.AppHarness.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.ChildIdActivity;
import com.gy.app.ui.ChildIdChangePasswordActivity;
import com.gy.app.ui.ChildIdInviteNewActivity;
import com.gy.app.ui.ChildIdSetUpActivity;
import com.gy.app.ui.ChildIdUpdateActivity;
import com.gy.app.ui.LoginActivity;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The main account's sub-accounts: the list and handing the main account over (then a forced
 * logout), inviting an existing user, creating, editing and resetting the password of a sub-account. Each
 * sub-screen is opened from the list, and the list reloads with the server's new state when it comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class SubAccountTest {
    /**
     * A new server is created for each test, so every test starts from the one listed sub-account.
     */
    private ShopServer server;
    /**
     * The list opened in setUp; the results of the child screens are delivered to it.
     */
    private ChildIdActivity list;
    /**
     * The list's RecyclerView; setUp and back wait on its adapter's item count.
     */
    private RecyclerView rows;

    @Before
    public void setUp() {
        server = MineScreens.start();
        login(server, "u1001");
        list = Robolectric.buildActivity(ChildIdActivity.class).setup().get();
        rows = list.findViewById(R.id.recycler_view);
        // The list loads asynchronously, so tests wait until exactly one row, u1005, is shown
        // before tapping.
        AppHarness.waitFor("sub-accounts", () -> rows.getAdapter().getItemCount() == 1);
    }

    @After
    public void tearDown() {
        MineScreens.stop(server);
    }

    /** Hands the child screen's result back to the list, as the system does, and waits for the reload. */
    private void back(Intent started, int result, int rowCount) {
        // receiveResult calls the list's onActivityResult with the original intent and code,
        // passing no data intent.
        Shadows.shadowOf(list).receiveResult(started, result, null);
        // rowCount is the count the reload must reach, for example 2 after an invite or a create
        // adds a sub-account next to u1005.
        AppHarness.waitFor(rowCount + " rows", () -> rows.getAdapter().getItemCount() == rowCount);
    }

    @Test
    public void listsSubAccountsAndTransfersTheMainAccount() {
        assertEquals("用户ID：u1005", rowText(rows, 0, R.id.tvChildIdListUserID));
        assertEquals("张三子账号", rowText(rows, 0, R.id.tvName));
        assertEquals("13800000005", rowText(rows, 0, R.id.tvPhone));

        // Transfer asks first in a confirm dialog; confirming calls the server and on success
        // shows a second dialog that names the new main account.
        tap(row(rows, 0).findViewById(R.id.tv_btn_transfer_child));
        assertEquals("确定将主账号转让给该子账号吗？转让后需重新登录", dialogText(R.id.title_text));
        tap(lastDialog().findViewById(R.id.button_confirm));
        AppHarness.waitFor("转让成功", () -> lastDialog().isShowing() && "转让成功".equals(dialogText(R.id.title_text)));
        assertTrue(dialogText(R.id.message_text).contains("u1005"));
        JsonObject oldMain = user(server, "u1001");
        // On the server the old main account becomes a child of u1005, and u1005 gets isMain.
        assertEquals("u1005", str(oldMain, "parentUid"));
        assertTrue(user(server, "u1005").get("isMain").getAsBoolean());

        // confirming logs out
        tap(lastDialog().findViewById(R.id.button_confirm));
        waitForToast("退出成功");
        // The toast, the start of LoginActivity and the emptied auth token all come from that one
        // confirm tap.
        expectStarted(LoginActivity.class);
        assertEquals("", UserSession.getAuthToken());
    }

    @Test
    public void invitesAnExistingUser() {
        tap(list, R.id.tv_btn_invite_new);
        Intent started = expectStarted(ChildIdInviteNewActivity.class);
        ChildIdInviteNewActivity invite = (ChildIdInviteNewActivity) AppHarness.launch(started).get();
        // The invite goes by phone alone; the id field stays empty.
        type(invite, R.id.et_phone, "13800000002");
        tap(invite, R.id.tv_btn_affirm);
        // waitForResult returns the result code the form set when it finished; on success the
        // invite form sets 102.
        assertEquals(102, waitForResult(invite));
        assertEquals("u1001", str(user(server, "u1002"), "parentUid"));
        back(started, 102, 2);
        // The invited account takes row 0, ahead of u1005.
        assertEquals("李四", rowText(rows, 0, R.id.tvName)); // listed in the order of the accounts
    }

    @Test
    public void createsASubAccount() {
        tap(list, R.id.tvs_set_up);
        Intent started = expectStarted(ChildIdSetUpActivity.class);
        ChildIdSetUpActivity create = (ChildIdSetUpActivity) AppHarness.launch(started).get();
        type(create, R.id.et_name, "采购小王");
        type(create, R.id.et_phone, "13900000077");
        type(create, R.id.et_email, "wang@example.com");
        type(create, R.id.et_pass_word, "buyer2024");
        ((CheckBox) create.findViewById(R.id.radio1)).setChecked(true);
        ((CheckBox) create.findViewById(R.id.radio2)).setChecked(false);
        assertTrue(create.findViewById(R.id.tv_btn_affirm).isEnabled());
        tap(create, R.id.tv_btn_affirm);
        assertEquals(103, waitForResult(create));
        // The test never learns the new uid, so it finds the user by phone.
        JsonObject made = server.state().find("users", "phone", "13900000077");
        assertNotNull(made);
        assertEquals("u1001", str(made, "parentUid"));
        // The password is stored as typed, so it is compared with the plain text.
        assertEquals("buyer2024", str(made, "passWord"));
        assertTrue(made.get("submitOrdersPermissions").getAsBoolean());
        assertFalse(made.get("viewOrdersPermissions").getAsBoolean());
        back(started, 103, 2);
        // Unlike an invited account, the created account is listed after u1005, in row 1.
        assertEquals("采购小王", rowText(rows, 1, R.id.tvName));
    }

    @Test
    public void editsASubAccount() {
        // The edit button's intent carries the row's uid, and the form shows the row's name and
        // phone on launch.
        tap(row(rows, 0).findViewById(R.id.tv_btn_change_child));
        Intent started = expectStarted(ChildIdUpdateActivity.class);
        assertEquals("u1005", started.getStringExtra("uid"));
        ChildIdUpdateActivity edit = (ChildIdUpdateActivity) AppHarness.launch(started).get();
        assertEquals("张三子账号", text(edit, R.id.tv_name));
        assertEquals("13800000005", text(edit, R.id.tv_phone));
        type(edit, R.id.tv_name, "张三采购");
        type(edit, R.id.tv_email, "caigou@example.com");
        ((CheckBox) edit.findViewById(R.id.radio2)).setChecked(true);
        tap(edit, R.id.tv_btn_affirm);
        // The edit form finishes with 100 on success.
        assertEquals(100, waitForResult(edit));
        JsonObject child = user(server, "u1005");
        // The display name is stored under name2 on the server's user record.
        assertEquals("张三采购", str(child, "name2"));
        assertEquals("caigou@example.com", str(child, "email"));
        assertTrue(child.get("viewOrdersPermissions").getAsBoolean());
        // An edit keeps the row count at one, so the test waits on the row's text instead of using
        // back.
        Shadows.shadowOf(list).receiveResult(started, 100, null);
        AppHarness.waitFor("edited row", () -> "张三采购".equals(rowText(rows, 0, R.id.tvName)));
    }

    @Test
    public void resetsASubAccountsPassword() {
        tap(row(rows, 0).findViewById(R.id.tv_btn_change_password));
        Intent started = expectStarted(ChildIdChangePasswordActivity.class);
        ChildIdChangePasswordActivity reset = (ChildIdChangePasswordActivity) AppHarness.launch(started).get();
        type(reset, R.id.et_new_pass_word, "child2024x");
        assertTrue(reset.findViewById(R.id.tv_btn_affirm).isEnabled());
        tap(reset, R.id.tv_btn_affirm);
        // 101 is the reset form's success code; the new password replaces the old one in the
        // stored user.
        assertEquals(101, waitForResult(reset));
        assertEquals("child2024x", str(user(server, "u1005"), "passWord"));
    }
}
