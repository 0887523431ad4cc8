/*
 * Drives the signed-procurement screen as user u1001 against a fresh ShopServer. Each test opens
 * the screen from the mine tab, finds the list of each of the three tab fragments, and waits until
 * the recommend list has rows before asserting. Outcomes are checked in two places: the rows of
 * each list, read through the BaseQuickAdapter data, and the server's procurementRelations list,
 * read through relation. The second test writes a relation straight into the server's state so
 * that the next apply collides with it.
 */
package com.gy.app.member;

import static com.gy.app.testing.AppHarness.lastDialog;
import static com.gy.app.testing.AppHarness.row;
import static com.gy.app.testing.AppHarness.rowText;
import static com.gy.app.testing.AppHarness.tap;
import static com.gy.app.testing.AppHarness.text;
import static com.gy.app.testing.AppHarness.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.ProcurementActivity;
import com.gy.app.ui.fragment.procurement.ProcurementHaveAppliedListFragment;
import com.gy.app.ui.fragment.procurement.ProcurementHaveEstablishListFragment;
import com.gy.app.ui.fragment.procurement.ProcurementRecommendListFragment;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Signed procurement from the mine tab (推介商家 / 已申请 / 已建立 fed by one load), a supplier's details,
 * applying to a supplier (confirm -> 审核已提交, the server holds the application, the tabs reload); then a cancelled
 * confirm and an application the server refuses as a repeat.
 */
@RunWith(RobolectricTestRunner.class)
public class ProcurementTest {
    /**
     * Fresh for every test; its state() is both read, to check relations, and written, to seed a
     * conflicting one.
     */
    private ShopServer server;
    private MemberScreens screens;

    @Before
    public void setUp() {
        server = AppHarness.startServer();
        // Signs in as u1001, the same uid that relation() filters on; with another user here,
        // relation() would find nothing.
        screens = MemberScreens.start(server, "u1001");
    }

    @After
    public void tearDown() {
        screens.closeAll();
        server.stop();
    }

