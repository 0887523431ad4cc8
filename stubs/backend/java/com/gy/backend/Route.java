package com.gy.backend;

/**
 * One endpoint of the shop stand-in: returns the {@code datas} value of the reply (any object, serialised by Gson;
 * a JsonElement is sent as is) or a {@link Reply}; throws {@link ApiError} for an error envelope.
 */
public interface Route {
    Object handle(Call call) throws ApiError;
}
