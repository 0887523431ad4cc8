/*
 * Exercises the message centre against messages held in the ShopServer's state, reading
 * server-side unread counts through MessageModule.unread to see what each screen caused. Each test
 * starts a server and a session for u1001 through MemberScreens. openCenter reaches the centre
 * through the mine tab, and openType taps one type's row, checks the extras it sends, and launches
 * the details screen from that intent. Listing a type's messages marks them read on the server
 * page by page, while the centre's badges change only after 全部已读 or a pull to refresh. Tests add
 * their own messages or pictures to the server before opening any screen, so the first load
 * already sees them.
 */
package com.gy.app.member;

import static com.gy.app.member.MemberScreens.count;
import static com.gy.app.testing.AppHarness.expectStarted;
import static com.gy.app.testing.AppHarness.row;
import static com.gy.app.testing.AppHarness.rowText;
import static com.gy.app.member.MemberScreens.shown;
import static com.gy.app.testing.AppHarness.tap;
import static com.gy.app.testing.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.adapter.MessageDetailsAdapter;
import com.gy.app.adapter.MessageDetailsAdapterOther;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.MessageCenterActivity;
import com.gy.app.ui.MessageContentActivity;
import com.gy.app.ui.MessageDetailsActivity;
import com.gy.app.ui.MyCouponCenterActivity;
import com.gy.app.ui.SearchResultActivity;
import com.gy.backend.MessageModule;
import com.gy.backend.ShopServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/**
 * The message centre from the mine tab (unread count per type), one type's list (MessageDetailsActivity),
 * a message (MessageContentActivity) and its link, and "全部已读"; then the list's paging and a link into the
 * coupon centre.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    private ShopServer server;
    private MemberScreens screens;

    @Before
    public void setUp() {
        server = AppHarness.startServer();
        screens = MemberScreens.start(server, "u1001");
    }

    @After
    public void tearDown() {
        screens.closeAll();
        server.stop();
    }

    /**
     * A shown business badge is the sign that the unread counts have arrived; this relies on the
     * server holding unread BUSINESS messages, which every test here does.
     */
    private MessageCenterActivity openCenter() {
        MessageCenterActivity center = screens.openFromMine("消息中心", MessageCenterActivity.class);
        AppHarness.waitFor("unread counts", () -> shown(center, R.id.ll_business_bg));
        return center;
    }

    /**
     * row is the view id of a type's entry in the centre; the started intent is launched through
     * screens so that closeAll destroys it after the test.
     */
    private MessageDetailsActivity openType(MessageCenterActivity center, int row, String title, String code) {
        tap(center, row);
        Intent intent = expectStarted(MessageDetailsActivity.class);
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(code, intent.getStringExtra("messageTypeCode"));
        MessageDetailsActivity details = screens.launch(intent);
        assertEquals(title, text(details, R.id.tv_title));
        return details;
    }

    @Test
    public void readsOneTypeOpensAMessageAndMarksAllRead() {
        MessageCenterActivity center = openCenter();
        assertEquals("消息中心", text(center, R.id.tv_title));
        // newest message of each type, and its unread count; ACCOUNT has none unread
        assertEquals("2", text(center, R.id.tv_business_count));
        assertEquals("您的退货单RT1001已收到部分退货。", text(center, R.id.tv_business_content));
        assertEquals("1", text(center, R.id.tv_system_count));
        assertEquals("1", text(center, R.id.tv_order_count));
        assertEquals("您的企业资质已审核通过。", text(center, R.id.tv_acc_content));
        // With zero unread ACCOUNT messages the badge background is hidden while the newest
        // ACCOUNT text still shows.
        assertFalse(shown(center, R.id.ll_acc_bg));

        // 交易通知: newest first, plain rows; listing them reads them
        MessageDetailsActivity business = openType(center, R.id.ll_business, "交易通知", "BUSINESS");
        RecyclerView list = business.findViewById(R.id.recyclerView);
        AppHarness.waitFor("business messages", () -> count(list) == 3);
        // The adapter depends on the type: BUSINESS lists use MessageDetailsAdapterOther, while
        // SALES below uses MessageDetailsAdapter with a picture per row.
        assertTrue(list.getAdapter() instanceof MessageDetailsAdapterOther);
        assertEquals("退货处理中", rowText(list, 0, R.id.message_name));
        assertEquals("订单已发货", rowText(list, 1, R.id.message_name));
        assertEquals("订单待支付", rowText(list, 2, R.id.message_name));
        // The two unread business messages became read just by loading the list, before any row
        // was opened.
        assertEquals(0, MessageModule.unread(server.state(), "u1001", "BUSINESS"));

        // Row 2 is the oldest of the three, since the list runs newest first.
        tap(row(list, 2));
        Intent open = expectStarted(MessageContentActivity.class);
        MessageContentActivity content = screens.launch(open);
        assertEquals("订单待支付", text(content, R.id.tv_msg_title));
        assertEquals("您的订单202405010001尚未支付。", text(content, R.id.tv_content));
        // This message has no link, so the link view stays hidden.
        assertFalse(shown(content, R.id.tv_link));

        // 优惠促销: rows with a picture; the message's link opens the search it names
        MessageDetailsActivity sales = openType(center, R.id.ll_order, "优惠促销", "SALES");
        RecyclerView salesList = sales.findViewById(R.id.recyclerView);
        AppHarness.waitFor("sales messages", () -> count(salesList) == 1);
        assertTrue(salesList.getAdapter() instanceof MessageDetailsAdapter);
        tap(row(salesList, 0));
        MessageContentActivity promo = screens.launch(expectStarted(MessageContentActivity.class));
        assertEquals("感冒用药满减", text(promo, R.id.tv_msg_title));
        assertTrue(shown(promo, R.id.tv_link));
        // The link opens a search, with the term it names passed as the search_content extra.
        tap(promo, R.id.tv_link);
        assertEquals("感冒", expectStarted(SearchResultActivity.class).getStringExtra("search_content"));

        // 全部已读: the server reads every message and the badges go
        assertTrue(shown(center, R.id.ll_system_bg));
        tap(center, R.id.tv_clear);
        AppHarness.waitFor("badges gone", () -> !shown(center, R.id.ll_system_bg) && !shown(center, R.id.ll_order_bg)
                && !shown(center, R.id.ll_business_bg));
        // Each type code is checked on the server, so a type the centre does not show as a badge
        // is covered too.
        for (String type : new String[]{"OTHER", "BUSINESS", "SALES", "ACCOUNT"}) {
            assertEquals(type, 0, MessageModule.unread(server.state(), "u1001", type));
        }
    }

    /** A 优惠促销 row shows its message's own picture, a path on the site; bound next to one without, the placeholder. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void salesRowShowsTheMessagesPictureOrThePlaceholder() throws Exception {
        // A 1×1 picture of one known colour; Android reports that pixel as ARGB with full alpha,
        // 0xFFCC2233, which the real decoding of NATIVE graphics mode makes checkable.
        BufferedImage picture = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(0, 0, 0xCC2233);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        server.file("images/messages/m-sales.png", png.toByteArray(), "image/png");
        // The message sent here is newer and has no picture, so it becomes row 0 and the older
        // message that has one becomes row 1.
        MessageModule.send(server.state(), "u1001", "SALES", "新品到货", "本周新品");
        MessageDetailsActivity sales = openType(openCenter(), R.id.ll_order, "优惠促销", "SALES");
        RecyclerView list = sales.findViewById(R.id.recyclerView);
        AppHarness.waitFor("sales messages", () -> count(list) == 2);
        ImageView pic = row(list, 1).findViewById(R.id.pic);
        AppHarness.waitFor("the message's picture", () -> pic.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) pic.getDrawable()).getBitmap().getPixel(0, 0) == 0xFFCC2233);
        // the same row recycled for the newer message, which has no picture
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(1), 0);
        // The placeholder is a GradientDrawable of colour 0xFFEEEEEE, showing the recycled row
        // dropped the earlier bitmap.
        assertEquals(0xFFEEEEEE, ((GradientDrawable) pic.getDrawable()).getColor().getDefaultColor());
    }

    @Test
    public void pagesTenAtATimeAndFollowsACouponCentreLink() {
        // 12 new ACCOUNT messages plus the coupon message make 13 unread, alongside the one
        // already read ACCOUNT message on the server, for 14 in all.
        for (int i = 1; i <= 12; i++) {
            MessageModule.send(server.state(), "u1001", "ACCOUNT", "账户消息" + i, "第" + i + "条");
        }
        String pk = MessageModule.send(server.state(), "u1001", "ACCOUNT", "领券啦", "新券上架");
        JsonObject coupon = server.state().find("messages", "pk", pk);
        // A creation time one minute ahead makes this the newest message, so it heads the list and
        // its text shows in the centre.
        coupon.addProperty("createTime", System.currentTimeMillis() + 60000);
        coupon.addProperty("link", "/couponCenter");

        MessageCenterActivity center = openCenter();
        AppHarness.waitFor("account badge", () -> "13".equals(text(center, R.id.tv_acc_count)));
        assertEquals("新券上架", text(center, R.id.tv_acc_content));

        MessageDetailsActivity account = openType(center, R.id.ll_acc, "账户信息", "ACCOUNT");
        RecyclerView list = account.findViewById(R.id.recyclerView);
        // Loading the first page reads its 10 messages, leaving 13 - 10 = 3 unread.
        AppHarness.waitFor("first page", () -> count(list) == 10);
        assertEquals(3, MessageModule.unread(server.state(), "u1001", "ACCOUNT"));
        ((SmartRefreshLayout) account.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // The second page brings the remaining 4, giving 14 rows; the last, row 13, is the oldest
        // message, the one that was read from the start.
        AppHarness.waitFor("second page", () -> count(list) == 14);
        assertEquals("资质审核通过", rowText(list, 13, R.id.message_name));
        // Once both pages have loaded, every ACCOUNT message has been read.
        assertEquals(0, MessageModule.unread(server.state(), "u1001", "ACCOUNT"));

        // Row 0 is the coupon message, which is the newest because of its later creation time.
        tap(row(list, 0));
        MessageContentActivity content = screens.launch(expectStarted(MessageContentActivity.class));
        assertEquals("领券啦", text(content, R.id.tv_msg_title));
        tap(content, R.id.tv_link);
        expectStarted(MyCouponCenterActivity.class);

        // a pull on the centre shows the type as read now
        ((SmartRefreshLayout) center.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        AppHarness.waitFor("account read", () -> !shown(center, R.id.ll_acc_bg));
        // The system badge stays because only ACCOUNT messages were read in this test.
        assertTrue(shown(center, R.id.ll_system_bg));
    }
}
