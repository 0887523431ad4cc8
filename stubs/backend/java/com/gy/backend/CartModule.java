package com.gy.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Cart, checkout, coupons on the order, place order, pay request and the pre-sale checkout.
 * A user's cart (state key "carts", one object per uid) holds entries {entryNumber, productCode, quantity, selected};
 * it is shown as one CartsBean per supplier, code "C-<uid>-<supplierId>". An entry that is not selected is what the
 * app calls isWishList. As the app calls them: SELECT_PRODUCTS gets the codes of ticked entries when the user unticks
 * them (so it unticks = isWishList true) and DESELECT_PRODUCTS gets the unticked ones to tick them again.
 * A pre-sale checkout makes a one-entry cart "P-<uid>-<productCode>".
 */
public class CartModule {
    static final String ONLINE = "ONLINETYPE";
    static final String CREDIT = "CREDITTYPE";

    static void register(ShopServer s) {
        s.route("api/add-to-cart", CartModule::addToCart);
        s.route("api/cart-info", CartModule::cartInfo);
        s.route("api/select-products", call -> setSelected(call, false));
        s.route("api/deselect-products", call -> setSelected(call, true));
        s.route("api/update-entry-quantity", CartModule::updateQuantity);
        s.route("api/remove-entries", CartModule::removeEntries);
        s.route("api/remove-wish-list-product", CartModule::removeWishListProduct);
        s.route("api/mini-cart-price", CartModule::miniCartPrice);
        s.route("api/cart-coupons", CartModule::cartCoupons);
        s.route("api/claim-coupons", CartModule::claimCoupons);
        s.route("api/checkout-order", CartModule::checkoutOrder);
        s.route("api/multi-order-checkout", CartModule::multiCheckout);
        s.route("api/checkout-pre-sale", CartModule::checkoutPreSale);
        s.route("api/auto-choose-coupon", CartModule::autoChooseCoupon);
        s.route("api/get-credit", CartModule::getCredit);
        s.route("api/select-delivery-address", call -> selectAddress(call, false));
        s.route("api/multi-select-delivery-address", call -> selectAddress(call, true));
        s.route("api/select-delivery-mode", call -> selectMode(call, false));
        s.route("api/multi-select-delivery-mode", call -> selectMode(call, true));
        s.route("api/select-payment-type", CartModule::selectPaymentType);
        s.route("api/multi-select-payment-type", CartModule::selectPaymentType);
        s.route("api/apply-coupon", call -> applyCoupon(call, false));
        s.route("api/apply-coupon-multi", call -> applyCoupon(call, true));
        s.route("api/clear-coupon", CartModule::clearCoupon);
        s.route("api/place-order", call -> placeOrder(call, false));
        s.route("api/multi-place-order", call -> placeOrder(call, true));
        s.route("api/app-pay", CartModule::appPay);
        s.page("pages/cashier.html", call -> "<html><body><p>收银台</p><p id=\"order\">订单号："
                + CatalogModule.esc(call.str("orderNo")) + "</p></body></html>");
        s.page("pages/mybank.html", call -> "<html><body><p>网商贷支付</p><p id=\"order\">订单号："
                + CatalogModule.esc(call.str("orderNo")) + "</p></body></html>");
    }

    private static String s(JsonObject o, String key) {
        return AccountModule.s(o, key);
    }

    private static BigDecimal money(String v) {
        return CatalogModule.money(v);
    }

    // ---- cart state ----

    /** The user's cart state (made when absent). */
    static JsonObject cart(ShopState st, JsonObject user) {
        JsonObject c = st.find("carts", "uid", s(user, "uid"));
        if (c == null) {
            c = new JsonObject();
            c.addProperty("uid", s(user, "uid"));
            c.add("entries", new JsonArray());
            c.addProperty("nextEntry", 0);
            st.list("carts").add(c);
        }
        if (!c.has("checkout")) {
            c.add("checkout", new JsonObject());
        }
        return c;
    }

    static List<JsonObject> entries(JsonObject cart) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : cart.getAsJsonArray("entries")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static String supplierOf(ShopState st, JsonObject entry) {
        return s(CatalogModule.product(st, s(entry, "productCode")), "supplierId");
    }

    static String cartCode(JsonObject user, String supplierId) {
        return "C-" + s(user, "uid") + "-" + supplierId;
    }

    /** Number of entries of that supplier in the user's cart. */
    static int cartCount(ShopState st, JsonObject user, String supplierId) {
        JsonObject c = st.find("carts", "uid", s(user, "uid"));
        int n = 0;
        if (c != null) {
            for (JsonObject e : entries(c)) {
                n += supplierOf(st, e).equals(supplierId) ? 1 : 0;
            }
        }
        return n;
    }

