package com.gy.app.util;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

public class JsonUtils {

    /**
     * Parses a JSON object into a map of its top-level members. Text values and numbers come back
     * as text, nested objects and arrays as their JSON text, JSON null as null. Returns null for
     * empty text, text that is not JSON, or JSON that is not an object.
     */
    public static ConvertibleMap<String, Object> parseJsonObject(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        JsonObject object;
        // Malformed JSON makes the parser throw JsonSyntaxException, which is a RuntimeException,
        // so it yields null.
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonObject()) {
                return null;
            }
            object = element.getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        ConvertibleMap<String, Object> map = new ConvertibleMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            // The key is kept with a null value rather than dropped.
            if (value == null || value.isJsonNull()) {
                map.put(entry.getKey(), null);
            } else if (value.isJsonPrimitive()) {
                // Booleans come back as text too, e.g. "true".
                map.put(entry.getKey(), value.getAsString());
            } else {
                // Nested objects and arrays come back as compact JSON text.
                map.put(entry.getKey(), value.toString());
            }
        }
        return map;
    }
}
