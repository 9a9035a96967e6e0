/*
 * Read-only response data: HTTP status code, body and multi-valued headers.
 */
package net.ralrivel.aedu.network.http;

import java.util.List;
import java.util.Map;

/**
 * 请求的响应：HTTP状态码、转换后的响应体与响应头
 */
public interface AeduHttpResponse<T> {

    int code();

    T body();

    Map<String, List<String>> headers();
}
