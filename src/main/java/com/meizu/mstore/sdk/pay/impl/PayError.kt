/*
 * Adapts a numeric code and fixed message to the pay SDK's response-error interface; both
 * getShowMessage overloads ignore their arguments and return the message.
 */
package com.meizu.mstore.sdk.pay.impl

import android.content.Context
import com.meizu.flyme.indpay.process.base.request.entry.IPayResponseError

class PayError(private val code: Int, private val message: String) : IPayResponseError {

    override fun getShowMessage(context: Context?): String {
        return message
    }

    override fun getShowMessage(context: Context?, noNetworkRes: Int): String {
        return message
    }

    override fun getBusinessCode(): Int {
        return code
    }
}
