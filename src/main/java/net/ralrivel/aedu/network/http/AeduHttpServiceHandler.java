/*
 * Base invocation handler for AeduHttpService proxies; it holds the builder that subclasses read
 * when a call is made.
 */
package net.ralrivel.aedu.network.http;

import java.lang.reflect.InvocationHandler;

/**
 * AeduHttpService代理的调用处理，按builder当前的配置发出请求
 */
public abstract class AeduHttpServiceHandler implements InvocationHandler {

    protected final AeduHttpServiceBuilder builder;

    protected AeduHttpServiceHandler(AeduHttpServiceBuilder builder) {
        this.builder = builder;
    }
}
