package com.meizu.mstore.sdk.model

/**
 * The order server's answer: code 200 with a value, or another code with a message.
 */
data class ResultModel<T>(val code: Int, val message: String?, val value: T?)
