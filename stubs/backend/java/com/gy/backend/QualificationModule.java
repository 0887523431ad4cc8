package com.gy.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.gy.backend.OrderModule.s;

/**
 * Company certification wizard: the wizard's start data (regions, owner units, the last submitted
 * data), cities and districts, licence photos and the submit. The submitted certification is kept in
 * "customerGroups" (one per main uid, see MineModule) and every user of the group gets
 * qualification {status "UNAPPROVAL", checkPk, rejectReason ""}, which AccountModule's checkQualificationUrl reports.
 * Data key "regions" [{isocode, name, cities:[{code, name, districts:[{code, name}]}]}].
 */
public class QualificationModule {
    /** Company type code -> name, as QualificationSelCompanyActivity lists them. */
    static final String[][] TYPES = {
            {"RETAIL_SINGLE", "零售-单体药店"}, {"RETAIL_CHAIN", "零售-连锁总部"},
            {"WHOLESALE_COMMERCIAL", "批发-商业公司"}, {"FOR_PROFIT_MEDICAL", "盈利性医疗机构"},
            {"NON_PROFIT_MEDICAL", "非盈利性医疗机构"}, {"OTHER", "其他"}};
    /** Names of the three fixed licences (business licence, power of attorney + ID front, ID back), as the app names them. */
    static final String[] FIXED = {"营业执照", "法人委托书及受托人身份证正面", "法人委托书及受托人身份证背面"};

    static void register(ShopServer s) {
        s.route("api/qualification-page", QualificationModule::page);
        s.route("api/region", QualificationModule::cities);
        s.route("api/city", QualificationModule::districts);
        s.route("api/post-review-medias-alt", call -> AfterSaleModule.saveMedia(s, call));
        s.route("api/remove-media-alt", AfterSaleModule::removeMedia);
        s.route("api/qualification-register", QualificationModule::submit);
    }

    /** QualificationInfoBean: regions, owner units (suppliers) and what the group submitted last (or blanks). */
    static Object page(Call call) throws ApiError {
        JsonObject user = call.user();
        ShopState st = call.state();
        JsonObject g = st.find("customerGroups", "uid", OrderModule.mainUid(user));
        JsonObject detail = g != null && g.has("gpcCustomerGroupDetailData")
                ? g.getAsJsonObject("gpcCustomerGroupDetailData") : new JsonObject();
        JsonObject dv = new JsonObject();
        for (String k : new String[]{"address", "businessTyp", "businessTypCode", "cellphone", "cityDistrictcode",
                "citycode", "firstName", "name", "pk", "regioncode", "streetName"}) {
            dv.addProperty(k, s(detail, k));
        }
        JsonObject d = new JsonObject();
        d.add("gpcCustomerGroupDetailData", dv);
        JsonArray units = new JsonArray();
        for (JsonElement e : st.list("suppliers")) {
            JsonObject u = new JsonObject();
            u.addProperty("name", s(e.getAsJsonObject(), "name"));
            u.addProperty("pk", s(e.getAsJsonObject(), "supplierId"));
            units.add(u);
        }
        d.add("groupB2BunitData", units);
        for (int i = 0; i < FIXED.length; i++) {
            String k = "qualificationData" + (i + 1);
            JsonObject q = g != null && g.has(k) && g.get(k).isJsonObject() ? g.getAsJsonObject(k) : new JsonObject();
            JsonObject v = licence(q);
            v.addProperty("name", FIXED[i]);
            d.add(k, v);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : OrderModule.arr(g, "qualificationDatas")) {
            list.add(licence(e.getAsJsonObject()));
        }
        d.add("qualificationDatas", list);
        JsonArray regions = new JsonArray();
        for (JsonElement e : st.list("regions")) {
            JsonObject r = new JsonObject();
            r.addProperty("isocode", s(e.getAsJsonObject(), "isocode"));
            r.addProperty("name", s(e.getAsJsonObject(), "name"));
            regions.add(r);
        }
        d.add("regions", regions);
        return d;
    }

