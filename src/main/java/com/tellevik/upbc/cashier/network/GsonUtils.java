package com.tellevik.upbc.cashier.network;

import com.tellevik.upbc.cashier.json.JsonConverter;
import com.tellevik.upbc.cashier.stream.JsonTokenReader;

import java.lang.reflect.Type;

/**
 * The converter is created lazily on first use through the holder class, which the JVM initialises
 * once.
 */
public class GsonUtils {
    private static class GsonHolder {
        private static JsonConverter instance = new JsonConverter();
    }

    private static JsonConverter gson(){
        return GsonHolder.instance;
    }

    public static <T> T fromJson(JsonTokenReader json, Type clz) {
        return gson().fromJson(json, clz);
    }
}
