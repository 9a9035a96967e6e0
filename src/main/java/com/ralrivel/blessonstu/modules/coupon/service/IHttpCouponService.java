/*
 * Declares three Retrofit endpoints. Each one POSTs a map of string fields as a form-encoded body
 * and returns a Call that must be executed or enqueued to get the parsed response. The endpoints
 * load the coupon list, load the products a coupon covers, and activate a coupon.
 */
package com.ralrivel.blessonstu.modules.coupon.service;

import com.ralrivel.blessonstu.modules.coupon.entity.CouponListEntity;
import com.ralrivel.blessonstu.modules.coupon.entity.CouponProductListEntity;
import com.ralrivel.http.http.EmptyVO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Http请求服务接口
 */

public interface IHttpCouponService {


    /**
     * @param params 请求参数
     * @return 返回优惠券列表数据
     */
    @FormUrlEncoded
    @POST("mobile/usercenter/couponList.do")
    Call<CouponListEntity> requestCouponList(@FieldMap Map<String, String> params);

    /**
     * The caller supplies every form field in params. This interface adds no fields of its own.
     */
    @FormUrlEncoded
    @POST("mobile/coupon/couponProductList.do")
    Call<CouponProductListEntity> couponProductList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("mobile/usercenter/activateCoupon.do")
    Call<EmptyVO> activateCoupon(@FieldMap Map<String, String> params);




}
