/*
 * Deserializes a JsonReader into a given type with one shared Gson instance; class initialization
 * of the holder creates that instance once, on the first call.
 */
package com.tellevik.upbc.cashier.network;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

public class GsonUtils {
    private static class GsonHolder {
        private static Gson instance = new Gson();
    }

    private static Gson gson(){
        return GsonHolder.instance;
    }

    public static <T> T fromJson(JsonReader json, Type clz) {
        return gson().fromJson(json, clz);
    }
}
