/*
 * Declares the Retrofit calls for gift data. Each call posts its parameter map as form fields to a
 * relative path. One returns the parsed gift list and the other a raw JSON string response.
 */
package com.ralrivel.blessonstu.modules.gift.service;

import com.ralrivel.blessonstu.modules.gift.entity.GiftListEntity;
import com.ralrivel.http.ResponseJsonString;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IHttpGiftService {

	@FormUrlEncoded
	@POST("mobile/usercenter/v2/videoGifts.do")
	Call<GiftListEntity> requstGiftList(@FieldMap Map<String, String> paramMap);

	@FormUrlEncoded
	@POST("mobile/usercenter/previewGift.do")
	Call<ResponseJsonString> requstGiftTryListen(
			@FieldMap Map<String, String> paramMap);
}
