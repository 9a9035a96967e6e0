/*
 * Collects the URL, headers, form params, response type and listener that the pay SDK sets through
 * chained calls, then on build sends them as a form-encoded POST with OkHttp. ResponseCallback
 * handles the reply using the stored type token and listener, and posts results through the
 * handler.
 */
package com.meizu.mstore.sdk.pay.impl

import android.os.Handler
import com.google.gson.reflect.TypeToken
import com.meizu.flyme.indpay.process.base.request.entry.IPayRequest
import com.meizu.flyme.indpay.process.base.request.entry.IPayRequestBuilder
import com.meizu.flyme.indpay.process.base.request.entry.IPayResponseListener
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

class PayRequestBuilder(private val handler: Handler) : IPayRequestBuilder {

    private var typeToken: TypeToken<*>? = null
    private var listener: IPayResponseListener<*>? = null
    /**
     * Each builder creates its own client, and PayProcessor's factory returns a new builder on
     * each call.
     */
    private val httpClient = OkHttpClient.Builder().build()
    private val requestBuilder = Request.Builder()
    private val formBuilder = FormBody.Builder()

    override fun setTypeToken(typeToken: TypeToken<*>?): IPayRequestBuilder {
        this.typeToken = typeToken
        return this
    }

    override fun setUrl(url: String?): IPayRequestBuilder {
        // Null arguments are ignored here and in the header and param setters, leaving the builder
        // unchanged.
        if (url != null)
            requestBuilder.url(url)
        return this
    }

    override fun setHeader(key: String?, value: String?): IPayRequestBuilder {
        if (key != null && value != null)
            requestBuilder.addHeader(key, value)
        return this
    }

    override fun addParam(key: String?, value: String?): IPayRequestBuilder {
        if (key != null && value != null)
            // addEncoded sends the key and value exactly as given, without encoding them again.
            formBuilder.addEncoded(key, value)
        return this
    }

    override fun setListener(listener: IPayResponseListener<*>?): IPayRequestBuilder {
        this.listener = listener
        return this
    }

    override fun buildGet(): IPayRequest? {
        return null
    }

    /**
     * The call is enqueued with ResponseCallback. The returned PayRequest wraps that same
     * call, so its cancel acts on the enqueued request.
     */
    override fun build(): IPayRequest {
        requestBuilder.post(formBuilder.build())
        val callResp = httpClient.newCall(requestBuilder.build())
        callResp.enqueue(ResponseCallback(handler, listener, typeToken))
        return PayRequest(callResp)
    }
}
