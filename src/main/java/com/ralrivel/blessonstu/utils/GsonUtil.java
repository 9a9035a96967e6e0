/*
 * Holds one shared Gson with default settings and thin toJson and fromJson wrappers, so all
 * callers use the same instance.
 */
package com.ralrivel.blessonstu.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * App共用的Gson，网络层的转换器也使用它
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cl) {
        return GSON.fromJson(json, cl);
    }

    /**
     * Taking a Type lets generic targets such as lists keep their element type.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