    /**
     * Searches the fragments attached to the activity for one of the given class and returns that
     * fragment's recycler view, so every tab's fragment must already be attached; if none matches,
     * the AssertionError names the missing tab.
     */
    private static RecyclerView list(ProcurementActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /**
     * Counts the adapter's data list rather than the laid-out child views, so rows scrolled off
     * screen still count; an adapter that is not a BaseQuickAdapter fails with a
     * ClassCastException.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The user's relation to a supplier on the server, or null. */
    private JsonObject relation(String pk) {
        // Scans the server's live relations list; the first entry matching both uid and pk wins,
        // so any later duplicate is ignored.
        for (JsonElement e : server.state().list("procurementRelations")) {
            JsonObject rel = e.getAsJsonObject();
            if ("u1001".equals(rel.get("uid").getAsString()) && pk.equals(rel.get("pk").getAsString())) {
                return rel;
            }
        }
        return null;
    }

    /**
     * Returns only once the recommend list holds a row, so callers can assert on all three lists
     * straight away, since one load fills them.
     */
    private ProcurementActivity open() {
        ProcurementActivity procurement = screens.openFromMine("签约采购", ProcurementActivity.class);
        RecyclerView recommend = list(procurement, ProcurementRecommendListFragment.class);
        AppHarness.waitFor("suppliers", () -> rows(recommend) > 0);
        return procurement;
    }

    /**
     * Reads a TextView from the dialog's own layout by id; a missing view or one that is not a
     * TextView throws.
     */
    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void appliesToASupplier() {
        ProcurementActivity procurement = open();
        assertEquals("签约采购", text(procurement, R.id.tv_title));
        TabLayout tabs = procurement.findViewById(R.id.tablayout);
        assertEquals("推介商家", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("已申请", String.valueOf(tabs.getTabAt(1).getText()));
        assertEquals("已建立", String.valueOf(tabs.getTabAt(2).getText()));

        RecyclerView recommend = list(procurement, ProcurementRecommendListFragment.class);
        RecyclerView applied = list(procurement, ProcurementHaveAppliedListFragment.class);
        RecyclerView established = list(procurement, ProcurementHaveEstablishListFragment.class);
        // The seed gives one supplier not yet applied to, two already applied and one established;
        // the apply below turns the first two counts into 0 and 3.
        assertEquals(1, rows(recommend));
        assertEquals("示例医药供应商一有限公司", rowText(recommend, 0, R.id.tv_pop_name));
        assertEquals(2, rows(applied));
        assertEquals(1, rows(established));
        assertEquals("示例器械有限公司", rowText(established, 0, R.id.tv_pop_name));

        // the details open and close
        View first = row(recommend, 0);
        // Details start collapsed and stay so until tv_order_detail is tapped.
        assertEquals(View.GONE, first.findViewById(R.id.detail_layout).getVisibility());
        tap(first.findViewById(R.id.tv_order_detail));
        // Fetches the row again instead of reusing first, because the adapter can rebind or
        // replace the row view after the toggle.
        assertEquals(View.VISIBLE, row(recommend, 0).findViewById(R.id.detail_layout).getVisibility());
        assertEquals("关闭销控信息", rowText(recommend, 0, R.id.tv_mask_info));
        assertEquals("中成药、化学药制剂、抗生素", rowText(recommend, 0, R.id.tv_pop_business_range));

        // apply: confirm -> 审核已提交, the server holds it, the supplier moves to 已申请
        tap(row(recommend, 0).findViewById(R.id.tv_procurement_list_audit));
        Dialog confirm = lastDialog();
        assertTrue(confirm.isShowing());
        assertEquals("确定提交审核吗？", dialogText(confirm, R.id.title_text));
        assertEquals("确定", dialogText(confirm, R.id.button_confirm));
        tap(confirm.findViewById(R.id.button_confirm));
        waitForToast("审核已提交");
        // The server holds relation PS01 with status 未审核 as soon as the toast shows, before the
        // lists reload.
        assertEquals("未审核", relation("PS01").get("status").getAsString());
        // One refresh moves the supplier: recommend drops from 1 to 0 and applied grows from 2 to
        // 3.
        AppHarness.waitFor("reloaded", () -> rows(recommend) == 0 && rows(applied) == 3);
        boolean listed = false;
        // The order within the applied list is not pinned, so the loop scans every row for the
        // supplier's name and checks the state shown on that row.
        for (int i = 0; i < rows(applied); i++) {
            if ("示例医药供应商一有限公司".equals(rowText(applied, i, R.id.tv_pop_name))) {
                listed = true;
                assertEquals("未审核", rowText(applied, i, R.id.tv_pop_state));
            }
        }
        assertTrue(listed);
    }

    @Test
    public void cancelSendsNothingAndARepeatIsRefused() {
        ProcurementActivity procurement = open();
        RecyclerView recommend = list(procurement, ProcurementRecommendListFragment.class);
        RecyclerView applied = list(procurement, ProcurementHaveAppliedListFragment.class);

        tap(row(recommend, 0).findViewById(R.id.tv_procurement_list_audit));
        Dialog confirm = lastDialog();
        assertEquals("取消", dialogText(confirm, R.id.button_cancel));
        tap(confirm.findViewById(R.id.button_cancel));
        // Cancel only dismisses the dialog; the settle gives any request time to reach the server
        // before checking that no relation was recorded.
        assertFalse(confirm.isShowing());
        AppHarness.settle(300);
        assertNull(relation("PS01"));

        // the same supplier was applied to elsewhere meanwhile: the server refuses, the list stays until a pull
        JsonObject rel = new JsonObject();
        rel.addProperty("uid", "u1001");
        rel.addProperty("pk", "PS01");
        rel.addProperty("status", "未审核");
        server.state().list("procurementRelations").add(rel);
        tap(row(recommend, 0).findViewById(R.id.tv_procurement_list_audit));
        tap(lastDialog().findViewById(R.id.button_confirm));
        waitForToast("已提交过申请，请勿重复提交");
        // The refusal triggers no reload, so the supplier's row is still listed.
        assertEquals(1, rows(recommend));

        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) ((View) recommend.getParent())).autoRefresh();
        AppHarness.waitFor("reloaded", () -> rows(recommend) == 0 && rows(applied) == 3);
    }
}
