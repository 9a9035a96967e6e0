package com.meizu.mstore.sdk.model

/**
 * The order the order server placed: its own order id, the caller's trade number and the amount,
 * signed by the server so the pay server can trust it.
 */
data class OrderInfo2(
        val orderId: String?,
        val appId: String?,
        val tradeNo: String?,
        val subject: String?,
        val body: String?,
        val totalFee: String?,
        val createTime: Long,
        val sign: String?
) {
    /**
     * The prepaid order in the pay SDK's form.
     */
    fun toPayOrder(): Map<String, Any?> {
        return linkedMapOf(
                "order_id" to orderId,
                "app_id" to appId,
                "out_trade_no" to tradeNo,
                "subject" to subject,
                "body" to body,
                "total_fee" to totalFee,
                "create_time" to createTime,
                "sign" to sign)
    }
}
