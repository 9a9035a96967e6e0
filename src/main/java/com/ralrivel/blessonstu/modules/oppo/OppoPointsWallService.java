/*
 * Retrofit API declaring a form-encoded POST to mobile/common/ocpxSend.do, sending each map entry
 * as a form field and parsing the reply as EmptyVO.
 */
package com.ralrivel.blessonstu.modules.oppo;

import com.ralrivel.http.http.EmptyVO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OppoPointsWallService {

    @FormUrlEncoded
    @POST("mobile/common/ocpxSend.do")
    Call<EmptyVO> oppoPointsWall(@FieldMap Map<String,String> map);
}