    /** Suppliers with entries in the cart (selectedOnly: with a ticked entry), in entry order. */
    static List<String> suppliers(ShopState st, JsonObject cart, boolean selectedOnly) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject e : entries(cart)) {
            if (!selectedOnly || e.get("selected").getAsBoolean()) {
                out.add(supplierOf(st, e));
            }
        }
        return new ArrayList<>(out);
    }

    /** The entries of one cart code: the supplier's entries, or the pre-sale entry of a "P-" code. */
    static List<JsonObject> cartEntries(ShopState st, JsonObject cart, String code, boolean selectedOnly) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject presale = presale(cart, code);
        if (presale != null) {
            out.add(presale);
            return out;
        }
        String supplier = supplierIdOf(cart, code);
        for (JsonObject e : entries(cart)) {
            if (supplierOf(st, e).equals(supplier) && (!selectedOnly || e.get("selected").getAsBoolean())) {
                out.add(e);
            }
        }
        return out;
    }

    static JsonObject presale(JsonObject cart, String code) {
        JsonObject p = cart.has("presale") && cart.get("presale").isJsonObject() ? cart.getAsJsonObject("presale") : null;
        return p != null && s(p, "cartCode").equals(code) ? p : null;
    }

    static String supplierIdOf(JsonObject cart, String code) {
        String prefix = "C-" + s(cart, "uid") + "-";
        return code != null && code.startsWith(prefix) ? code.substring(prefix.length()) : "";
    }

    /** Checkout choices of one cart code {coupon, couponCleared, address, deliveryMode, paymentType}. */
    static JsonObject choices(JsonObject cart, String code) {
        JsonObject all = cart.getAsJsonObject("checkout");
        if (!all.has(code)) {
            JsonObject c = new JsonObject();
            c.addProperty("deliveryMode", "express");
            c.addProperty("paymentType", ONLINE);
            all.add(code, c);
        }
        return all.getAsJsonObject(code);
    }

    /** A cart code the user may use: a supplier cart with entries, or the current pre-sale cart. */
    static String checkCode(ShopState st, JsonObject cart, String code) throws ApiError {
        if (code == null || code.isEmpty() || cartEntries(st, cart, code, false).isEmpty()) {
            throw new ApiError("500", "购物车不存在");
        }
        return code;
    }

    // ---- prices of one cart ----

    /** Unit price of an entry: the pre-sale price, else the promotion target price, else the list price. */
    static BigDecimal unit(ShopState st, JsonObject entry) {
        JsonObject p = CatalogModule.product(st, s(entry, "productCode"));
        if (entry.has("cartCode")) {
            return money(s(CatalogModule.obj(p, "presale"), "price"));
        }
        return CatalogModule.unitPrice(p);
    }

    static BigDecimal base(ShopState st, JsonObject entry) {
        JsonObject p = CatalogModule.product(st, s(entry, "productCode"));
        if (entry.has("cartCode")) {
            return money(s(CatalogModule.obj(p, "presale"), "maxPrice"));
        }
        return money(s(p, "price"));
    }

    static long qty(JsonObject entry) {
        return entry.get("quantity").getAsLong();
    }

    /** Totals of a cart code over its ticked entries: [base, sub, coupon, delivery, total, threshold, deliveryCost]. */
    static BigDecimal[] totals(ShopState st, JsonObject user, JsonObject cart, String code) {
        BigDecimal base = BigDecimal.ZERO;
        BigDecimal sub = BigDecimal.ZERO;
        for (JsonObject e : cartEntries(st, cart, code, true)) {
            base = base.add(base(st, e).multiply(BigDecimal.valueOf(qty(e))));
            sub = sub.add(unit(st, e).multiply(BigDecimal.valueOf(qty(e))));
        }
        JsonObject sup = supplierOfCode(st, cart, code);
        BigDecimal threshold = money(s(sup, "deliveryThreshold"));
        BigDecimal deliveryCost = money(s(sup, "deliveryCost"));
        BigDecimal coupon = BigDecimal.ZERO;
        JsonObject applied = appliedCoupon(st, user, cart, code, sub);
        if (applied != null) {
            coupon = money(s(applied, "value")).min(sub);
        }
        BigDecimal delivery = sub.signum() > 0 && sub.compareTo(threshold) < 0 ? deliveryCost : BigDecimal.ZERO;
        BigDecimal total = sub.subtract(coupon).add(delivery);
        return new BigDecimal[]{base, sub, coupon, delivery, total, threshold, deliveryCost};
    }

    static JsonObject supplierOfCode(ShopState st, JsonObject cart, String code) {
        JsonObject presale = presale(cart, code);
        String id = presale != null ? supplierOf(st, presale) : supplierIdOf(cart, code);
        return st.find("suppliers", "supplierId", id);
    }

    /** The coupon chosen for the cart code if it is still the user's, unused, and its threshold is met. */
    static JsonObject appliedCoupon(ShopState st, JsonObject user, JsonObject cart, String code, BigDecimal sub) {
        String chosen = s(choices(cart, code), "coupon");
        if (chosen.isEmpty()) {
            return null;
        }
        JsonObject c = st.find("coupons", "couponCode", chosen);
        if (c == null || !"UNUSED".equals(HomeModule.claim(c, user)) || sub.compareTo(money(s(c, "threshold"))) < 0) {
            return null;
        }
        return c;
    }

    /** The user's unused coupons of the cart's supplier. */
    static List<JsonObject> usableCoupons(ShopState st, JsonObject user, JsonObject cart, String code) {
        List<JsonObject> out = new ArrayList<>();
        String supplier = s(supplierOfCode(st, cart, code), "supplierId");
        for (JsonElement e : st.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "supplierId").equals(supplier) && "UNUSED".equals(HomeModule.claim(c, user))) {
                out.add(c);
            }
        }
        return out;
    }

    // ---- views ----

    static JsonObject entryView(ShopState st, JsonObject user, JsonObject e) {
        JsonObject p = CatalogModule.product(st, s(e, "productCode"));
        JsonObject pv = CatalogModule.productView(st, p, user);
        JsonObject product = new JsonObject();
        for (String k : new String[]{"code", "name", "specification", "manufacturer", "medicineType", "gpcProductType",
                "storeCondition"}) {
            product.addProperty(k, s(pv, k));
        }
        JsonArray images = new JsonArray();
        JsonObject img = new JsonObject();
        img.addProperty("url", s(p, "image"));
        images.add(img);
        product.add("images", images);
        product.add("stock", pv.get("stock"));
        product.add("otherPromotions", pv.get("otherPromotions"));
        product.add("couponPromotions", pv.get("couponPromotions"));
        product.addProperty("no04", false);
        product.addProperty("activeType", "");
        product.addProperty("activityFrameUrl", "");
        JsonObject x = new JsonObject();
        x.addProperty("entryNumber", e.has("entryNumber") ? e.get("entryNumber").getAsInt() : 0);
        x.addProperty("quantity", qty(e));
        x.addProperty("isWishList", !e.get("selected").getAsBoolean());
        x.addProperty("updateable", !e.has("cartCode"));
        x.addProperty("gift", false);
        x.addProperty("mealProduct", false);
        x.add("mealProductEntries", new JsonArray());
        x.add("cartEntryImage", img);
        x.add("basePrice", CatalogModule.priceS(base(st, e)));
        x.add("product", product);
        return x;
    }

    /** One cart code as CartsBean; checkout = only ticked entries, plus coupons, address and delivery mode. */
    static JsonObject cartView(ShopState st, JsonObject user, JsonObject cart, String code, boolean checkout) {
        JsonObject sup = supplierOfCode(st, cart, code);
        BigDecimal[] t = totals(st, user, cart, code);
        JsonObject x = new JsonObject();
        x.addProperty("code", code);
        x.addProperty("supplierId", s(sup, "supplierId"));
        x.addProperty("supplierName", s(sup, "name"));
        JsonArray entries = new JsonArray();
        JsonArray promos = new JsonArray();
        boolean allTicked = true;
        for (JsonObject e : cartEntries(st, cart, code, checkout)) {
            entries.add(entryView(st, user, e));
            allTicked &= e.get("selected").getAsBoolean();
            JsonObject promo = CatalogModule.obj(CatalogModule.product(st, s(e, "productCode")), "promotion");
            if (promo != null && !s(promo, "targetPrice").isEmpty() && !e.has("cartCode") && e.get("selected").getAsBoolean()) {
                JsonObject ap = new JsonObject();
                ap.addProperty("description", s(promo, "description"));
                JsonArray consumed = new JsonArray();
                JsonObject ce = new JsonObject();
                ce.addProperty("orderEntryNumber", e.get("entryNumber").getAsInt());
                ce.addProperty("adjustedUnitPrice", CatalogModule.plain(money(s(promo, "targetPrice"))));
                consumed.add(ce);
                ap.add("consumedEntries", consumed);
                promos.add(ap);
            }
        }
        x.add("entries", entries);
        x.add("appliedProductPromotions", promos);
        x.addProperty("shopSelect", entries.size() > 0 && allTicked);
        x.add("subTotal", CatalogModule.priceS(t[1]));
        x.add("baseSubtotal", CatalogModule.priceS(t[0]));
        x.add("totalDiscounts", CatalogModule.priceS(t[0].subtract(t[1]).add(t[2])));
        x.add("totalPrice", CatalogModule.priceD(t[4]));
        x.add("deliveryCost", CatalogModule.priceS(t[6]));
        x.add("netDeliveryCost", CatalogModule.priceD(t[3]));
        x.addProperty("deliveryThreshold", CatalogModule.plain(t[5]));
        x.addProperty("differenceThreshold", t[1].signum() > 0 ? t[5].subtract(t[1]).max(BigDecimal.ZERO).doubleValue() : 0);
        x.addProperty("discountDes", t[5].compareTo(t[1]) > 0 && t[1].signum() > 0
                ? "还差" + CatalogModule.plain(t[5].subtract(t[1])) + "元免运费" : "");
        x.addProperty("shopCartDiscounts", t[0].subtract(t[1]).signum() > 0 ? "已优惠" + CatalogModule.yuan(t[0].subtract(t[1])) : "");
        JsonArray usages = new JsonArray();
        if (checkout) {
            JsonObject applied = appliedCoupon(st, user, cart, code, t[1]);
            SimpleDateFormat f = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
            for (JsonObject c : usableCoupons(st, user, cart, code)) {
                JsonObject u = new JsonObject();
                u.addProperty("couponCode", s(c, "couponCode"));
                u.addProperty("name", s(c, "name"));
                u.addProperty("description", s(c, "description"));
                u.addProperty("startDate", f.format(new Date(c.get("startDate").getAsLong())));
                u.addProperty("endDate", f.format(new Date(c.get("endDate").getAsLong())));
                u.addProperty("value", CatalogModule.plain(money(s(c, "value"))));
                u.addProperty("supplier", s(sup, "name"));
                u.addProperty("applied", applied == c);
                u.addProperty("isMatch", t[1].compareTo(money(s(c, "threshold"))) >= 0);
                u.addProperty("isDiscount", c.get("isDiscount").getAsBoolean());
                usages.add(u);
            }
            JsonObject addr = chosenAddress(st, user, cart, code);
            x.add("deliveryAddress", addr == null ? JsonNull.INSTANCE : addr);
            x.add("deliveryMode", mode(s(choices(cart, code), "deliveryMode"), true));
        }
        x.add("couponUsages", usages);
        return x;
    }

    /** The whole cart as ShoppingCartBeanResult (totals over every supplier's ticked entries). */
    static JsonObject cartResult(ShopState st, JsonObject user) {
        JsonObject cart = cart(st, user);
        JsonArray carts = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal discounts = BigDecimal.ZERO;
        int items = 0;
        for (String supplier : suppliers(st, cart, false)) {
            String code = cartCode(user, supplier);
            carts.add(cartView(st, user, cart, code, false));
            BigDecimal[] t = totals(st, user, cart, code);
            total = total.add(t[1]);
            discounts = discounts.add(t[0].subtract(t[1]));
            items += cartEntries(st, cart, code, true).size();
        }
        JsonObject out = new JsonObject();
        out.add("carts", carts);
        out.addProperty("totalItems", items);
        out.add("totalPriceNoDeliveryCost", CatalogModule.priceS(total));
        out.add("totalDiscounts", CatalogModule.priceS(discounts));
        return out;
    }

    // ---- cart endpoints ----

    /** {productCode, qty} -> AddCartBean {status: "success" | "fail", errorMsg}. */
    private static Object addToCart(Call call) throws ApiError {
        ShopState st = call.state();
        JsonObject user = call.user();
        JsonObject p = CatalogModule.product(st, call.param("productCode"));
        long add;
        try {
            add = Long.parseLong(call.str("qty").trim());
        } catch (NumberFormatException e) {
            add = 0;
        }
        JsonObject out = new JsonObject();
        String error = null;
        JsonObject cart = cart(st, user);
        JsonObject entry = null;
        if (p != null) {
            for (JsonObject e : entries(cart)) {
                if (s(e, "productCode").equals(s(p, "code"))) {
                    entry = e;
                }
            }
        }
        long have = entry == null ? 0 : qty(entry);
        if (p == null) {
            error = "商品不存在";
        } else if (add < 1) {
            error = "数量不能小于1";
        } else if (!CatalogModule.userSuppliers(st, user).contains(s(p, "supplierId"))) {
            error = "无采购关系，不能购买";
        } else if (CatalogModule.obj(p, "presale") != null) {
            error = "预售商品请在预售专区下单";
        } else if (have + add > CatalogModule.stock(p)) {
            error = "库存不足";
        } else if (!s(p, "specificNum").isEmpty() && have + add > Long.parseLong(s(p, "specificNum"))) {
            error = "超出限购数量";
        }
        if (error != null) {
            out.addProperty("status", "fail");
            out.addProperty("errorMsg", error);
            return out;
        }
        if (entry == null) {
            entry = new JsonObject();
            int n = cart.get("nextEntry").getAsInt();
            cart.addProperty("nextEntry", n + 1);
            entry.addProperty("entryNumber", n);
            entry.addProperty("productCode", s(p, "code"));
            entry.addProperty("quantity", 0);
            entry.addProperty("selected", true);
            cart.getAsJsonArray("entries").add(entry);
        }
        entry.addProperty("quantity", have + add);
        out.addProperty("status", "success");
        out.addProperty("errorMsg", "");
        return out;
    }

    /** {cartData: ShoppingCartBeanResult, threshold: tip text}. */
    private static Object cartInfo(Call call) throws ApiError {
        JsonObject user = call.user();
        JsonObject result = cartResult(call.state(), user);
        JsonObject out = new JsonObject();
        out.add("cartData", result);
        JsonObject sup = call.state().find("suppliers", "supplierId", s(user, "selectedSupplier"));
        out.addProperty("threshold", sup == null ? "" : "满" + CatalogModule.plain(money(s(sup, "deliveryThreshold"))) + "元包邮");
        return out;
    }

    private static List<String> strings(Call call, String key) {
        List<String> out = new ArrayList<>();
        JsonElement v = call.jsonObject().get(key);
        if (v != null && v.isJsonArray()) {
            for (JsonElement e : v.getAsJsonArray()) {
                out.add(e.getAsString());
            }
        } else if (v != null && v.isJsonPrimitive()) {
            out.add(v.getAsString());
        }
        return out;
    }

    /** {cartCode, productCodes[]}: ticks (DESELECT_PRODUCTS) or unticks (SELECT_PRODUCTS) the products' entries. */
    private static Object setSelected(Call call, boolean tick) throws ApiError {
        ShopState st = call.state();
        JsonObject user = call.user();
        List<String> codes = strings(call, "productCodes");
        for (JsonObject e : entries(cart(st, user))) {
            if (codes.contains(s(e, "productCode"))) {
                e.addProperty("selected", tick);
            }
        }
        return cartResult(st, user);
    }

    private static JsonObject entryByNumber(JsonObject cart, int n) throws ApiError {
        for (JsonObject e : entries(cart)) {
            if (e.get("entryNumber").getAsInt() == n) {
                return e;
            }
        }
        throw new ApiError("500", "购物车商品不存在");
    }

    /** {entryNumber, cartCode, quantity}. */
    private static Object updateQuantity(Call call) throws ApiError {
        ShopState st = call.state();
        JsonObject user = call.user();
        JsonObject cart = cart(st, user);
        long q;
        int n;
        try {
            n = Integer.parseInt(call.str("entryNumber").trim());
            q = Long.parseLong(call.str("quantity").trim());
        } catch (NumberFormatException e) {
            throw new ApiError("500", "数量格式错误");
        }
        JsonObject e = entryByNumber(cart, n);
        JsonObject p = CatalogModule.product(st, s(e, "productCode"));
        if (q < 1) {
            throw new ApiError("500", "数量不能小于1");
        }
        if (q > CatalogModule.stock(p)) {
            throw new ApiError("500", "库存不足，最多可购买" + CatalogModule.stock(p));
        }
        if (!s(p, "specificNum").isEmpty() && q > Long.parseLong(s(p, "specificNum"))) {
            throw new ApiError("500", "超出限购数量" + s(p, "specificNum"));
        }
        e.addProperty("quantity", q);
        return cartResult(st, user);
    }

    /** {entryNumbers[], cartCode}. */
    private static Object removeEntries(Call call) throws ApiError {
        ShopState st = call.state();
        JsonObject user = call.user();
        JsonObject cart = cart(st, user);
        List<String> numbers = strings(call, "entryNumbers");
        JsonArray list = cart.getAsJsonArray("entries");
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject e = list.get(i).getAsJsonObject();
            if (numbers.contains(e.get("entryNumber").getAsString()) || numbers.contains(e.get("entryNumber").getAsInt() + ".0")) {
                list.remove(i);
            }
        }
        return cartResult(st, user);
    }

    /** {productCode}: removes the unticked entry of the product. */
    private static Object removeWishListProduct(Call call) throws ApiError {
        ShopState st = call.state();
        JsonObject user = call.user();
        JsonArray list = cart(st, user).getAsJsonArray("entries");
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject e = list.get(i).getAsJsonObject();
            if (s(e, "productCode").equals(call.str("productCode"))) {
                list.remove(i);
            }
        }
        return cartResult(st, user);
    }

    /** {totalDisplay} -> PriceOrCountBean {cartCount: entries in the cart, price: ticked subtotal}. */
    private static Object miniCartPrice(Call call) throws ApiError {
        ShopState st = call.state();
        JsonObject user = call.user();
        JsonObject cart = cart(st, user);
        BigDecimal sub = BigDecimal.ZERO;
        for (String supplier : suppliers(st, cart, false)) {
            sub = sub.add(totals(st, user, cart, cartCode(user, supplier))[1]);
        }
        JsonObject out = new JsonObject();
        out.addProperty("cartCount", entries(cart).size());
        out.addProperty("price", CatalogModule.plain(sub));
        return out;
    }

    /** Coupons of the suppliers with ticked entries, not yet used: NOT_CLAIMED or CLAIMED. */
    private static Object cartCoupons(Call call) throws ApiError {
        ShopState st = call.state();
        JsonObject user = call.user();
        List<String> sups = suppliers(st, cart(st, user), true);
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            String claim = HomeModule.claim(c, user);
            if (sups.contains(s(c, "supplierId")) && ("NOT_CLAIMED".equals(claim) || "UNUSED".equals(claim))) {
                out.add(HomeModule.centerView(st, c, user));
            }
        }
        return out;
    }

    private static Object claimCoupons(Call call) throws ApiError {
        String ids = call.str("couponIds");
        if (ids.trim().isEmpty()) {
            throw new ApiError("500", "请选择优惠券");
        }
        HomeModule.claimCoupons(call.state(), call.user(), ids);
        return null;
    }

    // ---- checkout ----

    /** Addresses of the user's customer (the main account's for a sub-account) as DeliveryAddressesBean. */
    static List<JsonObject> addresses(ShopState st, JsonObject user) {
        String owner = s(user, "parentUid").isEmpty() ? s(user, "uid") : s(user, "parentUid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (!s(a, "uid").equals(owner)) {
                continue;
            }
            JsonObject x = new JsonObject();
            String id = s(a, "code");
            for (String k : new String[]{"id", "addressId"}) {
                id = id.isEmpty() ? s(a, k) : id;
            }
            x.addProperty("id", id);
            for (String k : new String[]{"firstName", "cellphone", "streetname"}) {
                x.addProperty(k, s(a, k));
            }
            for (String k : new String[]{"region", "city", "district"}) {
                if (a.has(k) && a.get(k).isJsonObject()) {
                    x.add(k, a.get(k).deepCopy());
                }
            }
            x.addProperty("isDefault", a.has("defaultAddress") && a.get("defaultAddress").getAsBoolean());
            x.add("deliveryModes", modes(null));
            out.add(x);
        }
        return out;
    }

    static final String[][] MODES = {{"express", "快递配送"}, {"pickup", "上门自提"}};

    static JsonObject mode(String code, boolean selected) {
        for (String[] m : MODES) {
            if (m[0].equals(code)) {
                JsonObject x = new JsonObject();
                x.addProperty("code", m[0]);
                x.addProperty("name", m[1]);
                x.addProperty("description", selected ? "selected" : "");
                return x;
            }
        }
        return null;
    }

    static JsonArray modes(String selected) {
        JsonArray out = new JsonArray();
        for (String[] m : MODES) {
            out.add(mode(m[0], m[0].equals(selected)));
        }
        return out;
    }

    /** The chosen address of the cart code, else the default one, else the first; null when the user has none. */
    static JsonObject chosenAddress(ShopState st, JsonObject user, JsonObject cart, String code) {
        List<JsonObject> list = addresses(st, user);
        String chosen = s(choices(cart, code), "address");
        JsonObject pick = null;
        for (JsonObject a : list) {
            if (s(a, "id").equals(chosen)) {
                pick = a;
            }
        }
        if (pick == null) {
            for (JsonObject a : list) {
                if (pick == null && a.get("isDefault").getAsBoolean()) {
                    pick = a;
                }
            }
        }
        if (pick == null && !list.isEmpty()) {
            pick = list.get(0);
        }
        if (pick != null) {
            pick.add("deliveryModes", modes(s(choices(cart, code), "deliveryMode")));
            pick.remove("isDefault");
        }
        return pick;
    }

    static JsonArray paymentTypes(JsonObject user) {
        JsonArray out = new JsonArray();
        JsonObject online = new JsonObject();
        online.addProperty("code", ONLINE);
        online.addProperty("displayName", "在线支付");
        online.addProperty("credits", "");
        out.add(online);
        if ("true".equals(s(user, "creditPayment"))) {
            JsonObject credit = new JsonObject();
            credit.addProperty("code", CREDIT);
            credit.addProperty("displayName", "信誉额支付");
            credit.addProperty("credits", CatalogModule.plain(credit(user)));
            out.add(credit);
        }
        return out;
    }

    static BigDecimal credit(JsonObject user) {
        return money(s(user, "creditLimit")).subtract(money(s(user, "creditUsed")));
    }

    static JsonArray paymentModes() {
        JsonArray out = new JsonArray();
        for (String[] m : new String[][]{{"gnetev2", "云闪付"}, {"mybank", "网商贷支付"}}) {
            JsonObject x = new JsonObject();
            x.addProperty("code", m[0]);
            x.addProperty("name", m[1]);
            x.addProperty("credits", "");
            out.add(x);
        }
        return out;
    }

    static JsonArray addressArray(ShopState st, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject a : addresses(st, user)) {
            a.remove("isDefault");
            out.add(a);
        }
        return out;
    }

    private static void requireTicked(ShopState st, JsonObject cart, String code) throws ApiError {
        List<JsonObject> list = cartEntries(st, cart, code, true);
        if (list.isEmpty()) {
            throw new ApiError("500", "您还没有选中产品哦～");
        }
        for (JsonObject e : list) {
            JsonObject p = CatalogModule.product(st, s(e, "productCode"));
            if (qty(e) > CatalogModule.stock(p)) {
                throw new ApiError("500", s(p, "name") + "库存不足", true);
            }
        }
    }

    /** SubmitSingleOrderBean of one cart code. */
    static JsonObject single(ShopState st, JsonObject user, JsonObject cart, String code) {
        JsonObject out = new JsonObject();
        out.add("cartData", cartView(st, user, cart, code, true));
        out.addProperty("threshold", CatalogModule.plain(totals(st, user, cart, code)[5]));
        out.addProperty("productRepeatBuy", "");
        out.add("paymentModes", paymentModes());
        out.add("paymentTypes", paymentTypes(user));
        out.add("deliveryAddresses", addressArray(st, user));
        return out;
    }

    /** {cartCode} -> SubmitSingleOrderBean. */
    private static Object checkoutOrder(Call call) throws ApiError {
        ShopState st = call.state();
        JsonObject user = call.user();
        JsonObject cart = cart(st, user);
        String code = checkCode(st, cart, call.param("cartCode"));
        requireTicked(st, cart, code);
        return single(st, user, cart, code);
    }

    /** The cart codes with ticked entries. */
    static List<String> tickedCodes(ShopState st, JsonObject user, JsonObject cart) {
        List<String> out = new ArrayList<>();
        for (String supplier : suppliers(st, cart, true)) {
            out.add(cartCode(user, supplier));
        }
        return out;
    }

    /** SubmitMultiOrderBean.cartDataBean over every cart with ticked entries (totalPrice.formattedValue is a plain number). */
    static JsonObject multiData(ShopState st, JsonObject user, JsonObject cart) {
        JsonArray carts = new JsonArray();
        BigDecimal sub = BigDecimal.ZERO;
        BigDecimal delivery = BigDecimal.ZERO;
        BigDecimal discounts = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        for (String code : tickedCodes(st, user, cart)) {
            carts.add(cartView(st, user, cart, code, true));
            BigDecimal[] t = totals(st, user, cart, code);
            sub = sub.add(t[0]);
            delivery = delivery.add(t[3]);
            discounts = discounts.add(t[0].subtract(t[1]).add(t[2]));
            total = total.add(t[4]);
        }
        JsonObject data = new JsonObject();
        data.add("carts", carts);
        data.add("subTotal", CatalogModule.priceS(sub));
        data.add("deliveryCost", CatalogModule.priceD(delivery));
        data.add("totalDiscounts", CatalogModule.priceS(discounts));
        JsonObject tp = new JsonObject();
        tp.addProperty("formattedValue", CatalogModule.plain(total));
        tp.addProperty("value", CatalogModule.plain(total));
        data.add("totalPrice", tp);
        return data;
    }

    /** SubmitMultiOrderBean over every cart with ticked entries. */
    private static Object multiCheckout(Call call) throws ApiError {
        ShopState st = call.state();
        JsonObject user = call.user();
        JsonObject cart = cart(st, user);
        List<String> codes = tickedCodes(st, user, cart);
        if (codes.isEmpty()) {
            throw new ApiError("500", "您还没有选中产品哦～");
        }
        BigDecimal diff = BigDecimal.ZERO;
        for (String code : codes) {
            requireTicked(st, cart, code);
            BigDecimal[] t = totals(st, user, cart, code);
            diff = diff.add(t[5].subtract(t[1]).max(BigDecimal.ZERO));
        }
        JsonObject data = multiData(st, user, cart);
        JsonObject out = new JsonObject();
        out.add("cartsData", data);
        out.add("cartData", data);
        out.addProperty("threshold", CatalogModule.plain(totals(st, user, cart, codes.get(0))[5]));
        out.addProperty("differenceThreshold", CatalogModule.plain(diff));
        out.addProperty("productRepeatBuy", "");
        out.add("paymentModes", paymentModes());
        out.add("paymentTypes", paymentTypes(user));
        out.add("deliveryAddresses", addressArray(st, user));
        return out;
    }

    /** {productCode, quantity} -> SubmitSingleOrderBean of a one-entry pre-sale cart. */
    private static Object checkoutPreSale(Call call) throws ApiError {
        ShopState st = call.state();
        JsonObject user = call.user();
        JsonObject p = CatalogModule.product(st, call.param("productCode"));
        JsonObject ps = CatalogModule.obj(p, "presale");
        if (ps == null) {
            throw new ApiError("500", "该商品不是预售商品");
        }
        long now = System.currentTimeMillis();
        if (now < ps.get("bookStartTime").getAsLong() || now >= ps.get("bookEndTime").getAsLong()) {
            throw new ApiError("500", "不在预售时间内");
        }
        long q;
        try {
            q = Long.parseLong(call.str("quantity").trim());
        } catch (NumberFormatException e) {
            throw new ApiError("500", "数量格式错误");
        }
        if (q < ps.get("minOrderQuantity").getAsLong()) {
            throw new ApiError("500", "最少预订" + ps.get("minOrderQuantity").getAsLong() + "件");
        }
        if (q > CatalogModule.stock(p)) {
            throw new ApiError("500", "库存不足");
        }
        JsonObject cart = cart(st, user);
        String code = "P-" + s(user, "uid") + "-" + s(p, "code");
        JsonObject entry = new JsonObject();
        entry.addProperty("cartCode", code);
        entry.addProperty("entryNumber", 0);
        entry.addProperty("productCode", s(p, "code"));
        entry.addProperty("quantity", q);
        entry.addProperty("selected", true);
        cart.add("presale", entry);
        cart.getAsJsonObject("checkout").remove(code);
        return single(st, user, cart, code);
    }

    /** {cartCode} -> CartsBean with the best matching coupon applied unless the user cleared it. */
    private static Object autoChooseCoupon(Call call) throws ApiError {
        ShopState st = call.state();
        JsonObject user = call.user();
        JsonObject cart = cart(st, user);
        String code = checkCode(st, cart, call.param("cartCode"));
        JsonObject ch = choices(cart, code);
        BigDecimal sub = totals(st, user, cart, code)[1];
        if (appliedCoupon(st, user, cart, code, sub) == null && !(ch.has("couponCleared") && ch.get("couponCleared").getAsBoolean())) {
            JsonObject best = null;
            for (JsonObject c : usableCoupons(st, user, cart, code)) {
                if (sub.compareTo(money(s(c, "threshold"))) >= 0
                        && (best == null || money(s(c, "value")).compareTo(money(s(best, "value"))) > 0)) {
                    best = c;
                }
            }
            if (best != null) {
                ch.addProperty("coupon", s(best, "couponCode"));
            }
        }
        return cartView(st, user, cart, code, true);
    }

    /** {cartCode} -> CreditBean {credit: available credit}. */
    private static Object getCredit(Call call) throws ApiError {
        JsonObject user = call.user();
        checkCode(call.state(), cart(call.state(), user), call.param("cartCode"));
        JsonObject out = new JsonObject();
        out.addProperty("credit", "true".equals(s(user, "creditPayment")) ? CatalogModule.plain(credit(user)) : "0.00");
        return out;
    }

    /** {cartCode, selectedAddressCode}: single -> SubmitSingleBackBean; multi -> DeliveryModeDataBean. */
    private static Object selectAddress(Call call, boolean multi) throws ApiError {
        ShopState st = call.state();
        JsonObject user = call.user();
        JsonObject cart = cart(st, user);
        String code = checkCode(st, cart, call.param("cartCode"));
        String id = call.str("selectedAddressCode");
        boolean found = false;
        for (JsonObject a : addresses(st, user)) {
            found |= s(a, "id").equals(id);
        }
        if (!found) {
            throw new ApiError("500", "收货地址不存在");
        }
        choices(cart, code).addProperty("address", id);
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        if (multi) {
            out.add("deliveryModeDataList", modes(s(choices(cart, code), "deliveryMode")));
        } else {
            out.add("data", cartView(st, user, cart, code, true));
        }
        return out;
    }

    /** {cartCode, selectedDeliveryMethod}: single -> SubmitSingleBackBean; multi -> nothing. */
    private static Object selectMode(Call call, boolean multi) throws ApiError {
        ShopState st = call.state();
        JsonObject user = call.user();
        JsonObject cart = cart(st, user);
        String code = checkCode(st, cart, call.param("cartCode"));
        String mode = call.str("selectedDeliveryMethod");
        if (mode(mode, false) == null) {
            throw new ApiError("500", "配送方式不存在");
        }
        choices(cart, code).addProperty("deliveryMode", mode);
        if (multi) {
            return null;
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.add("data", cartView(st, user, cart, code, true));
        return out;
    }

    /** {cartCode?, paymentType}: without a cart code it applies to every cart with ticked entries. */
    private static Object selectPaymentType(Call call) throws ApiError {
        ShopState st = call.state();
        JsonObject user = call.user();
        JsonObject cart = cart(st, user);
        String type = call.str("paymentType");
        boolean known = false;
        for (JsonElement e : paymentTypes(user)) {
            known |= s(e.getAsJsonObject(), "code").equals(type);
        }
        if (!known) {
            throw new ApiError("500", "支付方式不可用");
        }
        String code = call.param("cartCode");
        if (code != null && !code.isEmpty()) {
            choices(cart, checkCode(st, cart, code)).addProperty("paymentType", type);
        } else {
            for (String c : tickedCodes(st, user, cart)) {
                choices(cart, c).addProperty("paymentType", type);
            }
        }
        cart.addProperty("paymentType", type);
        return null;
    }

    /** {couponCode, cartCode}: single -> CartsBean; multi -> SubmitMultiOrderBean.cartDataBean. */
    private static Object applyCoupon(Call call, boolean multi) throws ApiError {
        ShopState st = call.state();
        JsonObject user = call.user();
        JsonObject cart = cart(st, user);
        String code = checkCode(st, cart, call.param("cartCode"));
        JsonObject c = st.find("coupons", "couponCode", call.str("couponCode"));
        boolean usable = false;
        for (JsonObject u : usableCoupons(st, user, cart, code)) {
            usable |= u == c;
        }
        if (!usable) {
            throw new ApiError("500", "优惠券不可用");
        }
        if (totals(st, user, cart, code)[1].compareTo(money(s(c, "threshold"))) < 0) {
            throw new ApiError("500", "未满足优惠券使用条件");
        }
        JsonObject ch = choices(cart, code);
        ch.addProperty("coupon", s(c, "couponCode"));
        ch.addProperty("couponCleared", false);
        return multi ? multiData(st, user, cart) : cartView(st, user, cart, code, true);
    }

    /** {couponCode, cartCode, type "1" single | "2" multi}. */
    private static Object clearCoupon(Call call) throws ApiError {
        ShopState st = call.state();
        JsonObject user = call.user();
        JsonObject cart = cart(st, user);
        String code = checkCode(st, cart, call.param("cartCode"));
        JsonObject ch = choices(cart, code);
        if (s(ch, "coupon").equals(call.str("couponCode"))) {
            ch.addProperty("coupon", "");
        }
        ch.addProperty("couponCleared", true);
        return "2".equals(call.param("type")) ? multiData(st, user, cart) : cartView(st, user, cart, code, true);
    }

    // ---- place order and pay ----

    /** {memo, cartCode} or multi {memo} -> PlaceOrderBean {code, status} (the first order's code for several). */
    private static Object placeOrder(Call call, boolean multi) throws ApiError {
        ShopState st = call.state();
        JsonObject user = call.user();
        if (user.has("submitOrdersPermissions") && !user.get("submitOrdersPermissions").getAsBoolean()) {
            throw new ApiError("500", "当前账号没有下单权限");
        }
        JsonObject cart = cart(st, user);
        List<String> codes = new ArrayList<>();
        if (multi) {
            codes.addAll(tickedCodes(st, user, cart));
            if (codes.isEmpty()) {
                throw new ApiError("500", "您还没有选中产品哦～", true);
            }
        } else {
            codes.add(checkCode(st, cart, call.param("cartCode")));
        }
        BigDecimal creditNeeded = BigDecimal.ZERO;
        for (String code : codes) {
            requireTicked(st, cart, code);
            if (chosenAddress(st, user, cart, code) == null) {
                throw new ApiError("500", "请选择收货地址", true);
            }
            String type = paymentType(cart, code, multi);
            if (CREDIT.equals(type)) {
                creditNeeded = creditNeeded.add(totals(st, user, cart, code)[4]);
            }
        }
        if (creditNeeded.compareTo(credit(user)) > 0) {
            throw new ApiError("500", "信誉额不足", true);
        }
        List<JsonObject> placed = new ArrayList<>();
        for (String code : codes) {
            placed.add(makeOrder(st, user, cart, code, call.str("memo"), paymentType(cart, code, multi)));
        }
        user.addProperty("creditUsed", CatalogModule.plain(money(s(user, "creditUsed")).add(creditNeeded)));
        JsonObject out = new JsonObject();
        out.addProperty("code", s(placed.get(0), "code"));
        out.addProperty("status", s(placed.get(0).getAsJsonObject("status"), "code"));
        return out;
    }

    static String paymentType(JsonObject cart, String code, boolean multi) {
        String t = multi ? s(cart, "paymentType") : s(choices(cart, code), "paymentType");
        return t.isEmpty() ? ONLINE : t;
    }

    /** Makes the order of one cart code (shaped as the seed orders), takes the stock, empties the entries. */
    static JsonObject makeOrder(ShopState st, JsonObject user, JsonObject cart, String code, String memo, String type) {
        BigDecimal[] t = totals(st, user, cart, code);
        JsonObject sup = supplierOfCode(st, cart, code);
        JsonObject presale = presale(cart, code);
        JsonObject coupon = appliedCoupon(st, user, cart, code, t[1]);
        JsonObject o = new JsonObject();
        o.addProperty("uid", s(user, "uid"));
        o.addProperty("supplierId", s(sup, "supplierId"));
        o.addProperty("paymentType", type);
        o.addProperty("code", newOrderCode(st));
        long now = System.currentTimeMillis();
        o.addProperty("created", String.valueOf(now));
        o.add("paymentTime", JsonNull.INSTANCE);
        o.addProperty("remarks", memo);
        o.addProperty("orderReviewCode", "OR" + s(o, "code"));
        o.addProperty("canPreRefund", false);
        JsonObject status = new JsonObject();
        String sc = presale != null ? "PRESALE" : CREDIT.equals(type) ? "PENDING_APPROVAL" : "CREATED";
        status.addProperty("code", sc);
        status.addProperty("type", sc);
        o.add("status", status);
        JsonObject pm = new JsonObject();
        pm.addProperty("code", type);
        pm.addProperty("name", CREDIT.equals(type) ? "账期支付" : "在线支付");
        o.add("paymentMode", pm);
        o.addProperty("supplierName", s(sup, "name"));
        JsonObject customer = new JsonObject();
        customer.addProperty("uid", s(user, "uid"));
        JsonObject org = st.find("organisations", "code", s(user, "selectedOrg"));
        customer.addProperty("name", org == null ? s(user, "name") : s(org, "name"));
        o.add("b2bCustomerData", customer);
        JsonObject u = new JsonObject();
        u.addProperty("uid", s(user, "uid"));
        u.addProperty("name", s(user, "name"));
        o.add("user", u);
        JsonObject addr = chosenAddress(st, user, cart, code);
        JsonObject da = new JsonObject();
        for (String k : new String[]{"firstName", "cellphone", "streetname"}) {
            da.addProperty(k, s(addr, k));
        }
        o.add("deliveryAddress", da);
        o.add("baseSubtotal", CatalogModule.priceS(t[0]));
        o.add("totalDiscounts", CatalogModule.priceS(t[0].subtract(t[1]).add(t[2])));
        o.add("netDeliveryCost", CatalogModule.priceS(t[3]));
        o.add("totalPrice", CatalogModule.priceS(t[4]));
        o.add("appliedProductPromotions", cartView(st, user, cart, code, true).get("appliedProductPromotions"));
        JsonArray coupons = new JsonArray();
        if (coupon != null) {
            coupons.add(s(coupon, "couponCode"));
            coupon.getAsJsonObject("claimedBy").addProperty(s(user, "uid"), "USED");
        }
        o.add("appliedCoupons", coupons);
        if (presale != null) {
            JsonObject ps = CatalogModule.obj(CatalogModule.product(st, s(presale, "productCode")), "presale");
            JsonObject pa = new JsonObject();
            pa.addProperty("activityTypeCode", "GROUP_PURCHASE".equals(s(ps, "activityTypeCode")) ? "T" : "Y");
            pa.addProperty("agreement", "预售协议：预计" + CatalogModule.date(ps.get("deliveryEndDate").getAsLong()) + "前发货。");
            pa.addProperty("actualDeliveryDate", 0);
            pa.addProperty("deliveryEndDate", ps.get("deliveryEndDate").getAsLong());
            pa.addProperty("isRefundable", true);
            JsonObject pst = new JsonObject();
            pst.addProperty("code", "STARTED");
            pa.add("status", pst);
            o.add("preSaleActivity", pa);
        } else {
            o.add("preSaleActivity", JsonNull.INSTANCE);
        }
        JsonArray entries = new JsonArray();
        int n = 0;
        for (JsonObject e : cartEntries(st, cart, code, true)) {
            JsonObject p = CatalogModule.product(st, s(e, "productCode"));
            JsonObject x = new JsonObject();
            x.addProperty("entryNumber", n++);
            x.addProperty("quantity", String.valueOf(qty(e)));
            x.addProperty("effectiveFlag", true);
            x.addProperty("isWishList", false);
            x.addProperty("updateable", false);
            x.add("basePrice", CatalogModule.priceS(base(st, e)));
            x.add("discountedPrice", CatalogModule.priceS(unit(st, e)));
            x.addProperty("unitPrice", CatalogModule.plain(unit(st, e)));
            JsonObject prod = new JsonObject();
            for (String k : new String[]{"code", "name", "specification", "manufacturer"}) {
                prod.addProperty(k, s(p, k));
            }
            prod.addProperty("expiryDate", s(p, "useful"));
            JsonArray images = new JsonArray();
            JsonObject img = new JsonObject();
            img.addProperty("format", "product");
            img.addProperty("url", s(p, "image"));
            images.add(img);
            prod.add("images", images);
            x.add("product", prod);
            entries.add(x);
            p.addProperty("stock", CatalogModule.stock(p) - qty(e));
            p.addProperty("monthSales", p.get("monthSales").getAsInt() + (int) qty(e));
        }
        o.add("entries", entries);
        st.list("orders").add(o);
        // the ordered entries leave the cart
        if (presale != null) {
            cart.remove("presale");
        } else {
            JsonArray list = cart.getAsJsonArray("entries");
            String supplier = s(sup, "supplierId");
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonObject e = list.get(i).getAsJsonObject();
                if (e.get("selected").getAsBoolean() && supplierOf(st, e).equals(supplier)) {
                    list.remove(i);
                }
            }
        }
        cart.getAsJsonObject("checkout").remove(code);
        return o;
    }

    static String newOrderCode(ShopState st) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        int n = st.list("orders").size() + 1;
        String code;
        do {
            code = day + String.format("%04d", n++);
        } while (st.find("orders", "code", code) != null);
        return code;
    }

    /** {orderCode, payMode: gnetev2 | mybank} -> AppPayBean; the request is kept in "payments", the order stays unpaid. */
    private static Object appPay(Call call) throws ApiError {
        ShopState st = call.state();
        JsonObject user = call.user();
        JsonObject o = st.find("orders", "code", call.str("orderCode"));
        if (o == null || !s(o, "uid").equals(s(user, "uid"))) {
            throw new ApiError("500", "订单不存在");
        }
        String sc = s(o.getAsJsonObject("status"), "code");
        if (!"CREATED".equals(sc) && !"PRESALE".equals(sc)) {
            throw new ApiError("500", "订单状态不可支付");
        }
        String payMode = call.str("payMode");
        if (!"gnetev2".equals(payMode) && !"mybank".equals(payMode)) {
            throw new ApiError("500", "支付方式错误");
        }
        long now = System.currentTimeMillis();
        long created = Long.parseLong(s(o, "created"));
        long left = Math.max(0, created + 30 * 60 * 1000L - now);
        String base = "http://" + call.header("Host") + "/";
        JsonObject pay = new JsonObject();
        pay.addProperty("orderCode", s(o, "code"));
        pay.addProperty("payMode", payMode);
        pay.addProperty("uid", s(user, "uid"));
        pay.addProperty("time", now);
        st.list("payments").add(pay);
        JsonObject out = new JsonObject();
        out.addProperty("orderNo", s(o, "code"));
        out.addProperty("url", base + "pages/cashier.html?orderNo=" + s(o, "code"));
        out.addProperty("decodeUrl", base + "pages/mybank.html?orderNo=" + s(o, "code"));
        out.addProperty("wcPayData", "");
        out.addProperty("minLeft", String.valueOf(left / 60000));
        out.addProperty("createTime", created);
        out.addProperty("nowTime", now);
        out.addProperty("gpcGroupName", s(o, "supplierName"));
        out.addProperty("totalPrice", money(s(o.getAsJsonObject("totalPrice"), "value")).floatValue());
        out.addProperty("isSuccess", false);
        return out;
    }
}
