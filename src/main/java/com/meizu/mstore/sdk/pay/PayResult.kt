/*
 * Groups payment failure codes, negative integers from -1 to -6, each with a matching message
 * constant, such as CODE_ERROR_USER_CANCEL -2 beside MSG_ERROR_USER_CANCEL. The private
 * constructor blocks instances, so only the companion constants are used.
 */
package com.meizu.mstore.sdk.pay

import androidx.annotation.Keep

@Keep
class PayResult private constructor() {
    @Keep
    companion object {
        const val MSG_ERROR_USER_CANCEL = "用户取消支付"
        const val CODE_ERROR_USER_CANCEL = -2
        //网络错误
        const val CODE_ERROR_NETWORK_DISCONNECTED = -1
        const val MSG_ERROR_NETWORK_DISCONNECTED = "无法连接网络，请检查网络设置"
        const val CODE_ERROR_PREPAY_ORDER_ERROR = -3
        const val MSG_ERROR_PREPAY_ORDER_ERROR = "获取预支付订单失败"
        //验签失败
        const val CODE_ERROR_CHECK_SIGN_FAILED = -4
        const val MSG_ERROR_CHECK_SIGN_FAILED = "支付SDK检查订单签名失败"
        //没有READ_PHONE_STATE权限
        const val CODE_ERROR_READ_PHONE_STATE_NO_PERMISSION = -5
        const val MSG_ERROR_READ_PHONE_STATE_NO_PERMISSION = "无法读取手机状态信息"
        //未定义
        const val CODE_ERROR_UNDEFINED = -6
        const val MSG_ERROR_UNDEFINED = "未知错误"
    }
}
