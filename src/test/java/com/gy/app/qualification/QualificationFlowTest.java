package com.gy.app.qualification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.fragment.HomeFragment;
import com.gy.app.ui.qualificationActivity.QualificationBasicInfoActivity;
import com.gy.app.ui.qualificationActivity.QualificationBusinessInfoActivity;
import com.gy.app.ui.qualificationActivity.QualificationInfoActivity;
import com.gy.app.ui.qualificationActivity.QualificationResultActivity;
import com.gy.app.ui.qualificationActivity.QualificationSelCompanyActivity;
import com.gy.app.ui.qualificationActivity.QualificationSubActivity;
import com.gy.app.widget.TitleEditView;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Certification as a new (not certified) buyer walks it: the home gate asks to certify; a company type; the basic info
 * with an incomplete region first; the licence with a reversed validity first; the submit; the gate and the mine tab's
 * status row then say the papers wait for review.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class QualificationFlowTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = QualificationScreens.start("lisi");
    }

    @After
    public void tearDown() {
        QualificationScreens.stop(server);
    }

    @Test
    public void newBuyerCertifiesAndWaitsForReview() throws Exception {
        // the home gate: not certified yet
        HomeActivity home = openHome();
        QualificationScreens.tap(homeView(home, R.id.tv_search));
        Dialog gate = QualificationScreens.shownDialog();
        assertNotNull(gate);
        assertEquals("未完成认证", ((TextView) gate.findViewById(R.id.consumption_text)).getText().toString());
        QualificationScreens.tap(gate.findViewById(R.id.tv_confirm));
        Intent types = AppHarness.waitForStartedIntent("company types");
        assertEquals(QualificationSelCompanyActivity.class.getName(), types.getComponent().getClassName());

        // a company type
        QualificationSelCompanyActivity sel = AppHarness.<QualificationSelCompanyActivity>launch(types).get();
        androidx.recyclerview.widget.RecyclerView list = sel.findViewById(R.id.recyclerView);
        AppHarness.waitFor("types", () -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("零售-单体药店", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        QualificationScreens.tap(list.findViewHolderForAdapterPosition(0).itemView);
        QualificationBasicInfoActivity basic = AppHarness.<QualificationBasicInfoActivity>launch(
                AppHarness.waitForStartedIntent("basic info")).get();

        // basic info: a province the shop has no cities for is refused
        QualificationScreens.type(basic, R.id.ll_business_name, "李四大药房");
        QualificationScreens.pickRegion(basic, "香港特别行政区", null, null);
        assertEquals("请重新选择公司所在地的省市区", AppHarness.toast());
        assertEquals("", QualificationScreens.field(basic, R.id.ll_company_place).getTextContent());
        QualificationScreens.pickRegion(basic, "浙江省", "宁波市", "鄞州区");
        assertEquals("浙江省宁波市鄞州区", QualificationScreens.field(basic, R.id.ll_company_place).getTextContent());
        QualificationScreens.type(basic, R.id.ll_delete_address, "中山路8号");
        QualificationScreens.type(basic, R.id.ll_contact_people, "李四");
        QualificationScreens.type(basic, R.id.ll_contact_phone, "13800000002");
        QualificationScreens.pickOption(basic, R.id.ll_intention_owner, "示例医药供应商一有限公司");
        QualificationScreens.tap(basic.findViewById(R.id.tv_select));
        QualificationScreens.tap(basic.findViewById(R.id.tv_confirm));
        QualificationBusinessInfoActivity business = AppHarness.<QualificationBusinessInfoActivity>launch(
                AppHarness.waitForStartedIntent("licence")).get();

        // the licence: a reversed validity first
        QualificationScreens.uploadPhoto(server, business, business.findViewById(R.id.rl_business_license),
                QualificationScreens.photo("licence.png", true));
        QualificationScreens.type(business, R.id.ll_credit_code, "91330212MA2CCCCC03");
        TitleEditView validity = QualificationScreens.field(business, R.id.ll_validity_credit_data);
        QualificationScreens.pickRange(validity, new int[]{2045, 1, 1}, new int[]{2020, 1, 1});
        assertEquals("结束日期不能小于等于开始日期", AppHarness.toast());
        assertTrue(!business.findViewById(R.id.tv_next_step).isEnabled());
        QualificationScreens.pickRange(validity, new int[]{2020, 1, 1}, new int[]{2045, 1, 1});
        QualificationScreens.tap(business.findViewById(R.id.tv_next_step));
        QualificationInfoActivity info = AppHarness.<QualificationInfoActivity>launch(
                AppHarness.waitForStartedIntent("trade licences")).get();

        // the required trade licence, then submit
        QualificationScreens.uploadPhoto(server, info, QualificationScreens.licenceRow(info, 0).findViewById(R.id.iv_qualification_image),
                QualificationScreens.photo("ypjy.png", false));
        QualificationScreens.pickRange(QualificationScreens.licenceRow(info, 0).findViewById(R.id.btn_Time),
                new int[]{2022, 3, 1}, new int[]{2027, 2, 28});
        ((TitleEditView) QualificationScreens.licenceRow(info, 0).findViewById(R.id.tev_qualificationCodeForm))
                .getEditText().setText("浙BA5740001");
        QualificationScreens.tap(info.findViewById(R.id.tv_nextStep));
        Intent sub = AppHarness.waitForStartedIntent("submitted");
        assertEquals(QualificationSubActivity.class.getName(), sub.getComponent().getClassName());
        QualificationSubActivity done = AppHarness.<QualificationSubActivity>launch(sub).get();
        assertTrue(QualificationScreens.texts(done.getWindow().getDecorView()).contains("资质已提交，请耐心等待审核"));
        QualificationScreens.tap(done.findViewById(R.id.tv_back_home));
        assertEquals(HomeActivity.class.getName(), AppHarness.waitForStartedIntent("home").getComponent().getClassName());

        // kept on the server, pending
        JsonObject group = QualificationScreens.group(server, "u1002");
        assertEquals("UNAPPROVAL", group.get("status").getAsString());
        assertEquals("浙江省宁波市鄞州区", group.getAsJsonObject("gpcCustomerGroupDetailData").get("address").getAsString());
        assertEquals("2045-01-01", group.getAsJsonObject("qualificationData1").get("expiredDate").getAsString());

        // the home gate now says the papers wait for review
        HomeActivity again = openHome();
        QualificationScreens.tap(homeView(again, R.id.tv_search));
        Dialog pending = QualificationScreens.shownDialog();
        assertNotNull(pending);
        assertEquals("认证资料已提交", ((TextView) pending.findViewById(R.id.title_text)).getText().toString());
        assertTrue(AppHarness.nextStartedIntent() == null);
        QualificationScreens.tap(pending.findViewById(R.id.button_confirm));

        // the mine tab's status row shows the same
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tab", HomeActivity.TAB_MINE);
        HomeActivity tab = Robolectric.buildActivity(HomeActivity.class, mine).setup().get();
        RecyclerView menu = tab.findViewById(R.id.rv_menu);
        AppHarness.waitFor("mine menu", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0
                && menu.findViewHolderForAdapterPosition(menu.getAdapter().getItemCount() - 1) != null);
        AppHarness.settle(500);
        while (AppHarness.nextStartedIntent() != null) {
            // what the tab itself started
        }
        View statusRow = null;
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View row = menu.findViewHolderForAdapterPosition(i).itemView;
            if ("资质状态".contentEquals(((TextView) row.findViewById(R.id.title)).getText())) {
                statusRow = row;
            }
        }
        assertNotNull(statusRow);
        QualificationScreens.tap(statusRow);
        Intent status = AppHarness.waitForStartedIntent("status screen");
        assertEquals(QualificationResultActivity.class.getName(), status.getComponent().getClassName());
        assertEquals(1, status.getIntExtra("qualification_status", -1));
        QualificationResultActivity result = AppHarness.<QualificationResultActivity>launch(status).get();
        assertEquals("等待处理", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
    }

    private static HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppHarness.settle(1500);
        return home;
    }

    private static View homeView(HomeActivity home, int id) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no home fragment");
    }
}
