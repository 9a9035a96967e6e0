package com.meizu.flyme.indpay.process.base.request.entry;

import com.google.gson.reflect.TypeToken;

/**
 * The caller's HTTP layer: one builder per request. Values given to addParam are already
 * form-encoded; the body's "value" is parsed as typeToken's type for the listener.
 */
public interface IPayRequestBuilder {
    IPayRequestBuilder setTypeToken(TypeToken<?> typeToken);

    IPayRequestBuilder setUrl(String url);

    IPayRequestBuilder setHeader(String key, String value);

    IPayRequestBuilder addParam(String key, String value);

    IPayRequestBuilder setListener(IPayResponseListener<?> listener);

    IPayRequest buildGet();

    IPayRequest build();
}
