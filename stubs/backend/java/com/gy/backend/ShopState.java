package com.gy.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The shop's data: the data file parsed into one mutable JsonObject ({@link #root()}), the login tokens and the SMS
 * codes. Modules read and change it only inside their routes (the server runs one request at a time); tests may read
 * and seed it between requests.
 */
public class ShopState {
    private final JsonObject root;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String[]> sms = new HashMap<>();
    private final Random random = new Random();

    public ShopState(JsonObject root) {
        this.root = root;
    }

    public static ShopState load(String resource) {
        InputStream in = ShopState.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("data file not on the class path: " + resource);
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new ShopState(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public JsonObject root() {
        return root;
    }

    /** The top-level array under key (created empty when absent). */
    public JsonArray list(String key) {
        if (!root.has(key) || !root.get(key).isJsonArray()) {
            root.add(key, new JsonArray());
        }
        return root.getAsJsonArray(key);
    }

    /** The first object of the array under key whose field equals value, or null. */
    public JsonObject find(String key, String field, String value) {
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    // ---- tokens ----

    /** Logs the user in: a new token that later calls send in the auth_token header. */
    public synchronized String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    public synchronized JsonObject userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized void logout(String token) {
        tokens.remove(token);
    }

    // ---- SMS codes ----

    /** Makes, keeps and returns a 6-digit code for the phone (replaces an earlier one). */
    public synchronized String sendSms(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, new String[]{code, type});
        return code;
    }

    /** The code last sent to the phone, or null. */
    public synchronized String smsCode(String phone) {
        String[] s = sms.get(phone);
        return s == null ? null : s[0];
    }

    /** The typeCode the last code was sent for, or null. */
    public synchronized String smsType(String phone) {
        String[] s = sms.get(phone);
        return s == null ? null : s[1];
    }

    public synchronized boolean checkSms(String phone, String code) {
        String kept = smsCode(phone);
        return kept != null && kept.equals(code);
    }
}
