/*
 * Supplies a fresh builder for each request that BaseRequestManager.post sends.
 */
package com.meizu.flyme.indpay.process.base.request.entry;

public interface IRequestBuilderFactory {
    IPayRequestBuilder create();
}
