package com.gy.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Login, registration, SMS codes, WeChat binding, profile and password.
 * WeChat: a code "X" stands for the WeChat identity "openid-X"; a login with an unbound code answers code "500" with
 * the encryptStr (for BindAccountActivity) as the message.
 */
public class AccountModule {
    /** encryptStr -> openid of a WeChat login still waiting to be bound. */
    private static final Map<String, String> PENDING_WECHAT = new HashMap<>();

    static void register(ShopServer s) {
        s.route("api/profile", AccountModule::profile);
        s.route("api/current-reference", AccountModule::currentReference);
        s.route("api/login-user", AccountModule::loginUser);
        s.route("api/login-sms", AccountModule::loginSms);
        s.route("api/login-wechat", AccountModule::loginWechat);
        s.route("api/send-verify-code", AccountModule::sendCode);
        s.route("api/login-sms-validate", AccountModule::sendCode);
        s.route("api/register", AccountModule::register);
        s.route("api/register-customer", AccountModule::register);
        s.route("api/reset-pwd", AccountModule::resetPassword);
        s.route("api/bind-wechat", AccountModule::bindWechat);
        s.route("api/bind-wechat-by-login", AccountModule::bindWechatByLogin);
        s.route("api/unbind", AccountModule::unbind);
        s.route("api/logout", AccountModule::logout);
        s.route("api/update-profile", AccountModule::updateProfile);
        s.route("api/update-password", AccountModule::updatePassword);
    }

    // ---- lookups other modules use ----

    static JsonObject userByUid(ShopState st, String uid) {
        return st.find("users", "uid", uid);
    }

    static JsonObject userByPhone(ShopState st, String phone) {
        return st.find("users", "phone", phone);
    }

    /** A user by login name, phone or uid. */
    static JsonObject userByAccount(ShopState st, String account) {
        for (String field : new String[]{"userName", "phone", "uid"}) {
            JsonObject u = st.find("users", field, account);
            if (u != null) {
                return u;
            }
        }
        return null;
    }

    static String s(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String required(Call call, String key, String message) throws ApiError {
        String v = call.param(key);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError("500", message);
        }
        return v.trim();
    }

    // ---- profile ----

    private static Object profile(Call call) throws ApiError {
        JsonObject u = call.user();
        JsonObject c = new JsonObject();
        for (String k : new String[]{"uid", "name", "name2", "phone", "email", "unionNo", "pk", "wxopenid"}) {
            c.addProperty(k, s(u, k));
        }
        c.addProperty("submitOrdersPermissions", u.get("submitOrdersPermissions").getAsBoolean());
        c.addProperty("viewOrdersPermissions", u.get("viewOrdersPermissions").getAsBoolean());
        c.addProperty("firstLogin", false);
        c.addProperty("useStatus", "ENABLE");
        JsonObject out = new JsonObject();
        out.add("customerData", c);
        out.addProperty("superCustomrer", u.get("isMain").getAsBoolean());
        JsonArray sups = new JsonArray();
        for (String code : HomeModule.orgCodes(u)) {
            JsonObject org = call.state().find("organisations", "code", code);
            for (JsonElement id : org.getAsJsonArray("suppliers")) {
                JsonObject sup = call.state().find("suppliers", "supplierId", id.getAsString());
                JsonObject x = new JsonObject();
                x.addProperty("supplierId", s(sup, "supplierId"));
                x.addProperty("supplierName", s(sup, "name"));
                x.addProperty("rootUid", s(org, "rootUid"));
                x.addProperty("gpcCustomerGroupName", s(org, "name"));
                x.addProperty("ywyName", s(sup, "ywyName"));
                x.addProperty("ywyPhone", s(sup, "ywyPhone"));
                sups.add(x);
            }
        }
        out.add("suppliers", sups);
        return out;
    }

    private static Object currentReference(Call call) throws ApiError {
        JsonObject u = call.user();
        JsonObject sup = call.state().find("suppliers", "supplierId", s(u, "selectedSupplier"));
        JsonObject out = new JsonObject();
        out.addProperty("uid", s(u, "uid"));
        out.addProperty("userId", s(u, "userName"));
        out.addProperty("userName", s(u, "name"));
        out.addProperty("phone", s(u, "phone"));
        out.addProperty("level", u.has("level") ? u.get("level").getAsInt() : 0);
        out.addProperty("operationCode", s(u, "operationCode"));
        out.addProperty("salesAreaName", s(u, "salesAreaName"));
        out.addProperty("creditPayment", s(u, "creditPayment"));
        out.addProperty("ywyname", s(sup, "ywyName"));
        return out;
    }

    // ---- login ----

    private static Object loginUser(Call call) throws ApiError {
        String account = required(call, "userName", "请输入账号");
        String password = required(call, "passWord", "请输入密码");
        JsonObject u = userByAccount(call.state(), account);
        if (u == null || !s(u, "passWord").equals(password)) {
            throw new ApiError("500", "账号或密码错误");
        }
        return Reply.of(null).message(call.state().login(u));
    }

