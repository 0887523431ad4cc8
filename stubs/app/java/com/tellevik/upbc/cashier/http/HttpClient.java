// Stand-in for OkGo (com.lzy.okgo, request builder): builds OkHttp 3 requests for ApiClient and hands them to ChainAdapter.
package com.tellevik.upbc.cashier.http;

import com.tellevik.upbc.cashier.adapter.ChainAdapter;
import com.tellevik.upbc.cashier.network.ResponseConverter;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class HttpClient {

    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    /** One client for every request of the app. */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    public static <T> Request<T> get(String url) {
        return new Request<>(url, false);
    }

    public static <T> Request<T> post(String url) {
        return new Request<>(url, true);
    }

    public static class Request<T> {
        private final String url;
        private final boolean post;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> params = new LinkedHashMap<>();
        private final List<String> fileKeys = new ArrayList<>();
        private final List<File> files = new ArrayList<>();
        private boolean multipart;
        private String bodyString;
        private ResponseConverter<T> converter;

        Request(String url, boolean post) {
            this.url = url;
            this.post = post;
        }

        /** A null value (e.g. no token yet) sends no header. */
        public Request<T> header(String key, String value) {
            if (key != null && value != null) {
                headers.put(key, value);
            }
            return this;
        }

        /** GET: query string; POST: form fields (or multipart fields). Null map allowed. */
        public Request<T> params(Map<String, ?> map) {
            if (map != null) {
                for (Map.Entry<String, ?> e : map.entrySet()) {
                    params.put(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            return this;
        }

        public Request<T> fileParam(String key, File file) {
            if (file != null) {
                fileKeys.add(key);
                files.add(file);
            }
            return this;
        }

        public Request<T> fileParams(String key, List<File> list) {
            if (list != null) {
                for (File file : list) {
                    fileParam(key, file);
                }
            }
            return this;
        }

        public Request<T> multipart(boolean multipart) {
            this.multipart = multipart;
            return this;
        }

        /** JSON body (application/json). */
        public Request<T> bodyString(String json) {
            this.bodyString = json;
            return this;
        }

        public Request<T> converter(ResponseConverter<T> converter) {
            this.converter = converter;
            return this;
        }

        public Observable<T> adapt(ChainAdapter<T> adapter) {
            return adapter.adapt(CLIENT.newCall(build()), converter);
        }

        private okhttp3.Request build() {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
            if (!post) {
                HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    urlBuilder.addQueryParameter(e.getKey(), e.getValue());
                }
                return builder.url(urlBuilder.build()).get().build();
            }
            return builder.url(url).post(body()).build();
        }

        private RequestBody body() {
            if (multipart || !files.isEmpty()) {
                MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> e : params.entrySet()) {
                    mb.addFormDataPart(e.getKey(), e.getValue());
                }
                for (int i = 0; i < files.size(); i++) {
                    File file = files.get(i);
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                    mb.addFormDataPart(fileKeys.get(i), file.getName(), RequestBody.create(mediaType, file));
                }
                if (params.isEmpty() && files.isEmpty()) {
                    // OkHttp refuses an empty multipart body
                    return new FormBody.Builder().build();
                }
                return mb.build();
            }
            if (bodyString != null) {
                return RequestBody.create(JSON, bodyString);
            }
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                fb.add(e.getKey(), e.getValue());
            }
            return fb.build();
        }
    }
}
