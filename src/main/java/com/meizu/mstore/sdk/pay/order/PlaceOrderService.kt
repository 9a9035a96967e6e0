/*
 * Declares a Retrofit endpoint that posts order parameters as a form-encoded body and returns a
 * call for the placed order.
 */
package com.meizu.mstore.sdk.pay.order

import com.meizu.mstore.sdk.model.OrderInfo2
import com.meizu.mstore.sdk.model.ResultModel
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PlaceOrderService {
    /**
     * Each map entry becomes one form field; the wildcard suppression keeps the Java parameter
     * type exactly Map<String, String>.
     */
    @FormUrlEncoded
    @POST("api/order/place_order")
    fun placeOrder(@FieldMap params: @JvmSuppressWildcards Map<String, String>): Call<ResultModel<OrderInfo2>>
}
