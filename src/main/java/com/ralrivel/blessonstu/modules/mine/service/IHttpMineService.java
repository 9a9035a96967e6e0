/*
 * Declares the Retrofit HTTP endpoints for the user-center area: avatar upload and updates,
 * profile fields, area lists, logout, cancellation, feedback, help URL and parental-supervision
 * settings. Each method returns a Call that Retrofit builds against the base URL of the Retrofit
 * instance that creates this interface. Form-encoded methods send their map entries as POST form
 * fields. Replies are parsed into VO types that the presenters check by status and, for some, by a
 * result flag.
 */
package com.ralrivel.blessonstu.modules.mine.service;

import com.ralrivel.blessonstu.modules.login.vo.RevokeCancellationVO;
import com.ralrivel.blessonstu.modules.login.vo.SecretVersionVO;
import com.ralrivel.blessonstu.modules.mine.entity.CancellationMobileVO;
import com.ralrivel.blessonstu.modules.mine.entity.CancellationVO;
import com.ralrivel.blessonstu.modules.mine.vo.AreaVO;
import com.ralrivel.blessonstu.modules.mine.vo.GetHelpCenterVo;
import com.ralrivel.blessonstu.modules.mine.vo.MineImageUploadVO;
import com.ralrivel.http.http.EmptyVO;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface IHttpMineService {

    /**上传头像*/
    @Multipart
    @POST("image/user/uploadImage.do")
    Call<MineImageUploadVO> uploadImage(@Part List<MultipartBody.Part> partList);

    /**修改头像*/
    @FormUrlEncoded
    @POST("mobile/usercenter/updateImagePath.do")
    Call<EmptyVO> modifyPortrait(@Field("imagePath") String imagePath);

    /**修改手机号*/
    @FormUrlEncoded
    @POST("mobile/usercenter/updateMobile.do")
    Call<EmptyVO> updateMobile(@FieldMap Map<String, String> map);

    /**修改性别*/
    @FormUrlEncoded
    @POST("mobile/usercenter/updateGender.do")
    Call<EmptyVO> updateGender(@FieldMap Map<String, String> map);

    /**获得所有地区列表*/
    @POST("mobile/area/getAllArea.do")
    Call<AreaVO> getAllArea();

    /**修改地区 mobile/usercenter/updateArea.do*/
    @FormUrlEncoded
    @POST("mobile/usercenter/updateArea.do")
    Call<EmptyVO> updateArea(@FieldMap Map<String, String> map);

    @POST("login/logout.do")
    Call<EmptyVO> logout();

    /**
     * The reply is parsed as SecretVersionVO, and every entry of the map is sent as a form field.
     */
    @FormUrlEncoded
    @POST("common/secretVersion.do")
    Call<SecretVersionVO> secretVersion(@FieldMap Map<String, String> map);

    /**
     * The presenters put only "mobile" in this map and treat status 0 with result true as the code
     * having been sent.
     */
    @FormUrlEncoded
    @POST("mobile/cancellation/sendCancellationSMS.do")
    Call<RevokeCancellationVO> sendCancellationSMS(@FieldMap Map<String, String> map);

    /**
     * Expects validMobile and validCode from the presenters. The CancellationVO reply separates
     * success from refusal by whether failMassage is null.
     */
    @FormUrlEncoded
    @POST("mobile/cancellation/cancellation.do")
    Call<CancellationVO> cancellation(@FieldMap Map<String, String> map);

    /**
     * Receives the "cancellationId" field. The reply uses the same status and result check as the
     * SMS request.
     */
    @FormUrlEncoded
    @POST("mobile/cancellation/revokeCancellation.do")
    Call<RevokeCancellationVO> revokeCancellation(@FieldMap Map<String, String> map);

    /**
     * Its map is filled by the caller of WrittenOffTipPresenter. The reply's mobile field decides
     * between the hadMobile and noMobile views.
     */
    @FormUrlEncoded
    @POST("mobile/cancellation/cancellationMobile.do")
    Call<CancellationMobileVO> cancellationMobile(@FieldMap Map<String, String> map);

    /**
     * Posts the map's entries as form fields and expects an EmptyVO reply.
     */
    @FormUrlEncoded
    @POST("mobile/usercenter/changePassword.do")
    Call<EmptyVO> changePassword(@FieldMap Map<String, String> map);


    /**
     * Submits user feedback as form fields from the map, with an EmptyVO reply.
     */
    @FormUrlEncoded
    @POST("mobile/userfeedback/saveUserFeedback.do")
    Call<EmptyVO> saveUserFeedback(@FieldMap Map<String, String> map);


    /**
     * Takes no body, so it is not form-encoded, and it returns a GetHelpCenterVo.
     */
    @POST("common/getHelpUri.do")
    Call<GetHelpCenterVo> getHelpUrl();


    @FormUrlEncoded
    @POST("mobile/common/checkParentalSupervisionCode.do ")
    Call<RevokeCancellationVO> checkParentalSupervisionCode(@FieldMap Map<String, String> map);

    /**
     * Like most of the parental-control endpoints here, it reuses RevokeCancellationVO as its
     * reply type, which carries a status and a result flag.
     */
    @FormUrlEncoded
    @POST("mobile/common/changeParentalLearningStatus.do")
    Call<RevokeCancellationVO> changeParentalLearningStatus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("mobile/common/editPersonalizeType.do ")
    Call<RevokeCancellationVO> editPersonalizeType(@FieldMap Map<String, String> map);

    /**
     * Unlike its neighbours, this endpoint's reply is parsed as EmptyVO.
     */
    @FormUrlEncoded
    @POST("mobile/common/createParentalSupervisionCode.do")
    Call<EmptyVO> createParentalSupervisionCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("mobile/common/changeParentalLearningTime.do")
    Call<RevokeCancellationVO> changeParentalLearningTime(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("mobile/common/changeParentalOrderFlag.do")
    Call<RevokeCancellationVO> changeParentalOrderFlag(@FieldMap Map<String, String> map);

    /**
     * The form fields come from the map, and the reply is parsed as RevokeCancellationVO.
     */
    @FormUrlEncoded
    @POST("mobile/common/changeParentalSupervisionCode.do ")
    Call<RevokeCancellationVO> changeParentalSupervisionCode(@FieldMap Map<String, String> map);
}
