/*
 * Declares the Retrofit endpoints the class module calls: system messages, user gifts, IM groups
 * and their members, and third-party programs. Each method returns an unexecuted Call typed to its
 * response VO. Methods marked FormUrlEncoded send their map entries as form fields, and the others
 * post with no body fields.
 */
package com.ralrivel.blessonstu.modules.clazz.service;

import com.ralrivel.blessonstu.modules.clazz.vo.ClazzCircleVO;
import com.ralrivel.blessonstu.modules.clazz.vo.GiftFlagVO;
import com.ralrivel.blessonstu.modules.clazz.vo.GiftVO;
import com.ralrivel.blessonstu.modules.clazz.vo.PersonListVO;
import com.ralrivel.blessonstu.modules.clazz.vo.SystemMessageVO;
import com.ralrivel.blessonstu.modules.clazz.vo.ThirdProgramDetailVO;
import com.ralrivel.blessonstu.modules.clazz.vo.ThirdProgramListVO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IClazzService {

    @FormUrlEncoded
    @POST("mobile/message/systemMessageList.do")
    Call<SystemMessageVO> getSystemNew(@FieldMap Map<String, Object> map);

    @POST("mobile/usergift/queryByUser.do")
    Call<GiftVO> queryByUser();
    /**
     * queryByUserV2 differs from queryByUser only by the v2 path segment, and both post no fields.
     */
    @POST("mobile/usergift/v2/queryByUser.do")
    Call<GiftVO> queryByUserV2();
    @FormUrlEncoded
    @POST("mobile/usergift/queryByGradeCode.do")
    Call<GiftVO> queryByGradeCode(@FieldMap Map<String, String> map);

    @POST("mobile/usergift/queryGiftFlag.do")
    Call<GiftFlagVO> queryGiftFlag();


    @POST("mobile/message/imGrouplist.do")
    Call<ClazzCircleVO> refreshChatList();

    /**
     * Posts to the same path as refreshChatList, but sends the given map as form fields, so the
     * server receives parameters that the no-argument version leaves out.
     */
    @FormUrlEncoded
    @POST("mobile/message/imGrouplist.do")
    Call<ClazzCircleVO> refreshWalkerChatList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("mobile/message/imGroupMembers.do")
    Call<PersonListVO> refreshPersonList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("mobile/message/findImGroupsByUser.do")
    Call<ClazzCircleVO> getAllGroup(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("mobile/third/v2/thirdProgramList.do")
    Call<ThirdProgramListVO> thirdProgramList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("mobile/third/thirdProgramDetail.do")
    Call<ThirdProgramDetailVO> thirdProgramDetail(@FieldMap Map<String, String> map);



}
