/*
 * Sends place-order and pay-result events through one UsageCollectHelper under the tag
 * mstore_pay_sdk. Each event carries success, message, trade number, product id and fee as
 * strings.
 */
package com.meizu.mstore.sdk.stats

import com.meizu.flyme.indpay.process.usagestats.UsageCollectHelper
import com.meizu.mstore.sdk.pay.PayInfo

/**
 * Usage events of PayProcessor: the order placed and the payment's result.
 */
class UsageStats private constructor() {

    private val helper = UsageCollectHelper()

    fun onPlaceOrder(success: Boolean, message: String?, payInfo: PayInfo) {
        onEvent("place_order", success, message, payInfo)
    }

    fun onPayResult(success: Boolean, message: String?, payInfo: PayInfo) {
        onEvent("pay_result", success, message, payInfo)
    }

    /**
     * A null message is sent as the empty string, so every value in the map is a non-null string.
     */
    private fun onEvent(eventId: String, success: Boolean, message: String?, payInfo: PayInfo) {
        helper.onEvent(eventId, "mstore_pay_sdk", mutableMapOf(
                "success" to success.toString(),
                "message" to (message ?: ""),
                "tradeNo" to payInfo.tradeNo,
                "productId" to payInfo.productId,
                "totalFee" to payInfo.totalFee.toString()))
    }

    companion object {
        val instance = UsageStats()
    }
}
