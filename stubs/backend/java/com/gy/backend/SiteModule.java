package com.gy.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Static site: the agreement/guide pages (WebActivity, WebContentDialog), the app-update check (xupdate's own GET,
 * so it is served unsigned like a page) with the APK it points to, and the placeholder images.
 * Data key: "version" {versionCode, force, versionName, updateInfo, url (relative to the base or absolute)}.
 */
public class SiteModule {
    static final String APK_PATH = "files/app-update.apk";

    /** pages/<kebab>.html -> title, body text. */
    private static final String[][] PAGES = {
            {"about-us", "关于我们", "示例商城是面向药店与医疗机构的医药批发采购平台。"},
            {"coupon-process", "优惠券领取流程", "1. 进入领券中心；2. 点击“立即领取”；3. 下单结算时自动选择可用优惠券。"},
            {"faq", "常见问题", "问：如何注册？答：填写手机号与验证码后设置密码，再完成资质认证。"},
            {"legal-notice", "法律声明", "本平台所载内容仅供已认证的医药企业采购使用。"},
            {"pre-register", "预注册流程", "1. 提交手机号；2. 业务员联系确认；3. 完成资质认证后即可采购。"},
            {"privacy-policy", "隐私政策", "我们仅为完成订单与资质审核收集必要的信息，不会向第三方出售。"},
            {"purchase-process", "采购流程", "1. 搜索商品并加入购物车；2. 结算并选择支付方式；3. 支付后等待发货。"},
            {"reconciliation", "客户对账", "对账单按月生成，如有疑问请联系您的业务员。"},
            {"user-agreement", "用户协议", "使用本平台即表示您同意遵守平台的交易规则。"},
            {"platform-terms", "平台采购协议", "买方应具备合法的药品经营资质，并按约定完成付款与收货。"},
    };

    static void register(ShopServer s) {
        for (String[] p : PAGES) {
            s.page("pages/" + p[0] + ".html", page(p[1], p[2]));
        }
        // xupdate asks with its own HTTP client (no signature): answered like a page, from the state each time
        s.page("api/version-check", call -> versionJson(s, call.state()).toString());
        s.file(APK_PATH, "PK\u0003\u0004 gy-app update placeholder".getBytes(StandardCharsets.ISO_8859_1),
                "application/vnd.android.package-archive");
        s.file("images/missing-product.png", png(0xBDBDBD), "image/png");
        // every image path named in the data gets a small one-colour PNG
        Map<String, byte[]> images = new TreeMap<>();
        collectImages(s.state().root(), images);
        for (Map.Entry<String, byte[]> e : images.entrySet()) {
            s.file(e.getKey(), e.getValue(), e.getKey().endsWith(".png") ? "image/png" : "image/jpeg");
        }
    }

    static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h3>" + title + "</h3><p>" + text + "</p></body></html>";
    }

    /** CustomResult: {code:"00000", message, datas:{versionCode, force, versionName, updateInfo, url}}. */
    static JsonObject versionJson(ShopServer s, ShopState state) {
        JsonObject v = state.root().has("version") ? state.root().getAsJsonObject("version") : new JsonObject();
        JsonObject datas = new JsonObject();
        datas.addProperty("versionCode", v.has("versionCode") ? v.get("versionCode").getAsInt() : 1);
        datas.addProperty("force", v.has("force") && v.get("force").getAsBoolean());
        datas.addProperty("versionName", v.has("versionName") ? v.get("versionName").getAsString() : "1.0.0");
        datas.addProperty("updateInfo", v.has("updateInfo") ? v.get("updateInfo").getAsString() : "");
        String url = v.has("url") ? v.get("url").getAsString() : APK_PATH;
        datas.addProperty("url", url.startsWith("http") ? url : s.baseUrl() + url);
        JsonObject r = new JsonObject();
        r.addProperty("code", "00000");
        r.addProperty("message", "success");
        r.add("datas", datas);
        return r;
    }

    /** Test helper: what the next update check offers. */
    public static void setVersion(ShopState state, int versionCode, String versionName, boolean force, String updateInfo) {
        JsonObject v = new JsonObject();
        v.addProperty("versionCode", versionCode);
        v.addProperty("versionName", versionName);
        v.addProperty("force", force);
        v.addProperty("updateInfo", updateInfo);
        v.addProperty("url", APK_PATH);
        state.root().add("version", v);
    }

    /** Relative image paths ("images/...", "/images/...", "media/...") anywhere in the data. */
    private static void collectImages(JsonElement e, Map<String, byte[]> into) {
        if (e == null || e.isJsonNull()) {
            return;
        }
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                collectImages(m.getValue(), into);
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                collectImages(x, into);
            }
        } else if (e.isJsonPrimitive() && ((JsonPrimitive) e).isString()) {
            String p = e.getAsString();
            while (p.startsWith("/")) {
                p = p.substring(1);
            }
            if (!p.contains("://") && (p.startsWith("images/") || p.startsWith("media/"))
                    && (p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg"))) {
                into.put(p, png(colourOf(p)));
            }
        }
    }

    /** The placeholder PNG for an image path (for a fallback on image paths the data does not name). */
    public static byte[] placeholder(String path) {
        return png(colourOf(path));
    }

    /** A colour per kind of image, so screens tell them apart. */
    static int colourOf(String path) {
        if (path.contains("cert") || path.contains("licen")) {
            return 0x2AACFE;
        }
        if (path.contains("banner") || path.contains("home")) {
            return 0xFC5831;
        }
        if (path.startsWith("media/")) {
            return 0x4CAF50;
        }
        return 0x9C7CF4;
    }

    /** An 8x8 PNG of one colour, made from bytes. */
    static byte[] png(int rgb) {
        int w = 8;
        int h = 8;
        byte[] rows = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            rows[i++] = 0;
            for (int x = 0; x < w; x++) {
                rows[i++] = (byte) (rgb >> 16);
                rows[i++] = (byte) (rgb >> 8);
                rows[i++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(rows);
        d.finish();
        byte[] buf = new byte[512];
        int n = d.deflate(buf);
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        byte[] idat = new byte[n];
        System.arraycopy(buf, 0, idat, 0, n);
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
