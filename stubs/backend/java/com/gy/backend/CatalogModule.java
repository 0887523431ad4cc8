package com.gy.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Categories, search (keyword and category, with sort, facets and pages), prices and stock, search history and hot
 * words, pre-sales, product reviews and the product detail page. Also the product views and money sums that
 * HomeModule and CartModule use (productView, money).
 */
public class CatalogModule {
    static final int PAGE_SIZE = 10;

    static void register(ShopServer s) {
        s.route("api/all-category", CatalogModule::allCategory);
        s.route("api/search", call -> search(call, false));
        s.route("api/category-search", call -> categorySearch(call, false));
        s.route("api/category-search-reduce-price", call -> categorySearch(call, true));
        s.route("api/product-price-stock", CatalogModule::priceStock);
        s.route("api/search-histories", CatalogModule::searchHistories);
        s.route("api/search-histories-clear", CatalogModule::clearSearchHistories);
        s.route("api/frequent-search", CatalogModule::frequentSearch);
        s.route("api/show-all-presales", CatalogModule::presales);
        s.route("api/review-list", CatalogModule::reviews);
        s.page("pages/product.html", CatalogModule::productPage);
    }

    // ---- helpers (also used by HomeModule and CartModule) ----

    static BigDecimal money(String v) {
        try {
            return new BigDecimal(v == null || v.isEmpty() ? "0" : v).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);
        }
    }

    static String plain(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String yuan(BigDecimal v) {
        return "¥" + plain(v);
    }

    /** {formattedValue:"¥x.xx", value:"x.xx"} (value as a String). */
    static JsonObject priceS(BigDecimal v) {
        JsonObject o = new JsonObject();
        o.addProperty("formattedValue", yuan(v));
        o.addProperty("value", plain(v));
        return o;
    }

    /** {formattedValue:"¥x.xx", value:x.xx} (value as a number). */
    static JsonObject priceD(BigDecimal v) {
        JsonObject o = new JsonObject();
        o.addProperty("formattedValue", yuan(v));
        o.addProperty("value", v.setScale(2, RoundingMode.HALF_UP).doubleValue());
        return o;
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    static JsonObject product(ShopState st, String code) {
        return code == null ? null : st.find("products", "code", code);
    }

    static String s(JsonObject o, String key) {
        return AccountModule.s(o, key);
    }

    static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    /** The price the user pays per unit: the promotion's target price when it has one, else the list price. */
    static BigDecimal unitPrice(JsonObject p) {
        JsonObject promo = obj(p, "promotion");
        if (promo != null && !s(promo, "targetPrice").isEmpty()) {
            return money(s(promo, "targetPrice"));
        }
        return money(s(p, "price"));
    }

    static int stock(JsonObject p) {
        return p.get("stock").getAsInt();
    }

    static JsonArray images(JsonObject p) {
        JsonArray images = new JsonArray();
        JsonObject img = new JsonObject();
        img.addProperty("format", "product");
        img.addProperty("imageType", "PRIMARY");
        img.addProperty("url", s(p, "image"));
        images.add(img);
        return images;
    }

    /** The suppliers the user buys from (those of the selected organisation); empty for a guest. */
    static Set<String> userSuppliers(ShopState st, JsonObject user) {
        Set<String> out = new LinkedHashSet<>();
        if (user == null) {
            return out;
        }
        JsonObject org = st.find("organisations", "code", s(user, "selectedOrg"));
        if (org != null) {
            for (JsonElement e : org.getAsJsonArray("suppliers")) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    /** A product as the app's ResultsBean.ChildBean (also the shape of ResultsBean without child). */
    static JsonObject productView(ShopState st, JsonObject p, JsonObject user) {
        JsonObject v = new JsonObject();
        v.addProperty("code", s(p, "code"));
        v.addProperty("name", s(p, "name"));
        v.addProperty("specification", s(p, "specification"));
        v.addProperty("manufacturer", s(p, "manufacturer"));
        v.addProperty("medicineType", s(p, "medicineType"));
        v.addProperty("storeCondition", s(p, "storeCondition"));
        v.add("images", images(p));
        v.add("price", priceD(money(s(p, "price"))));
        JsonObject stock = new JsonObject();
        stock.addProperty("stockLevel", stock(p));
        stock.addProperty("useful", s(p, "useful"));
        stock.addProperty("constqty", p.has("specificNum") && !p.get("specificNum").isJsonNull() ? "1" : "0");
        stock.addProperty("effectiveFlag", false);
        JsonObject level = new JsonObject();
        level.addProperty("code", stock(p) > 0 ? "inStock" : "outOfStock");
        stock.add("stockLevelStatus", level);
        v.add("stock", stock);
        boolean loggedIn = user != null;
        boolean relation = userSuppliers(st, user).contains(s(p, "supplierId"));
        v.addProperty("waitPullPrice", !loggedIn);
        v.addProperty("gpcBusiness", true);
        v.addProperty("isBuildingPurchasing", relation);
        v.addProperty("multidimensional", false);
        v.addProperty("isNo04", false);
        v.addProperty("jyfwmsg", "");
        v.addProperty("activeType", "");
        v.addProperty("activityFrameUrl", "");
        if (!s(p, "specificNum").isEmpty()) {
            v.addProperty("specificNum", s(p, "specificNum"));
        }
        JsonArray potential = new JsonArray();
        JsonArray other = new JsonArray();
        JsonObject promo = obj(p, "promotion");
        if (promo != null) {
            JsonObject pp = new JsonObject();
            for (String k : new String[]{"label", "targetPrice", "title", "description", "memo"}) {
                pp.addProperty(k, s(promo, k));
            }
            pp.addProperty("mcpAction", false);
            potential.add(pp);
            JsonObject op = new JsonObject();
            op.addProperty("label", s(promo, "label"));
            op.addProperty("memo", s(promo, "memo"));
            other.add(op);
        }
        v.add("potentialPromotions", potential);
        v.add("otherPromotions", other);
        JsonArray couponPromos = new JsonArray();
        for (JsonElement e : st.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "supplierId").equals(s(p, "supplierId")) && c.get("endDate").getAsLong() > System.currentTimeMillis()) {
                JsonObject cp = new JsonObject();
                cp.addProperty("title", s(c, "name"));
                couponPromos.add(cp);
            }
        }
        v.add("couponPromotions", couponPromos);
        v.add("mjPromotions", new JsonArray());
        JsonObject presale = obj(p, "presale");
        if (presale != null) {
            v.addProperty("gpcProductType", "PRESALE");
            JsonObject pa = new JsonObject();
            pa.addProperty("activityTypeCode", s(presale, "activityTypeCode"));
            v.add("preSaleActivity", pa);
        } else {
            v.addProperty("gpcProductType", "NORMAL");
        }
        return v;
    }

    /** A product as the app's ResultsBean: the ChildBean shape plus child:[itself]. */
    static JsonObject resultView(ShopState st, JsonObject p, JsonObject user) {
        JsonObject v = productView(st, p, user);
        JsonArray child = new JsonArray();
        child.add(productView(st, p, user));
        v.add("child", child);
        return v;
    }

    static JsonArray resultViews(ShopState st, JsonArray codes, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : codes) {
            JsonObject p = product(st, e.getAsString());
            if (p != null) {
                out.add(resultView(st, p, user));
            }
        }
        return out;
    }

    /** The logged-in user, or null for a guest (no or unknown token). */
    static JsonObject optUser(Call call) {
        return call.state().userByToken(call.token());
    }

    /** The codes in a JSON body field "productCodeList" (array, or a JSON text of one). */
    static List<String> codeList(Call call) {
        List<String> out = new ArrayList<>();
        JsonElement list = call.jsonObject().get("productCodeList");
        if (list != null && list.isJsonPrimitive()) {
            list = com.google.gson.JsonParser.parseString(list.getAsString());
        }
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    // ---- categories ----

    private static Object allCategory(Call call) {
        JsonArray first = new JsonArray();
        for (JsonElement e : call.state().list("categories")) {
            JsonObject c1 = e.getAsJsonObject();
            JsonObject a = new JsonObject();
            a.addProperty("name", s(c1, "name"));
            a.addProperty("code", s(c1, "code"));
            JsonArray seconds = new JsonArray();
            for (JsonElement e2 : c1.getAsJsonArray("children")) {
                JsonObject c2 = e2.getAsJsonObject();
                JsonObject b = new JsonObject();
                b.addProperty("name", s(c2, "name"));
                b.addProperty("code", s(c2, "code"));
                JsonArray thirds = new JsonArray();
                for (JsonElement e3 : c2.getAsJsonArray("children")) {
                    JsonObject c3 = e3.getAsJsonObject();
                    JsonObject c = new JsonObject();
                    c.addProperty("name", s(c3, "name"));
                    c.addProperty("code", s(c3, "code"));
                    c.addProperty("thumbnailUrl", "images/categories/" + s(c3, "code") + ".png");
                    c.addProperty("imageUrl", "images/categories/" + s(c3, "code") + ".png");
                    thirds.add(c);
                }
                b.add("children", thirds);
                seconds.add(b);
            }
            a.add("children", seconds);
            first.add(a);
        }
        JsonObject out = new JsonObject();
        out.add("categoryDatas", first);
        return out;
    }

    /** Whether the product's (level-3) category is code or lies under it; "1" (promotions zone) holds all. */
    static boolean inCategory(ShopState st, JsonObject p, String code) {
        String cat = s(p, "category");
        if (code.equals("1") || code.equals(cat)) {
            return true;
        }
        for (JsonElement e : st.list("categories")) {
            JsonObject c1 = e.getAsJsonObject();
            for (JsonElement e2 : c1.getAsJsonArray("children")) {
                JsonObject c2 = e2.getAsJsonObject();
                for (JsonElement e3 : c2.getAsJsonArray("children")) {
                    if (s(e3.getAsJsonObject(), "code").equals(cat)
                            && (s(c2, "code").equals(code) || s(c1, "code").equals(code))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    static String categoryName(ShopState st, String code) {
        for (JsonElement e : st.list("categories")) {
            for (JsonElement e2 : e.getAsJsonObject().getAsJsonArray("children")) {
                for (JsonElement e3 : e2.getAsJsonObject().getAsJsonArray("children")) {
                    if (s(e3.getAsJsonObject(), "code").equals(code)) {
                        return s(e3.getAsJsonObject(), "name");
                    }
                }
            }
        }
        return "";
    }

    // ---- search ----

    /** A parsed query "text:sort:facet:value:facet:value...". */
    static class Query {
        String text = "";
        String sort = "";
        final Map<String, String> facets = new LinkedHashMap<>();

        static Query parse(String q) {
            Query out = new Query();
            if (q == null) {
                return out;
            }
            String[] parts = q.split(":", -1);
            out.text = parts[0].trim();
            if (parts.length > 1) {
                out.sort = parts[1].trim();
            }
            for (int i = 2; i + 1 < parts.length; i += 2) {
                if (!parts[i].isEmpty()) {
                    out.facets.put(parts[i], parts[i + 1]);
                }
            }
            return out;
        }

        String text(Map<String, String> f) {
            StringBuilder b = new StringBuilder(text).append(':').append(sort.isEmpty() ? "relevance" : sort);
            for (Map.Entry<String, String> e : f.entrySet()) {
                b.append(':').append(e.getKey()).append(':').append(e.getValue());
            }
            return b.toString();
        }
    }

    static final String[][] FACETS = {{"manufacturer", "生产厂家"}, {"medicineType", "药品类型"}, {"hasPromotion", "促销"}};

    static String facetValue(JsonObject p, String facet) {
        if (facet.equals("hasPromotion")) {
            return obj(p, "promotion") != null ? "Y" : "N";
        }
        return s(p, facet);
    }

    static boolean matchesText(ShopState st, JsonObject p, String text) {
        if (text == null || text.trim().isEmpty()) {
            return true;
        }
        String t = text.trim().toLowerCase(Locale.ROOT);
        for (String k : new String[]{"code", "name", "specification", "manufacturer"}) {
            if (s(p, k).toLowerCase(Locale.ROOT).contains(t)) {
                return true;
            }
        }
        return categoryName(st, s(p, "category")).contains(t);
    }

    /** Sorts by the app's codes: priceValue(-asc/-desc), monthSales-desc / salesVolume-desc, monthUnit-desc, default. */
    static void sort(List<JsonObject> list, String sort) {
        Comparator<JsonObject> c = null;
        switch (sort == null ? "" : sort) {
            case "priceValue":
            case "priceValue-asc":
            case "price-asc":
                c = Comparator.comparing(CatalogModule::unitPrice);
                break;
            case "priceValue-desc":
            case "price-desc":
                c = Comparator.comparing(CatalogModule::unitPrice).reversed();
                break;
            case "monthSales-desc":
            case "salesVolume-desc":
                c = Comparator.comparingInt((JsonObject p) -> p.get("monthSales").getAsInt()).reversed();
                break;
            case "monthUnit-desc":
                c = Comparator.comparingInt((JsonObject p) -> p.get("monthUnit").getAsInt()).reversed();
                break;
            default:
                break;
        }
        if (c != null) {
            list.sort(c.thenComparing(p -> s(p, "code")));
        }
    }

    /** Filters, sorts and pages the products; answers the SearchBean shape. */
    static JsonObject searchPage(Call call, String categoryCode, boolean reducedOnly, Query q, String sortCode, int page) {
        ShopState st = call.state();
        JsonObject user = optUser(call);
        List<JsonObject> base = new ArrayList<>();
        for (JsonElement e : st.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (categoryCode != null && !inCategory(st, p, categoryCode)) {
                continue;
            }
            if (reducedOnly && !(p.has("reducedPrice") && p.get("reducedPrice").getAsBoolean())) {
                continue;
            }
            if (matchesText(st, p, q.text)) {
                base.add(p);
            }
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : base) {
            boolean ok = true;
            for (Map.Entry<String, String> f : q.facets.entrySet()) {
                ok &= facetValue(p, f.getKey()).equals(f.getValue());
            }
            if (ok) {
                hits.add(p);
            }
        }
        String sort = sortCode == null || sortCode.isEmpty() || sortCode.equals("default") ? q.sort : sortCode;
        sort(hits, sort);
        JsonArray results = new JsonArray();
        for (int i = page * PAGE_SIZE; i < hits.size() && i < (page + 1) * PAGE_SIZE; i++) {
            results.add(productView(st, hits.get(i), user));
        }
        JsonObject out = new JsonObject();
        out.add("results", results);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("currentPage", page);
        pagination.addProperty("pageSize", PAGE_SIZE);
        pagination.addProperty("totalNumberOfResults", hits.size());
        pagination.addProperty("numberOfPages", (hits.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        out.add("pagination", pagination);
        out.addProperty("freeTextSearch", q.text);
        JsonObject current = new JsonObject();
        JsonObject cq = new JsonObject();
        cq.addProperty("value", q.text(q.facets));
        current.add("query", cq);
        current.addProperty("url", url(q.text(q.facets)));
        out.add("currentQuery", current);
        out.add("facets", facets(base, q));
        JsonArray sorts = new JsonArray();
        String[][] names = {{"default", "默认排序"}, {"monthSales-desc", "月销量"}, {"monthUnit-desc", "月采购机构数"}, {"priceValue", "价格"}};
        for (String[] n : names) {
            JsonObject so = new JsonObject();
            so.addProperty("code", n[0]);
            so.addProperty("name", n[1]);
            so.addProperty("selected", n[0].equals(sortCode == null || sortCode.isEmpty() ? "default" : sortCode));
            sorts.add(so);
        }
        out.add("sorts", sorts);
        return out;
    }

    private static String url(String query) {
        return "/search?q=" + URLEncoder.encode(query, StandardCharsets.UTF_8);
    }

    /** One facet per FACETS entry with the values found among the matching products; a value's url toggles it. */
    private static JsonArray facets(List<JsonObject> base, Query q) {
        JsonArray out = new JsonArray();
        int priority = FACETS.length;
        for (String[] f : FACETS) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject p : base) {
                String v = facetValue(p, f[0]);
                if (!v.isEmpty()) {
                    counts.merge(v, 1, Integer::sum);
                }
            }
            if (counts.isEmpty()) {
                continue;
            }
            JsonObject facet = new JsonObject();
            facet.addProperty("code", f[0]);
            facet.addProperty("name", f[1]);
            facet.addProperty("category", false);
            facet.addProperty("multiSelect", false);
            facet.addProperty("priority", priority--);
            facet.addProperty("visible", true);
            JsonArray values = new JsonArray();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                boolean selected = e.getKey().equals(q.facets.get(f[0]));
                Map<String, String> next = new LinkedHashMap<>(q.facets);
                if (selected) {
                    next.remove(f[0]);
                } else {
                    next.put(f[0], e.getKey());
                }
                JsonObject value = new JsonObject();
                value.addProperty("code", e.getKey());
                value.addProperty("name", f[0].equals("hasPromotion") ? (e.getKey().equals("Y") ? "有促销" : "无促销") : e.getKey());
                value.addProperty("count", e.getValue());
                value.addProperty("selected", selected);
                JsonObject query = new JsonObject();
                JsonObject inner = new JsonObject();
                inner.addProperty("value", q.text(next));
                query.add("query", inner);
                query.addProperty("url", url(q.text(next)));
                value.add("query", query);
                values.add(value);
            }
            facet.add("values", values);
            out.add(facet);
        }
        return out;
    }

    static int page(Call call) {
        try {
            return Math.max(0, Integer.parseInt(call.str("page").trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** {page, searchQuery | searchText, sortCode} -> SearchBean; a searchText is kept in the user's history. */
    private static Object search(Call call, boolean unused) {
        String searchQuery = call.param("searchQuery");
        Query q;
        if (searchQuery != null && !searchQuery.isEmpty()) {
            q = Query.parse(searchQuery);
        } else {
            q = new Query();
            q.text = call.str("searchText").trim();
            JsonObject user = optUser(call);
            if (user != null && !q.text.isEmpty() && page(call) == 0) {
                remember(call.state(), s(user, "uid"), q.text);
            }
        }
        return searchPage(call, null, false, q, call.str("sortCode"), page(call));
    }

    /** {page, categoryCode, sort, q} -> {searchPageData: SearchBean}. */
    private static Object categorySearch(Call call, boolean reduced) throws ApiError {
        String code = call.str("categoryCode");
        if (code.isEmpty()) {
            throw new ApiError("500", "缺少分类");
        }
        JsonObject out = new JsonObject();
        out.add("searchPageData", searchPage(call, code, reduced, Query.parse(call.param("q")), call.str("sort"), page(call)));
        return out;
    }

    private static void remember(ShopState st, String uid, String text) {
        JsonArray h = st.list("searchHistories");
        for (int i = h.size() - 1; i >= 0; i--) {
            JsonObject o = h.get(i).getAsJsonObject();
            if (s(o, "uid").equals(uid) && s(o, "searchText").equals(text)) {
                h.remove(i);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("searchText", text);
        h.add(o);
    }

    /** The user's searches, newest first (at most 10). */
    private static Object searchHistories(Call call) throws ApiError {
        JsonObject user = call.user();
        JsonArray h = call.state().list("searchHistories");
        JsonArray out = new JsonArray();
        for (int i = h.size() - 1; i >= 0 && out.size() < 10; i--) {
            JsonObject o = h.get(i).getAsJsonObject();
            if (s(o, "uid").equals(s(user, "uid"))) {
                JsonObject x = new JsonObject();
                x.addProperty("customer", s(user, "uid"));
                x.addProperty("index", out.size());
                x.addProperty("searchText", s(o, "searchText"));
                out.add(x);
            }
        }
        return out;
    }

    /** Empties the user's search history. */
    private static Object clearSearchHistories(Call call) throws ApiError {
        String uid = s(call.user(), "uid");
        JsonArray h = call.state().list("searchHistories");
        for (int i = h.size() - 1; i >= 0; i--) {
            if (s(h.get(i).getAsJsonObject(), "uid").equals(uid)) {
                h.remove(i);
            }
        }
        return null;
    }

    private static Object frequentSearch(Call call) {
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.add("data", call.state().list("searchHot").deepCopy());
        return out;
    }

    // ---- prices and stock ----

    /** {productCodeList[]} -> {priceData:{code:{unitprice,jyfwmsg,checkjyfw}}, stockData:{code:{useful,constqty,stockLevel,stmemo}}}, all values strings. */
    static Object priceStock(Call call) {
        JsonObject user = optUser(call);
        ShopState st = call.state();
        Set<String> sups = userSuppliers(st, user);
        JsonObject priceData = new JsonObject();
        JsonObject stockData = new JsonObject();
        for (String code : codeList(call)) {
            JsonObject p = product(st, code);
            if (p == null) {
                JsonObject none = new JsonObject();
                none.addProperty("unitprice", "");
                none.addProperty("jyfwmsg", "商品不存在");
                none.addProperty("checkjyfw", "false");
                priceData.add(code, none);
                continue;
            }
            boolean relation = sups.contains(s(p, "supplierId"));
            JsonObject pd = new JsonObject();
            pd.addProperty("unitprice", relation ? plain(money(s(p, "price"))) : "");
            pd.addProperty("jyfwmsg", relation ? "" : user == null ? "登录后可见" : "无采购关系");
            pd.addProperty("checkjyfw", String.valueOf(relation));
            priceData.add(code, pd);
            JsonObject sd = new JsonObject();
            sd.addProperty("useful", s(p, "useful"));
            sd.addProperty("constqty", s(p, "specificNum").isEmpty() ? "0" : "1");
            sd.addProperty("stockLevel", String.valueOf(stock(p)));
            sd.addProperty("stmemo", stock(p) > 0 ? "" : "暂时缺货");
            stockData.add(code, sd);
        }
        JsonObject out = new JsonObject();
        out.add("priceData", priceData);
        out.add("stockData", stockData);
        return out;
    }

    // ---- pre-sales ----

    /** Presale products: status ONLINE (bookStartTime = ms until start) or STARTED (bookEndTime = ms until end). */
    private static Object presales(Call call) {
        ShopState st = call.state();
        long now = System.currentTimeMillis();
        JsonArray b1 = new JsonArray();
        JsonArray b2 = new JsonArray();
        for (JsonElement e : st.list("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject ps = obj(p, "presale");
            if (ps == null) {
                continue;
            }
            long start = ps.get("bookStartTime").getAsLong();
            long end = ps.get("bookEndTime").getAsLong();
            if (now >= end) {
                continue;
            }
            JsonObject a = new JsonObject();
            JsonObject status = new JsonObject();
            status.addProperty("code", now < start ? "ONLINE" : "STARTED");
            a.add("status", status);
            a.addProperty("bookStartTime", Math.max(0, start - now));
            a.addProperty("bookEndTime", end - now);
            a.addProperty("deliveryEndDate", ps.get("deliveryEndDate").getAsLong());
            a.addProperty("firstPayAmount", s(ps, "firstPayAmount"));
            a.addProperty("maxPrice", s(ps, "maxPrice"));
            a.addProperty("price", s(ps, "price"));
            a.addProperty("minOrderQuantity", ps.get("minOrderQuantity").getAsLong());
            a.addProperty("progress", s(ps, "progress"));
            JsonObject type = new JsonObject();
            type.addProperty("code", s(ps, "type").toUpperCase(Locale.ROOT));
            a.add("type", type);
            JsonObject d = new JsonObject();
            d.addProperty("code", s(p, "code"));
            d.addProperty("name", s(p, "name"));
            d.addProperty("specification", s(p, "specification"));
            d.addProperty("medicineType", s(p, "medicineType"));
            d.addProperty("activityTypeCode", s(ps, "activityTypeCode"));
            d.addProperty("saleUnit", "件");
            d.add("images", images(p));
            d.add("preSaleActivity", a);
            ("b2".equals(s(ps, "type")) ? b2 : b1).add(d);
        }
        JsonObject out = new JsonObject();
        out.add("b1ProductDatas", b1);
        out.add("b2ProductDatas", b2);
        return out;
    }

    // ---- reviews ----

    /** {productCode, page} -> {results:[...]} newest first, PAGE_SIZE per page. */
    private static Object reviews(Call call) {
        ShopState st = call.state();
        String code = call.str("productCode");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : st.list("reviews")) {
            if (s(e.getAsJsonObject(), "productCode").equals(code)) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparingLong((JsonObject r) -> r.has("created") ? r.get("created").getAsLong() : 0).reversed());
        int page = page(call);
        JsonArray results = new JsonArray();
        for (int i = page * PAGE_SIZE; i < list.size() && i < (page + 1) * PAGE_SIZE; i++) {
            JsonObject r = list.get(i);
            JsonObject x = new JsonObject();
            x.addProperty("id", s(r, "id"));
            x.addProperty("productCode", code);
            x.addProperty("comment", s(r, "comment"));
            x.addProperty("star", s(r, "star"));
            x.addProperty("rating", s(r, "star"));
            boolean hide = r.has("isHideName") && r.get("isHideName").getAsBoolean();
            x.addProperty("isHideName", hide);
            long created = r.has("created") ? r.get("created").getAsLong() : 0;
            x.addProperty("date", date(created));
            x.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(created)));
            String name = s(r, "userName");
            JsonObject principal = new JsonObject();
            principal.addProperty("name", name);
            principal.addProperty("firstName", name);
            principal.addProperty("hideFirstName", name.isEmpty() ? "匿名" : name.substring(0, 1) + "**");
            x.add("principal", principal);
            JsonArray media = new JsonArray();
            if (r.has("mediaList")) {
                int n = 0;
                for (JsonElement m : r.getAsJsonArray("mediaList")) {
                    JsonObject mo = new JsonObject();
                    mo.addProperty("code", s(r, "id") + "-" + (n++));
                    mo.addProperty("url", m.getAsString());
                    mo.addProperty("downloadUrl", m.getAsString());
                    media.add(mo);
                }
            }
            x.add("mediaList", media);
            results.add(x);
        }
        JsonObject out = new JsonObject();
        out.add("results", results);
        return out;
    }

    // ---- product page ----

    private static String productPage(Call call) {
        ShopState st = call.state();
        JsonObject p = product(st, call.param("code"));
        if (p == null) {
            return "<html><body><p>商品不存在</p></body></html>";
        }
        JsonObject user = st.userByToken(call.param("auth_token"));
        String price = user == null ? "登录后可见" : yuan(unitPrice(p));
        return "<html><head><meta charset=\"utf-8\"><title>" + esc(s(p, "name")) + "</title></head><body>"
                + "<h3 id=\"name\">" + esc(s(p, "name")) + " " + esc(s(p, "specification")) + "</h3>"
                + "<p id=\"manufacturer\">" + esc(s(p, "manufacturer")) + "</p>"
                + "<p id=\"price\">" + esc(price) + "</p>"
                + "<p id=\"stock\">库存：" + stock(p) + "</p>"
                + "<p id=\"useful\">有效期至：" + esc(s(p, "useful")) + "</p>"
                // the app's bridge (jsCallAndroid), as the real page calls it
                + "<p><a id=\"reviews\" href=\"javascript:jsCallAndroid.jumpToEvaluateList('" + esc(s(p, "code")) + "')\">商品评价</a> "
                + "<a id=\"cart\" href=\"javascript:jsCallAndroid.jumpToCart()\">购物车</a> "
                + "<a id=\"service\" href=\"javascript:jsCallAndroid.ysfOpen()\">客服</a></p>"
                + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
