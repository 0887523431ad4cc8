package com.gy.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.gy.backend.OrderModule.s;

/**
 * Message centre: the latest message and unread count per type (OTHER, BUSINESS, SALES, ACCOUNT), "all
 * read", and one type's list for the message details screen (listing marks the page read). Data key "messages"
 * [{pk, uid, messageTypeCode, title, content, createTime (millis), imgUrl, link, read}].
 */
public class MessageModule {
    static final String[] TYPES = {"OTHER", "BUSINESS", "SALES", "ACCOUNT"};

    static void register(ShopServer s) {
        s.route("api/message-by-type", MessageModule::byType);
        s.route("api/one-key-read-message", MessageModule::readAll);
        s.route("api/message-list", MessageModule::list);
    }

    /** List<MessageListBean>: per type that has messages, the newest one with the number unread. */
    static Object byType(Call call) throws ApiError {
        JsonObject user = call.user();
        JsonArray out = new JsonArray();
        for (String type : TYPES) {
            List<JsonObject> mine = messages(call.state(), user, type);
            if (mine.isEmpty()) {
                continue;
            }
            int unread = 0;
            for (JsonObject m : mine) {
                if (!MineModule.flag(m, "read")) {
                    unread++;
                }
            }
            JsonObject latest = mine.get(0);
            JsonObject v = new JsonObject();
            v.addProperty("pk", s(latest, "pk"));
            v.addProperty("read", unread == 0);
            v.addProperty("content", s(latest, "content"));
            v.addProperty("messageTypeCode", type);
            v.addProperty("createTime", OrderModule.toLong(s(latest, "createTime")));
            v.addProperty("title", s(latest, "title"));
            v.addProperty("numOfUnRead", unread);
            out.add(v);
        }
        return out;
    }

    /** Marks all the user's messages read; datas "true". */
    static Object readAll(Call call) throws ApiError {
        JsonObject user = call.user();
        for (String type : TYPES) {
            for (JsonObject m : messages(call.state(), user, type)) {
                m.addProperty("read", true);
            }
        }
        return "true";
    }

    /**
     * {messageTypeCode, page (0-based, 10 a page)} -> MessageDetailsBean {results:[{title, content, createTime, imgUrl,
     * link}]} newest first; the messages listed become read.
     */
    static Object list(Call call) throws ApiError {
        JsonObject user = call.user();
        List<JsonObject> mine = messages(call.state(), user, call.str("messageTypeCode"));
        int page = OrderModule.toInt(call.str("page"), 0);
        JsonArray results = new JsonArray();
        for (int i = page * OrderModule.PAGE_SIZE; i >= 0 && i < mine.size() && i < (page + 1) * OrderModule.PAGE_SIZE; i++) {
            JsonObject m = mine.get(i);
            JsonObject v = new JsonObject();
            for (String k : new String[]{"title", "content", "imgUrl", "link"}) {
                v.addProperty(k, s(m, k));
            }
            v.addProperty("createTime", OrderModule.toLong(s(m, "createTime")));
            results.add(v);
            m.addProperty("read", true);
        }
        JsonObject d = new JsonObject();
        d.add("results", results);
        return d;
    }

    /** The user's messages of one type, newest first. */
    static List<JsonObject> messages(ShopState st, JsonObject user, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (s(user, "uid").equals(s(m, "uid")) && type.equals(s(m, "messageTypeCode"))) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject m) -> OrderModule.toLong(s(m, "createTime"))).reversed());
        return out;
    }

    /** Test helper: a new unread message for the user; returns its pk. */
    public static String send(ShopState st, String uid, String type, String title, String content) {
        String pk = AfterSaleModule.nextCode(st, "messages", "pk", "MSG" + System.currentTimeMillis());
        JsonObject m = new JsonObject();
        m.addProperty("pk", pk);
        m.addProperty("uid", uid);
        m.addProperty("messageTypeCode", type);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("createTime", System.currentTimeMillis());
        m.addProperty("imgUrl", "");
        m.addProperty("link", "");
        m.addProperty("read", false);
        st.list("messages").add(m);
        return pk;
    }

    /** Test helper: the number of the user's unread messages of a type. */
    public static int unread(ShopState st, String uid, String type) {
        int n = 0;
        for (JsonElement e : st.list("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (uid.equals(s(m, "uid")) && type.equals(s(m, "messageTypeCode")) && !MineModule.flag(m, "read")) {
                n++;
            }
        }
        return n;
    }
}
