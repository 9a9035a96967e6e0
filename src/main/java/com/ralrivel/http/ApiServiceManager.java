/*
 * Hands out Retrofit service proxies: the app-server overload caches one proxy per interface in a
 * concurrent map, while the baseUrl overload builds a fresh one on every call.
 */
package com.ralrivel.http;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Retrofit接口的创建与复用：App服务器上的每个接口类只创建一次
 */
public class ApiServiceManager {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> serviceClass) {
        // On a miss the proxy is created from the shared Retrofit and stored; later calls with the
        // same class return the stored one.
        Object service = SERVICES.get(serviceClass);
        if (service == null) {
            service = CrystalRetrofitFactory.getRetrofit().create(serviceClass);
            SERVICES.put(serviceClass, service);
        }
        return (T) service;
    }

    /**
     * 另一个服务器上的接口：与App的接口使用同一个OkHttp设置，baseUrl不同
     */
    public static <T> T getService(String baseUrl, Class<T> serviceClass) {
        // Shares the client and converters of the app Retrofit but gets a new Retrofit and proxy
        // every time; nothing is cached.
        return CrystalRetrofitFactory.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(serviceClass);
    }
}
