/*
 * Wraps org.json so that building and reading objects never throws to the caller. A malformed
 * string gives an empty object, and a missing or unreadable key gives the supplied fallback, an
 * empty array or an empty wrapper. A failed put is dropped and the same wrapper is returned, so
 * chained puts continue. Nested objects are fetched through optString and parsed again, so any
 * failure along that path yields an empty wrapper.
 */
package com.tellevik.upbc.cashier.legacy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SafeJson {

    private static final String TAG = "a";

    public static class SafeJsonObject {
        JSONObject json;

        SafeJsonObject() {
            this.json = new JSONObject();
        }

        /**
         * On a parse error the wrapper starts from an empty object; the exception message is read
         * and discarded.
         */
        SafeJsonObject(String json) {
            try {
                this.json = new JSONObject(json);
            } catch (JSONException exception) {
                this.json = new JSONObject();
                exception.getMessage();
            }
        }


        /**
         * Returns the fallback when the key is absent or its value cannot be read as an int.
         */
        public int optInt(String name, int fallback) {
            try {
                return json.getInt(name);
            } catch (JSONException e) {
                e.getMessage();
            }
            return fallback;
        }

        public SafeJsonObject put(String name, Object value) {
            try {
                json.put(name, value);
            } catch (JSONException e) {
                e.getMessage();
            }
            return this;
        }

        public String optString(String name, String fallback) {
            try {
                return json.getString(name);
            } catch (JSONException e) {
                e.getMessage();
            }
            return fallback;
        }

        public JSONArray optJsonArray(String name) {
            try {
                return json.getJSONArray(name);
            } catch (JSONException e) {
                e.getMessage();
            }
            return new JSONArray();
        }

        public JSONObject getJson() {
            return json;
        }

        /**
         * A missing key makes optString return an empty fallback, which fails to parse and so
         * gives an empty wrapper.
         */
        public SafeJsonObject optJsonObject(String jsonUrl) {
            return new SafeJsonObject(optString(jsonUrl, ""));
        }

        public SafeJsonObject putString(String field, String value) {
            try {
                json.put(field, value);
            } catch (JSONException e) {
                e.getMessage();
            }
            return this;
        }
    }

    public static SafeJsonObject of(String json) {
        return new SafeJsonObject(json);
    }

    /**
     * The element is read as a string and parsed. A null element or an index that isNull reports
     * as absent yields an empty wrapper, as does an element that cannot be parsed.
     */
    public static SafeJsonObject getJsonObject(JSONArray array, int index) {
        SafeJsonObject safeJsonObject = empty();
        if (!array.isNull(index)) {
            try {
                safeJsonObject = of(array.getString(index));
            } catch (JSONException e) {
                e.getMessage();
            }
        }
        return safeJsonObject;
    }

    public static SafeJsonObject empty() {
        return new SafeJsonObject();
    }
}
