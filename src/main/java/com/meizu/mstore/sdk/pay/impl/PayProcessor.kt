/*
 * Runs one payment in two stages: it posts a place-order request built from device params plus the
 * payment info, then hands the returned order as JSON to the pay controller. Construction sets up
 * usage collection, the device params, a main-thread handler and the pay controller, and starts
 * environment initialisation whose outcome is only logged. Payment outcomes reach the caller's
 * listener as onSuccess or onFailed, and those arising after the order request is sent are also
 * recorded in usage stats.
 */
package com.meizu.mstore.sdk.pay.impl

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.meizu.flyme.indpay.process.base.request.entry.IPayRequestBuilder
import com.meizu.flyme.indpay.process.base.request.entry.IRequestBuilderFactory
import com.meizu.flyme.indpay.process.pay.IIndPayController
import com.meizu.flyme.indpay.process.pay.IInitPayListener
import com.meizu.flyme.indpay.process.pay.IPayListener
import com.meizu.flyme.indpay.process.pay.IndPaySdk
import com.meizu.flyme.indpay.process.pay.sdk.PayParam
import com.meizu.flyme.indpay.process.usagestats.UsageCollectHelper
import com.meizu.mstore.sdk.api.ApiClientHolder
import com.meizu.mstore.sdk.api.ParamsHolder
import com.meizu.mstore.sdk.stats.UsageCollector
import com.meizu.mstore.sdk.stats.UsageStats
import com.meizu.mstore.sdk.util.Logger2
import com.meizu.mstore.sdk.util.format.ParamsFormatter
import com.meizu.mstore.sdk.model.OrderInfo2
import com.meizu.mstore.sdk.model.PlaceOrderParams
import com.meizu.mstore.sdk.model.ResultModel
import com.meizu.mstore.sdk.pay.IPayResultListener
import com.meizu.mstore.sdk.pay.PayInfo
import com.meizu.mstore.sdk.pay.PayResult
import com.meizu.mstore.sdk.pay.order.PlaceOrderService
import com.meizu.pay.base.util.NetworkUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PayProcessor(private val appId: String, private val activity: Activity) {

    /**
     * Device params built once from the application context; each placeOrder merges its order
     * params into this same map before sending it.
     */
    private val params: MutableMap<String, String>
    private val handler: Handler
    private val payController: IIndPayController

    init {
        UsageCollectHelper.init(UsageCollector())
        params = ParamsHolder.paramsBuilder
                .forContext(activity.applicationContext)
                .build()
        // Bound to the main looper so that posted listener calls run on the UI thread.
        handler = Handler(Looper.getMainLooper())
        // Each call of this factory returns a new PayRequestBuilder, and every builder shares this
        // one main-thread handler.
        payController = IndPaySdk.instanceIndPayController(activity, object : IRequestBuilderFactory {
            override fun create(): IPayRequestBuilder {
                return PayRequestBuilder(handler)
            }
        })
        // Initialisation is started here and not awaited; placeOrder does not check whether it has
        // finished.
        payController.initPayEnvironment(InitListener())
    }

    /**
     * Fails synchronously, before any request and without a stats record, when the network is down
     * or READ_PHONE_STATE is not granted; otherwise results arrive later through the Retrofit and
     * pay callbacks. A null listener means outcomes are only recorded in stats.
     */
    fun placeOrder(payInfo: PayInfo, listener: IPayResultListener?) {
        // check network state
        val context = activity.applicationContext
        if (!NetworkUtil.isNetworkAvailable(context)) {
            listener?.onFailed(PayResult.CODE_ERROR_NETWORK_DISCONNECTED, "无法连接网络，请检查网络设置")
            return
        }
        // check permission
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            listener?.onFailed(PayResult.CODE_ERROR_READ_PHONE_STATE_NO_PERMISSION, "无法读取手机状态信息")
            return
        }
        val ticket = payController.ticket
        // A null ticket from the controller is passed on as an empty string.
        val orderParams = PlaceOrderParams.factory.create(appId, ticket?:"", payInfo)
        // Keys from the order params replace device params of the same name.
        this.params.putAll(orderParams.toMap(activity))
        Logger2.log("PlaceOrderParam: =\n" + ParamsFormatter.format(this.params))
        val placeOrderService = ApiClientHolder.holder.retrofit().create(PlaceOrderService::class.java)
        placeOrderService.placeOrder(this.params).enqueue(object : Callback<ResultModel<OrderInfo2>> {
            override fun onFailure(call: Call<ResultModel<OrderInfo2>>?, t: Throwable?) {
                listener?.onFailed(PayResult.CODE_ERROR_PREPAY_ORDER_ERROR, t?.message?:"获取预支付订单失败")
                UsageStats.instance.onPlaceOrder(false, t?.message?:"获取预支付订单失败", payInfo)
            }

            override fun onResponse(call: Call<ResultModel<OrderInfo2>>?, response: Response<ResultModel<OrderInfo2>>?) {
                // A null response, body or value all take the failure branch, so a body without an
                // order counts as a place-order failure.
                val orderInfo = response?.body()?.value
                if (orderInfo != null) {
                    Logger2.log("PlaceOrderResp: $orderInfo")
                    // The order is converted to the pay order model and serialised, because
                    // PayParam takes the order as a JSON string.
                    val isvJson = Gson().toJson(orderInfo.toPayOrder())
                    Logger2.log("orderInfo: $isvJson")

                    val payParam = PayParam.build(activity).order(isvJson)
                    // Every SDK level except 26 passes the current display rotation to the pay
                    // screen; on 26 the orientation is left unset.
                    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                        payParam.orientation(payParam.activity.windowManager.defaultDisplay.rotation)
                    }
                    val param = payParam.response(object : IPayListener {
                        override fun onSuccess() {
                            listener?.onSuccess()
                            UsageStats.instance.onPayResult(true, null, payInfo)
                        }

                        override fun onCancel(useOtherWay: Boolean) {
                            listener?.onFailed(PayResult.CODE_ERROR_USER_CANCEL, "用户取消支付")
                            UsageStats.instance.onPayResult(false, "用户取消支付", payInfo)
                        }

                        // Only this callback reposts the listener call to the main thread; its
                        // stats record is made at once on the calling thread.
                        override fun onError(code: Int, errorMessage: String?) {
                            handler.post({
                                listener?.onFailed(code, errorMessage?:"未知错误")
                            })
                            UsageStats.instance.onPayResult(false, errorMessage?:"未知错误", payInfo)
                        }
                    })
                    payController.pay(param)
                    // Place-order success is recorded right after pay starts, before any pay
                    // result has arrived.
                    UsageStats.instance.onPlaceOrder(true, null, payInfo)
                } else {
                    Logger2.logMessage("PlaceOrderResp failed, code = [" + (response?.body()?.code ?: PayResult.CODE_ERROR_PREPAY_ORDER_ERROR) + "], msg = [" + (response?.body()?.message ?: "获取预支付订单失败") + "]")
                    // The server's code and message are forwarded when present, each falling back
                    // on its own to the prepay-order error code and the default message.
                    listener?.onFailed(response?.body()?.code?: PayResult.CODE_ERROR_PREPAY_ORDER_ERROR, response?.body()?.message?:"获取预支付订单失败")
                    UsageStats.instance.onPlaceOrder(false, response?.body()?.message?:"获取预支付订单失败", payInfo)
                }
            }
        })
    }

    /**
     * Receives the outcome of initPayEnvironment; every case is only logged and none reaches a
     * caller's listener.
     */
    private class InitListener : IInitPayListener {
        override fun onInit() {
            Logger2.logMessage("Pay env init success")
        }

        override fun onCancel() {
            Logger2.logMessage("Pay env init canceled")
        }

        override fun onError(code: Int, errorMessage: String?) {
            Logger2.logMessage("Pay env init error, code = [$code], message = [$errorMessage]")
        }
    }
}
