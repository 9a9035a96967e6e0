/*
 * Request interface: get and post take a relative path and parameters, and results or failures
 * arrive through Callback.
 */
package net.ralrivel.aedu.network.http;

import java.util.Map;

/**
 * 由AeduHttpServiceBuilder生成的请求接口，path相对于baseUrl；回调在主线程执行，
 * 响应体按Callback声明的泛型类型转换
 */
public interface AeduHttpService {

    void get(String path, Map<String, String> params, Callback<?> callback);

    void post(String path, Map<String, String> params, Callback<?> callback);

    interface Callback<T> {

        void onSuccess(AeduHttpResponse<T> response);

        void onError(Throwable t);
    }
}
