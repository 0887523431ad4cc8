package com.gy.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Home page, coupon centre row and pop-up, notices, qualification and terms gate, organisation and supplier choice.
 * Guests (no token) get the public parts of the home page.
 */
public class HomeModule {

    static void register(ShopServer s) {
        s.route("api/app-top-page", HomeModule::topPage);
        s.route("api/coupon-center", HomeModule::couponCenter);
        s.route("api/app-floors", HomeModule::floors);
        s.route("api/sale-products", call -> products(call, "saleProducts"));
        s.route("api/your-likes", call -> products(call, "yourLikes"));
        s.route("api/customer-price-stock", CatalogModule::priceStock);
        s.route("api/notice-by-user", HomeModule::noticeByUser);
        s.route("api/notice-list", HomeModule::noticeList);
        s.route("api/notice-detail", HomeModule::noticeDetail);
        s.route("api/popup", HomeModule::popup);
        s.route("api/receive-all-coupon-alt", HomeModule::receiveAll);
        s.route("api/hit-qualification", HomeModule::hitQualification);
        s.route("api/check-qualification", HomeModule::checkQualification);
        s.route("api/check-terms", call -> call.user().get("termsAgreed").getAsBoolean());
        s.route("api/agree-terms", HomeModule::agreeTerms);
        s.route("api/select-customer-group-page", HomeModule::orgPage);
        s.route("api/customer-reference", HomeModule::customerReference);
        s.route("api/select-group-and-reference", HomeModule::selectGroupAndReference);
        s.route("api/select-customer-group", HomeModule::selectCustomerGroup);
    }

    static String s(JsonObject o, String key) {
        return AccountModule.s(o, key);
    }

    static List<String> orgCodes(JsonObject user) {
        List<String> out = new ArrayList<>();
        if (user != null && user.has("orgCodes")) {
            for (JsonElement e : user.getAsJsonArray("orgCodes")) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    // ---- home page ----

    private static Object topPage(Call call) {
        ShopState st = call.state();
        JsonObject user = CatalogModule.optUser(call);
        JsonObject home = st.root().getAsJsonObject("home");
        JsonObject banner = new JsonObject();
        banner.add("elems", home.getAsJsonArray("banners").deepCopy());
        JsonArray elems = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("elems")) {
            JsonObject src = e.getAsJsonObject();
            JsonObject el = new JsonObject();
            el.addProperty("type", s(src, "type"));
            el.addProperty("hidden", false);
            el.addProperty("underlyImageSrc", s(src, "underlyImageSrc"));
            JsonArray items = new JsonArray();
            for (JsonElement ie : src.getAsJsonArray("items")) {
                JsonObject it = ie.getAsJsonObject();
                JsonObject item = new JsonObject();
                for (String k : new String[]{"name", "imageSrc", "link", "underlyImageSrc"}) {
                    item.addProperty(k, s(it, k));
                }
                for (String k : new String[]{"beginDate", "endDate"}) {
                    String v = s(it, k);
                    item.addProperty(k, v.matches("\\d+") ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                            java.util.Locale.CHINA).format(new java.util.Date(Long.parseLong(v))) : v);
                }
                item.addProperty("hidden", false);
                JsonArray list = new JsonArray();
                if (it.has("products")) {
                    for (JsonElement c : it.getAsJsonArray("products")) {
                        JsonObject p = CatalogModule.product(st, c.getAsString());
                        if (p != null) {
                            list.add(CatalogModule.productView(st, p, user));
                        }
                    }
                }
                item.add("productList", list);
                items.add(item);
            }
            el.add("items", items);
            elems.add(el);
        }
        JsonObject data = new JsonObject();
        data.addProperty("background", s(home, "background"));
        data.add("elems", elems);
        JsonObject floor = new JsonObject();
        JsonArray pks = new JsonArray();
        for (JsonElement f : home.getAsJsonArray("floors")) {
            pks.add(s(f.getAsJsonObject(), "pk"));
        }
        floor.add("floorPks", pks);
        JsonObject out = new JsonObject();
        out.add("banner", banner);
        out.add("data", data);
        out.add("floor", floor);
        return out;
    }

