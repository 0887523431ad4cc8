/*
 * Robolectric tests that walk the company certification wizard against a local ShopServer: the
 * company type list, basic info, licence and ID photos, trade licences and submit, then the status
 * screen and the date range picker. Steps hand data on through UserSession's qualification info,
 * which the tests read to see what each screen saved. Uploads, deletions and the submit are
 * checked in the server's state (media, groups, users). Each test opens its own step directly
 * through a QualificationScreens helper with a company type index, so no test relies on another
 * having run. The tall 3000dp window gives lists room to lay out rows such as the sixth company
 * type.
 */
package com.gy.app.qualification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.text.InputType;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gy.app.adapter.QualificationInfoAdapter;
import com.gy.app.global.MyApplication;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.qualificationActivity.QualificationBusinessInfoActivity;
import com.gy.app.ui.qualificationActivity.QualificationInfoActivity;
import com.gy.app.ui.qualificationActivity.QualificationResultActivity;
import com.gy.app.ui.qualificationActivity.QualificationSubActivity;
import com.gy.app.widget.TitleEditView;

import java.io.File;
import java.util.Arrays;

import androidx.recyclerview.widget.RecyclerView;

import com.gy.app.R;
import com.gy.app.bean.CompanyTypeBean;
import com.gy.app.bean.QualificationInfoBean;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.RegisterSuccessActivity;
import com.gy.app.ui.qualificationActivity.QualificationBasicInfoActivity;
import com.gy.app.ui.qualificationActivity.QualificationSelCompanyActivity;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The company certification wizard, one test per step, the status screen and the date range picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class QualificationJobsTest {
    /**
     * A fresh server per test, so media and groups written by one test are not seen by the next.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        // Started for the account "lisi", whose user record is later found as u1002 when the
        // submit is checked.
        server = QualificationScreens.start("lisi");
    }

    @After
    public void tearDown() {
        QualificationScreens.stop(server);
    }

    /** RegisterSuccess "快速认证" lists the six company types; a tap loads the wizard data and opens step 1. */
    @Test
    public void chooseCompanyType() {
        // RegisterSuccessActivity is given the account under "login_account", as after a
        // registration.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), RegisterSuccessActivity.class).putExtra("login_account", "lisi");
        RegisterSuccessActivity done = Robolectric.buildActivity(RegisterSuccessActivity.class, in).setup().get();
        QualificationScreens.tap(done.findViewById(R.id.mTvFastQualification));
        Intent selIntent = AppHarness.waitForStartedIntent("company types");
        assertEquals(QualificationSelCompanyActivity.class.getName(), selIntent.getComponent().getClassName());

        QualificationSelCompanyActivity sel = AppHarness.<QualificationSelCompanyActivity>launch(selIntent).get();
        RecyclerView list = sel.findViewById(R.id.recyclerView);
        // The wait needs both the count and a bound sixth row, because the labels are read from
        // the rows the list shows.
        AppHarness.waitFor("types", () -> list.getAdapter().getItemCount() == 6 && list.findViewHolderForAdapterPosition(5) != null);
        List<String> shown = QualificationScreens.texts(list);
        assertTrue(shown.toString(), shown.contains("零售-连锁总部"));
        assertTrue(shown.contains("非盈利性医疗机构"));
        // Nothing is in the session yet: the wizard data is only loaded by the tap on a type,
        // checked below.
        assertNull(UserSession.getQualificationInfo());

        // Position 1 is the retail chain type, whose code RETAIL_CHAIN is checked on the next
        // screen.
        QualificationScreens.tap(list.findViewHolderForAdapterPosition(1).itemView);
        Intent basic = AppHarness.waitForStartedIntent("basic info");
        assertEquals(QualificationBasicInfoActivity.class.getName(), basic.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<CompanyTypeBean> types = (List<CompanyTypeBean>) basic.getSerializableExtra("company_type");
        // The whole list of six goes on to step 1, with only the tapped entry marked selected.
        assertEquals(6, types.size());
        assertTrue(types.get(1).getSelect());
        assertEquals("RETAIL_CHAIN", types.get(1).getCompany_type());
        QualificationInfoBean info = UserSession.getQualificationInfo();
        // The loaded data: four regions (the four provinces of the region picker below), two owner
        // groups, and an empty draft whose name is "".
        assertEquals(4, info.getRegions().size());
        assertEquals(2, info.getGroupB2BunitData().size());
        assertEquals("", info.getGpcCustomerGroupDetailData().getName());
    }

    /**
     * Step 1. TitleEditView shows its XML attributes; the type and owner pickers, the linked region picker
     * (cities and districts loaded per pick), the agreement dialog; Next opens only when all is filled; the draft
     * is kept in the session on back and comes back when the screen opens again.
     */
    @Test
    public void fillBasicInfo() {
        // Index 0 is the single retail pharmacy type, which the type field shows first.
        QualificationBasicInfoActivity basic = QualificationScreens.openBasicInfo(0);
        TitleEditView typeField = QualificationScreens.field(basic, R.id.ll_business_type);
        assertEquals("零售-单体药店", typeField.getTextContent());
        // The type field cannot be typed into; it shows a right arrow and changes only through the
        // picker.
        assertFalse(typeField.getEditText().isEnabled());
        assertEquals(View.VISIBLE, typeField.getRightImage().getVisibility());
        TitleEditView phone = QualificationScreens.field(basic, R.id.ll_contact_phone);
        // Input type, enabled state and hint all come from the field's XML attributes.
        assertEquals(InputType.TYPE_CLASS_PHONE, phone.getEditText().getInputType());
        assertTrue(phone.getEditText().isEnabled());
        assertEquals("请输入联系电话", phone.getEditText().getHint().toString());
        assertTrue(QualificationScreens.texts(basic.getWindow().getDecorView()).containsAll(
                Arrays.asList("企业类型", "企业名称", "所在地区", "详细地址", "联系人", "联系电话", "意向货主")));
        View next = basic.findViewById(R.id.tv_confirm);
        // Next starts disabled and stays so until every field and the agreement are done.
        assertFalse(next.isEnabled());

        // the type picker lists the six types; another one is chosen
        QualificationScreens.tap(typeField);
        Dialog typePicker = QualificationScreens.shownDialog();
        // The single wheel of the type picker holds one entry per company type.
        assertEquals(6, QualificationScreens.items(QualificationScreens.wheels(typePicker).get(0)).size());
        QualificationScreens.pick(QualificationScreens.wheels(typePicker).get(0), "批发-商业公司");
        QualificationScreens.tapInDialog(typePicker, "确定");
        assertEquals("批发-商业公司", typeField.getTextContent());

        QualificationScreens.type(basic, R.id.ll_business_name, "新开医药有限公司");
        QualificationScreens.type(basic, R.id.ll_delete_address, "人民路1号");
        QualificationScreens.type(basic, R.id.ll_contact_people, "李四");
        QualificationScreens.type(basic, R.id.ll_contact_phone, "13800000002");

        // region: the first province's cities and the first city's districts come with the picker
        QualificationScreens.tap(QualificationScreens.field(basic, R.id.ll_company_place));
        // The wait is for three wheels, since the city and district lists arrive after the picker
        // opens.
        AppHarness.waitFor("region picker", () -> QualificationScreens.shownDialog() != null
                && QualificationScreens.wheels(QualificationScreens.shownDialog()).size() == 3);
        Dialog regionPicker = QualificationScreens.shownDialog();
        List<WheelView> w = QualificationScreens.wheels(regionPicker);
        assertEquals(Arrays.asList("浙江省", "江苏省", "上海市", "香港特别行政区"), QualificationScreens.items(w.get(0)));
        // Only the first province's cities and the first city's districts are filled at opening.
        assertEquals(Arrays.asList("杭州市", "宁波市"), QualificationScreens.items(w.get(1)));
        assertEquals(Arrays.asList("西湖区", "滨江区"), QualificationScreens.items(w.get(2)));
        QualificationScreens.pick(w.get(0), "江苏省");
        // Picking a province reloads both lower wheels: Jiangsu's cities appear, then the
        // districts of its first city, Nanjing.
        AppHarness.waitFor("jiangsu cities", () -> QualificationScreens.items(w.get(1)).equals(Arrays.asList("南京市", "苏州市")));
        assertEquals(Arrays.asList("玄武区", "鼓楼区"), QualificationScreens.items(w.get(2)));
        QualificationScreens.pick(w.get(1), "苏州市");
        // Suzhou has a single district, so after this pick the third wheel holds one item.
        AppHarness.waitFor("suzhou districts", () -> QualificationScreens.items(w.get(2)).equals(Arrays.asList("姑苏区")));
        QualificationScreens.tapInDialog(regionPicker, "确定");
        // The field joins province, city and district names with no separator.
        assertEquals("江苏省苏州市姑苏区", QualificationScreens.field(basic, R.id.ll_company_place).getTextContent());

        QualificationScreens.pickOption(basic, R.id.ll_intention_owner, "示例医药供应商二有限公司");
        // Every field is filled here; the unticked agreement is the only thing still holding Next
        // back.
        assertFalse("agreement not ticked yet", next.isEnabled());

        // the agreement: reading it and agreeing ticks the box
        QualificationScreens.tap(basic.findViewById(R.id.tv_notice));
        Dialog terms = QualificationScreens.shownDialog();
        assertEquals("示例商城用户采购协议", ((TextView) terms.findViewById(R.id.title_text)).getText().toString());
        QualificationScreens.tap(terms.findViewById(R.id.button_confirm));
        // Confirming the agreement dialog sets the tick box to selected, and that alone turns Next
        // on.
        assertTrue(basic.findViewById(R.id.tv_select).isSelected());
        assertTrue(next.isEnabled());

        // back keeps the draft; the screen opened again shows it
        QualificationScreens.tap(basic.findViewById(R.id.ll_left));
        // The back arrow closes the screen and writes the draft to the session, read right after.
        assertTrue(basic.isFinishing());
        QualificationInfoBean.GpcCustomerGroupDetailDataBean draft = UserSession.getQualificationInfo().getGpcCustomerGroupDetailData();
        assertEquals("新开医药有限公司", draft.getName());
        assertEquals("WHOLESALE_COMMERCIAL", draft.getBusinessTypCode());
        // The draft keeps codes, not names: province, city and district codes for the picked
        // region, and the owner's pk S02.
        assertEquals("320000", draft.getRegioncode());
        assertEquals("320500", draft.getCitycode());
        assertEquals("320508", draft.getCityDistrictcode());
        assertEquals("S02", draft.getPk());
        assertEquals("13800000002", draft.getCellphone());

        // Relaunching with the same intent refills the fields from the session draft.
        QualificationBasicInfoActivity again = AppHarness.<QualificationBasicInfoActivity>launch(basic.getIntent()).get();
        assertEquals("新开医药有限公司", QualificationScreens.field(again, R.id.ll_business_name).getTextContent());
        assertEquals("江苏省苏州市姑苏区", QualificationScreens.field(again, R.id.ll_company_place).getTextContent());
        assertEquals("人民路1号", QualificationScreens.field(again, R.id.ll_delete_address).getTextContent());
        assertEquals("李四", QualificationScreens.field(again, R.id.ll_contact_people).getTextContent());
        // The owner and the tick are set again before Next; whether they come back by themselves
        // is not checked here.
        QualificationScreens.pickOption(again, R.id.ll_intention_owner, "示例医药供应商二有限公司");
        // Tapping the box itself ticks it without opening the agreement dialog.
        QualificationScreens.tap(again.findViewById(R.id.tv_select));
        assertTrue(again.findViewById(R.id.tv_confirm).isEnabled());
        QualificationScreens.tap(again.findViewById(R.id.tv_confirm));
        assertEquals(QualificationBusinessInfoActivity.class.getName(),
                AppHarness.waitForStartedIntent("licence step").getComponent().getClassName());
    }

    /**
     * Step 2. The licence photo is picked, compressed (a large PNG goes up as JPEG), uploaded and shown;
     * deleting it removes it on the server; Next needs photo, credit code and validity; the ID photos and validity
     * are kept for the submit.
     */
    @Test
    public void uploadLicenceAndId() throws Exception {
        // Index 1 opens step 2 for the retail chain type.
        QualificationBusinessInfoActivity business = QualificationScreens.openBusinessInfo(1);
        View next = business.findViewById(R.id.tv_next_step);
        assertFalse(next.isEnabled());
        assertEquals(View.VISIBLE, business.findViewById(R.id.iv_business_license_camera).getVisibility());
        assertEquals(View.GONE, business.findViewById(R.id.iv_delete_business_license).getVisibility());

        // uploadPhoto returns the request code the screen used for the picture: 110 for the
        // licence, 111 and 112 for the ID sides.
        int request = QualificationScreens.uploadPhoto(server, business, business.findViewById(R.id.rl_business_license),
                QualificationScreens.photo("big-licence.png", true));
        assertEquals(110, request);
        JsonArray media = server.state().list("media");
        // The newest media entry is the last one in the server's list.
        JsonObject licence = media.get(media.size() - 1).getAsJsonObject();
        // A .png name ending up as a .jpg URL shows the picture was recompressed before upload.
        assertTrue("compressed to JPEG: " + licence, licence.get("url").getAsString().endsWith(".jpg"));
        // The compressed copy is written under MyApplication.imageDirectory, so that directory is
        // no longer empty.
        assertTrue(new File(MyApplication.imageDirectory).list().length > 0);
        assertEquals(View.VISIBLE, business.findViewById(R.id.iv_delete_business_license).getVisibility());
        assertEquals(View.GONE, business.findViewById(R.id.iv_business_license_camera).getVisibility());
        // The session keeps the server's media code for the licence, which later delete and submit
        // steps use.
        assertEquals(licence.get("code").getAsString(), UserSession.getQualificationInfo().getQualificationData1().getCode());

        QualificationScreens.type(business, R.id.ll_credit_code, "91320508MA1BBBBB02");
        // Photo and credit code without a validity still leave Next off.
        assertFalse(next.isEnabled());
        // Dates are given as {year, month, day} with a 1-based month: {2020, 1, 1} is shown as
        // 2020-01-01.
        QualificationScreens.pickRange(QualificationScreens.field(business, R.id.ll_validity_credit_data),
                new int[]{2020, 1, 1}, new int[]{2040, 1, 1});
        assertEquals("2020-01-01至2040-01-01", QualificationScreens.field(business, R.id.ll_validity_credit_data).getTextContent());
        assertTrue(next.isEnabled());

        // deleting the photo: gone on the server, the camera is back and Next is off
        String code = licence.get("code").getAsString();
        QualificationScreens.tap(business.findViewById(R.id.iv_delete_business_license));
        // Deletion is checked by waiting on the server, because the call finishes after the tap
        // returns.
        AppHarness.waitFor("photo deleted", () -> server.state().find("media", "code", code) == null);
        assertEquals(View.VISIBLE, business.findViewById(R.id.iv_business_license_camera).getVisibility());
        // Removing the photo turns Next off again even though the code and validity stay filled.
        assertFalse(next.isEnabled());
        QualificationScreens.uploadPhoto(server, business, business.findViewById(R.id.rl_business_license),
                QualificationScreens.photo("licence.png", false));
        // A new photo re-enables Next at once, since the credit code and validity were kept.
        assertTrue(next.isEnabled());

        // ID: both sides, one validity for both, the number
        assertEquals(111, QualificationScreens.uploadPhoto(server, business, business.findViewById(R.id.rl_id_card_positive),
                QualificationScreens.photo("id-front.png", false)));
        // Next was already on before the ID photos, so they are not among its conditions; they are
        // filled to check that they are saved.
        assertEquals(112, QualificationScreens.uploadPhoto(server, business, business.findViewById(R.id.rl_id_card_reverse),
                QualificationScreens.photo("id-back.png", false)));
        QualificationScreens.pickRange(QualificationScreens.field(business, R.id.ll_validity_ID_data),
                new int[]{2023, 1, 1}, new int[]{2033, 1, 1});
        QualificationScreens.type(business, R.id.ll_id_card_code, "320508199001011234");
        // Tapping Next also writes the step's data to the session, read after the trade licence
        // screen is started.
        QualificationScreens.tap(next);
        assertEquals(QualificationInfoActivity.class.getName(),
                AppHarness.waitForStartedIntent("trade licences").getComponent().getClassName());
        QualificationInfoBean saved = UserSession.getQualificationInfo();
        assertEquals("91320508MA1BBBBB02", saved.getQualificationData1().getLicense());
        // The licence keeps only the end of its validity range as its expiry date.
        assertEquals("2040-01-01", saved.getQualificationData1().getExpiredDate());
        assertTrue(saved.getQualificationData2().hasImage());
        assertTrue(saved.getQualificationData3().hasImage());
        // The single ID validity and the ID number are both stored on the third qualification
        // entry.
        assertEquals("2033-01-01", saved.getQualificationData3().getExpiredDate());
        assertEquals("320508199001011234", saved.getQualificationData3().getLicense());
    }

    /**
     * Step 3. The licences of a chain store; the first (药品经营许可证) is required; an optional one is
     * added too; the submit keeps the certification on the server, opens the submitted screen, and the home gate
     * now reports it pending.
     */
    @Test
    public void tradeLicencesAndSubmit() throws Exception {
        // Index 1 gives the chain store's five licence rows, with the server passed in for the
        // uploads.
        QualificationInfoActivity info = QualificationScreens.openTradeLicences(server, 1);
        RecyclerView list = info.findViewById(R.id.recyclerView);
        assertEquals(5, ((QualificationInfoAdapter) list.getAdapter()).getData().size());
        // Row 0 is the drug trading licence, the only row whose required marker shows.
        View first = QualificationScreens.licenceRow(info, 0);
        assertEquals("药品经营许可证", ((TextView) first.findViewById(R.id.tv_tagName)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_isMustWrite).getVisibility());
        assertEquals(View.GONE, QualificationScreens.licenceRow(info, 1).findViewById(R.id.tv_isMustWrite).getVisibility());
        View next = info.findViewById(R.id.tv_nextStep);
        assertFalse(next.isEnabled());

        assertEquals(113, QualificationScreens.uploadPhoto(server, info, first.findViewById(R.id.iv_qualification_image),
                QualificationScreens.photo("ypjy.png", false)));
        // The row view is looked up again after each change, because the list may bind the row to
        // a different view.
        first = QualificationScreens.licenceRow(info, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_delete).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.ll_selectPhoto).getVisibility());
        QualificationScreens.pickRange(first.findViewById(R.id.btn_Time), new int[]{2021, 6, 1}, new int[]{2026, 5, 31});
        first = QualificationScreens.licenceRow(info, 0);
        assertEquals("2021-06-01至2026-05-31", ((TitleEditView) first.findViewById(R.id.tev_tagDate)).getTextContent());
        // Photo and dates alone are not enough: the required row also needs its number.
        assertFalse(next.isEnabled());
        ((TitleEditView) first.findViewById(R.id.tev_qualificationCodeForm)).getEditText().setText("苏AA5120001");
        // Setting the number's text directly turns Next on, so the screen reacts to text changes,
        // not only to taps.
        assertTrue(next.isEnabled());

        // an optional licence: GSP
        View gsp = QualificationScreens.licenceRow(info, 1);
        // The optional GSP row gets a photo and dates but no number, and it is still kept on
        // submit.
        QualificationScreens.uploadPhoto(server, info, gsp.findViewById(R.id.iv_qualification_image), QualificationScreens.photo("gsp.png", false));
        QualificationScreens.pickRange(QualificationScreens.licenceRow(info, 1).findViewById(R.id.btn_Time),
                new int[]{2022, 1, 1}, new int[]{2027, 1, 1});

        QualificationScreens.tap(next);
        Intent sub = AppHarness.waitForStartedIntent("submitted");
        // The toast is added to the failure message so a refused submit shows the reason.
        assertNotNull(sub + " " + AppHarness.toast(), sub.getComponent());
        assertEquals(QualificationSubActivity.class.getName(), sub.getComponent().getClassName());
        // The submitted certification is stored as a group on the server under user u1002.
        JsonObject group = QualificationScreens.group(server, "u1002");
        assertEquals("UNAPPROVAL", group.get("status").getAsString());
        JsonObject detail = group.getAsJsonObject("gpcCustomerGroupDetailData");
        // The name and address come from the draft the helper set up for this step, not from
        // typing in this test.
        assertEquals("新开大药房", detail.get("name").getAsString());
        assertEquals("RETAIL_CHAIN", detail.get("businessTypCode").getAsString());
        assertEquals("江苏省苏州市姑苏区", detail.get("address").getAsString());
        assertEquals("91320508MA1BBBBB02", group.getAsJsonObject("qualificationData1").get("license").getAsString());
        JsonArray kept = group.getAsJsonArray("qualificationDatas");
        // Only the two filled rows are sent, in row order; the three untouched optional rows are
        // not.
        assertEquals(2, kept.size());
        assertEquals("药品经营许可证", kept.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("苏AA5120001", kept.get(0).getAsJsonObject().get("license").getAsString());
        assertEquals("2027-01-01", kept.get(1).getAsJsonObject().get("expiredDate").getAsString());
        // The user record carries the same UNAPPROVAL status, which is what the home gate reports
        // as pending.
        assertEquals("UNAPPROVAL", QualificationScreens.user(server, "lisi").getAsJsonObject("qualification").get("status").getAsString());

        // the submitted screen leads home
        QualificationSubActivity done = AppHarness.<QualificationSubActivity>launch(sub).get();
        // The submitted screen's only button starts home and closes the screen.
        QualificationScreens.tap(done.findViewById(R.id.tv_back_home));
        assertEquals(HomeActivity.class.getName(), AppHarness.waitForStartedIntent("home").getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    /** The status screen's three states and where each button leads. */
    @Test
    public void statusScreenStates() {
        // Status 0 with no reason extra: two buttons, the first to certify and the second to home.
        QualificationResultActivity none = result(0, null);
        assertEquals("未认证", text(none, R.id.tv_result));
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_confirm_second).getVisibility());
        QualificationScreens.tap(none.findViewById(R.id.tv_confirm_first));
        assertEquals(QualificationSelCompanyActivity.class.getName(), AppHarness.waitForStartedIntent("certify").getComponent().getClassName());
        QualificationScreens.tap(none.findViewById(R.id.tv_confirm_second));
        assertEquals(HomeActivity.class.getName(), AppHarness.waitForStartedIntent("home").getComponent().getClassName());

        // Status 1 with an empty reason: a fixed two-line message and a single button back home.
        QualificationResultActivity pending = result(1, "");
        assertEquals("等待处理", text(pending, R.id.tv_result));
        assertEquals("您已提交资质信息\n请等待平台管理员审核", text(pending, R.id.tv_reason));
        assertEquals("返回首页", text(pending, R.id.tv_confirm_first));
        assertEquals(View.GONE, pending.findViewById(R.id.tv_confirm_second).getVisibility());
        QualificationScreens.tap(pending.findViewById(R.id.tv_confirm_first));
        assertEquals(HomeActivity.class.getName(), AppHarness.waitForStartedIntent("home").getComponent().getClassName());

        // Status 2 puts the reason after the fixed text, and its button reopens the company type
        // list to modify the certification.
        QualificationResultActivity rejected = result(2, "营业执照图片不清晰");
        assertEquals("审核不通过", text(rejected, R.id.tv_result));
        assertEquals("抱歉，您的申请未通过审核\n原因为：营业执照图片不清晰", text(rejected, R.id.tv_reason));
        assertEquals("修改资质", text(rejected, R.id.tv_confirm_first));
        QualificationScreens.tap(rejected.findViewById(R.id.tv_confirm_first));
        assertEquals(QualificationSelCompanyActivity.class.getName(), AppHarness.waitForStartedIntent("modify").getComponent().getClassName());

        // any other status closes the screen
        assertTrue(result(5, null).isFinishing());
    }

    /**
     * The validity range picker: start and end tabs, days from 1949-02-01 to 2100-12-31, and an end that is
     * not after the start (reversed or the same day) is refused with a toast and leaves the field as it was.
     */
    @Test
    public void dateRangeRule() {
        // Index 0 opens step 2 for the single pharmacy type; any type has the same validity field.
        QualificationBusinessInfoActivity business = QualificationScreens.openBusinessInfo(0);
        TitleEditView validity = QualificationScreens.field(business, R.id.ll_validity_credit_data);
        QualificationScreens.tap(validity);
        Dialog picker = QualificationScreens.shownDialog();
        // The enabled flag marks the active tab: start is enabled on opening, and after switching
        // to the end tab start is not.
        assertTrue(picker.findViewById(R.id.tv_start_time).isEnabled());
        assertFalse(picker.findViewById(R.id.tv_end_time).isEnabled());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.v_start_time).getVisibility());
        List<WheelView> w = QualificationScreens.wheels(picker);
        assertEquals(3, w.size());
        List<String> years = QualificationScreens.items(w.get(0));
        // Years run from 1949 to 2100, with each wheel item carrying its unit suffix.
        assertEquals("1949年", years.get(0));
        assertEquals("2100年", years.get(years.size() - 1));
        QualificationScreens.pick(w.get(0), "1949年");
        // Picking 1949 starts the month wheel at February, since the earliest day is 1949-02-01.
        assertEquals("2月", QualificationScreens.items(w.get(1)).get(0));
        // Cancel closes the picker without touching the field.
        QualificationScreens.tap(picker.findViewById(R.id.tv_cancel));
        assertFalse(picker.isShowing());

        // reversed
        QualificationScreens.pickRange(validity, new int[]{2030, 3, 1}, new int[]{2025, 3, 1});
        // An end before the start is refused with a toast, and the field keeps its earlier empty
        // text.
        assertEquals("结束日期不能小于等于开始日期", AppHarness.toast());
        assertEquals("", validity.getTextContent());
        // the same day
        QualificationScreens.pickRange(validity, new int[]{2030, 3, 1}, new int[]{2030, 3, 1});
        // The same day is refused too: the end must be strictly after the start.
        assertEquals("结束日期不能小于等于开始日期", AppHarness.toast());
        assertEquals("", validity.getTextContent());
        // one day later is a range
        QualificationScreens.pickRange(validity, new int[]{2030, 3, 1}, new int[]{2030, 3, 2});
        // One day later is enough, and the range is shown as start, 至, end.
        assertEquals("2030-03-01至2030-03-02", validity.getTextContent());
        // it opens again on the kept range: the end tab shows the end
        QualificationScreens.tap(validity);
        Dialog again = QualificationScreens.shownDialog();
        QualificationScreens.tap(again.findViewById(R.id.ll_end));
        List<WheelView> w2 = QualificationScreens.wheels(again);
        // Reopening starts from the kept range: on the end tab the day wheel's checked item is the
        // end's day, 2日.
        assertEquals("2日", QualificationScreens.items(w2.get(2)).get(w2.get(2).getCheckedItemPosition()));
        assertFalse(again.findViewById(R.id.tv_start_time).isEnabled());
    }

    /**
     * Builds the status screen with only the status extra when reason is null, so status 0 runs
     * with no reason extra at all and status 1 with an empty one.
     */
    private static QualificationResultActivity result(int status, String reason) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), QualificationResultActivity.class)
                .putExtra("qualification_status", status);
        if (reason != null) {
            in.putExtra("qualification_reason", reason);
        }
        return Robolectric.buildActivity(QualificationResultActivity.class, in).setup().get();
    }

    /**
     * Reads a TextView's text as a String; it throws if the id is not a TextView on that screen.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A local assertNull, since the static imports bring in only assertEquals, assertFalse,
     * assertNotNull and assertTrue.
     */
    private static void assertNull(Object o) {
        org.junit.Assert.assertNull(o);
    }
}
