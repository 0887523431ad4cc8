package com.gy.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The backend stand-in: a JDK HTTP server on 127.0.0.1 (free port) serving the app's endpoints from {@link ShopState}.
 * Use: {@code ShopServer server = ShopServer.start(); ApiUrls.setBaseUrl(server.baseUrl()); ... server.stop();}
 */
public class ShopServer {
    static final String SIGN_KEY = "YOUR_SIGN_KEY";
    static final Gson GSON = new Gson();
    /** A 1x1 grey PNG, served for every image path that has no file of its own. */
    static final byte[] PLACEHOLDER_PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4c+YMAATMAmU5mmUsAAAAAElFTkSuQmCC");
    private static final Gson ENVELOPE = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final ShopState state;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Function<Call, String>> pages = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final Map<String, Long> delays = new java.util.concurrent.ConcurrentHashMap<>();

    private ShopServer(ShopState state) throws IOException {
        this.state = state;
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.http.createContext("/", this::serve);
    }

    public static ShopServer start() {
        return start("shop-data.json");
    }

    public static ShopServer start(String dataResource) {
        try {
            ShopServer s = new ShopServer(ShopState.load(dataResource));
            registerModules(s);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every module's register; one line per module class. */
    private static void registerModules(ShopServer s) {
        AccountModule.register(s);
        HomeModule.register(s);
        CatalogModule.register(s);
        CartModule.register(s);
        OrderModule.register(s);
        AfterSaleModule.register(s);
        MineModule.register(s);
        MessageModule.register(s);
        CouponModule.register(s);
        QualificationModule.register(s);
        SiteModule.register(s);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public ShopState state() {
        return state;
    }

    public void stop() {
        http.stop(0);
    }

    /** An endpoint, path as ApiUrls builds it without the leading slash, e.g. "api/login-user". */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A fixed HTML page, e.g. "pages/faq.html". */
    public void page(String path, String html) {
        pages.put(path, call -> html);
    }

    /** An HTML page made from the request (query parameters through call.param). */
    public void page(String path, Function<Call, String> html) {
        pages.put(path, html);
    }

    /** A static file, e.g. a placeholder image. */
    public void file(String path, byte[] bytes, String contentType) {
        files.put(path, bytes);
        fileTypes.put(path, contentType);
    }

    /** Answers the endpoint that many milliseconds late, as over a slow network; the others answer meanwhile. */
    public void delay(String path, long millis) {
        delays.put(path, millis);
    }

    // ---- serving ----

    private void serve(HttpExchange ex) throws IOException {
        Long late = delays.get(ex.getRequestURI().getPath().substring(1));
        if (late == null) {
            respond(ex);
            return;
        }
        new Thread(() -> {
            try {
                Thread.sleep(late);
                respond(ex);
            } catch (InterruptedException | IOException e) {
                ex.close();
            }
        }).start();
    }

    private void respond(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            if (files.containsKey(path)) {
                send(ex, 200, fileTypes.get(path), files.get(path));
                return;
            }
            if (path.startsWith("images/")) {
                send(ex, 200, "image/png", PLACEHOLDER_PNG);
                return;
            }
            Call call = new Call(state, ex, path);
            Function<Call, String> page = pages.get(path);
            if (page != null) {
                String html;
                synchronized (state) {
                    html = page.apply(call);
                }
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route route = routes.get(path);
            JsonObject envelope;
            if (route == null) {
                envelope = error("404", "no such endpoint: " + path);
            } else if (!signatureOk(call)) {
                envelope = error("403", "签名错误");
            } else {
                envelope = answer(route, call);
            }
            send(ex, 200, "application/json; charset=utf-8", ENVELOPE.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            String msg = ENVELOPE.toJson(error("500", "server error: " + e));
            send(ex, 200, "application/json; charset=utf-8", msg.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(Route route, Call call) {
        Object result;
        synchronized (state) {
            try {
                result = route.handle(call);
            } catch (ApiError e) {
                JsonObject env = error(e.code(), e.getMessage());
                env.addProperty("status", e.status());
                return env;
            }
        }
        String message = "success";
        if (result instanceof Reply) {
            message = ((Reply) result).message;
            result = ((Reply) result).datas;
        }
        JsonObject env = new JsonObject();
        env.addProperty("code", "00000");
        env.addProperty("message", message);
        env.add("datas", result == null ? JsonNull.INSTANCE
                : result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
        return env;
    }

    static JsonObject error(String code, String message) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.add("status", new JsonPrimitive(false));
        env.addProperty("message", message);
        env.add("datas", JsonNull.INSTANCE);
        return env;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- signature (as ApiClient signs) ----

    private static boolean signatureOk(Call call) {
        String sign = call.header("X-Auth-Sign");
        String ts = call.header("X-Auth-Timestamp");
        if (sign == null || ts == null || call.header("appType") == null) {
            return false;
        }
        long t;
        try {
            t = Long.parseLong(ts.trim());
        } catch (NumberFormatException e) {
            return false;
        }
        for (long candidate : new long[]{t, t - 1}) {
            if (md5(signBase(call, String.valueOf(candidate))).equalsIgnoreCase(sign.trim())) {
                return true;
            }
        }
        return false;
    }

    /** JSON/raw body: "<body>&<ts>&<key>"; fields: sorted "k=v&...&<ts>&<key>"; nothing: "<ts>&<key>". */
    static String signBase(Call call, String ts) {
        String body = call.body();
        if (!call.isForm() && !body.isEmpty()) {
            return body + "&" + ts + "&" + SIGN_KEY;
        }
        Map<String, String> fields = call.fields();
        if (fields.isEmpty()) {
            return ts + "&" + SIGN_KEY;
        }
        List<String> keys = new ArrayList<>(fields.keySet());
        Collections.sort(keys);
        StringBuilder b = new StringBuilder();
        for (String k : keys) {
            b.append(k).append('=').append(fields.get(k)).append('&');
        }
        return b.append(ts).append('&').append(SIGN_KEY).toString();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
