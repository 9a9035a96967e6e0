/*
 * Parses JSON into the given class with one shared Gson instance.
 */
package net.ralrivel.aedu.utils;

import com.google.gson.Gson;

/**
 * Gson工具，共用一个Gson实例
 */
public class AeduGsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cl) {
        return GSON.fromJson(json, cl);
    }
}
