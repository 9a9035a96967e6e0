package com.meizu.flyme.indpay.process.base.request.entry;

public interface IPayResponseListener<T> {
    void onResponse(T response);

    void onError(IPayResponseError error);

    /**
     * Whether the raw body may be trusted; a body that fails is reported as an error instead.
     */
    boolean checkSign(String body);
}
