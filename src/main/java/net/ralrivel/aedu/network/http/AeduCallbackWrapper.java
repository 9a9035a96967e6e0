/*
 * Adapts a raw string response for a caller's typed callback. On success, the callback receives a
 * dynamic proxy of AeduHttpResponse whose body is converted with the builder's converter each time
 * body() is called. Errors pass straight through.
 */
package net.ralrivel.aedu.network.http;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;

class AeduCallbackWrapper implements AeduHttpService.Callback<String> {

    private final AeduHttpServiceBuilder builder;
    private final AeduHttpService.Callback callback;

    AeduCallbackWrapper(AeduHttpServiceBuilder builder, AeduHttpService.Callback callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final AeduHttpResponse<String> response) {
        if (callback != null) {
            // The proxy answers code and headers from the original response; any other interface
            // method returns null.
            callback.onSuccess((AeduHttpResponse) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AeduHttpResponse.class
            }, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    if (method.getDeclaringClass() == Object.class) {
                        // Object methods such as toString and hashCode run on the invocation
                        // handler itself.
                        return method.invoke(this, args);
                    }
                    if ("code".equals(method.getName())) {
                        return response.code();
                    }
                    if ("body".equals(method.getName())) {
                        // 按回调声明的泛型类型转换响应体
                        Class cl = (Class) ((ParameterizedType) callback.getClass()
                                .getGenericInterfaces()[0]).getActualTypeArguments()[0];
                        return builder.converter().convert(response.body(), cl);
                    }
                    if ("headers".equals(method.getName())) {
                        return response.headers();
                    }
                    return null;
                }
            }));
        }
    }

    @Override
    public void onError(Throwable t) {
        if (callback != null) {
            callback.onError(t);
        }
    }
}