    /** {code: province isocode} -> [{code, name}] of its cities. */
    static Object cities(Call call) {
        JsonObject r = call.state().find("regions", "isocode", call.str("code"));
        return codeNames(OrderModule.arr(r, "cities"));
    }

    /** {code: city code} -> [{code, name}] of its districts. */
    static Object districts(Call call) {
        JsonObject c = city(call.state(), call.str("code"));
        return codeNames(OrderModule.arr(c, "districts"));
    }

    /**
     * {type, name, region, city, district, streetName, firstName, cellphone, groupB2Bunitpk, qaDataList[{name, image
     * (the media code; "code" is read too), license, valideDate, expiredDate}]}: keeps the certification for review.
     */
    static Object submit(Call call) throws ApiError {
        JsonObject user = call.user();
        ShopState st = call.state();
        String main = OrderModule.mainUid(user);
        if ("UNAPPROVAL".equals(s(user.getAsJsonObject("qualification"), "status"))) {
            throw new ApiError("500", "资质正在审核中，请勿重复提交");
        }
        String typeName = null;
        for (String[] t : TYPES) {
            if (t[0].equals(call.str("type"))) {
                typeName = t[1];
            }
        }
        if (typeName == null) {
            throw new ApiError("500", "请选择企业类型");
        }
        for (String[] f : new String[][]{{"name", "请输入企业名称"}, {"streetName", "请输入详细地址"},
                {"firstName", "请输入联系人"}, {"cellphone", "请输入联系电话"}, {"groupB2Bunitpk", "请选择意向业主"}}) {
            if (call.str(f[0]).trim().isEmpty()) {
                throw new ApiError("500", f[1]);
            }
        }
        JsonObject region = st.find("regions", "isocode", call.str("region"));
        JsonObject city = null;
        for (JsonElement c : OrderModule.arr(region, "cities")) {
            if (s(c.getAsJsonObject(), "code").equals(call.str("city"))) {
                city = c.getAsJsonObject();
            }
        }
        JsonObject district = null;
        for (JsonElement c : OrderModule.arr(city, "districts")) {
            if (s(c.getAsJsonObject(), "code").equals(call.str("district"))) {
                district = c.getAsJsonObject();
            }
        }
        if (district == null) {
            throw new ApiError("500", "请重新选择公司所在地的省市区");
        }
        if (st.find("suppliers", "supplierId", call.str("groupB2Bunitpk")) == null) {
            throw new ApiError("500", "请选择意向业主");
        }
        JsonObject g = new JsonObject();
        g.addProperty("uid", main);
        g.addProperty("status", "UNAPPROVAL");
        g.addProperty("submitted", String.valueOf(System.currentTimeMillis()));
        JsonObject detail = new JsonObject();
        detail.addProperty("name", call.str("name").trim());
        detail.addProperty("address", s(region, "name") + s(city, "name") + s(district, "name"));
        detail.addProperty("streetName", call.str("streetName").trim());
        detail.addProperty("businessTyp", typeName);
        detail.addProperty("businessTypCode", call.str("type"));
        detail.addProperty("businessAttr", "NON_PROFIT_MEDICAL".equals(call.str("type")) ? "非营利性" : "营利性");
        detail.addProperty("businessScope", call.str("type").endsWith("MEDICAL") ? "诊疗用药" : "中成药、化学药制剂、抗生素、生化药品");
        detail.addProperty("firstName", call.str("firstName").trim());
        detail.addProperty("cellphone", call.str("cellphone").trim());
        detail.addProperty("regioncode", call.str("region"));
        detail.addProperty("citycode", call.str("city"));
        detail.addProperty("cityDistrictcode", call.str("district"));
        detail.addProperty("pk", call.str("groupB2Bunitpk"));
        g.add("gpcCustomerGroupDetailData", detail);
        JsonArray others = new JsonArray();
        boolean licence = false;
        for (JsonElement e : OrderModule.arr(call.jsonObject(), "qaDataList")) {
            JsonObject q = e.getAsJsonObject();
            // the app's SubQualificationBean sends the uploaded media code in "image"
            String mediaCode = !s(q, "code").isEmpty() ? s(q, "code") : s(q, "image");
            JsonObject kept = licence(q);
            kept.addProperty("code", mediaCode);
            kept.addProperty("image", "");
            if (!mediaCode.isEmpty()) {
                JsonObject media = st.find("media", "code", mediaCode);
                if (media == null) {
                    throw new ApiError("500", "请重新上传" + s(q, "name") + "图片");
                }
                if (s(q, "valideDate").isEmpty() || s(q, "expiredDate").isEmpty()) {
                    throw new ApiError("500", "请选择" + s(q, "name") + "有效期");
                }
                kept.addProperty("image", s(media, "url"));
            }
            int fixed = java.util.Arrays.asList(FIXED).indexOf(s(q, "name"));
            if (fixed >= 0) {
                g.add("qualificationData" + (fixed + 1), kept);
                licence |= fixed == 0 && !mediaCode.isEmpty() && !s(q, "license").isEmpty();
            } else if (!mediaCode.isEmpty()) {
                others.add(kept);
            }
        }
        if (!licence) {
            throw new ApiError("500", "请上传营业执照并填写统一社会信用代码");
        }
        g.add("qualificationDatas", others);
        JsonArray groups = st.list("customerGroups");
        for (int i = groups.size() - 1; i >= 0; i--) {
            if (main.equals(s(groups.get(i).getAsJsonObject(), "uid"))) {
                groups.remove(i);
            }
        }
        groups.add(g);
        setStatus(st, main, "UNAPPROVAL", "");
        return new JsonObject();
    }

