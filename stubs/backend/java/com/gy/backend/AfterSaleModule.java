package com.gy.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * After-sales and reviews: eligibility of a consignment for a refund (售后) or a return (退货), the refund
 * form's submit, refund/return details and an entry's after-sale history, the order review page, review photos and
 * the review itself. Data keys: "refunds" [{pk, uid, orderCode, consignmentCode, productCode, quantity, amount,
 * reason{code,name}, status{code,name}, description, images[{url,code}], creationTime, modifiedTime, logisticsCsID,
 * gpcCustomerName, paymentCode, abortReason}], "returns" [{code, uid, orderCode, consignmentCode, productCode,
 * status (name), statusCode, reason{code,name}, quantity, reachedQuantity, amount, description, images,
 * creationTime, modifiedTime, logisticsCsID, notes, gpcCustomerName}], "media" [{code, url, uid}] (bytes served at
 * url). Reviews are kept in the order ("orderReviewData", "productReviews", "reviewed") and appended to "reviews".
 */
public class AfterSaleModule {
    /** The reason checkboxes of the refund form by code; any other text is kept as given. */
    static final String[] REASONS = {"商品破损", "商品过期/近效期", "发错货", "其他"};

    static void register(ShopServer s) {
        s.route("api/choose-return-order", call -> eligibility(call, false));
        s.route("api/consignments", call -> eligibility(call, true));
        s.route("api/refund-submit", AfterSaleModule::submit);
        s.route("api/refund-detail", AfterSaleModule::refundDetail);
        s.route("api/return-detail", AfterSaleModule::returnDetail);
        s.route("api/refund-history", AfterSaleModule::history);
        s.route("api/order-review", AfterSaleModule::orderReview);
        s.route("api/post-review-medias", call -> saveMedia(s, call));
        s.route("api/remove-media", AfterSaleModule::removeMedia);
        s.route("api/add-review", AfterSaleModule::addReview);
    }

    // ---- refund / return application ----

    /**
     * {consignmentCode, orderCode} -> AfterSalesServiceBean (refund) / AfterSakesServiceTuiHBean (return). A refund
     * needs a shipped consignment of a received order (else "当前订单状态不可申请售后"); for a return the answer
     * carries canReturn instead.
     */
    static Object eligibility(Call call, boolean forReturn) throws ApiError {
        JsonObject user = call.user();
        ShopState st = call.state();
        JsonObject o = OrderModule.visibleOrder(st, user, call.str("orderCode"));
        JsonObject c = consignment(o, call.str("consignmentCode"));
        boolean allowed = c != null && OrderModule.canReturn(o, c);
        if (!forReturn && !allowed) {
            throw new ApiError("500", "当前订单状态不可申请售后");
        }
        if (c == null) {
            throw new ApiError("500", "配货单不存在");
        }
        JsonObject cv = new JsonObject();
        JsonArray entries = new JsonArray();
        for (JsonElement ee : OrderModule.arr(c, "entries")) {
            JsonObject ce = ee.getAsJsonObject();
            JsonObject e = orderEntry(o, OrderModule.consignmentProduct(ce));
            BigDecimal unit = unitPrice(e);
            int qty = OrderModule.toInt(OrderModule.s(ce, "shippedQuantity"), 0);
            JsonObject oe = new JsonObject();
            oe.add("basePrice", OrderModule.price(OrderModule.dec(e.getAsJsonObject("basePrice"), "value").signum() > 0
                    ? OrderModule.dec(e.getAsJsonObject("basePrice"), "value") : unit));
            oe.add("discountedPrice", OrderModule.price(unit));
            oe.addProperty("entryNumber", OrderModule.s(e, "entryNumber"));
            oe.add("product", e.has("product") ? e.get("product").deepCopy() : new JsonObject());
            oe.addProperty("quantity", String.valueOf(qty));
            oe.add("sharedTotalPrice", OrderModule.price(unit.multiply(BigDecimal.valueOf(qty))));
            oe.add("totalPrice", OrderModule.price(unit.multiply(BigDecimal.valueOf(qty))));
            JsonObject entry = new JsonObject();
            entry.addProperty("endDate", OrderModule.s(ce, "endDate"));
            entry.add("orderEntry", oe);
            entries.add(entry);
        }
        String firstProduct = entries.size() > 0 ? OrderModule.consignmentProduct(
                OrderModule.arr(c, "entries").get(0).getAsJsonObject()) : "";
        int left = remainingQuantity(st, o, c, firstProduct);
        cv.addProperty("canReturn", allowed && left > 0);
        cv.addProperty("code", OrderModule.s(c, "code"));
        JsonObject orderStatus = new JsonObject();
        orderStatus.addProperty("code", OrderModule.statusCode(o));
        cv.add("orderStatus", orderStatus);
        cv.add("entries", entries);
        BigDecimal unit = unitPrice(orderEntry(o, firstProduct));
        JsonObject money = new JsonObject();
        money.add("basePrice", OrderModule.price(unit));
        money.addProperty("consignmentCode", OrderModule.s(c, "code"));
        money.add("maxRefundAmount", OrderModule.price(unit.multiply(BigDecimal.valueOf(left))));
        money.addProperty("orderCode", OrderModule.s(o, "code"));
        money.addProperty("refundNumber", String.valueOf(left));
        money.add("sharedPrice", OrderModule.price(unit));
        JsonObject d = new JsonObject();
        d.add("consignment", cv);
        d.addProperty("orderCode", OrderModule.s(o, "code"));
        d.add("refundAndReturnWithMoneyData", money);
        return d;
    }