    /**
     * SMS-code login: {phoneNumber, validateCode} (code sent with typeCode "login"); token in message. An unregistered
     * phone with the right code answers code "A0201" and keeps the code, which then registers the phone.
     */
    private static Object loginSms(Call call) throws ApiError {
        String phone = required(call, "phoneNumber", "请输入手机号");
        String code = required(call, "validateCode", "请输入验证码");
        JsonObject u = userByPhone(call.state(), phone);
        if (!"login".equals(call.state().smsType(phone))) {
            throw new ApiError("500", "请先获取验证码");
        }
        checkCode(call.state(), phone, code);
        if (u == null) {
            throw new ApiError("A0201", "该手机号未注册");
        }
        return Reply.of(null).message(call.state().login(u));
    }

    /** WeChat login: {code}; bound -> token in message; unbound -> code "500", message = encryptStr. */
    private static Object loginWechat(Call call) throws ApiError {
        String code = required(call, "code", "微信授权失败");
        // Unlike WeChat's OAuth login, where the server sends the authorization code to WeChat's
        // API and gets the user's openid back, this stub makes the openid by putting a fixed
        // prefix in front of the code, with no call to WeChat. So the same code always gives the
        // same identity: code "abc" is always "openid-abc". The code can also be reused, while
        // WeChat accepts an authorization code only once.
        String openid = "openid-" + code;
        JsonObject u = call.state().find("users", "wxopenid", openid);
        if (u != null) {
            return Reply.of(null).message(call.state().login(u));
        }
        String encryptStr = "wx" + UUID.randomUUID().toString().replace("-", "");
        PENDING_WECHAT.put(encryptStr, openid);
        throw new ApiError("500", encryptStr);
    }

    /** {userName, passWord, encryptStr, appType}: binds the pending WeChat identity, token in message. */
    private static Object bindWechat(Call call) throws ApiError {
        String account = required(call, "userName", "请输入账号");
        String password = required(call, "passWord", "请输入密码");
        JsonObject u = userByAccount(call.state(), account);
        if (u == null || !s(u, "passWord").equals(password)) {
            throw new ApiError("500", "账号或密码错误");
        }
        String openid = PENDING_WECHAT.remove(call.str("encryptStr"));
        if (openid == null) {
            throw new ApiError("500", "微信授权已失效，请重新授权");
        }
        u.addProperty("wxopenid", openid);
        return Reply.of(null).message(call.state().login(u));
    }

    private static Object bindWechatByLogin(Call call) throws ApiError {
        JsonObject u = call.user();
        String code = required(call, "code", "微信授权失败");
        // As in loginWechat, the openid is made from the code by prefixing it, not by asking
        // WeChat's API. This makes the result match the identity that loginWechat looks up and
        // stores in PENDING_WECHAT.
        String openid = "openid-" + code;
        JsonObject other = call.state().find("users", "wxopenid", openid);
        if (other != null && other != u) {
            throw new ApiError("500", "该微信已绑定其他账号");
        }
        u.addProperty("wxopenid", openid);
        return null;
    }

    private static Object unbind(Call call) throws ApiError {
        call.user().addProperty("wxopenid", "");
        return null;
    }

    private static Object logout(Call call) throws ApiError {
        call.user();
        call.state().logout(call.token());
        return null;
    }

    // ---- SMS codes, registration, password ----

    /** {phoneNumber, typeCode, isCheckExist}: register needs a new phone, forget_password a known one, login any. */
    private static Object sendCode(Call call) throws ApiError {
        String phone = required(call, "phoneNumber", "请输入手机号");
        if (!phone.matches("^1\\d{10}$")) {
            throw new ApiError("500", "请输入正确手机号");
        }
        String type = call.str("typeCode");
        JsonObject u = userByPhone(call.state(), phone);
        switch (type) {
            case "register":
                if (u != null) {
                    throw new ApiError("500", "该手机号已注册");
                }
                break;
            case "login":
                break;
            case "forget_password":
                if (u == null) {
                    throw new ApiError("500", "该手机号未注册");
                }
                break;
            case "update_phone":
                if (!"false".equals(call.param("isCheckExist")) && u != null) {
                    throw new ApiError("500", "该手机号已被使用");
                }
                break;
            default:
                throw new ApiError("500", "短信类型错误");
        }
        call.state().sendSms(phone, type);
        return null;
    }

    private static void checkCode(ShopState st, String phone, String code) throws ApiError {
        if (!st.checkSms(phone, code == null ? null : code.trim())) {
            throw new ApiError("500", "验证码错误");
        }
    }

    private static boolean passwordOk(String p) {
        return p.length() >= 8 && p.length() <= 20 && p.matches(".*\\d.*") && p.matches(".*[a-z].*");
    }

