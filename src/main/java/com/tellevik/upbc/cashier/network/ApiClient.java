/*
 * Builds signed HTTP calls that return Observables of the generic type. Each method first builds a
 * sign string from its params or body, followed by a Unix-seconds timestamp and signKey. The
 * string is hashed with Digests.digestHex and sent as X-Auth-Sign together with appType and
 * X-Auth-Timestamp headers. Some methods also send the session's auth token header. Responses pass
 * through ResponseConverter for the given type and then ChainAdapter.
 */
package com.tellevik.upbc.cashier.network;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.tellevik.upbc.cashier.adapter.ChainAdapter;
import com.tellevik.upbc.cashier.crypto.Digests;
import com.tellevik.upbc.cashier.http.HttpClient;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.gy.app.global.UserSession;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ApiClient<T> {
    /**
     * Static, so the value is shared by every instance and sent as the appType header on every
     * request.
     */
    public static String appType = "1";
    /**
     * Appended as the last element of every sign string, so it is part of every digest.
     */
    private String signKey = "YOUR_SIGN_KEY";

    /**
     * Sorts the keys, joins the pairs as key=value with "&", then appends "&", the timestamp, "&"
     * and signKey. For example, {b=2, a=1} becomes "a=1&b=2&<ts>&<key>". Values go through
     * String.valueOf, so a null value signs as "null". A null or empty map yields just
     * "<ts>&<key>".
     */
    public String buildSignString(Map<String, ?> params) {
        StringBuilder builder = new StringBuilder();
        if (params != null && params.size() > 0) {
            List<String> keys = new ArrayList<>(params.keySet());
            // Sorting keeps the signature independent of the map's iteration order.
            Collections.sort(keys);
            for (int i = 0; i < keys.size(); i++) {
                String key = keys.get(i);
                String value = String.valueOf(params.get(key));
                // The last pair gets no trailing "&" because the separator before the timestamp is
                // added after the loop.
                if (i == keys.size() - 1) {
                    builder.append(key).append("=").append(value);
                } else {
                    builder.append(key).append("=").append(value).append("&");
                }
            }
            builder.append("&").append(timestamp()).append("&").append(signKey);
        } else {
            builder.append(timestamp()).append("&").append(signKey);
        }
        return builder.toString();
    }

    /**
     * Signs a raw body as "<body>&<ts>&<key>"; a null or empty body gives the same "<ts>&<key>" as
     * an empty parameter map.
     */
    public String buildSignBase(String obj) {
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(obj)) {
            return builder.append(timestamp()).append("&").append(signKey).toString();
        } else {
            return builder.append(obj).append("&").append(timestamp()).append("&").append(signKey).toString();
        }
    }

    public Observable<T> get(String url, Type type) {
        // The sign covers no query data, only the timestamp and key.
        String sign = buildSignBase("");
        return HttpClient.<T>get(url)
                .header(UserSession.authTokenKey, UserSession.getAuthToken())
                .header("appType", appType)
                .header("X-Auth-Sign", Digests.digestHex(sign.getBytes()))
                .header("X-Auth-Timestamp", timestamp())
                .converter(new ResponseConverter<T>(type))
                .adapt(new ChainAdapter<T>());
    }

    public Observable<T> post(String url, Map<String, ?> params, Type type) {
        String sign = buildSignString(params);
        return HttpClient.<T>get(url)
                .header(UserSession.authTokenKey, UserSession.getAuthToken())
                .header("appType", appType)
                .header("X-Auth-Sign", Digests.digestHex(sign.getBytes()))
                .header("X-Auth-Timestamp", timestamp())
                .params(params)
                .converter(new ResponseConverter<T>(type))
                .adapt(new ChainAdapter<T>());
    }

    /**
     * Whole seconds since the epoch, truncated by integer division; for example, 12345 ms gives
     * "12".
     */
    public String timestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public Observable<T> put(String url, Map<String, ?> params, Type type) {
        String sign = buildSignString(params);
        return HttpClient.<T>post(url)
                .header("appType", appType)
                .header("X-Auth-Sign", Digests.digestHex(sign.getBytes()))
                .header("X-Auth-Timestamp", timestamp())
                .params(params)
                .converter(new ResponseConverter<T>(type))
                .adapt(new ChainAdapter<T>());
    }

    /**
     * 文件上传
     */
    public ObservableSource<T> upload(String url, Pair<String, File> file, Type type) {
        String sign = buildSignBase("");
        // The file is not part of the signature, which covers only the timestamp and key.
        return HttpClient.<T>post(url)
                .header("appType", appType)
                .header("X-Auth-Sign", Digests.digestHex(sign.getBytes()))
                .header("X-Auth-Timestamp", timestamp())
                .fileParam(file.first, file.second)
                .header(UserSession.authTokenKey, UserSession.getAuthToken())
                .converter(new ResponseConverter<T>(type))
                .adapt(new ChainAdapter<T>());

    }

    public Observable<T> postBody(String url, String request, Type type) {
        String sign = buildSignBase(request);
        return HttpClient.<T>post(url)
                .header("appType", appType)
                .header("X-Auth-Sign", Digests.digestHex(sign.getBytes()))
                .header("X-Auth-Timestamp", timestamp())
                .bodyString(request)
                .converter(new ResponseConverter<T>(type))
                .adapt(new ChainAdapter<T>());

    }

    public Observable<T> putBody(String url, String request, Type type) {
        String sign = buildSignBase(request);
        return HttpClient.<T>post(url)
                .header("appType", appType)
                .header(UserSession.authTokenKey, UserSession.getAuthToken())
                .header("X-Auth-Sign", Digests.digestHex(sign.getBytes()))
                .header("X-Auth-Timestamp", timestamp())
                .bodyString(request)
                .converter(new ResponseConverter<T>(type))
                .adapt(new ChainAdapter<T>());

    }

    public Observable<T> uploadFiles(String url, Map<String, ?> params, String fileTag, List<File> files, Type type) {
        String signString = buildSignString(params);
        // Only the form params are signed; the attached files are left out of the digest.
        return HttpClient.<T>post(url)
                .header(UserSession.authTokenKey, UserSession.getAuthToken())
                .header("appType", appType)
                .header("X-Auth-Sign", Digests.digestHex(signString.getBytes()))
                .header("X-Auth-Timestamp", timestamp())
                .params(params)
                .fileParams(fileTag, files)
                .multipart(true)
                .converter(new ResponseConverter<T>(type))
                .adapt(new ChainAdapter<T>());
    }

    public Observable<T> postWithLog(String url, Map<String, ?> params, Type type) {
        String sign = buildSignString(params);
        // Logs appType, a timestamp and the params at error level before the request is built.
        Log.e("ApiDebug", appType + "---" + timestamp() + "---" + params);
        return HttpClient.<T>post(url)
                .header("appType", appType)
                .header(UserSession.authTokenKey, UserSession.getAuthToken())
                .header("X-Auth-Sign", Digests.digestHex(sign.getBytes()))
                .header("X-Auth-Timestamp", timestamp())
                .params(params)
                .converter(new ResponseConverter<T>(type))
                .adapt(new ChainAdapter<T>());
    }
}
