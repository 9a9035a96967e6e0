/*
 * Builds the OkHttp-backed invocation handler behind AeduHttpService proxies. Each proxied call
 * takes path, parameters and callback as arguments 0, 1 and 2. It runs the parameters and a new
 * empty header map through the builder's interceptors and resolves the path against the base URL.
 * It then sends a GET with query parameters, or otherwise a form POST, on one shared client. The
 * body is read as text on OkHttp's thread and passed with the code and headers to the callback
 * wrapper on the main thread.
 */
package net.ralrivel.aedu.network.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 创建默认的OkHttp处理：get带查询参数，post以表单发送
 */
class AeduHttpServiceHandlerFactory {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    static AeduHttpServiceHandler create(AeduHttpServiceBuilder builder) {
        return new OkHttpServiceHandler(builder);
    }

    private static class OkHttpServiceHandler extends AeduHttpServiceHandler {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        OkHttpServiceHandler(AeduHttpServiceBuilder builder) {
            super(builder);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Object methods such as equals and hashCode run on the handler itself instead of
            // being sent as requests.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            // The caller's map is copied before interception, so an interceptor that edits its
            // argument leaves the caller's map unchanged; a null map becomes empty.
            Map<String, String> params = builder.paramInterceptor().intercept(
                    args[1] == null ? new HashMap<String, String>() : new HashMap<>((Map<String, String>) args[1]));
            // Headers start empty on every call, so every header comes from the header
            // interceptor.
            Map<String, String> headers = builder.headerInterceptor().intercept(new HashMap<String, String>());
            // resolve follows relative-URL rules: a base path ending in api/ plus path v1/x gives
            // api/v1/x, while a path with a leading slash replaces the base path.
            HttpUrl url = HttpUrl.get(builder.baseUrl()).resolve((String) args[0]);
            Request.Builder request = new Request.Builder();
            // Only a method named get builds a query string; every other method, post included,
            // sends a form body.
            if ("get".equals(method.getName())) {
                HttpUrl.Builder urlBuilder = url.newBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    urlBuilder.addQueryParameter(e.getKey(), e.getValue());
                }
                request.url(urlBuilder.build());
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.add(e.getKey(), e.getValue());
                }
                // An empty parameter map still gives a POST with an empty form body.
                request.url(url).post(form.build());
            }
            // header replaces any earlier value with the same name rather than adding a second
            // one.
            for (Map.Entry<String, String> e : headers.entrySet()) {
                request.header(e.getKey(), e.getValue());
            }
            // The wrapper is given the builder and the raw callback; this handler always passes it
            // a response whose body is the response text.
            final AeduCallbackWrapper callback = new AeduCallbackWrapper(builder, (AeduHttpService.Callback) args[2]);
            CLIENT.newCall(request.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    mainHandler.post(() -> callback.onError(e));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final int code = response.code();
                    final String body;
                    // string() reads and closes the body; a read failure is routed to onFailure,
                    // so the caller gets onError instead of onSuccess.
                    try {
                        body = response.body() == null ? null : response.body().string();
                    } catch (IOException e) {
                        onFailure(call, e);
                        return;
                    }
                    // Code, body and headers are captured here because the main-thread lambda runs
                    // after this callback has returned.
                    final Map<String, List<String>> headers = response.headers().toMultimap();
                    mainHandler.post(() -> callback.onSuccess(new AeduHttpResponse<String>() {
                        @Override
                        public int code() {
                            return code;
                        }

                        @Override
                        public String body() {
                            return body;
                        }

                        @Override
                        public Map<String, List<String>> headers() {
                            return headers;
                        }
                    }));
                }
            });
            // Calls are asynchronous and the service methods return void, so the proxy returns
            // null.
            return null;
        }
    }
}