    /** {param: JSON text of the floor pks} -> List<Floors>. */
    private static Object floors(Call call) {
        ShopState st = call.state();
        JsonObject user = CatalogModule.optUser(call);
        List<String> wanted = new ArrayList<>();
        String param = call.param("param");
        if (param != null && !param.isEmpty()) {
            JsonElement pks = JsonParser.parseString(param);
            if (pks.isJsonArray()) {
                for (JsonElement e : pks.getAsJsonArray()) {
                    wanted.add(e.getAsString());
                }
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : st.root().getAsJsonObject("home").getAsJsonArray("floors")) {
            JsonObject f = e.getAsJsonObject();
            if (!wanted.contains(s(f, "pk"))) {
                continue;
            }
            JsonObject x = new JsonObject();
            for (String k : new String[]{"pk", "floorBannerName", "floorBannerSrc", "floorBannerUrl"}) {
                x.addProperty(k, s(f, k));
            }
            x.addProperty("floorBannerCode", s(f, "pk"));
            x.add("productData", CatalogModule.resultViews(st, f.getAsJsonArray("products"), user));
            x.add("defineProducts", new JsonArray());
            out.add(x);
        }
        return out;
    }

    private static Object products(Call call, String key) {
        ShopState st = call.state();
        return CatalogModule.resultViews(st, st.root().getAsJsonObject("home").getAsJsonArray(key), CatalogModule.optUser(call));
    }

    // ---- coupons ----

    /** The user's claim state of a coupon: NOT_CLAIMED, UNUSED, USED; EXPIRED after its end date. */
    static String claim(JsonObject coupon, JsonObject user) {
        if (coupon.get("endDate").getAsLong() < System.currentTimeMillis()) {
            return "EXPIRED";
        }
        JsonObject by = coupon.getAsJsonObject("claimedBy");
        if (user == null || by == null || !by.has(s(user, "uid"))) {
            return "NOT_CLAIMED";
        }
        return by.get(s(user, "uid")).getAsString();
    }

    /** Coupons of the suppliers the user buys from (all for a guest), not expired. */
    static List<JsonObject> visibleCoupons(ShopState st, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        java.util.Set<String> sups = CatalogModule.userSuppliers(st, user);
        for (JsonElement e : st.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if ((user == null || sups.contains(s(c, "supplierId"))) && !"EXPIRED".equals(claim(c, user))) {
                out.add(c);
            }
        }
        return out;
    }

    static String supplierName(ShopState st, String id) {
        return s(st.find("suppliers", "supplierId", id), "name");
    }

    /** A coupon as MyCouponCenterBean; status NOT_CLAIMED / CLAIMED (unused) / USED / EXPIRED. */
    static JsonObject centerView(ShopState st, JsonObject c, JsonObject user) {
        String claim = claim(c, user);
        JsonObject x = new JsonObject();
        x.addProperty("couponId", s(c, "couponId"));
        x.addProperty("name", s(c, "name"));
        x.addProperty("description", s(c, "description"));
        x.addProperty("startDate", c.get("startDate").getAsLong());
        x.addProperty("endDate", c.get("endDate").getAsLong());
        x.addProperty("startDateStr", CatalogModule.date(c.get("startDate").getAsLong()));
        x.addProperty("endDateStr", CatalogModule.date(c.get("endDate").getAsLong()));
        x.addProperty("isDiscount", c.get("isDiscount").getAsBoolean());
        x.addProperty("isShow", true);
        x.addProperty("status", "UNUSED".equals(claim) ? "CLAIMED" : claim);
        x.addProperty("supplier", supplierName(st, s(c, "supplierId")));
        x.addProperty("url", s(c, "url"));
        x.addProperty("value", CatalogModule.money(s(c, "value")).doubleValue());
        return x;
    }

    private static Object couponCenter(Call call) {
        ShopState st = call.state();
        JsonObject user = CatalogModule.optUser(call);
        JsonArray out = new JsonArray();
        for (JsonObject c : visibleCoupons(st, user)) {
            out.add(centerView(st, c, user));
        }
        return out;
    }

    /** [{type:"coupon", data:[pop-up coupons with status]}]; empty for a guest. */
    private static Object popup(Call call) {
        ShopState st = call.state();
        JsonObject user = CatalogModule.optUser(call);
        JsonArray out = new JsonArray();
        if (user == null) {
            return out;
        }
        JsonArray data = new JsonArray();
        for (JsonObject c : visibleCoupons(st, user)) {
            if (!c.has("popup") || !c.get("popup").getAsBoolean()) {
                continue;
            }
            JsonObject x = new JsonObject();
            x.addProperty("couponId", s(c, "couponId"));
            x.addProperty("name", s(c, "name"));
            x.addProperty("description", s(c, "description"));
            x.addProperty("startDate", String.valueOf(c.get("startDate").getAsLong()));
            x.addProperty("endDate", String.valueOf(c.get("endDate").getAsLong()));
            x.addProperty("startDateStr", CatalogModule.date(c.get("startDate").getAsLong()));
            x.addProperty("endDateStr", CatalogModule.date(c.get("endDate").getAsLong()));
            x.addProperty("isDiscount", c.get("isDiscount").getAsBoolean());
            String claim = claim(c, user);
            x.addProperty("status", "UNUSED".equals(claim) ? "CLAIMED" : claim);
            x.addProperty("numberOfReceived", "NOT_CLAIMED".equals(claim) ? 0 : 1);
            x.addProperty("receiveUrl", "");
            x.addProperty("url", s(c, "url"));
            x.addProperty("value", CatalogModule.money(s(c, "value")).floatValue());
            data.add(x);
        }
        JsonObject group = new JsonObject();
        group.addProperty("type", "coupon");
        group.add("data", data);
        out.add(group);
        return out;
    }

    /** Claims the coupons named in "a,b,c" for the user; an unknown or expired one is an error. */
    static int claimCoupons(ShopState st, JsonObject user, String ids) throws ApiError {
        int n = 0;
        for (String id : ids.split(",")) {
            id = id.trim();
            if (id.isEmpty()) {
                continue;
            }
            JsonObject c = st.find("coupons", "couponId", id);
            if (c == null || "EXPIRED".equals(claim(c, user))) {
                throw new ApiError("500", "优惠券不存在或已过期");
            }
            if ("NOT_CLAIMED".equals(claim(c, user))) {
                if (!c.has("claimedBy")) {
                    c.add("claimedBy", new JsonObject());
                }
                c.getAsJsonObject("claimedBy").addProperty(s(user, "uid"), "UNUSED");
                n++;
            }
        }
        return n;
    }

    private static Object receiveAll(Call call) throws ApiError {
        JsonObject user = call.user();
        String ids = call.str("couponIds");
        if (ids.trim().isEmpty()) {
            throw new ApiError("500", "请选择优惠券");
        }
        claimCoupons(call.state(), user, ids);
        return true;
    }

    // ---- notices ----

    /** Notices the user sees: platform (gpc) ones and those of the selected supplier; newest first. */
    private static List<JsonObject> notices(ShopState st, JsonObject user, String pageType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("notices")) {
            JsonObject n = e.getAsJsonObject();
            boolean supplier = "supplier".equals(s(n, "pageType"));
            if (supplier && (user == null || !s(n, "supplierId").equals(s(user, "selectedSupplier")))) {
                continue;
            }
            if (pageType == null || pageType.equals(s(n, "pageType"))) {
                out.add(n);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject n) -> n.get("releaseDate").getAsLong()).reversed());
        return out;
    }

    private static JsonObject noticeView(JsonObject n) {
        JsonObject x = new JsonObject();
        x.addProperty("pk", s(n, "pk"));
        x.addProperty("title", s(n, "title"));
        x.addProperty("releaseDate", n.get("releaseDate").getAsLong());
        return x;
    }

    private static Object noticeByUser(Call call) {
        JsonArray out = new JsonArray();
        for (JsonObject n : notices(call.state(), CatalogModule.optUser(call), null)) {
            out.add(noticeView(n));
        }
        return out;
    }

    /** {page} -> {supplier:{results,pagination}, gpc:{results,pagination}}. */
    private static Object noticeList(Call call) throws ApiError {
        JsonObject user = call.user();
        int page = CatalogModule.page(call);
        JsonObject out = new JsonObject();
        for (String type : new String[]{"supplier", "gpc"}) {
            List<JsonObject> all = notices(call.state(), user, type);
            JsonArray results = new JsonArray();
            for (int i = page * CatalogModule.PAGE_SIZE; i < all.size() && i < (page + 1) * CatalogModule.PAGE_SIZE; i++) {
                results.add(noticeView(all.get(i)));
            }
            JsonObject block = new JsonObject();
            block.add("results", results);
            JsonObject pagination = new JsonObject();
            pagination.addProperty("totalNumberOfResults", all.size());
            block.add("pagination", pagination);
            out.add(type, block);
        }
        return out;
    }

    /** {pk} -> {pk, title, content, releaseDate, supplierName}. */
    private static Object noticeDetail(Call call) throws ApiError {
        JsonObject n = call.state().find("notices", "pk", call.str("pk"));
        if (n == null) {
            throw new ApiError("500", "公告不存在");
        }
        JsonObject x = noticeView(n);
        x.addProperty("content", s(n, "content"));
        x.addProperty("supplierName", supplierName(call.state(), s(n, "supplierId")));
        return x;
    }

    // ---- qualification and terms ----

    static String qualification(JsonObject user) {
        JsonObject q = user.getAsJsonObject("qualification");
        return q == null ? "NONE" : s(q, "status");
    }

    /** true = the user has not submitted a qualification yet; so is a guest (no token). An unknown token is refused. */
    private static Object hitQualification(Call call) throws ApiError {
        return call.token() == null || "NONE".equals(qualification(call.user()));
    }

    /** {checkPk, status: "" (approved) | UNAPPROVAL | CLOSED, rejectReason}. */
    private static Object checkQualification(Call call) throws ApiError {
        JsonObject u = call.user();
        JsonObject q = u.getAsJsonObject("qualification");
        String status = qualification(u);
        JsonObject x = new JsonObject();
        x.addProperty("checkPk", s(q, "checkPk"));
        x.addProperty("status", "APPROVED".equals(status) ? "" : status);
        x.addProperty("rejectReason", s(q, "rejectReason"));
        return x;
    }

    private static Object agreeTerms(Call call) throws ApiError {
        JsonObject u = call.user();
        u.addProperty("termsAgreed", true);
        return true;
    }

    // ---- organisation and supplier ----

    /** {selectValue: selected org code, list:[{code,name}]}. */
    private static Object orgPage(Call call) throws ApiError {
        JsonObject u = call.user();
        JsonArray list = new JsonArray();
        for (String code : orgCodes(u)) {
            JsonObject org = call.state().find("organisations", "code", code);
            JsonObject x = new JsonObject();
            x.addProperty("code", code);
            x.addProperty("name", s(org, "name"));
            list.add(x);
        }
        JsonObject out = new JsonObject();
        out.addProperty("selectValue", s(u, "selectedOrg"));
        out.add("list", list);
        return out;
    }

    private static JsonObject ownOrg(Call call, JsonObject u, String code) throws ApiError {
        if (!orgCodes(u).contains(code)) {
            throw new ApiError("500", "机构不存在");
        }
        return call.state().find("organisations", "code", code);
    }

    /** {param: orgCode} -> {selectValue: selected supplier, list:[{supplierId,name,simpleName,rootUid,url,qty}]}. */
    private static Object customerReference(Call call) throws ApiError {
        JsonObject u = call.user();
        JsonObject org = ownOrg(call, u, call.str("param"));
        JsonArray list = new JsonArray();
        String selected = "";
        for (JsonElement e : org.getAsJsonArray("suppliers")) {
            JsonObject sup = call.state().find("suppliers", "supplierId", e.getAsString());
            JsonObject x = new JsonObject();
            x.addProperty("supplierId", s(sup, "supplierId"));
            x.addProperty("name", s(sup, "name"));
            x.addProperty("simpleName", s(sup, "simpleName"));
            x.addProperty("rootUid", s(org, "rootUid"));
            x.addProperty("url", s(sup, "url"));
            x.addProperty("qty", CartModule.cartCount(call.state(), u, s(sup, "supplierId")));
            boolean sel = s(org, "code").equals(s(u, "selectedOrg")) && s(sup, "supplierId").equals(s(u, "selectedSupplier"));
            x.addProperty("select", sel);
            if (sel) {
                selected = s(sup, "supplierId");
            }
            list.add(x);
        }
        if (selected.isEmpty() && list.size() > 0) {
            selected = s(list.get(0).getAsJsonObject(), "supplierId");
        }
        JsonObject out = new JsonObject();
        out.addProperty("selectValue", selected);
        out.add("list", list);
        return out;
    }

    /** {param:{rootUid: org code, supplierId}}. */
    private static Object selectGroupAndReference(Call call) throws ApiError {
        JsonObject u = call.user();
        JsonElement p = call.jsonObject().get("param");
        if (p == null || !p.isJsonObject()) {
            throw new ApiError("500", "参数错误");
        }
        JsonObject org = ownOrg(call, u, s(p.getAsJsonObject(), "rootUid"));
        String supplier = s(p.getAsJsonObject(), "supplierId");
        boolean found = false;
        for (JsonElement e : org.getAsJsonArray("suppliers")) {
            found |= e.getAsString().equals(supplier);
        }
        if (!found) {
            throw new ApiError("500", "供应商不存在");
        }
        u.addProperty("selectedOrg", s(org, "code"));
        u.addProperty("selectedSupplier", supplier);
        return null;
    }

    /** {param: orgCode}: switches the organisation (its first supplier unless the current one belongs to it). */
    private static Object selectCustomerGroup(Call call) throws ApiError {
        JsonObject u = call.user();
        JsonObject org = ownOrg(call, u, call.str("param"));
        boolean keep = false;
        for (JsonElement e : org.getAsJsonArray("suppliers")) {
            keep |= e.getAsString().equals(s(u, "selectedSupplier"));
        }
        u.addProperty("selectedOrg", s(org, "code"));
        if (!keep) {
            u.addProperty("selectedSupplier", org.getAsJsonArray("suppliers").get(0).getAsString());
        }
        return null;
    }
}
