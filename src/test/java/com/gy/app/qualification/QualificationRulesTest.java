package com.gy.app.qualification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.qualificationActivity.QualificationBasicInfoActivity;
import com.gy.app.ui.qualificationActivity.QualificationBusinessInfoActivity;
import com.gy.app.ui.qualificationActivity.QualificationInfoActivity;
import com.gy.app.ui.qualificationActivity.QualificationSubActivity;
import com.gy.app.widget.TitleEditView;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The checks the wizard's screens make and the server's refusals, grouped by screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class QualificationRulesTest {
    private ShopServer server;

    @After
    public void tearDown() {
        // Runs after every test, passed or failed, so the io scheduler hook from start does not
        // reach the next test.
        QualificationScreens.stop(server);
    }

    /** Step 1: Next is off while any of the seven fields or the agreement tick is missing; an incomplete region is refused. */
    @Test
    public void basicInfoNeedsEveryFieldAndAWholeRegion() {
        // Row index 2 is the third of the six company types.
        server = QualificationScreens.start("lisi");
        QualificationBasicInfoActivity basic = QualificationScreens.openBasicInfo(2);
        View next = basic.findViewById(R.id.tv_confirm);
        // Baseline: with all seven fields filled and the agreement ticked, Next is on before each
        // rule is tested.
        QualificationScreens.fillBasicInfo(basic);
        assertTrue(next.isEnabled());

        // each typed field, emptied, turns Next off
        for (int id : new int[]{R.id.ll_business_name, R.id.ll_delete_address, R.id.ll_contact_people, R.id.ll_contact_phone}) {
            TitleEditView f = QualificationScreens.field(basic, id);
            String kept = f.getEditText().getText().toString();
            // Two spaces count as empty, so the check ignores whitespace.
            f.getEditText().setText("  ");
            assertFalse("Next with an empty " + f.getEditText().getHint(), next.isEnabled());
            // Restoring the text means each pass tests one field alone.
            f.getEditText().setText(kept);
            assertTrue(next.isEnabled());
        }
        // no format check on the phone
        QualificationScreens.type(basic, R.id.ll_contact_phone, "12");
        assertTrue(next.isEnabled());
        // the agreement untick
        QualificationScreens.tap(basic.findViewById(R.id.tv_select));
        assertFalse(next.isEnabled());
        QualificationScreens.tap(basic.findViewById(R.id.tv_select));
        assertTrue(next.isEnabled());

        // a province without cities: refused, the chosen place stays
        QualificationScreens.pickRegion(basic, "香港特别行政区", null, null);
        assertEquals("请重新选择公司所在地的省市区", AppHarness.toast());
        // The refused pick leaves the region from fillBasicInfo in place.
        assertEquals("江苏省苏州市姑苏区", QualificationScreens.field(basic, R.id.ll_company_place).getTextContent());
        QualificationScreens.tap(next);
        // The session keeps the codes of the earlier pick: district 320508 and province 320000.
        assertEquals("320508", com.gy.app.global.UserSession.getQualificationInfo().getGpcCustomerGroupDetailData().getCityDistrictcode());
        assertEquals("320000", com.gy.app.global.UserSession.getQualificationInfo().getGpcCustomerGroupDetailData().getRegioncode());
    }

    /** Step 1: Next looks grey while it is off and blue once it is on. */
    @Test
    public void basicInfoNextLooksAsItsState() {
        server = QualificationScreens.start("lisi");
        QualificationBasicInfoActivity basic = QualificationScreens.openBasicInfo(2);
        View next = basic.findViewById(R.id.tv_confirm);
        // The colours are the fill of the button's GradientDrawable, as ARGB ints.
        assertEquals(0xFFB8C7D9, ((GradientDrawable) next.getBackground()).getColor().getDefaultColor());
        QualificationScreens.fillBasicInfo(basic);
        assertEquals(0xFF2AACFE, ((GradientDrawable) next.getBackground()).getColor().getDefaultColor());
    }

    /** Step 2: the ID papers are optional, but an ID photo needs the validity and a validity needs the photo. */
    @Test
    public void idPhotoAndValidityGoTogether() throws Exception {
        server = QualificationScreens.start("lisi");
        QualificationBusinessInfoActivity business = QualificationScreens.openBusinessInfo(0);
        View next = business.findViewById(R.id.tv_next_step);
        // A licence photo plus a credit code still leaves Next off until the credit validity is
        // picked.
        QualificationScreens.uploadPhoto(server, business, business.findViewById(R.id.rl_business_license),
                QualificationScreens.photo("licence.png", false));
        QualificationScreens.type(business, R.id.ll_credit_code, "91320508MA1BBBBB02");
        assertFalse("no validity yet", next.isEnabled());
        QualificationScreens.pickRange(QualificationScreens.field(business, R.id.ll_validity_credit_data),
                new int[]{2020, 1, 1}, new int[]{2040, 1, 1});
        assertTrue(next.isEnabled());
        // Clearing the credit code turns Next off again; the code is typed back before going on.
        QualificationScreens.type(business, R.id.ll_credit_code, "");
        assertFalse("no credit code", next.isEnabled());
        QualificationScreens.type(business, R.id.ll_credit_code, "91320508MA1BBBBB02");

        // a photo of the ID's front without the validity
        QualificationScreens.uploadPhoto(server, business, business.findViewById(R.id.rl_id_card_positive),
                QualificationScreens.photo("id-front.png", false));
        // Next stays on here. The photo-and-validity pairing is checked only on the tap, which
        // shows a toast and starts no screen.
        QualificationScreens.tap(next);
        assertEquals("请选择法人委托书及受托人身份证有效期", AppHarness.toast());
        assertNull(AppHarness.nextStartedIntent());

        // the photo deleted, a validity without any photo
        String code = com.gy.app.global.UserSession.getQualificationInfo().getQualificationData2().getCode();
        QualificationScreens.tap(business.findViewById(R.id.iv_delete_id_card_positive));
        // The delete is done once the server has no media entry with that code.
        AppHarness.waitFor("ID photo deleted", () -> server.state().find("media", "code", code) == null);
        // The camera icon shows again, so the front slot reads as empty.
        assertEquals(View.VISIBLE, business.findViewById(R.id.iv_id_card_positive_camera).getVisibility());
        QualificationScreens.pickRange(QualificationScreens.field(business, R.id.ll_validity_ID_data),
                new int[]{2023, 1, 1}, new int[]{2033, 1, 1});
        QualificationScreens.tap(next);
        assertEquals("请上传法人委托书及受托人身份证正面身份证", AppHarness.toast());
        assertNull(AppHarness.nextStartedIntent());

        // the back side alone is enough with the validity
        QualificationScreens.uploadPhoto(server, business, business.findViewById(R.id.rl_id_card_reverse),
                QualificationScreens.photo("id-back.png", false));
        QualificationScreens.tap(next);
        assertEquals(QualificationInfoActivity.class.getName(),
                AppHarness.waitForStartedIntent("trade licences").getComponent().getClassName());
    }

    /** Step 2: the ID's validity once picked, and its photo once deleted, stay so when the screen is left (for the photo picker) and comes back. */
    @Test
    public void idValidityIsKeptWhenTheScreenComesBack() throws Exception {
        server = QualificationScreens.start("lisi");
        QualificationBasicInfoActivity basic = QualificationScreens.openBasicInfo(0);
        QualificationScreens.fillBasicInfo(basic);
        QualificationScreens.tap(basic.findViewById(R.id.tv_confirm));
        // The screen is launched through a controller so the test can pause and resume it.
        ActivityController<QualificationBusinessInfoActivity> screen = AppHarness.launch(AppHarness.waitForStartedIntent("business info"));
        QualificationBusinessInfoActivity business = screen.get();
        QualificationScreens.uploadPhoto(server, business, business.findViewById(R.id.rl_business_license),
                QualificationScreens.photo("licence.png", false));
        QualificationScreens.type(business, R.id.ll_credit_code, "91320508MA1BBBBB02");
        QualificationScreens.pickRange(QualificationScreens.field(business, R.id.ll_validity_credit_data),
                new int[]{2020, 1, 1}, new int[]{2040, 1, 1});
        QualificationScreens.uploadPhoto(server, business, business.findViewById(R.id.rl_id_card_positive),
                QualificationScreens.photo("id-front.png", false));
        QualificationScreens.pickRange(QualificationScreens.field(business, R.id.ll_validity_ID_data),
                new int[]{2023, 1, 1}, new int[]{2033, 1, 1});
        // Pausing and resuming stands for leaving the screen for the photo picker; the picked
        // validities must survive it.
        screen.pause().resume();
        QualificationScreens.tap(business.findViewById(R.id.tv_next_step));
        assertEquals(QualificationInfoActivity.class.getName(),
                AppHarness.waitForStartedIntent("trade licences").getComponent().getClassName());

        // the ID photo deleted, then the screen left and back: it stays deleted, so the validity asks for it again
        String code = com.gy.app.global.UserSession.getQualificationInfo().getQualificationData2().getCode();
        QualificationScreens.tap(business.findViewById(R.id.iv_delete_id_card_positive));
        AppHarness.waitFor("ID photo deleted", () -> server.state().find("media", "code", code) == null);
        // After the resume, the deleted photo must not come back from the session.
        screen.pause().resume();
        QualificationScreens.tap(business.findViewById(R.id.tv_next_step));
        assertEquals("请上传法人委托书及受托人身份证正面身份证", AppHarness.toast());
        assertNull(AppHarness.nextStartedIntent());
    }

    /**
     * Step 3: Next needs the first licence complete; a licence with a photo but no validity, or a validity but no
     * photo, stops the submit with a toast and sends nothing; a photo can be deleted again.
     */
    @Test
    public void tradeLicenceRowsNeedPhotoAndValidityTogether() throws Exception {
        server = QualificationScreens.start("lisi");
        QualificationInfoActivity info = QualificationScreens.openTradeLicences(server, 0);
        View next = info.findViewById(R.id.tv_nextStep);
        // licenceRow takes the row index; the list header is skipped.
        QualificationScreens.uploadPhoto(server, info, QualificationScreens.licenceRow(info, 0).findViewById(R.id.iv_qualification_image),
                QualificationScreens.photo("ypjy.png", false));
        ((TitleEditView) QualificationScreens.licenceRow(info, 0).findViewById(R.id.tev_qualificationCodeForm))
                .getEditText().setText("苏AA5120001");
        // A photo and a code without a validity leave Next off.
        assertFalse("no validity on the first licence", next.isEnabled());
        QualificationScreens.pickRange(QualificationScreens.licenceRow(info, 0).findViewById(R.id.btn_Time),
                new int[]{2021, 6, 1}, new int[]{2026, 5, 31});
        assertTrue(next.isEnabled());

        // GSP: a photo, no validity
        QualificationScreens.uploadPhoto(server, info, QualificationScreens.licenceRow(info, 1).findViewById(R.id.iv_qualification_image),
                QualificationScreens.photo("gsp.png", false));
        QualificationScreens.tap(next);
        assertEquals("请选择药品经营质量管理规范认证证书(GSP)有效期", AppHarness.toast());
        // No customerGroups entry for the main uid means nothing was submitted.
        assertNull(QualificationScreens.group(server, "u1002"));
        assertNull(AppHarness.nextStartedIntent());

        // the GSP photo deleted again
        String code = ((com.gy.app.adapter.QualificationInfoAdapter) ((androidx.recyclerview.widget.RecyclerView)
                info.findViewById(R.id.recyclerView)).getAdapter()).getData().get(1).getCode();
        QualificationScreens.tap(QualificationScreens.licenceRow(info, 1).findViewById(R.id.iv_certificate_del_image));
        AppHarness.waitFor("GSP photo deleted", () -> server.state().find("media", "code", code) == null);
        // The select-photo view shows again once the photo is gone.
        assertEquals(View.VISIBLE, QualificationScreens.licenceRow(info, 1).findViewById(R.id.ll_selectPhoto).getVisibility());

        // 医疗器械经营许可备案凭证: a validity, no photo
        QualificationScreens.pickRange(QualificationScreens.licenceRow(info, 2).findViewById(R.id.btn_Time),
                new int[]{2022, 1, 1}, new int[]{2027, 1, 1});
        QualificationScreens.tap(next);
        assertEquals("请上传医疗器械经营许可备案凭证图片", AppHarness.toast());
        assertNull(QualificationScreens.group(server, "u1002"));
        assertNull(AppHarness.nextStartedIntent());
    }

    /** Step 3 for "其他": no licence is required, so Next is on at once and the submit goes through with the licence only. */
    @Test
    public void otherTypeNeedsNoTradeLicence() throws Exception {
        server = QualificationScreens.start("lisi");
        QualificationInfoActivity info = QualificationScreens.openTradeLicences(server, 5);
        // The last type lists three licences.
        assertEquals(3, ((com.gy.app.adapter.QualificationInfoAdapter) ((androidx.recyclerview.widget.RecyclerView)
                info.findViewById(R.id.recyclerView)).getAdapter()).getData().size());
        // The required mark is hidden, so even the first licence is optional.
        assertEquals(View.GONE, QualificationScreens.licenceRow(info, 0).findViewById(R.id.tv_isMustWrite).getVisibility());
        assertTrue(info.findViewById(R.id.tv_nextStep).isEnabled());
        QualificationScreens.tap(info.findViewById(R.id.tv_nextStep));
        assertEquals(QualificationSubActivity.class.getName(), AppHarness.waitForStartedIntent("submitted").getComponent().getClassName());
        JsonObject group = QualificationScreens.group(server, "u1002");
        assertEquals("OTHER", group.getAsJsonObject("gpcCustomerGroupDetailData").get("businessTypCode").getAsString());
        // No licence rows were sent.
        assertEquals(0, group.getAsJsonArray("qualificationDatas").size());
    }

    /**
     * A pending buyer (wangwu): the wizard starts from what was sent before, and the server refuses a second
     * submit while the first waits for review; the screen stays.
     */
    @Test
    public void pendingBuyerCannotSubmitAgain() throws Exception {
        server = QualificationScreens.start("wangwu");
        QualificationInfoActivity info = sendAgain("王五大药房", "浙AA5710003");
        // The refusal comes back as a toast after the reply lands, so the test polls for it.
        AppHarness.waitFor("refusal", () -> "资质正在审核中，请勿重复提交".equals(AppHarness.toast()));
        assertNull(AppHarness.nextStartedIntent());
        // The server still holds the earlier credit code, not 91330106MA2DDDDD04 typed in
        // sendAgain.
        assertEquals("91330106MA2AAAAA03", QualificationScreens.group(server, "u1003")
                .getAsJsonObject("qualificationData1").get("license").getAsString());
        // The screen stays open with Next on, so the user can try again.
        assertFalse(info.isFinishing());
        assertTrue(((TextView) info.findViewById(R.id.tv_nextStep)).isEnabled());
    }

    /** A refused buyer (zhaoliu) sends the papers again: the server keeps them and the review starts over. */
    @Test
    public void rejectedBuyerSendsAgain() throws Exception {
        server = QualificationScreens.start("zhaoliu");
        sendAgain("赵六诊所", "浙AA5710004");
        assertEquals(QualificationSubActivity.class.getName(), AppHarness.waitForStartedIntent("submitted").getComponent().getClassName());
        JsonObject q = QualificationScreens.user(server, "zhaoliu").getAsJsonObject("qualification");
        // The status is back to unapproved and the old reason is cleared, so the review starts
        // over.
        assertEquals("UNAPPROVAL", q.get("status").getAsString());
        assertEquals("", q.get("rejectReason").getAsString());
        // The newly typed credit code replaced the one kept before.
        assertEquals("91330106MA2DDDDD04", QualificationScreens.group(server, "u1004")
                .getAsJsonObject("qualificationData1").get("license").getAsString());
    }

    /**
     * Goes through the wizard again for a buyer who sent papers before (the first type kept): the fields come back
     * from the server; the photos are picked again (the ID's validity came back, so its photo is asked for); submits.
     */
    private QualificationInfoActivity sendAgain(String company, String tradeLicence) throws Exception {
        QualificationBasicInfoActivity basic = QualificationScreens.openBasicInfo(0);
        // These three fields come back from the server's earlier submit.
        assertEquals(company, QualificationScreens.field(basic, R.id.ll_business_name).getTextContent());
        assertEquals("浙江省杭州市西湖区", QualificationScreens.field(basic, R.id.ll_company_place).getTextContent());
        assertEquals("示例医药供应商一有限公司", QualificationScreens.field(basic, R.id.ll_intention_owner).getTextContent());
        QualificationScreens.pickOption(basic, R.id.ll_intention_owner, "示例医药供应商一有限公司");
        // One tap ticks the agreement, as in fillBasicInfo.
        QualificationScreens.tap(basic.findViewById(R.id.tv_select));
        QualificationScreens.tap(basic.findViewById(R.id.tv_confirm));
        QualificationBusinessInfoActivity business = AppHarness.<QualificationBusinessInfoActivity>launch(
                AppHarness.waitForStartedIntent("licence")).get();
        QualificationScreens.uploadPhoto(server, business, business.findViewById(R.id.rl_business_license),
                QualificationScreens.photo("licence.png", false));
        QualificationScreens.type(business, R.id.ll_credit_code, "91330106MA2DDDDD04");
        QualificationScreens.pickRange(QualificationScreens.field(business, R.id.ll_validity_credit_data),
                new int[]{2020, 1, 1}, new int[]{2040, 1, 1});
        // The ID validity came back as 2023-01-01 to 2033-01-01, so the tap below asks for the ID
        // photo.
        assertEquals("2023-01-01至2033-01-01", QualificationScreens.field(business, R.id.ll_validity_ID_data).getTextContent());
        QualificationScreens.tap(business.findViewById(R.id.tv_next_step));
        assertEquals("请上传法人委托书及受托人身份证正面身份证", AppHarness.toast());
        QualificationScreens.uploadPhoto(server, business, business.findViewById(R.id.rl_id_card_positive),
                QualificationScreens.photo("id-front.png", false));
        QualificationScreens.tap(business.findViewById(R.id.tv_next_step));
        QualificationInfoActivity info = AppHarness.<QualificationInfoActivity>launch(
                AppHarness.waitForStartedIntent("trade licences")).get();
        QualificationScreens.uploadPhoto(server, info, QualificationScreens.licenceRow(info, 0).findViewById(R.id.iv_qualification_image),
                QualificationScreens.photo("ypjy.png", false));
        QualificationScreens.pickRange(QualificationScreens.licenceRow(info, 0).findViewById(R.id.btn_Time),
                new int[]{2021, 1, 1}, new int[]{2026, 1, 1});
        ((TitleEditView) QualificationScreens.licenceRow(info, 0).findViewById(R.id.tev_qualificationCodeForm))
                .getEditText().setText(tradeLicence);
        QualificationScreens.tap(info.findViewById(R.id.tv_nextStep));
        // Returned without checking the outcome: the caller checks whether the submit was accepted
        // or refused.
        return info;
    }
}
