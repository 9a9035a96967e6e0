package com.meizu.mstore.sdk.model

import android.content.Context
import com.meizu.mstore.sdk.pay.PayInfo
import com.meizu.mstore.sdk.util.PhoneUtils

/**
 * What a place-order request adds to the common params: the app, the pay session's ticket, the
 * caller's PayInfo and the device's IMEI (READ_PHONE_STATE is granted by then).
 */
class PlaceOrderParams private constructor(
        private val appId: String,
        private val ticket: String,
        private val payInfo: PayInfo) {

    fun toMap(context: Context): Map<String, String> {
        return payInfo.toMap().apply {
            put("appId", appId)
            put("ticket", ticket)
            put("imei", PhoneUtils.getImei(context) ?: "")
        }
    }

    class Factory {
        fun create(appId: String, ticket: String, payInfo: PayInfo): PlaceOrderParams {
            return PlaceOrderParams(appId, ticket, payInfo)
        }
    }

    companion object {
        val factory = Factory()
    }
}
