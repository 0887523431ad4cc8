package com.tellevik.upbc.cashier.network;

import com.google.gson.stream.JsonReader;
import com.gy.app.bean.base.BaseResponseBean;
import com.tellevik.upbc.cashier.error.ApiException;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns a reply into T (the envelope type, e.g. ResponseBean<X>). The envelope's code "00000"
 * means success; any other code fails with ApiException carrying the envelope.
 */
public class ResponseConverter<T> {
    private static final String SUCCESS_CODE = "00000";
    private final Type type;

    public ResponseConverter(Type type) {
        this.type = type;
    }

    public T convert(Response response) throws Exception {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty reply, HTTP " + response.code());
        }
        // string() reads the whole body and closes it
        String text = body.string();
        // The body can be read only once, so the text is kept and parsed twice: first as the bare
        // envelope to check the code, then as T.
        BaseResponseBean bean = GsonUtils.fromJson(new JsonReader(new StringReader(text)), BaseResponseBean.class);
        // An empty body gives a null bean, which counts as an empty reply.
        if (bean == null) {
            throw new IOException("empty reply, HTTP " + response.code());
        }
        if (!SUCCESS_CODE.equals(bean.code)) {
            // Error replies never reach the parse into T, so T only has to describe successful
            // data.
            throw new ApiException(bean);
        }
        return GsonUtils.fromJson(new JsonReader(new StringReader(text)), type);
    }
}
