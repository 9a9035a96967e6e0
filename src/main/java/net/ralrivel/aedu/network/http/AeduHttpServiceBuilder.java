/*
 * Configures an HTTP service and builds it as a dynamic proxy of AeduHttpService, so every service
 * call goes to one invocation handler. The constructor sets defaults: the Gson converter, a
 * default interceptor each for headers and parameters, and a handler made by
 * AeduHttpServiceHandlerFactory from this builder. Setters return the builder for chaining, and
 * each field has a getter of the same name; AeduCallbackWrapper reads the converter through its
 * getter.
 */
package net.ralrivel.aedu.network.http;

import java.lang.reflect.Proxy;

import net.ralrivel.aedu.network.http.convertor.AeduHttpGsonConvertor;

public class AeduHttpServiceBuilder {
    private String baseUrl;
    private AeduHttpConvertor converter;
    private AeduHttpInterceptor headerInterceptor;
    private AeduHttpInterceptor paramInterceptor;
    private AeduHttpServiceHandler serviceHandler;

    public static AeduHttpServiceBuilder create(String baseUrl) {
        return new AeduHttpServiceBuilder(baseUrl);
    }

    private AeduHttpServiceBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
        this.converter = AeduHttpGsonConvertor.create();
        this.headerInterceptor = new AeduHttpDefaultInterceptor();
        this.paramInterceptor = new AeduHttpDefaultInterceptor();
        // Created last so that the factory, which receives this builder, already sees the default
        // converter and interceptors.
        this.serviceHandler = AeduHttpServiceHandlerFactory.create(this);
    }

    public AeduHttpService build() {
        // Each call makes a new proxy around the current serviceHandler; setting a new handler
        // later does not change proxies already built.
        return (AeduHttpService) Proxy.newProxyInstance(AeduHttpService.class.getClassLoader(), new Class<?>[]{AeduHttpService.class}, serviceHandler);
    }

    public String baseUrl() {
        return baseUrl;
    }

    public AeduHttpServiceBuilder converter(AeduHttpConvertor converter) {
        this.converter = converter;
        return this;
    }

    public AeduHttpConvertor converter() {
        return converter;
    }

    public AeduHttpServiceBuilder headerInterceptor(AeduHttpInterceptor headerInterceptor) {
        this.headerInterceptor = headerInterceptor;
        return this;
    }

    public AeduHttpInterceptor headerInterceptor() {
        return headerInterceptor;
    }

    public AeduHttpServiceBuilder paramInterceptor(AeduHttpInterceptor paramInterceptor) {
        this.paramInterceptor = paramInterceptor;
        return this;
    }

    public AeduHttpInterceptor paramInterceptor() {
        return paramInterceptor;
    }

    public AeduHttpServiceBuilder serviceHandler(AeduHttpServiceHandler serviceHandler) {
        this.serviceHandler = serviceHandler;
        return this;
    }

    public AeduHttpServiceHandler serviceHandler() {
        return serviceHandler;
    }
}
