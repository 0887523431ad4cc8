package com.gy.backend;

/** A success reply whose message the app reads (e.g. the token after login): {@code Reply.of(datas).message("...")}. */
public class Reply {
    final Object datas;
    String message = "success";

    private Reply(Object datas) {
        this.datas = datas;
    }

    public static Reply of(Object datas) {
        return new Reply(datas);
    }

    public Reply message(String message) {
        this.message = message;
        return this;
    }
}
