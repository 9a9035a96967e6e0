/*
 * Retrofit declarations for two form-encoded POSTs: one requests gift packs for the given fields,
 * and the other reports an ad click and expects an empty body.
 */
package com.ralrivel.blessonstu.modules.main.service;

import com.ralrivel.blessonstu.modules.gift.entity.GiftPacksEntity;
import com.ralrivel.http.http.EmptyVO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IHttpMainService {
    @FormUrlEncoded
    @POST("mobile/usergift/queryByAction.do")
    Call<GiftPacksEntity> requstGift(@FieldMap Map<String, String> map);

    /**
     * MainPresenter fills this map with advertisementId and positionId.
     */
    @FormUrlEncoded
    @POST("mobile/salecenter/updateAdClickCount.do")
    Call<EmptyVO> updateAdvertismentClickedCout(@FieldMap Map<String, String> map);

}
