package com.meizu.statsapp.v3.lib.plugin.utils;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

public class NetRequestUtil {

    /**
     * Signs a request: the MD5 of the method, the URL and the query and body parameters sorted by
     * name, joined with '&amp;'.
     */
    public static String sign(String method, String url, Map<String, String> params, Map<String, String> bodyParams) {
        TreeMap<String, String> sorted = new TreeMap<>();
        if (params != null) {
            sorted.putAll(params);
        }
        if (bodyParams != null) {
            sorted.putAll(bodyParams);
        }
        StringBuilder text = new StringBuilder(method).append('&').append(url);
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            text.append('&').append(entry.getKey()).append('=').append(entry.getValue());
        }
        return Utils.getMD5(text.toString().getBytes(StandardCharsets.UTF_8));
    }
}
