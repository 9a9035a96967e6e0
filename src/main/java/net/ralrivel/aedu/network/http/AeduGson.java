/*
 * Parses JSON with one shared Gson instance; Gson can be reused across threads.
 */
package net.ralrivel.aedu.network.http;

import com.google.gson.Gson;

/**
 * 网络层共用的Gson
 */
public class AeduGson {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cl) {
        return GSON.fromJson(json, cl);
    }
}
