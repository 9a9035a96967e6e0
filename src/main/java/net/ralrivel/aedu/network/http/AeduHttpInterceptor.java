/*
 * Hook that receives headers or parameters and returns the map actually sent.
 */
package net.ralrivel.aedu.network.http;

import java.util.Map;

/**
 * 发送前处理请求头或请求参数，返回实际发送的键值
 */
public interface AeduHttpInterceptor {

    Map<String, String> intercept(Map<String, String> values);
}
