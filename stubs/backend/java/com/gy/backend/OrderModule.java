package com.gy.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Orders: the order lists by status (also the refund/return lists and the counts of the mine tab, all on
 * api/orders), the order detail, cancel, buy again, pre-sale cancel and pre-refund. Data key "orders" (shaped as the seed
 * orders of shop-data.json, which may carry "consignments" as MyOrderFormDetailsBean.ConsignmentsBean).
 * A user sees the orders of its group (main account and sub-accounts) when it is the main account or has
 * viewOrdersPermissions, else only its own.
 */
public class OrderModule {
    static final int PAGE_SIZE = 10;
    private static final List<String> ORDER_KEYS = Arrays.asList("b2bCustomerData", "baseSubtotal", "canPreRefund",
            "code", "created", "deliveryAddress", "orderReviewCode", "paymentMode", "paymentTime", "preSaleActivity",
            "remarks", "status", "supplierName", "totalDiscounts", "totalPrice", "netDeliveryCost", "user",
            "appliedProductPromotions");
    private static final List<String> ENTRY_KEYS = Arrays.asList("basePrice", "discountedPrice", "effectiveFlag",
            "entryNumber", "isWishList", "product", "quantity", "updateable");

    static void register(ShopServer s) {
        s.route("api/orders", OrderModule::orders);
        s.route("api/order-detail", OrderModule::detail);
        s.route("api/submit-cancel", OrderModule::cancel);
        s.route("api/rebuy", OrderModule::rebuy);
        s.route("api/cancel-activity", OrderModule::cancelActivity);
        s.route("api/create-refund", OrderModule::createRefund);
    }

    // ---- routes ----

