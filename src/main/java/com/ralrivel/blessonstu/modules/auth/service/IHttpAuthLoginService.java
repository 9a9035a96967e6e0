package com.ralrivel.blessonstu.modules.auth.service;

import com.ralrivel.blessonstu.modules.auth.VO.AreaListVO;
import com.ralrivel.blessonstu.modules.auth.VO.CheckMobileVO;
import com.ralrivel.blessonstu.modules.auth.VO.CheckPasswordCodeVO;
import com.ralrivel.blessonstu.modules.auth.VO.CheckUseImageCodeVO;
import com.ralrivel.blessonstu.modules.auth.VO.GetRestApiDetailVO;
import com.ralrivel.blessonstu.modules.auth.VO.PrivacyPolicySummaryVO;
import com.ralrivel.blessonstu.modules.auth.VO.RegisterSaveVO;
import com.ralrivel.blessonstu.modules.auth.VO.RemarkListVO;
import com.ralrivel.blessonstu.modules.auth.VO.UpDataInfoVO;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.modules.mine.vo.AreaVO;
import com.ralrivel.http.http.EmptyVO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户登录与注册接口定义类
 */

public interface IHttpAuthLoginService {

    /**
     * 密码登录
     */
    @POST("login/login.do")
    @FormUrlEncoded
    Call<LoginVO> loginByNameAndPassword(@FieldMap Map<String, String> map);

    /**
     * 获取区域列表
     */
    @POST("mobile/area/getAreaList.do")
    @FormUrlEncoded
    Call<AreaListVO> getAreaList(@FieldMap Map<String, String> map);

    /**
     * 获取全部区域
     */
    @POST("mobile/area/getAllArea.do")
    Call<AreaVO> getAllArea();

    /**
     * 检测手机号
     */
    @POST("mobile/usercenter/checkMobile.do")
    @FormUrlEncoded
    Call<CheckMobileVO> checkMobile(@FieldMap Map<String, String> map);

    /**
     * 发送短信验证码
     */
    @POST("mobile/sms/v3/sendUcenterSms.do")
    @FormUrlEncoded
    Call<EmptyVO> sendCode(@FieldMap Map<String, String> map);

    /**
     * Posts to the v4 SMS path, the same path ISendSmsService.sendUCenterSms uses, instead of the
     * v3 path of sendCode above; both send only the fields in the given map and expect an EmptyVO
     * body.
     */
    @POST("mobile/sms/v4/sendUcenterSms.do")
    @FormUrlEncoded
    Call<EmptyVO> sendCodeV4(@FieldMap Map<String, String> map);

    /**
     * 验证验证码是否正确
     */
    @POST("mobile/usercenter/checkPasswordCode.do")
    @FormUrlEncoded
    Call<CheckPasswordCodeVO> checkPasswordCode(@FieldMap Map<String, String> map);

    /**
     * 验证是否使用图片验证码
     */
    @POST("mobile/sms/isInputRandCode.do")
    Call<CheckUseImageCodeVO> checkUseImageCode();

    /**
     * 验证是否使用图片验证码v2
     */
    @POST("mobile/sms/v2/isInputRandCode.do")
    @FormUrlEncoded
    Call<CheckUseImageCodeVO> isInputRandCode(@FieldMap Map<String, String> map);

    /**
     * 注册保存
     */
    @POST("mobile/usercenter/registerSaveForXiaoXue.do")
    @FormUrlEncoded
    Call<RegisterSaveVO> registerSave(@FieldMap Map<String, String> map);

    /**
     * 注册账号v3
     */
    @POST("mobile/usercenter/v3/registerSaveForXiaoXue.do")
    @FormUrlEncoded
    Call<RegisterSaveVO> registerAccount(@FieldMap Map<String, String> map);

    /**
     * 获取用户备注列表
     */
    @POST("mobile/usercenter/remarkList.do")
    @FormUrlEncoded
    Call<RemarkListVO> remarkList(@FieldMap Map<String, String> map);

    /**
     * 修改密码
     */
    @POST("mobile/usercenter/v2/updatePassword.do")
    @FormUrlEncoded
    Call<EmptyVO> updatePassword(@FieldMap Map<String, String> map);

    /**
     * 更新用户信息
     */
    @POST("mobile/usercenter/v2/update.do")
    @FormUrlEncoded
    Call<UpDataInfoVO> update(@FieldMap Map<String, String> map);

    /**
     * 微信登录
     */
    @POST("login/loginWithWeixin.do")
    @FormUrlEncoded
    Call<RegisterSaveVO> loginWithWeixin(@FieldMap Map<String, String> map);

    /**
     * 获取隐私条款
     */
    @POST("mobile/privacyPolicySummary/getPrivacyPolicySummary.do")
    Call<PrivacyPolicySummaryVO> getPrivacyPolicySummary();

    /**
     * session登录
     */
    @POST("login/loginWithSession.do")
    Call<LoginVO> loginWithSession();

    /**
     * 根据id获取api信息
     */
    @POST("common/getRestApiDetail.do")
    @FormUrlEncoded
    Call<GetRestApiDetailVO> getRestApiDetail(@FieldMap Map<String, String> map);

    /**
     * 华为帐号--绑定
     */
    @POST("login/saveHuaweiUser.do")
    @FormUrlEncoded
    Call<LoginVO> bindPhoneNum(@FieldMap Map<String, String> map);

    /**
     * 绑定手机号
     */
    @POST("mobile/usercenter/bindMobile.do")
    @FormUrlEncoded
    Call<RegisterSaveVO> bindMobile(@FieldMap Map<String, String> map);

    /**
     * 极验快速登陆
     */
    @POST("login/v2/geetestQuicklogin.do")
    @FormUrlEncoded
    Call<RegisterSaveVO> getQuickLogin(@FieldMap Map<String, String> params);
}
