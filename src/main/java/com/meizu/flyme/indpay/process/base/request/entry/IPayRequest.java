/*
 * Handle to cancel one request sent through the caller's HTTP layer.
 */
package com.meizu.flyme.indpay.process.base.request.entry;

public interface IPayRequest {
    boolean isCanceled();

    void cancel();
}