    /** {searchDayEnd, searchDayStart, selectedUser, status, text, page} -> MyOrderFormBean / refund / return list. */
    static Object orders(Call call) throws ApiError {
        JsonObject user = call.user();
        ShopState st = call.state();
        String status = call.str("status");
        String text = call.str("text").trim();
        int page = toInt(call.str("page"), 0);
        JsonObject datas = new JsonObject();
        if ("REFUND".equals(status)) {
            datas.add("searchPageData", pageData(AfterSaleModule.refundRows(st, user, text), page));
            return datas;
        }
        if ("REJECTED".equals(status)) {
            datas.add("searchPageData", pageData(AfterSaleModule.returnRows(st, user, text), page));
            return datas;
        }
        long from = dayStart(call.str("searchDayStart"), 0);
        long to = dayStart(call.str("searchDayEnd"), Long.MAX_VALUE - 86400000L) + 86400000L;
        String selectedUser = call.str("selectedUser");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : visibleOrders(st, user)) {
            long created = toLong(s(o, "created"));
            if (statusMatches(o, status) && created >= from && created < to
                    && (selectedUser.isEmpty() || selectedUser.equals(s(o, "uid"))) && textMatches(o, text)) {
                rows.add(orderView(st, o));
            }
        }
        datas.add("searchPageData", pageData(rows, page));
        datas.add("customUsers", customUsers(st, user));
        return datas;
    }

    /** {param: orderCode} -> MyOrderFormDetailsBean. */
    static Object detail(Call call) throws ApiError {
        JsonObject user = call.user();
        ShopState st = call.state();
        JsonObject o = visibleOrder(st, user, call.str("param"));
        JsonObject d = new JsonObject();
        d.add("orderData", orderView(st, o));
        JsonArray consignments = new JsonArray();
        JsonArray productAndConsignment = new JsonArray();
        for (JsonElement ce : arr(o, "consignments")) {
            JsonObject c = ce.getAsJsonObject();
            consignments.add(consignmentView(st, o, c));
            for (JsonElement ee : arr(c, "entries")) {
                JsonObject p = new JsonObject();
                p.addProperty("consignmentCode", s(c, "code"));
                p.addProperty("expiryDate", s(ee.getAsJsonObject(), "endDate"));
                p.addProperty("productCode", consignmentProduct(ee.getAsJsonObject()));
                productAndConsignment.add(p);
            }
        }
        d.add("consignments", consignments);
        d.add("customUsers", customUsers(st, user));
        d.add("productAndConsignmentList", productAndConsignment);
        JsonArray productAndRefund = new JsonArray();
        for (JsonElement ee : arr(o, "entries")) {
            String productCode = s(ee.getAsJsonObject().getAsJsonObject("product"), "code");
            int refunds = AfterSaleModule.refundsOf(st, s(o, "code"), null, productCode).size();
            int returns = AfterSaleModule.returnsOf(st, s(o, "code"), null, productCode).size();
            if (refunds + returns > 0) {
                JsonObject vo = new JsonObject();
                vo.add("refundOrders", blanks(refunds));
                vo.add("returnOrders", blanks(returns));
                JsonArray list = new JsonArray();
                list.add(vo);
                JsonObject p = new JsonObject();
                p.addProperty("orderCode", s(o, "code"));
                p.addProperty("productCode", productCode);
                p.add("refundAndReturnVOList", list);
                productAndRefund.add(p);
            }
        }
        d.add("productAndRefundVOList", productAndRefund);
        return d;
    }

    /** {param: orderCode}: only unpaid orders (CREATED, PRESALE) are cancelled; their stock and coupons are given back. */
    static Object cancel(Call call) throws ApiError {
        JsonObject user = call.user();
        ShopState st = call.state();
        JsonObject o = visibleOrder(st, user, call.str("param"));
        String code = statusCode(o);
        if (!"CREATED".equals(code) && !"PRESALE".equals(code)) {
            throw new ApiError("500", "订单当前状态不可取消");
        }
        setStatus(o, "CANCELLED");
        for (JsonElement ee : arr(o, "entries")) {
            JsonObject e = ee.getAsJsonObject();
            JsonObject p = CatalogModule.product(st, s(e.getAsJsonObject("product"), "code"));
            if (p != null) {
                p.addProperty("stock", CatalogModule.stock(p) + toInt(s(e, "quantity"), 0));
            }
        }
        for (JsonElement c : arr(o, "appliedCoupons")) {
            JsonObject coupon = st.find("coupons", "couponCode", c.getAsString());
            if (coupon != null && coupon.has("claimedBy")) {
                coupon.getAsJsonObject("claimedBy").addProperty(s(o, "uid"), "UNUSED");
            }
        }
        return new JsonObject();
    }

    /**
     * {param: orderCode} -> OrderFormAnotherListBean. A pre-sale order answers its product and quantity (the app
     * checks it out itself); any other order puts its entries back in the user's cart.
     */
    static Object rebuy(Call call) throws ApiError {
        JsonObject user = call.user();
        ShopState st = call.state();
        JsonObject o = visibleOrder(st, user, call.str("param"));
        JsonObject r = new JsonObject();
        JsonArray entries = arr(o, "entries");
        if (isPreSale(o) && entries.size() > 0) {
            JsonObject e = entries.get(0).getAsJsonObject();
            r.addProperty("preSaleActivity", true);
            r.addProperty("productCode", s(e.getAsJsonObject("product"), "code"));
            r.addProperty("quantity", s(e, "quantity"));
            return r;
        }
        for (boolean checkOnly : new boolean[]{true, false}) {
            for (JsonElement ee : entries) {
                JsonObject e = ee.getAsJsonObject();
                addToCart(st, user, s(e.getAsJsonObject("product"), "code"), toInt(s(e, "quantity"), 1), checkOnly);
            }
        }
        r.addProperty("preSaleActivity", false);
        return r;
    }

    /**
     * {orderCode, type}: "1" cancels the sign-up of a started pre-sale (PAYMENT_AUTHORIZED); "2" cancels a delayed,
     * refundable pre-sale order and refunds it. Both leave the order CANCELLED.
     */
    static Object cancelActivity(Call call) throws ApiError {
        JsonObject user = call.user();
        ShopState st = call.state();
        JsonObject o = visibleOrder(st, user, call.str("orderCode"));
        String type = call.str("type");
        JsonObject pre = o.has("preSaleActivity") && o.get("preSaleActivity").isJsonObject()
                ? o.getAsJsonObject("preSaleActivity") : null;
        String preStatus = pre != null && pre.has("status") && pre.get("status").isJsonObject()
                ? s(pre.getAsJsonObject("status"), "code") : "";
        String code = statusCode(o);
        if ("1".equals(type)) {
            if (!"STARTED".equals(preStatus) || !"PAYMENT_AUTHORIZED".equals(code)) {
                throw new ApiError("500", "当前订单不可取消报名");
            }
        } else if ("2".equals(type)) {
            boolean refundable = pre != null && pre.has("isRefundable") && pre.get("isRefundable").getAsBoolean();
            if (!"DELAYED".equals(preStatus) || !refundable
                    || !("PAYMENT_AUTHORIZED".equals(code) || "PAYMENT_CAPTURED".equals(code))) {
                throw new ApiError("500", "当前订单不可取消并退款");
            }
            AfterSaleModule.newRefund(st, o, null, null, 0, dec(o.getAsJsonObject("totalPrice"), "value"),
                    "预售延期退款", "", new JsonArray());
        } else {
            throw new ApiError("500", "参数错误");
        }
        setStatus(o, "CANCELLED");
        return new JsonObject();
    }

    /** {param: orderCode}: a pre-refund of the whole paid amount; message = the new refund's pk. */
    static Object createRefund(Call call) throws ApiError {
        JsonObject user = call.user();
        ShopState st = call.state();
        JsonObject o = visibleOrder(st, user, call.str("param"));
        if (!o.has("canPreRefund") || !o.get("canPreRefund").getAsBoolean()) {
            throw new ApiError("500", "该订单不可发起退款");
        }
        JsonObject refund = AfterSaleModule.newRefund(st, o, null, null, 0,
                dec(o.getAsJsonObject("totalPrice"), "value"), "预退款", "", new JsonArray());
        o.addProperty("canPreRefund", false);
        setStatus(o, "REJECTED");
        return Reply.of(new JsonObject()).message(s(refund, "pk"));
    }

    /** Adds to the user's cart (CartModule's cart): more of a product already there, else a new ticked entry. */
    static void addToCart(ShopState st, JsonObject user, String productCode, int quantity, boolean checkOnly)
            throws ApiError {
        JsonObject p = CatalogModule.product(st, productCode);
        if (p == null) {
            throw new ApiError("500", "商品已下架：" + productCode);
        }
        if (!CatalogModule.userSuppliers(st, user).contains(s(p, "supplierId"))) {
            throw new ApiError("500", "无采购关系，不能购买：" + s(p, "name"));
        }
        JsonObject cart = CartModule.cart(st, user);
        JsonObject entry = null;
        for (JsonObject e : CartModule.entries(cart)) {
            if (productCode.equals(s(e, "productCode"))) {
                entry = e;
            }
        }
        long have = entry == null ? 0 : CartModule.qty(entry);
        if (have + quantity > CatalogModule.stock(p)) {
            throw new ApiError("500", "库存不足：" + s(p, "name"));
        }
        if (checkOnly) {
            return;
        }
        if (entry == null) {
            int n = cart.get("nextEntry").getAsInt();
            cart.addProperty("nextEntry", n + 1);
            entry = new JsonObject();
            entry.addProperty("entryNumber", n);
            entry.addProperty("productCode", productCode);
            cart.getAsJsonArray("entries").add(entry);
        }
        entry.addProperty("quantity", have + quantity);
        entry.addProperty("selected", true);
    }

    // ---- views ----

    /** The order as MyOrderFormDetailsBean.OrderDataBean (internal keys left out, quantities from consignments). */
    static JsonObject orderView(ShopState st, JsonObject o) {
        JsonObject v = new JsonObject();
        for (String k : ORDER_KEYS) {
            if (o.has(k)) {
                v.add(k, o.get(k).deepCopy());
            }
        }
        if (!v.has("appliedProductPromotions") || !v.get("appliedProductPromotions").isJsonArray()) {
            v.add("appliedProductPromotions", new JsonArray());
        }
        JsonArray entries = new JsonArray();
        for (JsonElement ee : arr(o, "entries")) {
            JsonObject e = ee.getAsJsonObject();
            JsonObject ev = new JsonObject();
            for (String k : ENTRY_KEYS) {
                if (e.has(k)) {
                    ev.add(k, e.get(k).deepCopy());
                }
            }
            String productCode = s(e.getAsJsonObject("product"), "code");
            int qty = toInt(s(e, "quantity"), 0);
            int com = 0;
            int ship = 0;
            for (JsonElement ce : arr(o, "consignments")) {
                for (JsonElement ce2 : arr(ce.getAsJsonObject(), "entries")) {
                    JsonObject c = ce2.getAsJsonObject();
                    if (productCode.equals(consignmentProduct(c))) {
                        com += toInt(s(c, "deliverQuantity"), 0);
                        ship += toInt(s(c, "shippedQuantity"), 0);
                    }
                }
            }
            ev.addProperty("comQty", String.valueOf(com));
            ev.addProperty("unComQty", String.valueOf(qty - com));
            ev.addProperty("shipQty", String.valueOf(ship));
            ev.addProperty("unShipQty", String.valueOf(qty - ship));
            ev.addProperty("disContinue", e.has("disContinue") ? s(e, "disContinue") : "0");
            entries.add(ev);
        }
        v.add("entries", entries);
        return v;
    }

    /** A stored consignment as MyOrderFormDetailsBean.ConsignmentsBean, with canReturn and its after-sales. */
    static JsonObject consignmentView(ShopState st, JsonObject o, JsonObject c) {
        JsonObject v = new JsonObject();
        v.addProperty("code", s(c, "code"));
        v.addProperty("statusDisplay", c.has("statusDisplay") ? s(c, "statusDisplay") : "shipped");
        v.addProperty("canReturn", canReturn(o, c));
        JsonArray entries = new JsonArray();
        for (JsonElement ee : arr(c, "entries")) {
            JsonObject e = ee.getAsJsonObject();
            JsonObject ev = new JsonObject();
            for (String k : Arrays.asList("batchNo", "comQty", "deliverQuantity", "endDate", "quantity",
                    "shippedQuantity", "startDate", "targetDate", "unComQty")) {
                if (e.has(k)) {
                    ev.add(k, e.get(k).deepCopy());
                }
            }
            JsonObject product = new JsonObject();
            product.addProperty("code", consignmentProduct(e));
            JsonObject orderEntry = new JsonObject();
            orderEntry.add("product", product);
            ev.add("orderEntry", orderEntry);
            entries.add(ev);
        }
        v.add("entries", entries);
        v.add("refundOrders", blanks(AfterSaleModule.refundsOf(st, s(o, "code"), s(c, "code"), null).size()));
        v.add("returnOrders", blanks(AfterSaleModule.returnsOf(st, s(o, "code"), s(c, "code"), null).size()));
        return v;
    }

    /** Goods may be returned from a consignment of a received order unless the seed says otherwise. */
    static boolean canReturn(JsonObject o, JsonObject c) {
        if (c.has("canReturn")) {
            return c.get("canReturn").getAsBoolean();
        }
        String code = statusCode(o);
        return "APPROVED".equals(code) || "COMPLETED".equals(code) || "APPROVED_BY_MERCHANT".equals(code);
    }

    /** The group's users as MyOrderFormDetailsBean.CustomUsersBean {uid, name, name2, unionNo}. */
    static JsonArray customUsers(ShopState st, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject u : groupUsers(st, user)) {
            JsonObject c = new JsonObject();
            c.addProperty("uid", s(u, "uid"));
            c.addProperty("name", s(u, "name"));
            c.addProperty("name2", u.has("name2") ? s(u, "name2") : "");
            c.addProperty("unionNo", s(u, "unionNo"));
            out.add(c);
        }
        return out;
    }

    /** {results, pagination{currentPage, numberOfPages, pageSize, sort, totalNumberOfResults}} of one 0-based page. */
    static JsonObject pageData(List<JsonObject> rows, int page) {
        JsonArray results = new JsonArray();
        for (int i = page * PAGE_SIZE; i >= 0 && i < rows.size() && i < (page + 1) * PAGE_SIZE; i++) {
            results.add(rows.get(i));
        }
        JsonObject p = new JsonObject();
        p.addProperty("currentPage", String.valueOf(page));
        p.addProperty("numberOfPages", String.valueOf((rows.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        p.addProperty("pageSize", String.valueOf(PAGE_SIZE));
        p.addProperty("sort", "byDate");
        p.addProperty("totalNumberOfResults", String.valueOf(rows.size()));
        JsonObject d = new JsonObject();
        d.add("results", results);
        d.add("pagination", p);
        return d;
    }

    // ---- finding orders ----

    /** The uid of the group's main account. */
    static String mainUid(JsonObject user) {
        boolean main = !user.has("isMain") || user.get("isMain").getAsBoolean();
        return main || s(user, "parentUid").isEmpty() ? s(user, "uid") : s(user, "parentUid");
    }

    /** The main account and its sub-accounts. */
    static List<JsonObject> groupUsers(ShopState st, JsonObject user) {
        String main = mainUid(user);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (main.equals(s(u, "uid")) || main.equals(s(u, "parentUid"))) {
                out.add(u);
            }
        }
        return out;
    }

    /** The orders the user may see, newest first. */
    static List<JsonObject> visibleOrders(ShopState st, JsonObject user) {
        List<String> uids = new ArrayList<>();
        boolean wholeGroup = mainUid(user).equals(s(user, "uid"))
                || (user.has("viewOrdersPermissions") && user.get("viewOrdersPermissions").getAsBoolean());
        if (wholeGroup) {
            for (JsonObject u : groupUsers(st, user)) {
                uids.add(s(u, "uid"));
            }
        }
        uids.add(s(user, "uid"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (uids.contains(s(o, "uid"))) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> toLong(s(o, "created"))).reversed());
        return out;
    }

    /** The order with this code if the user may see it, else the error the app shows. */
    static JsonObject visibleOrder(ShopState st, JsonObject user, String code) throws ApiError {
        for (JsonObject o : visibleOrders(st, user)) {
            if (s(o, "code").equals(code)) {
                return o;
            }
        }
        throw new ApiError("500", "订单不存在");
    }

    /** Test helper: the stored order (not a copy) or null. */
    public static JsonObject order(ShopState st, String code) {
        return st.find("orders", "code", code);
    }

    /** Test helper: sets an order's status code. */
    public static void setStatus(JsonObject o, String code) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("type", code);
        o.add("status", status);
    }

    /**
     * Test helper: the order is paid and shipped in one consignment "<code>-a" holding every entry (status APPROVED,
     * 待收货); after-sales can then be applied for. Returns the order or null.
     */
    public static JsonObject ship(ShopState st, String code) {
        JsonObject o = order(st, code);
        if (o == null) {
            return null;
        }
        String now = String.valueOf(System.currentTimeMillis());
        if (s(o, "paymentTime").isEmpty()) {
            o.addProperty("paymentTime", now);
        }
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        JsonArray entries = new JsonArray();
        for (JsonElement ee : arr(o, "entries")) {
            JsonObject e = ee.getAsJsonObject();
            JsonObject product = new JsonObject();
            product.addProperty("code", s(e.getAsJsonObject("product"), "code"));
            JsonObject orderEntry = new JsonObject();
            orderEntry.add("product", product);
            JsonObject c = new JsonObject();
            c.addProperty("batchNo", "B" + day.replace("-", ""));
            for (String k : new String[]{"comQty", "deliverQuantity", "quantity", "shippedQuantity"}) {
                c.addProperty(k, s(e, "quantity"));
            }
            c.addProperty("unComQty", "0");
            c.addProperty("startDate", day);
            c.addProperty("endDate", s(e.getAsJsonObject("product"), "expiryDate"));
            c.addProperty("targetDate", day);
            c.add("orderEntry", orderEntry);
            entries.add(c);
        }
        JsonObject consignment = new JsonObject();
        consignment.addProperty("code", code + "-a");
        consignment.addProperty("statusDisplay", "shipped");
        consignment.add("entries", entries);
        JsonArray list = new JsonArray();
        list.add(consignment);
        o.add("consignments", list);
        setStatus(o, "APPROVED");
        return o;
    }

    static String statusCode(JsonObject o) {
        return o.has("status") && o.get("status").isJsonObject() ? s(o.getAsJsonObject("status"), "code") : "";
    }

    static boolean isPreSale(JsonObject o) {
        return "PRESALE".equals(statusCode(o)) || (o.has("preSaleActivity") && o.get("preSaleActivity").isJsonObject());
    }

    /** The tab filters: "" all, CREATED 待支付, PENDING_APPROVAL 待发货, APPROVED 待收货, COMPLETED, CANCELLING, PRESALE. */
    static boolean statusMatches(JsonObject o, String filter) {
        String code = statusCode(o);
        switch (filter) {
            case "":
                return true;
            case "PENDING_APPROVAL":
                return Arrays.asList("PENDING_APPROVAL", "CHECKED_VALID", "PAYMENT_NOT_VOIDED", "PAYMENT_CAPTURED")
                        .contains(code);
            case "COMPLETED":
                return "COMPLETED".equals(code) || "APPROVED_BY_MERCHANT".equals(code);
            case "CANCELLING":
                return "CANCELLING".equals(code) || "CANCELLED".equals(code);
            case "PRESALE":
                return isPreSale(o);
            default:
                return filter.equals(code);
        }
    }

    /** The search text matches the order code, the supplier or a product's name or code. */
    static boolean textMatches(JsonObject o, String text) {
        if (text.isEmpty() || s(o, "code").contains(text) || s(o, "supplierName").contains(text)) {
            return true;
        }
        for (JsonElement e : arr(o, "entries")) {
            JsonObject p = e.getAsJsonObject().getAsJsonObject("product");
            if (p != null && (s(p, "name").contains(text) || s(p, "code").contains(text))) {
                return true;
            }
        }
        return false;
    }

    /** The product code of a consignment entry (orderEntry.product.code or productCode). */
    static String consignmentProduct(JsonObject e) {
        if (e.has("orderEntry") && e.getAsJsonObject("orderEntry").has("product")) {
            return s(e.getAsJsonObject("orderEntry").getAsJsonObject("product"), "code");
        }
        return s(e, "productCode");
    }

    // ---- small JSON helpers (shared by the other modules) ----

    /** The field as a String ("" when absent or null). */
    static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement v = o.get(key);
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    /** The array under key (empty when absent). */
    static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static JsonArray blanks(int n) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < n; i++) {
            a.add(new JsonObject());
        }
        return a;
    }

    static int toInt(String v, int dflt) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static long toLong(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    static BigDecimal dec(JsonObject o, String key) {
        try {
            return new BigDecimal(s(o, key).replace(",", "").trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    /** {formattedValue: "¥1,234.50", value: "1234.50"}. */
    static JsonObject price(BigDecimal v) {
        JsonObject p = new JsonObject();
        p.addProperty("formattedValue", money(v));
        p.addProperty("value", v.setScale(2, RoundingMode.HALF_UP).toPlainString());
        return p;
    }

    static String money(BigDecimal v) {
        return "\u00A5" + new DecimalFormat("#,##0.00").format(v.setScale(2, RoundingMode.HALF_UP));
    }

    /** "yyyy-MM-dd" at 00:00 local time in millis, or dflt when empty or unreadable. */
    static long dayStart(String day, long dflt) {
        if (day == null || day.trim().isEmpty()) {
            return dflt;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(day.trim()).getTime();
        } catch (ParseException e) {
            return dflt;
        }
    }
}
