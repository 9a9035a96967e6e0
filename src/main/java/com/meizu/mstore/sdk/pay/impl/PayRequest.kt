/*
 * Wraps an OkHttp call so the pay SDK can cancel it or check whether it was cancelled.
 */
package com.meizu.mstore.sdk.pay.impl

import com.meizu.flyme.indpay.process.base.request.entry.IPayRequest
import okhttp3.Call

class PayRequest(private val call: Call) : IPayRequest {

    override fun isCanceled(): Boolean = call.isCanceled

    override fun cancel() {
        call.cancel()
    }
}
