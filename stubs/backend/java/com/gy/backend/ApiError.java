package com.gy.backend;

/** An error reply: {"code":code,"status":false,"message":message,"datas":null} (status true only when asked). */
public class ApiError extends Exception {
    private final String code;
    private final boolean status;

    public ApiError(String code, String message) {
        this(code, message, false);
    }

    /** With status true, for the few replies the app reads as "500 + status true" (e.g. place order). */
    public ApiError(String code, String message, boolean status) {
        super(message);
        this.code = code;
        this.status = status;
    }

    public String code() {
        return code;
    }

    public boolean status() {
        return status;
    }

    /** The token is unknown. */
    public static ApiError unauthorized() {
        return new ApiError("401", "登录已过期");
    }
}
