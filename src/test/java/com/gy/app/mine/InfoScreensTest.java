/*
 * Robolectric tests of the mine tab's read-only screens, run as user u1001 except the last test,
 * which uses u1002. Each screen is launched directly and checked against the test server's seeded
 * data. Because the loads are asynchronous, each check first waits on a list count, a text or a
 * click listener. The organisation reply shows up as a sticky AgencyInformationBean on EventBus;
 * for that reason tearDown clears all sticky events, and one test steps the lifecycle by hand so
 * the reply lands early or while the screen is stopped.
 */
package com.gy.app.mine;

import static com.gy.app.testing.AppHarness.expectStarted;
import static com.gy.app.mine.MineScreens.login;
import static com.gy.app.testing.AppHarness.rowText;
import static com.gy.app.testing.AppHarness.tap;
import static com.gy.app.testing.AppHarness.text;
import static com.gy.app.testing.AppHarness.waitForToast;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.bean.AgencyInformationBean;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.AddressListActivity;
import com.gy.app.ui.AgencyInformationActivity;
import com.gy.app.ui.CertificationActivity;
import com.gy.app.ui.SalesmanMessageActivity;
import com.gy.app.ui.SeeImageActivity;
import com.gy.backend.ShopServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The read-only screens: delivery addresses, the organisation's info in three tabs, the
 * platform's licences (images from the site address, not a fixed host) and the salesmen of the suppliers.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = MineScreens.start();
        // Every test starts logged in as u1001, whose data the assertions below expect.
        login(server, "u1001");
    }

    @After
    public void tearDown() {
        // Sticky events live on the process-wide default bus, so clearing them stops a later
        // test's screen from receiving this test's organisation at once.
        EventBus.getDefault().removeAllStickyEvents();
        MineScreens.stop(server);
    }

    @Test
    public void listsTheGroupsAddressesDefaultFirstAndReloadsOnPull() {
        // setup runs create, start, postCreate, resume and visible, so the screen is fully shown
        // before the asserts.
        AddressListActivity screen = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Waits for at least 2 rows, because the rows arrive asynchronously after the screen is
        // shown.
        AppHarness.waitFor("addresses", () -> list.getAdapter().getItemCount() >= 2);
        assertEquals("收货地址", text(screen, R.id.tv_title));
        // The default address is row 0, and its contact and street fill the row's three fields.
        assertEquals("张三", rowText(list, 0, R.id.tvName));
        assertEquals("13800000001", rowText(list, 0, R.id.tvPhone));
        assertEquals("浙江省杭州市西湖区文三路100号示例大药房", rowText(list, 0, R.id.tvMyAddressAddress));
        assertEquals("浙江省杭州市滨江区江南大道200号示例仓库", rowText(list, 1, R.id.tvMyAddressAddress));

        // a new address on the server shows after a pull to refresh
        JsonObject added = new JsonObject();
        added.addProperty("uid", "u1001");
        added.addProperty("firstName", "李仓管");
        added.addProperty("cellphone", "13900000055");
        added.addProperty("streetname", "浙江省杭州市余杭区仓前街道1号");
        // Not a default address, so after the pull it is expected after the two seeded ones, at
        // index 2.
        added.addProperty("defaultAddress", false);
        server.state().list("addresses").add(added);
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = screen.findViewById(R.id.smart_refreshLayout);
        refresh.autoRefresh();
        // Waits for both the count and the name, since the list can have three rows before the new
        // row is bound.
        AppHarness.waitFor("three addresses", () -> list.getAdapter().getItemCount() >= 3
                && "李仓管".equals(rowText(list, 2, R.id.tvName)));
    }

    @Test
    public void showsTheOrganisationInThreeTabs() {
        AgencyInformationActivity screen = Robolectric.buildActivity(AgencyInformationActivity.class).setup().get();
        // The first tab's text shows that the organisation reply has arrived and been bound.
        AppHarness.waitFor("basic info", () -> "示例大药房连锁有限公司".equals(text(screen, R.id.tv_enterprise_name)));
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("基本信息", tabs.getTabAt(0).getText().toString());
        assertEquals("工商信息", tabs.getTabAt(1).getText().toString());
        assertEquals("资质信息", tabs.getTabAt(2).getText().toString());
        assertEquals("零售-连锁总部", text(screen, R.id.tv_enterprise_type));
        assertEquals("文三路100号", text(screen, R.id.tv_enterprise_address_details));
        assertEquals("营利性", text(screen, R.id.tv_management_properties));
        assertEquals("13800000001", text(screen, R.id.tv_linkman_phone));

        ViewPager pager = screen.findViewById(R.id.viewPager);
        tap(tabs.getTabAt(1).view);
        // Tapping the tab view moves the pager at once, so no wait is needed before this check.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView business = pagerList(pager, 1);
        // Each tab's list fills from the same reply, so this waits for its own rows.
        AppHarness.waitFor("business licences", () -> business.getAdapter().getItemCount() == 2);
        assertEquals("营业执照照片", rowText(business, 0, R.id.tv_name));
        assertEquals("91330106MA2AAAAA01", rowText(business, 0, R.id.tv_code));
        assertEquals("法人委托书及受托人身份证", rowText(business, 1, R.id.tv_name));

        tap(tabs.getTabAt(2).view);
        RecyclerView licences = pagerList(pager, 2);
        AppHarness.waitFor("trade licences", () -> licences.getAdapter().getItemCount() == 1);
        assertEquals("药品经营许可证", rowText(licences, 0, R.id.tv_name));
        assertEquals("浙AA5710001", rowText(licences, 0, R.id.tv_code));
    }

    /**
     * The organisation fills the tabs though its reply comes before the tabs are laid out, and it
     * is kept when it comes while the screen is stopped.
     */
    @Test
    public void organisationArrivingEarlyOrWhileStoppedIsShown() {
        // The reply is meant to land before resume, while no tab has been laid out.
        ActivityController<AgencyInformationActivity> early = Robolectric.buildActivity(AgencyInformationActivity.class)
                .create().start().postCreate(null);
        AppHarness.waitFor("organisation", () -> EventBus.getDefault().getStickyEvent(AgencyInformationBean.class) != null);
        // Resuming and showing the screen lays out the pager, whose tabs must then show the
        // organisation that arrived early.
        ViewPager pager = early.resume().visible().get().findViewById(R.id.viewPager);
        assertEquals(2, pagerList(pager, 1).getAdapter().getItemCount());
        assertEquals(1, pagerList(pager, 2).getAdapter().getItemCount());
        early.pause().stop().destroy();

        // a reply on its own thread, landing while the screen is stopped, crashes nothing
        RxJavaPlugins.setIoSchedulerHandler(null);
        List<Throwable> crashes = new ArrayList<>();
        // RxJava errors that reach the global handler are collected here instead of thrown, so the
        // assertion below can see them.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // Delays the organisation reply by 1000 ms so it arrives only after the screen has
        // stopped.
        server.delay("api/my-customer-group", 1000);
        ActivityController<AgencyInformationActivity> late = Robolectric.buildActivity(AgencyInformationActivity.class).setup();
        // The screen is stopped and its state saved before the delayed reply lands; after
        // saveInstanceState, Android no longer allows fragment transactions.
        late.pause().stop().saveInstanceState(new Bundle());
        AppHarness.waitFor("organisation", () -> EventBus.getDefault().getStickyEvent(AgencyInformationBean.class) != null);
        // An empty list means the late reply raised no error.
        assertEquals("[]", crashes.toString());
        late.restart().resume();
        // Restarting and resuming shows the organisation that arrived while the screen was
        // stopped.
        assertEquals("示例大药房连锁有限公司", text(late.get(), R.id.tv_enterprise_name));
        assertEquals(2, pagerList(late.get().findViewById(R.id.viewPager), 1).getAdapter().getItemCount());
    }

    /** The list of the pager's page (its fragment, as the adapter hands it out). */
    private static RecyclerView pagerList(ViewPager pager, int page) {
        // Relies on getItem returning the fragment already shown in the pager, whose view must
        // already exist.
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void showsPlatformLicencesFromTheSiteAddress() throws IOException {
        CertificationActivity screen = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        assertEquals("平台资质", text(screen, R.id.tv_title));
        // the rows open only once the licences arrived
        AppHarness.waitFor("licences", () -> screen.findViewById(R.id.rl_one).hasOnClickListeners());
        tap(screen, R.id.rl_one);
        String url = expectStarted(SeeImageActivity.class).getStringExtra("url");
        // The image URL is built from the test server's base URL, not from a fixed host.
        assertEquals(server.baseUrl() + "images/certs/trading-certificate.png", url);
        HttpURLConnection image = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, image.getResponseCode());
        // The server really serves that address as a PNG with status 200, not just a URL string.
        assertEquals("image/png", image.getContentType());
        image.disconnect();
        tap(screen, R.id.rl_two);
        assertEquals(server.baseUrl() + "images/certs/certificate-info.png",
                expectStarted(SeeImageActivity.class).getStringExtra("url"));
        tap(screen, R.id.rl_three);
        assertEquals(server.baseUrl() + "images/certs/ylqx-beian.png",
                expectStarted(SeeImageActivity.class).getStringExtra("url"));
    }

    @Test
    public void listsTheSalesmenOfTheSuppliers() {
        SalesmanMessageActivity screen = Robolectric.buildActivity(SalesmanMessageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        AppHarness.waitFor("salesmen", () -> list.getAdapter().getItemCount() > 0);
        // S01 serves both organisations, S02 has no salesman
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("陈业务", rowText(list, 0, R.id.tv_salesmanName));
        assertEquals("13900000011", rowText(list, 0, R.id.tv_salesmanPhone));
        assertEquals("陈业务", rowText(list, 1, R.id.tv_salesmanName));
    }

    @Test
    public void organisationInfoOfAnUncertifiedUserTellsTheServersReason() {
        // Switches the session to u1002, who has not finished certification, replacing the u1001
        // login from setUp.
        login(server, "u1002");
        AgencyInformationActivity screen = Robolectric.buildActivity(AgencyInformationActivity.class).setup().get();
        waitForToast("您还未完成资质认证");
        // The server's refusal is shown only as a toast, so the name field stays empty.
        assertEquals("", text(screen, R.id.tv_enterprise_name));
    }
}
