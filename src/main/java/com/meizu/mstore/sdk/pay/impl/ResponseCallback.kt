/*
 * Turns the OkHttp result of a pay SDK request into calls on that request's listener, each
 * delivered through the handler. Transport failures and failed sign checks become PayError values;
 * a signed body is parsed as JSON and split on its code into a typed success or a coded error.
 */
package com.meizu.mstore.sdk.pay.impl

import android.os.Handler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meizu.flyme.indpay.process.base.request.entry.IPayResponseListener
import com.meizu.mstore.sdk.pay.PayResult
import com.meizu.mstore.sdk.util.Logger2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class ResponseCallback(private val handler: Handler, private val listener: IPayResponseListener<*>?, private val typeToken: TypeToken<*>?)
    : Callback {

    override fun onFailure(call: Call?, e: IOException?) {
        e?.printStackTrace()
        // a request cancelled through its PayRequest is not reported
        if (call?.isCanceled == true) return
        handler.post {
            listener?.onError(PayError(PayResult.CODE_ERROR_NETWORK_DISCONNECTED, e?.message ?: "似乎出了点问题..."))
        }
    }

    override fun onResponse(call: Call?, response: Response?) {
        // An empty body is ignored without notifying the listener
        val resStr = response?.body()?.string() ?: return
        // A missing listener counts as a failed sign check; the posted error then does nothing
        // because listener is null.
        if (listener == null || !listener.checkSign(resStr)) {
            handler.post {
                listener?.onError(PayError(PayResult.CODE_ERROR_CHECK_SIGN_FAILED, "支付SDK检查订单签名失败"))
            }
            return
        }
        Logger2.log("IndPaySdk response: $resStr")
        val jsonObj = JSONObject(resStr)
        // A missing code reads as 0 and a missing message as an empty string, so only an explicit
        // 200 is treated as success.
        val code = jsonObj.optInt("code")
        val msg = jsonObj.optString("message")
        if (code == 200) {
            // The value stays a string here and is decoded into the requested type later, on the
            // handler's thread.
            val value = jsonObj.optString("value")
            handler.post(SuccessTask(value, this))
        } else {
            handler.post(ErrorTask(code, msg, this))
        }
    }

    private class SuccessTask(val value: String, val callback: ResponseCallback) : Runnable {

        @Suppress("UNCHECKED_CAST")
        override fun run() {
            (callback.listener as IPayResponseListener<Any?>).onResponse(Gson().fromJson(value, callback.typeToken?.type))
        }
    }

    private class ErrorTask(val code: Int, val message: String, val callback: ResponseCallback) : Runnable {

        override fun run() {
            // listener cannot be null here, because onResponse returns before posting whenever it
            // is null.
            callback.listener!!.onError(PayError(code, message))
        }
    }
}
