/*
 * Payment outcome callback: success, or failure with an integer code and message.
 */
package com.meizu.mstore.sdk.pay

import androidx.annotation.Keep

@Keep
interface IPayResultListener {
    fun onSuccess()
    fun onFailed(code: Int, message: String)
}
