package com.gy.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.gy.backend.OrderModule.s;

/**
 * The "mine" screens: sub-accounts (list, invite, create, edit, reset password, hand over the main
 * account; sub-accounts are users with parentUid = the main uid), delivery addresses, the organisation's info, the
 * platform's licences and signed procurement. Data keys: "addresses" [{uid, code, firstName, cellphone, streetname,
 * defaultAddress}], "customerGroups" [{uid (main uid), status, gpcCustomerGroupDetailData, qualificationData1..3,
 * qualificationDatas}] (also written by QualificationModule), "platformCertificates" {certificate_info,
 * trading_certificate, ylqxbeian}, "procurementSuppliers" [{pk, name, address, businessArea, businessAttr,
 * businessScope, firstName, cellphone}], "procurementRelations" [{uid (main uid), pk, status}].
 */
public class MineModule {
    static void register(ShopServer s) {
        s.route("api/manage-child", MineModule::children);
        s.route("api/invite-child", MineModule::invite);
        s.route("api/add-child", MineModule::addChild);
        s.route("api/edit-child", MineModule::editChild);
        s.route("api/reset-pwd-child", MineModule::resetChildPassword);
        s.route("api/change-parent", MineModule::changeParent);
        s.route("api/address-book", MineModule::addresses);
        s.route("api/my-customer-group", MineModule::customerGroup);
        s.route("api/home-qualifications", MineModule::platformCertificates);
        s.route("api/procurement-rel", MineModule::procurement);
        s.route("api/save-customer-reference", MineModule::applyProcurement);
    }

    // ---- sub-accounts ----