    /**
     * {phone, validateCode, passWord} -> {token, name}; the code may be a "register" or a "login" one (SMS-code
     * login of an unregistered phone). "500" errors for a used phone or a wrong code.
     */
    private static Object register(Call call) throws ApiError {
        ShopState st = call.state();
        String phone = required(call, "phone", "请输入手机号");
        String password = required(call, "passWord", "请输入密码");
        if (userByPhone(st, phone) != null) {
            throw new ApiError("500", "该手机号已注册");
        }
        if (!"register".equals(st.smsType(phone)) && !"login".equals(st.smsType(phone))) {
            throw new ApiError("500", "请先获取验证码");
        }
        checkCode(st, phone, call.param("validateCode"));
        if (!passwordOk(password)) {
            throw new ApiError("500", "密码需为8-20位，包含数字和小写字母");
        }
        int n = st.list("users").size() + 1001;
        String uid = "u" + n;
        while (userByUid(st, uid) != null) {
            uid = "u" + (++n);
        }
        JsonObject u = new JsonObject();
        u.addProperty("uid", uid);
        u.addProperty("userName", "gy" + phone.substring(phone.length() - 8));
        u.addProperty("passWord", password);
        u.addProperty("name", phone);
        u.addProperty("name2", phone);
        u.addProperty("phone", phone);
        u.addProperty("email", "");
        u.addProperty("unionNo", "GY" + n);
        u.addProperty("pk", "PK" + n);
        u.addProperty("wxopenid", "");
        u.addProperty("isMain", true);
        u.add("parentUid", JsonNull.INSTANCE);
        u.addProperty("submitOrdersPermissions", true);
        u.addProperty("viewOrdersPermissions", true);
        u.add("orgCodes", new JsonArray());
        u.addProperty("selectedOrg", "");
        u.addProperty("selectedSupplier", "");
        JsonObject q = new JsonObject();
        q.addProperty("status", "NONE");
        q.addProperty("checkPk", "");
        q.addProperty("rejectReason", "");
        u.add("qualification", q);
        u.addProperty("termsAgreed", false);
        u.addProperty("level", 1);
        u.addProperty("creditPayment", "false");
        u.addProperty("creditLimit", "0.00");
        u.addProperty("creditUsed", "0.00");
        st.list("users").add(u);
        JsonObject out = new JsonObject();
        out.addProperty("token", st.login(u));
        out.addProperty("name", s(u, "userName"));
        return out;
    }

    /** {phoneNumber, validateCode, newPwd, checkNewPwd}. */
    private static Object resetPassword(Call call) throws ApiError {
        ShopState st = call.state();
        String phone = required(call, "phoneNumber", "请输入手机号");
        JsonObject u = userByPhone(st, phone);
        if (u == null) {
            throw new ApiError("500", "该手机号未注册");
        }
        if (!"forget_password".equals(st.smsType(phone))) {
            throw new ApiError("500", "请先获取验证码");
        }
        checkCode(st, phone, call.param("validateCode"));
        String pwd = required(call, "newPwd", "请输入新密码");
        if (!pwd.equals(call.str("checkNewPwd").trim())) {
            throw new ApiError("500", "两次输入的密码不一致");
        }
        if (!passwordOk(pwd)) {
            throw new ApiError("500", "密码需为8-20位，包含数字和小写字母");
        }
        u.addProperty("passWord", pwd);
        JsonObject out = new JsonObject();
        out.addProperty("name", s(u, "userName"));
        return out;
    }

    /** {phone, validateCode, email}: the code must have been sent to the (new) phone. */
    private static Object updateProfile(Call call) throws ApiError {
        JsonObject u = call.user();
        ShopState st = call.state();
        String phone = required(call, "phone", "请输入手机号");
        JsonObject other = userByPhone(st, phone);
        if (other != null && other != u) {
            throw new ApiError("500", "该手机号已被使用");
        }
        if (!"update_phone".equals(st.smsType(phone))) {
            throw new ApiError("500", "请先获取验证码");
        }
        checkCode(st, phone, call.param("validateCode"));
        u.addProperty("phone", phone);
        if (call.param("email") != null) {
            u.addProperty("email", call.str("email").trim());
        }
        return null;
    }

    /** {currentPassword, newPassword, checkNewPassword}. */
    private static Object updatePassword(Call call) throws ApiError {
        JsonObject u = call.user();
        if (!s(u, "passWord").equals(call.str("currentPassword"))) {
            throw new ApiError("500", "当前密码错误");
        }
        String pwd = required(call, "newPassword", "请输入新密码");
        if (!pwd.equals(call.str("checkNewPassword"))) {
            throw new ApiError("500", "新密码与确认密码不一致");
        }
        if (!passwordOk(pwd)) {
            throw new ApiError("500", "密码需为8-20位，包含数字和小写字母");
        }
        u.addProperty("passWord", pwd);
        return null;
    }
}
