package com.gy.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.gy.backend.OrderModule.s;

/**
 * My coupons: claim one in the coupon centre and the my-coupon lists (MyCouponBean: couponcenter = still
 * claimable, created = claimed and unused, used, expired). Reads and changes the state's "coupons"
 * [{couponId, couponCode, name, supplierId, value, isDiscount, startDate, endDate (millis), description, url,
 * claimedBy{uid: UNUSED|USED}}].
 */
public class CouponModule {
    static void register(ShopServer s) {
        s.route("api/receive-coupon", CouponModule::receive);
        s.route("api/my-coupons", CouponModule::myCoupons);
    }

    /** {couponId}: the user claims the coupon. */
    static Object receive(Call call) throws ApiError {
        JsonObject user = call.user();
        JsonObject c = call.state().find("coupons", "couponId", call.str("couponId"));
        if (c == null) {
            throw new ApiError("500", "优惠券不存在");
        }
        if (expired(c)) {
            throw new ApiError("500", "优惠券已过期");
        }
        if (!c.has("claimedBy") || !c.get("claimedBy").isJsonObject()) {
            c.add("claimedBy", new JsonObject());
        }
        JsonObject claimed = c.getAsJsonObject("claimedBy");
        if (claimed.has(s(user, "uid"))) {
            throw new ApiError("500", "您已领取过该优惠券");
        }
        claimed.addProperty(s(user, "uid"), "UNUSED");
        return new JsonObject();
    }

    /** MyCouponBean {couponcenter, created, used, expired} of the user. */
    static Object myCoupons(Call call) throws ApiError {
        JsonObject user = call.user();
        String uid = s(user, "uid");
        JsonArray center = new JsonArray();
        JsonArray created = new JsonArray();
        JsonArray used = new JsonArray();
        JsonArray expired = new JsonArray();
        for (JsonElement e : call.state().list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject claimed = c.has("claimedBy") && c.get("claimedBy").isJsonObject()
                    ? c.getAsJsonObject("claimedBy") : new JsonObject();
            String mine = s(claimed, uid);
            if (mine.isEmpty()) {
                if (!expired(c)) {
                    center.add(view(call.state(), c, "UNCLAIMED"));
                }
            } else if ("USED".equals(mine)) {
                used.add(view(call.state(), c, "USED"));
            } else if (expired(c)) {
                expired.add(view(call.state(), c, "EXPIRED"));
            } else {
                created.add(view(call.state(), c, "CLAIMED"));
            }
        }
        JsonObject d = new JsonObject();
        d.add("couponcenter", center);
        d.add("created", created);
        d.add("expired", expired);
        d.add("used", used);
        return d;
    }

    /** One coupon as MyCouponBean's element: dates as yyyy.MM.dd, supplier by name. */
    static JsonObject view(ShopState st, JsonObject c, String status) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"couponId", "couponCode", "name", "description", "url"}) {
            v.addProperty(k, s(c, k));
        }
        v.addProperty("startDate", day(s(c, "startDate")));
        v.addProperty("endDate", day(s(c, "endDate")));
        v.addProperty("value", OrderModule.dec(c, "value").doubleValue());
        v.addProperty("isDiscount", MineModule.flag(c, "isDiscount"));
        JsonObject sup = st.find("suppliers", "supplierId", s(c, "supplierId"));
        v.addProperty("supplier", sup == null ? "" : s(sup, "name"));
        v.addProperty("status", status);
        return v;
    }

    static boolean expired(JsonObject c) {
        long end = OrderModule.toLong(s(c, "endDate"));
        return end > 0 && end < System.currentTimeMillis();
    }

    private static String day(String millis) {
        long t = OrderModule.toLong(millis);
        return t == 0 ? millis : new SimpleDateFormat("yyyy.MM.dd").format(new Date(t));
    }
}
