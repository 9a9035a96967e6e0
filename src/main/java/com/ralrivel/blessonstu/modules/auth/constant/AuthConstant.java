/*
 * Holds shared constants for the auth screens: request and result codes for the login and
 * registration screens, string keys and type values, and the SMS verification-code types as
 * numeric strings. AUTH_LOGIN_RESULT_CODE and AUTH_REGISTER_RESULT_CODE share the value 0x1003, so
 * a result handler cannot tell them apart by code.
 */
package com.ralrivel.blessonstu.modules.auth.constant;

/**
 * auth模块的全局常量
 */
public class AuthConstant {

    /**
     * 登录页面跳转请求码
     */
    public static final int AUTH_LOGIN_REQUEST_CODE = 0x1001;

    /**
     * 注册页面跳转请求码
     */
    public static final int AUTH_REGISTER_REQUEST_CODE = 0x1002;

    /**
     * 登录与注册返回码
     */
    public static final int AUTH_LOGIN_RESULT_CODE = 0x1003;

    /**
     * 注册的返回码
     */
    public static final int AUTH_REGISTER_RESULT_CODE = 0x1003;

    public static final String BIND_PHONE_NUM = "bindPhoneNum";


    /**
     * TYPE_LOGIN, TYPE_NEWPASS and TYPE_WX are distinct strings and must be compared with equals.
     */
    public static final String TYPE_LOGIN = "login";

    public static final String TYPE_NEWPASS = "newPass";


    public static final String TYPE_WX = "WX";


    public static final String IS_MINE_TAB = "isMineTab";


    public static final String IS_SHOW_Gift_POINT = "isShowGiftPoint";//是否展示当前的礼包小红点

    public static final String IS_SHOW_COUPON_POINT = "isShowCouponPoint";

    /**
     * HAS_GIFT and ACTION_ID hold the same text as the hasGifts and actionId fields of
     * UpDataInfoVO.
     */
    public static final String HAS_GIFT = "hasGifts";

    /**
     * Unlike the camelCase keys around it, this key uses an underscore, so it must be matched
     * exactly as written.
     */
    public static final String ACTION_CODE = "action_code";

    public static final String ACTION_ID = "actionId";



    /************************************************手机短信验证码类型**********************/
    /**
     * 注册
     */
    public static final String SMS_TYPE_REGISTRATION = "1";

    /**
     * 重置密码
     */
    public static final String SMS_TYPE_RESETPASSWORD = "2";

    /**
     * 绑定手机号
     */
    public static final String SMS_TYPE_BINDING = "3";


    /**
     * 换绑手机号
     */
    public static final String SMS_TYPE_CHANGEMOBILE = "4";

    /**
     * 快速登陆
     */
    public static final String SMS_TYPE_QUICKLOGIN = "5";


    /**
     * 第三方绑定账号
     */
    public static final String SMS_TYPE_THIRDPARTYBIND = "6";

    /**
     * 短信混合
     */
    public static final String SMS_TYPE_MIX = "9";













    /**
     * 存放年级的key
     */
    public static final String GRADE_LIST = "gradeList";
}
