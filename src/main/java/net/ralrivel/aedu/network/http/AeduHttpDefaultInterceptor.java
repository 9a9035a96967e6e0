/*
 * Pass-through interceptor that returns the given map unchanged, or a new empty map when given
 * null.
 */
package net.ralrivel.aedu.network.http;

import java.util.HashMap;
import java.util.Map;

/**
 * 默认拦截器：原样发送，null视为空
 */
public class AeduHttpDefaultInterceptor implements AeduHttpInterceptor {

    @Override
    public Map<String, String> intercept(Map<String, String> values) {
        return values == null ? new HashMap<String, String>() : values;
    }
}