    /** ChildIdListBean: the main account's sub-accounts. */
    static Object children(Call call) throws ApiError {
        JsonObject main = mainOnly(call);
        JsonArray list = new JsonArray();
        for (JsonElement e : call.state().list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (s(main, "uid").equals(s(u, "parentUid"))) {
                JsonObject c = new JsonObject();
                for (String k : new String[]{"uid", "unionNo", "name2", "phone", "email"}) {
                    c.addProperty(k, s(u, k));
                }
                c.addProperty("useStatus", u.has("useStatus") ? s(u, "useStatus") : "正常");
                c.addProperty("submitOrdersPermissions", flag(u, "submitOrdersPermissions"));
                c.addProperty("viewOrdersPermissions", flag(u, "viewOrdersPermissions"));
                list.add(c);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("superCustomrer", true);
        d.add("customerDataList", list);
        return d;
    }

    /** {phone, uid}: an existing user without a group of its own becomes a sub-account (with the group's organisations). */
    static Object invite(Call call) throws ApiError {
        JsonObject main = mainOnly(call);
        ShopState st = call.state();
        String uid = call.str("uid").trim();
        String phone = call.str("phone").trim();
        if (uid.isEmpty() && phone.isEmpty()) {
            throw new ApiError("500", "请输入邀请账号ID或手机号");
        }
        JsonObject u = !uid.isEmpty() ? st.find("users", "uid", uid) : st.find("users", "phone", phone);
        if (u == null || (!uid.isEmpty() && !phone.isEmpty() && !phone.equals(s(u, "phone")))) {
            throw new ApiError("500", "用户不存在");
        }
        if (s(u, "uid").equals(s(main, "uid"))) {
            throw new ApiError("500", "不能邀请自己");
        }
        if (s(main, "uid").equals(s(u, "parentUid"))) {
            throw new ApiError("500", "该用户已是您的子账号");
        }
        if (!s(u, "parentUid").isEmpty()) {
            throw new ApiError("500", "该用户已是其他账号的子账号");
        }
        if (st.find("users", "parentUid", s(u, "uid")) != null) {
            throw new ApiError("500", "该用户是主账号，不能被邀请");
        }
        u.addProperty("isMain", false);
        u.addProperty("parentUid", s(main, "uid"));
        u.addProperty("submitOrdersPermissions", true);
        u.addProperty("viewOrdersPermissions", false);
        u.addProperty("useStatus", "正常");
        // a sub-account buys as its group does
        for (String k : new String[]{"orgCodes", "selectedOrg", "selectedSupplier", "qualification", "termsAgreed"}) {
            if (main.has(k)) {
                u.add(k, main.get(k).deepCopy());
            }
        }
        return new JsonObject();
    }

    /** {name, phone, email, password, submitOrdersPermissions, viewOrdersPermissions}: a new sub-account. */
    static Object addChild(Call call) throws ApiError {
        JsonObject main = mainOnly(call);
        ShopState st = call.state();
        String name = call.str("name").trim();
        String phone = call.str("phone").trim();
        String email = call.str("email").trim();
        String password = call.str("password");
        checkChild(name, phone, email);
        if (st.find("users", "phone", phone) != null || st.find("users", "userName", phone) != null) {
            throw new ApiError("500", "该手机号已注册");
        }
        if (!(password.length() >= 8 && password.length() <= 20 && password.matches(".*\\d.*")
                && password.matches(".*[a-z].*"))) {
            throw new ApiError("500", "密码格式不正确");
        }
        JsonObject u = main.deepCopy();
        String uid = nextUid(st);
        u.addProperty("uid", uid);
        u.addProperty("userName", phone);
        u.addProperty("passWord", password);
        u.addProperty("name", name);
        u.addProperty("name2", name);
        u.addProperty("phone", phone);
        u.addProperty("email", email);
        u.addProperty("pk", "PK" + uid.substring(1));
        u.addProperty("wxopenid", "");
        u.addProperty("isMain", false);
        u.addProperty("parentUid", s(main, "uid"));
        u.addProperty("submitOrdersPermissions", flagParam(call, "submitOrdersPermissions"));
        u.addProperty("viewOrdersPermissions", flagParam(call, "viewOrdersPermissions"));
        u.addProperty("useStatus", "正常");
        st.list("users").add(u);
        return new JsonObject();
    }

    /** {name, phone, email, submitOrdersPermissions, viewOrdersPermissions, uid}. */
    static Object editChild(Call call) throws ApiError {
        JsonObject main = mainOnly(call);
        ShopState st = call.state();
        JsonObject child = child(st, main, call.str("uid"));
        String name = call.str("name").trim();
        String phone = call.str("phone").trim();
        String email = call.str("email").trim();
        checkChild(name, phone, email);
        JsonObject other = st.find("users", "phone", phone);
        if (other != null && other != child) {
            throw new ApiError("500", "该手机号已被其他账号使用");
        }
        child.addProperty("name", name);
        child.addProperty("name2", name);
        child.addProperty("phone", phone);
        child.addProperty("email", email);
        child.addProperty("submitOrdersPermissions", flagParam(call, "submitOrdersPermissions"));
        child.addProperty("viewOrdersPermissions", flagParam(call, "viewOrdersPermissions"));
        return new JsonObject();
    }

    /** {password, uid}. */
    static Object resetChildPassword(Call call) throws ApiError {
        JsonObject main = mainOnly(call);
        JsonObject child = child(call.state(), main, call.str("uid"));
        String password = call.str("password");
        if (!(password.length() >= 8 && password.length() <= 20 && password.matches(".*\\d.*")
                && password.matches(".*[a-z].*"))) {
            throw new ApiError("500", "请输入正确的新密码");
        }
        child.addProperty("passWord", password);
        return new JsonObject();
    }

    /** {param: uid}: the sub-account becomes the main account; the old main account and the others its sub-accounts. */
    static Object changeParent(Call call) throws ApiError {
        JsonObject main = mainOnly(call);
        ShopState st = call.state();
        JsonObject child = child(st, main, call.str("param"));
        String newMain = s(child, "uid");
        for (JsonElement e : st.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (s(main, "uid").equals(s(u, "parentUid"))) {
                u.addProperty("parentUid", newMain);
            }
        }
        child.addProperty("isMain", true);
        child.add("parentUid", null);
        main.addProperty("isMain", false);
        main.addProperty("parentUid", newMain);
        for (String key : new String[]{"customerGroups", "procurementRelations", "addresses"}) {
            for (JsonElement e : st.list(key)) {
                if (s(main, "uid").equals(s(e.getAsJsonObject(), "uid"))) {
                    e.getAsJsonObject().addProperty("uid", newMain);
                }
            }
        }
        return Reply.of(new JsonObject()).message("主账号已转让给" + s(child, "name") + "（" + newMain + "），请重新登录");
    }

    // ---- addresses, organisation, licences ----

    /** MyAddressBean: the group's delivery addresses (kept under the main uid, as CartModule uses them), the default first. */
    static Object addresses(Call call) throws ApiError {
        JsonObject user = call.user();
        JsonArray list = new JsonArray();
        for (boolean defaults : new boolean[]{true, false}) {
            for (JsonElement e : call.state().list("addresses")) {
                JsonObject a = e.getAsJsonObject();
                if (OrderModule.mainUid(user).equals(s(a, "uid")) && flag(a, "defaultAddress") == defaults) {
                    JsonObject v = new JsonObject();
                    for (String k : new String[]{"firstName", "cellphone", "streetname"}) {
                        v.addProperty(k, s(a, k));
                    }
                    list.add(v);
                }
            }
        }
        JsonObject d = new JsonObject();
        d.add("addressData", list);
        return d;
    }

    /** AgencyInformationBean of the user's group (its certification data). */
    static Object customerGroup(Call call) throws ApiError {
        JsonObject user = call.user();
        JsonObject g = call.state().find("customerGroups", "uid", OrderModule.mainUid(user));
        if (g == null) {
            throw new ApiError("500", "您还未完成资质认证");
        }
        JsonObject detail = g.getAsJsonObject("gpcCustomerGroupDetailData");
        JsonObject d = new JsonObject();
        JsonObject dv = new JsonObject();
        for (String k : new String[]{"name", "address", "streetName", "businessScope", "businessTyp", "firstName",
                "cellphone", "businessAttr"}) {
            dv.addProperty(k, s(detail, k));
        }
        d.add("gpcCustomerGroupDetailData", dv);
        for (String k : new String[]{"qualificationData1", "qualificationData2", "qualificationData3"}) {
            d.add(k, licence(g.has(k) && g.get(k).isJsonObject() ? g.getAsJsonObject(k) : new JsonObject()));
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : OrderModule.arr(g, "qualificationDatas")) {
            list.add(licence(e.getAsJsonObject()));
        }
        d.add("qualificationDatas", list);
        return d;
    }

    /** CertificateInfoBean: the platform's licence images (paths under the site). */
    static Object platformCertificates(Call call) {
        JsonObject c = call.state().root().has("platformCertificates")
                ? call.state().root().getAsJsonObject("platformCertificates") : new JsonObject();
        JsonObject d = new JsonObject();
        for (String k : new String[]{"certificate_info", "trading_certificate", "ylqxbeian"}) {
            d.addProperty(k, s(c, k));
        }
        return d;
    }

    // ---- signed procurement ----

    /** ProcurementRecommendBean: suppliers to apply to (doData), applied (doingData), established (doneData). */
    static Object procurement(Call call) throws ApiError {
        JsonObject user = call.user();
        ShopState st = call.state();
        String main = OrderModule.mainUid(user);
        JsonArray todo = new JsonArray();
        JsonArray doing = new JsonArray();
        JsonArray done = new JsonArray();
        for (JsonElement e : st.list("procurementSuppliers")) {
            JsonObject sup = e.getAsJsonObject();
            JsonObject rel = relation(st, main, s(sup, "pk"));
            JsonObject v = new JsonObject();
            for (String k : new String[]{"pk", "name", "address", "businessArea", "businessAttr", "businessScope",
                    "firstName", "cellphone"}) {
                v.addProperty(k, s(sup, k));
            }
            String status = rel == null ? "可申请" : s(rel, "status");
            v.addProperty("status", status);
            if (rel == null) {
                todo.add(v);
            } else if ("已建立".equals(status) || "已过期".equals(status)) {
                done.add(v);
            } else {
                doing.add(v);
            }
        }
        JsonObject d = new JsonObject();
        d.add("doData", todo);
        d.add("doingData", doing);
        d.add("doneData", done);
        return d;
    }

    /** {param: pk}: applies to a supplier (again after a rejection); the application waits for review (未审核). */
    static Object applyProcurement(Call call) throws ApiError {
        JsonObject user = call.user();
        ShopState st = call.state();
        String pk = call.str("param");
        if (st.find("procurementSuppliers", "pk", pk) == null) {
            throw new ApiError("500", "商家不存在");
        }
        String main = OrderModule.mainUid(user);
        JsonObject rel = relation(st, main, pk);
        if (rel != null && !"审核不通过".equals(s(rel, "status"))) {
            throw new ApiError("500", "已提交过申请，请勿重复提交");
        }
        if (rel == null) {
            rel = new JsonObject();
            rel.addProperty("uid", main);
            rel.addProperty("pk", pk);
            st.list("procurementRelations").add(rel);
        }
        rel.addProperty("status", "未审核");
        return new JsonObject();
    }

    // ---- helpers ----

    /** The logged-in user if it is a main account. */
    static JsonObject mainOnly(Call call) throws ApiError {
        JsonObject user = call.user();
        if (!OrderModule.mainUid(user).equals(s(user, "uid"))) {
            throw new ApiError("500", "只有主账号可以管理子账号");
        }
        return user;
    }

    private static JsonObject child(ShopState st, JsonObject main, String uid) throws ApiError {
        JsonObject u = st.find("users", "uid", uid);
        if (u == null || !s(main, "uid").equals(s(u, "parentUid"))) {
            throw new ApiError("500", "子账号不存在");
        }
        return u;
    }

    private static void checkChild(String name, String phone, String email) throws ApiError {
        if (!email.isEmpty() && !email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$")) {
            throw new ApiError("500", "邮箱格式不正确");
        }
        if (name.isEmpty()) {
            throw new ApiError("500", "请输入名称");
        }
        if (phone.isEmpty()) {
            throw new ApiError("500", "请输入手机号");
        }
        if (!phone.matches("^1\\d{10}$")) {
            throw new ApiError("500", "手机号格式不正确");
        }
    }

    private static String nextUid(ShopState st) {
        int n = 1001;
        while (st.find("users", "uid", "u" + n) != null) {
            n++;
        }
        return "u" + n;
    }

    private static JsonObject relation(ShopState st, String uid, String pk) {
        for (JsonElement e : st.list("procurementRelations")) {
            JsonObject r = e.getAsJsonObject();
            if (uid.equals(s(r, "uid")) && pk.equals(s(r, "pk"))) {
                return r;
            }
        }
        return null;
    }

    /** {name, license, image, valideDate, expiredDate} of a kept licence. */
    static JsonObject licence(JsonObject q) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"name", "license", "image", "valideDate", "expiredDate"}) {
            v.addProperty(k, s(q, k));
        }
        return v;
    }

    static boolean flag(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && "true".equals(s(o, key));
    }

    private static boolean flagParam(Call call, String key) {
        return "true".equals(call.str(key));
    }
}