    /** Test helper: the certification of uid's group is approved (status "APPROVED"). */
    public static void approve(ShopState st, String uid) {
        setStatus(st, mainOf(st, uid), "APPROVED", "");
    }

    /** Test helper: the certification of uid's group is refused (status "CLOSED" with the reason). */
    public static void reject(ShopState st, String uid, String reason) {
        setStatus(st, mainOf(st, uid), "CLOSED", reason);
    }

    /** Sets qualification {status, checkPk, rejectReason} on every user of the group and on its customerGroups entry. */
    static void setStatus(ShopState st, String main, String status, String reason) {
        for (JsonElement e : st.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (main.equals(s(u, "uid")) || main.equals(s(u, "parentUid"))) {
                JsonObject q = new JsonObject();
                q.addProperty("status", status);
                q.addProperty("checkPk", "QC" + main.replaceAll("\\D", ""));
                q.addProperty("rejectReason", reason);
                u.add("qualification", q);
            }
        }
        JsonObject g = st.find("customerGroups", "uid", main);
        if (g != null) {
            g.addProperty("status", status);
        }
    }

    private static String mainOf(ShopState st, String uid) {
        JsonObject u = st.find("users", "uid", uid);
        return u == null ? uid : OrderModule.mainUid(u);
    }

    private static JsonObject licence(JsonObject q) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"code", "name", "image", "license", "valideDate", "expiredDate"}) {
            v.addProperty(k, s(q, k));
        }
        return v;
    }

    private static JsonObject city(ShopState st, String code) {
        for (JsonElement r : st.list("regions")) {
            for (JsonElement c : OrderModule.arr(r.getAsJsonObject(), "cities")) {
                if (s(c.getAsJsonObject(), "code").equals(code)) {
                    return c.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonArray codeNames(JsonArray in) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            JsonObject v = new JsonObject();
            v.addProperty("code", s(e.getAsJsonObject(), "code"));
            v.addProperty("name", s(e.getAsJsonObject(), "name"));
            out.add(v);
        }
        return out;
    }
}
