package com.gy.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request as the routes see it. */
public class Call {
    private final ShopState state;
    private final String method;
    private final String path;
    private final com.sun.net.httpserver.Headers headers;
    private final byte[] raw;
    private final String contentType;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final Map<String, String> form = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private JsonElement json;
    private boolean jsonParsed;

    Call(ShopState state, HttpExchange ex, String path) throws IOException {
        this.state = state;
        this.method = ex.getRequestMethod();
        this.path = path;
        this.headers = ex.getRequestHeaders();
        try (InputStream in = ex.getRequestBody()) {
            this.raw = in.readAllBytes();
        }
        String ct = headers.getFirst("Content-Type");
        this.contentType = ct == null ? "" : ct.toLowerCase();
        decode(ex.getRequestURI().getRawQuery(), query);
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            decode(body(), form);
        } else if (contentType.startsWith("multipart/")) {
            parseMultipart(ct);
        }
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** Query parameter, then form field, then top-level field of a JSON object body (as a String); null if absent. */
    public String param(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        JsonElement j = json();
        if (j != null && j.isJsonObject() && j.getAsJsonObject().has(name)) {
            JsonElement v = j.getAsJsonObject().get(name);
            if (v.isJsonNull()) {
                return null;
            }
            return v.isJsonPrimitive() ? v.getAsString() : v.toString();
        }
        return null;
    }

    /** param(name), or "" when absent. */
    public String str(String name) {
        String v = param(name);
        return v == null ? "" : v;
    }

    /** The body parsed as JSON, or null (empty, form, multipart or not JSON). */
    public JsonElement json() {
        if (!jsonParsed) {
            jsonParsed = true;
            if (!isForm() && raw.length > 0) {
                try {
                    json = JsonParser.parseString(body());
                } catch (RuntimeException e) {
                    json = null;
                }
            }
        }
        return json;
    }

    /** The body as an object ({} when the body is no JSON object). */
    public JsonObject jsonObject() {
        JsonElement j = json();
        return j != null && j.isJsonObject() ? j.getAsJsonObject() : new JsonObject();
    }

    /** The raw body text. */
    public String body() {
        return new String(raw, StandardCharsets.UTF_8);
    }

    /** Bytes of a multipart file part, or null. */
    public byte[] file(String name) {
        return files.get(name);
    }

    /** The auth_token header (null if absent). */
    public String token() {
        String t = header("auth_token");
        return t == null || t.isEmpty() ? null : t;
    }

    /** The logged-in user, or the 401 error (请先登录 without a token). */
    public JsonObject user() throws ApiError {
        JsonObject u = state.userByToken(token());
        if (u == null) {
            throw token() == null ? new ApiError("401", "请先登录") : ApiError.unauthorized();
        }
        return u;
    }

    public ShopState state() {
        return state;
    }

    boolean isForm() {
        return contentType.startsWith("application/x-www-form-urlencoded") || contentType.startsWith("multipart/");
    }

    boolean isMultipart() {
        return contentType.startsWith("multipart/");
    }

    /** Query and form fields together (the signed map). */
    Map<String, String> fields() {
        Map<String, String> all = new LinkedHashMap<>(query);
        all.putAll(form);
        return all;
    }

    private static void decode(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(String ct) {
        int b = ct.toLowerCase().indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = ct.substring(b + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(raw, delim, start);
            if (next < 0) {
                break;
            }
            byte[] part = Arrays.copyOfRange(raw, start, Math.max(start, next - 2));
            int sep = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (sep >= 0) {
                String head = new String(part, 0, sep, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(part, sep + 4, part.length);
                String name = attr(head, "name");
                if (name != null) {
                    if (attr(head, "filename") != null) {
                        files.put(name, content);
                    } else {
                        form.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        String h = head;
        int i = h.indexOf("; " + key + "=\"");
        if (i < 0) {
            i = h.indexOf(";" + key + "=\"");
            if (i < 0) {
                return null;
            }
            i += key.length() + 3;
        } else {
            i += key.length() + 4;
        }
        int end = h.indexOf('"', i);
        return end < 0 ? null : h.substring(i, end);
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