    /**
     * The refund form (RefundActivity): {type "1" refund | "2" return, orderCode, consignmentCode, productCode
     * (default: the consignment's first product), reason ("1".."4" or text), quantity, amount, description, images
     * (media codes: JSON array or "a,b")} -> RefundSubmitBean {refundOrderPK, returnOrderCode}.
     */
    static Object submit(Call call) throws ApiError {
        JsonObject user = call.user();
        ShopState st = call.state();
        JsonObject o = OrderModule.visibleOrder(st, user, call.str("orderCode"));
        JsonObject c = consignment(o, call.str("consignmentCode"));
        if (c == null || !OrderModule.canReturn(o, c)) {
            throw new ApiError("500", "当前订单状态不可申请售后");
        }
        String type = call.str("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new ApiError("500", "请选择售后类型");
        }
        String productCode = call.str("productCode");
        if (productCode.isEmpty() && OrderModule.arr(c, "entries").size() > 0) {
            productCode = OrderModule.consignmentProduct(OrderModule.arr(c, "entries").get(0).getAsJsonObject());
        }
        int left = remainingQuantity(st, o, c, productCode);
        int quantity = OrderModule.toInt(call.str("quantity"), -1);
        if (quantity <= 0 || quantity > left) {
            throw new ApiError("500", left <= 0 ? "该商品已无可申请售后的数量" : "申请数量应为1至" + left);
        }
        BigDecimal unit = unitPrice(orderEntry(o, productCode));
        BigDecimal max = unit.multiply(BigDecimal.valueOf(quantity));
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.str("amount").trim());
        } catch (RuntimeException e) {
            throw new ApiError("500", "请输入退款金额");
        }
        if (amount.signum() <= 0 || amount.compareTo(max) > 0) {
            throw new ApiError("500", "退款金额不能超过" + OrderModule.money(max));
        }
        String reason = reasonName(call.str("reason"));
        if (reason.isEmpty()) {
            throw new ApiError("500", "请选择售后原因");
        }
        JsonArray images = images(st, call);
        JsonObject r = new JsonObject();
        if ("1".equals(type)) {
            JsonObject refund = newRefund(st, o, OrderModule.s(c, "code"), productCode, quantity, amount, reason,
                    call.str("description"), images);
            r.addProperty("refundOrderPK", OrderModule.s(refund, "pk"));
        } else {
            JsonObject ret = newReturn(st, o, OrderModule.s(c, "code"), productCode, quantity, amount, reason,
                    call.str("description"), images);
            r.addProperty("returnOrderCode", OrderModule.s(ret, "code"));
        }
        return r;
    }

    /** Makes and keeps a refund (status 待审核); a whole-order refund has no consignment and product. */
    static JsonObject newRefund(ShopState st, JsonObject o, String consignmentCode, String productCode, int quantity,
                                BigDecimal amount, String reason, String description, JsonArray images) {
        long now = System.currentTimeMillis();
        JsonObject r = new JsonObject();
        r.addProperty("pk", nextCode(st, "refunds", "pk", "9" + OrderModule.s(o, "code").replaceAll("\\D", "")));
        r.addProperty("uid", OrderModule.s(o, "uid"));
        r.addProperty("orderCode", OrderModule.s(o, "code"));
        r.addProperty("consignmentCode", consignmentCode);
        r.addProperty("productCode", productCode);
        r.addProperty("quantity", String.valueOf(quantity));
        r.addProperty("amount", amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        r.add("reason", codeName(reasonCode(reason), reason));
        r.add("status", codeName("WAIT", "待审核"));
        r.addProperty("description", description);
        r.add("images", images);
        r.addProperty("creationTime", String.valueOf(now));
        r.addProperty("modifiedTime", String.valueOf(now));
        r.addProperty("logisticsCsID", "");
        r.addProperty("gpcCustomerName", OrderModule.s(o, "supplierName"));
        r.addProperty("paymentCode", OrderModule.s(o, "paymentTime").isEmpty() ? "" : "PAY" + OrderModule.s(o, "code"));
        r.addProperty("abortReason", "");
        st.list("refunds").add(r);
        return r;
    }

    /** Makes and keeps a return of goods (status 待审核). */
    static JsonObject newReturn(ShopState st, JsonObject o, String consignmentCode, String productCode, int quantity,
                                BigDecimal amount, String reason, String description, JsonArray images) {
        long now = System.currentTimeMillis();
        JsonObject r = new JsonObject();
        r.addProperty("code", nextCode(st, "returns", "code", "RT" + OrderModule.s(o, "code")));
        r.addProperty("uid", OrderModule.s(o, "uid"));
        r.addProperty("orderCode", OrderModule.s(o, "code"));
        r.addProperty("consignmentCode", consignmentCode);
        r.addProperty("productCode", productCode);
        r.addProperty("status", "待审核");
        r.addProperty("statusCode", "WAIT");
        r.add("reason", codeName(reasonCode(reason), reason));
        r.addProperty("quantity", String.valueOf(quantity));
        r.addProperty("amount", amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        r.addProperty("description", description);
        r.add("images", images);
        r.addProperty("creationTime", String.valueOf(now));
        r.addProperty("modifiedTime", String.valueOf(now));
        r.addProperty("logisticsCsID", "");
        r.addProperty("notes", "");
        r.addProperty("gpcCustomerName", OrderModule.s(o, "supplierName"));
        r.addProperty("abortReason", "");
        st.list("returns").add(r);
        return r;
    }

    /** Test helper: a refund's status, e.g. ("SUCCESS", "已退款") or ("REJECTED", "已驳回") with an abort reason. */
    public static void setRefundStatus(ShopState st, String pk, String code, String name, String abortReason) {
        JsonObject r = st.find("refunds", "pk", pk);
        if (r != null) {
            r.add("status", codeName(code, name));
            r.addProperty("abortReason", abortReason == null ? "" : abortReason);
            r.addProperty("modifiedTime", String.valueOf(System.currentTimeMillis()));
        }
    }

    /** Test helper: a return's status, e.g. ("RETURNING", "退货中", "1") or ("REJECTED", "已驳回", null). */
    public static void setReturnStatus(ShopState st, String code, String statusCode, String name, String reachedQuantity) {
        JsonObject r = st.find("returns", "code", code);
        if (r != null) {
            r.addProperty("statusCode", statusCode);
            r.addProperty("status", name);
            if (reachedQuantity != null) {
                r.addProperty("reachedQuantity", reachedQuantity);
            }
            r.addProperty("modifiedTime", String.valueOf(System.currentTimeMillis()));
        }
    }

    // ---- lists and details ----

    /** Refund list rows (MyOrderFormRefundBean results) of the orders the user sees. */
    static List<JsonObject> refundRows(ShopState st, JsonObject user, String text) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : visible(st, user, "refunds", "pk")) {
            if (text.isEmpty() || OrderModule.s(r, "orderCode").contains(text) || OrderModule.s(r, "pk").contains(text)) {
                JsonObject v = new JsonObject();
                for (String k : new String[]{"orderCode", "pk", "status", "paymentCode", "amount", "reason"}) {
                    v.add(k, r.get(k).deepCopy());
                }
                rows.add(v);
            }
        }
        return rows;
    }

    /** Return list rows (MyOrderFormReturnBean results) of the orders the user sees. */
    static List<JsonObject> returnRows(ShopState st, JsonObject user, String text) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : visible(st, user, "returns", "code")) {
            if (text.isEmpty() || OrderModule.s(r, "orderCode").contains(text) || OrderModule.s(r, "code").contains(text)) {
                JsonObject o = OrderModule.order(st, OrderModule.s(r, "orderCode"));
                JsonObject e = orderEntry(o, OrderModule.s(r, "productCode"));
                JsonObject entry = new JsonObject();
                entry.add("product", e.has("product") ? e.get("product").deepCopy() : new JsonObject());
                BigDecimal unit = unitPrice(e);
                entry.addProperty("basePrice", unit.toPlainString());
                entry.addProperty("totalPrice", OrderModule.s(r, "amount"));
                entry.addProperty("exceptedQuantity", OrderModule.s(r, "quantity"));
                if (r.has("reachedQuantity")) {
                    entry.addProperty("reachedQuantity", OrderModule.s(r, "reachedQuantity"));
                }
                JsonArray entries = new JsonArray();
                entries.add(entry);
                JsonObject v = new JsonObject();
                v.addProperty("code", OrderModule.s(r, "code"));
                v.addProperty("status", OrderModule.s(r, "status"));
                v.add("entries", entries);
                rows.add(v);
            }
        }
        return rows;
    }

    /** {param: pk} -> one refund as RefundAndReturnListBean.RefundOrderBean (+ paymentCode). */
    static Object refundDetail(Call call) throws ApiError {
        JsonObject user = call.user();
        ShopState st = call.state();
        for (JsonObject r : visible(st, user, "refunds", "pk")) {
            if (OrderModule.s(r, "pk").equals(call.str("param"))) {
                JsonObject v = refundView(r);
                v.addProperty("paymentCode", OrderModule.s(r, "paymentCode"));
                v.add("commodity", commodity(st, r));
                return v;
            }
        }
        throw new ApiError("500", "退款单不存在");
    }

    /** {param: code} -> one return as RefundAndReturnListBean.ReturnOrderBean (pk = code). */
    static Object returnDetail(Call call) throws ApiError {
        JsonObject user = call.user();
        ShopState st = call.state();
        for (JsonObject r : visible(st, user, "returns", "code")) {
            if (OrderModule.s(r, "code").equals(call.str("param"))) {
                JsonObject v = new JsonObject();
                for (String k : new String[]{"abortReason", "amount", "creationTime", "description", "gpcCustomerName",
                        "logisticsCsID", "modifiedTime", "orderCode", "reason"}) {
                    v.add(k, r.get(k).deepCopy());
                }
                v.addProperty("pk", OrderModule.s(r, "code"));
                v.addProperty("code", OrderModule.s(r, "code"));
                v.add("status", codeName(OrderModule.s(r, "statusCode"), OrderModule.s(r, "status")));
                v.addProperty("count", OrderModule.s(r, "quantity"));
                v.addProperty("exceptedQuantity", OrderModule.s(r, "quantity"));
                v.addProperty("reachedQuantity", OrderModule.s(r, "reachedQuantity"));
                v.add("images", urls(r));
                v.add("commodity", commodity(st, r));
                return v;
            }
        }
        throw new ApiError("500", "退货单不存在");
    }

    /**
     * {entryCode (product code), orderCode} -> RefundDetailsBean: the product's expiry dates per consignment and its
     * refunds and returns, one refundAndReturnVOList element per consignment.
     */
    static Object history(Call call) throws ApiError {
        JsonObject user = call.user();
        ShopState st = call.state();
        JsonObject o = OrderModule.visibleOrder(st, user, call.str("orderCode"));
        String productCode = call.str("entryCode");
        JsonArray expiry = new JsonArray();
        Map<String, JsonObject> byConsignment = new LinkedHashMap<>();
        for (JsonElement ce : OrderModule.arr(o, "consignments")) {
            JsonObject c = ce.getAsJsonObject();
            for (JsonElement ee : OrderModule.arr(c, "entries")) {
                if (productCode.equals(OrderModule.consignmentProduct(ee.getAsJsonObject()))) {
                    JsonObject x = new JsonObject();
                    x.addProperty("expiryDate", OrderModule.s(ee.getAsJsonObject(), "endDate"));
                    x.addProperty("productCode", productCode);
                    expiry.add(x);
                }
            }
        }
        for (JsonObject r : refundsOf(st, OrderModule.s(o, "code"), null, productCode)) {
            vo(byConsignment, OrderModule.s(r, "consignmentCode")).getAsJsonArray("refundOrders").add(refundView(r));
        }
        for (JsonObject r : returnsOf(st, OrderModule.s(o, "code"), null, productCode)) {
            JsonObject v = new JsonObject();
            for (String k : new String[]{"abortReason", "code", "creationTime", "description", "logisticsCsID",
                    "modifiedTime", "notes", "orderCode", "status"}) {
                v.add(k, r.get(k).deepCopy());
            }
            JsonObject customer = new JsonObject();
            customer.addProperty("customid", OrderModule.s(r, "uid"));
            v.add("customer", customer);
            JsonObject entry = new JsonObject();
            entry.addProperty("exceptedQuantity", OrderModule.s(r, "quantity"));
            entry.addProperty("reachedQuantity", OrderModule.s(r, "reachedQuantity"));
            JsonArray entries = new JsonArray();
            entries.add(entry);
            v.add("entries", entries);
            v.add("images", urls(r));
            v.addProperty("returnReason", OrderModule.s(r.getAsJsonObject("reason"), "name"));
            v.addProperty("totalPrice", OrderModule.s(r, "amount"));
            vo(byConsignment, OrderModule.s(r, "consignmentCode")).getAsJsonArray("returnOrders").add(v);
        }
        JsonObject d = new JsonObject();
        d.add("refundAndReturnExpiryDateVOList", expiry);
        JsonArray vos = new JsonArray();
        byConsignment.values().forEach(vos::add);
        d.add("refundAndReturnVOList", vos);
        return d;
    }

    /** Refunds of an order, optionally of one consignment and/or product (a whole-order refund counts for all). */
    static List<JsonObject> refundsOf(ShopState st, String orderCode, String consignmentCode, String productCode) {
        return of(st, "refunds", orderCode, consignmentCode, productCode);
    }

    static List<JsonObject> returnsOf(ShopState st, String orderCode, String consignmentCode, String productCode) {
        return of(st, "returns", orderCode, consignmentCode, productCode);
    }

    // ---- reviews ----

    /** {param: orderCode} -> OrderEvaluateListBean (orderReviewData null until the order was rated). */
    static Object orderReview(Call call) throws ApiError {
        JsonObject user = call.user();
        ShopState st = call.state();
        JsonObject o = OrderModule.visibleOrder(st, user, call.str("param"));
        JsonArray entries = new JsonArray();
        for (JsonElement ee : OrderModule.arr(o, "entries")) {
            JsonObject e = ee.getAsJsonObject();
            JsonObject product = new JsonObject();
            JsonObject p = e.getAsJsonObject("product");
            for (String k : new String[]{"code", "name", "specification", "images"}) {
                if (p != null && p.has(k)) {
                    product.add(k, p.get(k).deepCopy());
                }
            }
            JsonArray reviews = new JsonArray();
            for (JsonElement r : OrderModule.arr(o, "productReviews")) {
                if (OrderModule.s(r.getAsJsonObject(), "productCode").equals(OrderModule.s(p, "code"))) {
                    reviews.add(r.deepCopy());
                }
            }
            product.add("reviews", reviews);
            BigDecimal unit = unitPrice(e);
            JsonObject v = new JsonObject();
            v.add("basePrice", formatted(e.getAsJsonObject("basePrice")));
            v.add("discountedPrice", formatted(e.getAsJsonObject("discountedPrice")));
            v.add("product", product);
            JsonObject total = new JsonObject();
            total.addProperty("formattedValue", OrderModule.money(unit.multiply(
                    BigDecimal.valueOf(OrderModule.toInt(OrderModule.s(e, "quantity"), 0)))));
            v.add("totalPrice", total);
            entries.add(v);
        }
        JsonObject orderData = new JsonObject();
        orderData.addProperty("code", OrderModule.s(o, "code"));
        orderData.addProperty("orderReviewCode", OrderModule.s(o, "orderReviewCode"));
        orderData.add("entries", entries);
        JsonObject d = new JsonObject();
        d.add("orderData", orderData);
        d.add("orderReviewData", o.has("orderReviewData") ? o.get("orderReviewData").deepCopy() : null);
        return d;
    }

    /**
     * AddEvaluateDataBean {orderReviewData{orderCode, types[code,name,star]}, productReviewData{comment, isHideName,
     * orderCode, star, productCode, mediaList[code]}}: keeps the order's ratings (first time only) and the product's
     * review; the order becomes reviewed.
     */
    static Object addReview(Call call) throws ApiError {
        JsonObject user = call.user();
        ShopState st = call.state();
        JsonObject body = call.jsonObject();
        JsonObject pr = body.has("productReviewData") && body.get("productReviewData").isJsonObject()
                ? body.getAsJsonObject("productReviewData") : new JsonObject();
        JsonObject o = OrderModule.visibleOrder(st, user, OrderModule.s(pr, "orderCode"));
        String code = OrderModule.statusCode(o);
        if (!"COMPLETED".equals(code) && !"APPROVED_BY_MERCHANT".equals(code)) {
            throw new ApiError("500", "订单完成后才能评价");
        }
        String productCode = OrderModule.s(pr, "productCode");
        JsonObject entry = orderEntry(o, productCode);
        if (!entry.has("product")) {
            throw new ApiError("500", "订单中没有该商品");
        }
        String comment = OrderModule.s(pr, "comment").trim();
        if (comment.isEmpty()) {
            throw new ApiError("500", "请填写评价内容");
        }
        for (JsonElement r : OrderModule.arr(o, "productReviews")) {
            if (productCode.equals(OrderModule.s(r.getAsJsonObject(), "productCode"))) {
                throw new ApiError("500", "该商品已评价");
            }
        }
        long now = System.currentTimeMillis();
        String star = OrderModule.s(pr, "star").isEmpty() ? "5" : OrderModule.s(pr, "star");
        boolean hide = pr.has("isHideName") && pr.get("isHideName").getAsBoolean();
        JsonArray media = new JsonArray();
        JsonArray mediaUrls = new JsonArray();
        for (JsonElement m : OrderModule.arr(pr, "mediaList")) {
            JsonObject kept = st.find("media", "code", OrderModule.s(m.getAsJsonObject(), "code"));
            if (kept != null) {
                JsonObject x = new JsonObject();
                x.addProperty("url", OrderModule.s(kept, "url"));
                x.addProperty("code", OrderModule.s(kept, "code"));
                media.add(x);
                mediaUrls.add(OrderModule.s(kept, "url"));
            }
        }
        String name = OrderModule.s(user, "name");
        JsonObject principal = new JsonObject();
        principal.addProperty("name", name);
        principal.addProperty("firstName", name);
        principal.addProperty("hideFirstName", name.isEmpty() ? "*" : name.charAt(0) + "**");
        JsonObject review = new JsonObject();
        review.addProperty("productCode", productCode);
        review.addProperty("id", OrderModule.s(o, "code") + "-" + productCode);
        review.add("principal", principal);
        review.addProperty("star", star);
        review.addProperty("rating", star);
        review.addProperty("time", String.valueOf(now));
        review.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(now)));
        review.addProperty("isHideName", hide);
        review.addProperty("level", star);
        review.addProperty("comment", comment);
        review.add("mediaList", media);
        if (!o.has("productReviews")) {
            o.add("productReviews", new JsonArray());
        }
        o.getAsJsonArray("productReviews").add(review);
        if (!o.has("orderReviewData") && body.has("orderReviewData") && body.get("orderReviewData").isJsonObject()) {
            JsonObject or = new JsonObject();
            or.addProperty("orderCode", OrderModule.s(o, "code"));
            or.addProperty("reviewCode", OrderModule.s(o, "orderReviewCode"));
            or.addProperty("time", String.valueOf(now));
            JsonArray types = new JsonArray();
            for (JsonElement t : OrderModule.arr(body.getAsJsonObject("orderReviewData"), "types")) {
                JsonObject x = new JsonObject();
                for (String k : new String[]{"code", "name", "star"}) {
                    x.addProperty(k, OrderModule.s(t.getAsJsonObject(), k));
                }
                types.add(x);
            }
            or.add("types", types);
            o.add("orderReviewData", or);
        }
        o.addProperty("reviewed", true);
        JsonObject r = new JsonObject();
        r.addProperty("id", nextCode(st, "reviews", "id", "R" + OrderModule.s(o, "code") + productCode));
        r.addProperty("productCode", productCode);
        r.addProperty("uid", OrderModule.s(user, "uid"));
        r.addProperty("userName", name);
        r.addProperty("star", star);
        r.addProperty("comment", comment);
        r.addProperty("isHideName", hide);
        r.addProperty("created", now);
        r.add("mediaList", mediaUrls);
        st.list("reviews").add(r);
        return new JsonObject();
    }

    // ---- media (review photos here, qualification photos in QualificationModule) ----

    /** Multipart "file": keeps the bytes (served at the url) -> {url, code}. */
    static Object saveMedia(ShopServer s, Call call) throws ApiError {
        JsonObject user = call.user();
        byte[] bytes = call.file("file");
        if (bytes == null || bytes.length == 0) {
            throw new ApiError("500", "请选择图片");
        }
        ShopState st = call.state();
        String ext = bytes.length > 3 && (bytes[0] & 0xFF) == 0x89 && bytes[1] == 'P' ? "png"
                : bytes.length > 3 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F' ? "gif" : "jpg";
        String code = nextCode(st, "media", "code", "M" + System.currentTimeMillis());
        String url = "media/" + code + "." + ext;
        s.file(url, bytes, "png".equals(ext) ? "image/png" : "gif".equals(ext) ? "image/gif" : "image/jpeg");
        JsonObject m = new JsonObject();
        m.addProperty("code", code);
        m.addProperty("url", url);
        m.addProperty("uid", OrderModule.s(user, "uid"));
        st.list("media").add(m);
        JsonObject d = new JsonObject();
        d.addProperty("url", url);
        d.addProperty("code", code);
        return d;
    }

    /** {param: code}: forgets one of the user's uploaded images. */
    static Object removeMedia(Call call) throws ApiError {
        JsonObject user = call.user();
        JsonArray media = call.state().list("media");
        for (int i = 0; i < media.size(); i++) {
            JsonObject m = media.get(i).getAsJsonObject();
            if (OrderModule.s(m, "code").equals(call.str("param")) && OrderModule.s(m, "uid").equals(OrderModule.s(user, "uid"))) {
                media.remove(i);
                return new JsonObject();
            }
        }
        throw new ApiError("500", "图片不存在");
    }

    // ---- helpers ----

    static JsonObject consignment(JsonObject o, String code) {
        for (JsonElement c : OrderModule.arr(o, "consignments")) {
            if (OrderModule.s(c.getAsJsonObject(), "code").equals(code) && !code.isEmpty()) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** The order's entry for a product ({} when absent). */
    static JsonObject orderEntry(JsonObject o, String productCode) {
        for (JsonElement e : OrderModule.arr(o, "entries")) {
            JsonObject p = e.getAsJsonObject().getAsJsonObject("product");
            if (p != null && OrderModule.s(p, "code").equals(productCode)) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** The paid price of one unit: unitPrice, else the base price. */
    static BigDecimal unitPrice(JsonObject entry) {
        BigDecimal u = OrderModule.dec(entry, "unitPrice");
        if (u.signum() > 0) {
            return u;
        }
        JsonObject base = entry.has("basePrice") && entry.get("basePrice").isJsonObject()
                ? entry.getAsJsonObject("basePrice") : null;
        u = OrderModule.dec(base, "value");
        if (u.signum() > 0) {
            return u;
        }
        try {
            return new BigDecimal(OrderModule.s(base, "formattedValue").replaceAll("[^0-9.]", ""));
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Shipped quantity of a product in a consignment less what its refunds and returns (not rejected) claim. */
    static int remainingQuantity(ShopState st, JsonObject o, JsonObject c, String productCode) {
        int shipped = 0;
        for (JsonElement ee : OrderModule.arr(c, "entries")) {
            if (productCode.equals(OrderModule.consignmentProduct(ee.getAsJsonObject()))) {
                shipped += OrderModule.toInt(OrderModule.s(ee.getAsJsonObject(), "shippedQuantity"), 0);
            }
        }
        String orderCode = OrderModule.s(o, "code");
        String cc = OrderModule.s(c, "code");
        for (JsonObject r : refundsOf(st, orderCode, cc, productCode)) {
            if (!"REJECTED".equals(OrderModule.s(r.getAsJsonObject("status"), "code"))) {
                shipped -= OrderModule.toInt(OrderModule.s(r, "quantity"), 0);
            }
        }
        for (JsonObject r : returnsOf(st, orderCode, cc, productCode)) {
            if (!"REJECTED".equals(OrderModule.s(r, "statusCode"))) {
                shipped -= OrderModule.toInt(OrderModule.s(r, "quantity"), 0);
            }
        }
        return Math.max(0, shipped);
    }

    private static List<JsonObject> of(ShopState st, String key, String orderCode, String consignmentCode,
                                       String productCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list(key)) {
            JsonObject r = e.getAsJsonObject();
            if (OrderModule.s(r, "orderCode").equals(orderCode)
                    && (consignmentCode == null || OrderModule.s(r, "consignmentCode").equals(consignmentCode))
                    && (productCode == null || OrderModule.s(r, "productCode").isEmpty()
                    || OrderModule.s(r, "productCode").equals(productCode))) {
                out.add(r);
            }
        }
        return out;
    }

    /** The refunds/returns of the orders the user sees, newest first. */
    private static List<JsonObject> visible(ShopState st, JsonObject user, String key, String idKey) {
        List<String> codes = new ArrayList<>();
        for (JsonObject o : OrderModule.visibleOrders(st, user)) {
            codes.add(OrderModule.s(o, "code"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list(key)) {
            if (codes.contains(OrderModule.s(e.getAsJsonObject(), "orderCode"))) {
                out.add(0, e.getAsJsonObject());
            }
        }
        return out;
    }

    /** A refund as RefundDetailsBean...RefundOrdersBean / RefundAndReturnListBean.RefundOrderBean. */
    private static JsonObject refundView(JsonObject r) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"abortReason", "amount", "creationTime", "description", "gpcCustomerName",
                "logisticsCsID", "modifiedTime", "orderCode", "pk", "reason", "status"}) {
            v.add(k, r.get(k).deepCopy());
        }
        v.add("images", urls(r));
        return v;
    }

    /** CommodityBean of the refunded/returned product (the order's first product for a whole-order refund). */
    private static JsonObject commodity(ShopState st, JsonObject r) {
        JsonObject o = OrderModule.order(st, OrderModule.s(r, "orderCode"));
        JsonObject e = orderEntry(o, OrderModule.s(r, "productCode"));
        if (!e.has("product") && OrderModule.arr(o, "entries").size() > 0) {
            e = OrderModule.arr(o, "entries").get(0).getAsJsonObject();
        }
        JsonObject p = e.has("product") ? e.getAsJsonObject("product") : new JsonObject();
        JsonObject c = new JsonObject();
        c.addProperty("tradeName", OrderModule.s(p, "name"));
        c.addProperty("specification", OrderModule.s(p, "specification"));
        c.addProperty("manufacturersName", OrderModule.s(p, "manufacturer"));
        c.addProperty("validityTime", OrderModule.s(p, "expiryDate"));
        c.addProperty("productCode", OrderModule.s(p, "code"));
        c.addProperty("unitPriceName", OrderModule.money(unitPrice(e)));
        String image = "";
        for (JsonElement i : OrderModule.arr(p, "images")) {
            if (image.isEmpty() || "product".equals(OrderModule.s(i.getAsJsonObject(), "format"))) {
                image = OrderModule.s(i.getAsJsonObject(), "url");
            }
        }
        c.addProperty("imageUrl", image);
        return c;
    }

    /** images as [{url}]. */
    private static JsonArray urls(JsonObject r) {
        JsonArray out = new JsonArray();
        for (JsonElement i : OrderModule.arr(r, "images")) {
            JsonObject x = new JsonObject();
            x.addProperty("url", OrderModule.s(i.getAsJsonObject(), "url"));
            out.add(x);
        }
        return out;
    }

    /** The submitted media codes (array or comma list) as [{url, code}] of kept uploads. */
    private static JsonArray images(ShopState st, Call call) {
        List<String> codes = new ArrayList<>();
        JsonElement j = call.jsonObject().get("images");
        if (j != null && j.isJsonArray()) {
            for (JsonElement e : j.getAsJsonArray()) {
                codes.add(e.isJsonObject() ? OrderModule.s(e.getAsJsonObject(), "code") : e.getAsString());
            }
        } else {
            for (String c : call.str("images").split(",")) {
                codes.add(c.trim());
            }
        }
        JsonArray out = new JsonArray();
        for (String c : codes) {
            JsonObject m = c.isEmpty() ? null : st.find("media", "code", c);
            if (m != null) {
                JsonObject x = new JsonObject();
                x.addProperty("url", OrderModule.s(m, "url"));
                x.addProperty("code", c);
                out.add(x);
            }
        }
        return out;
    }

    private static JsonObject vo(Map<String, JsonObject> byConsignment, String consignmentCode) {
        return byConsignment.computeIfAbsent(consignmentCode, k -> {
            JsonObject v = new JsonObject();
            v.add("refundOrders", new JsonArray());
            v.add("returnOrders", new JsonArray());
            return v;
        });
    }

    private static JsonObject formatted(JsonObject price) {
        JsonObject f = new JsonObject();
        f.addProperty("formattedValue", OrderModule.s(price, "formattedValue"));
        return f;
    }

    static JsonObject codeName(String code, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("name", name);
        return o;
    }

    /** "1".."4" -> the reason's text; several ("1,3") are joined; other text is kept. */
    static String reasonName(String reason) {
        List<String> names = new ArrayList<>();
        for (String part : reason.split(",")) {
            String p = part.trim();
            int i = OrderModule.toInt(p, 0);
            if (i >= 1 && i <= REASONS.length) {
                names.add(REASONS[i - 1]);
            } else if (!p.isEmpty()) {
                names.add(p);
            }
        }
        return String.join("，", names);
    }

    private static String reasonCode(String name) {
        for (int i = 0; i < REASONS.length; i++) {
            if (REASONS[i].equals(name)) {
                return String.valueOf(i + 1);
            }
        }
        return "OTHER";
    }

    /** base, or base-2, base-3 ... so the code is unique in the list. */
    static String nextCode(ShopState st, String key, String field, String base) {
        String code = base;
        for (int i = 2; st.find(key, field, code) != null; i++) {
            code = base + "-" + i;
        }
        return code;
    }
}
