/*
 * Wraps a WeChat API instance for one app id. pay registers the app with WeChat once, copies the
 * parsed pay parameters into a PayReq and sends it.
 */
package com.meizu.weixin_sdk_wrapper;

import android.app.Activity;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class TencentWXComponent {

    public static final String WEIXIN_PACKAGE_NAME = "com.tencent.mm";

    private Activity mActivity;
    private String mAppid;
    private IWXAPI mApi;
    private boolean mTryRegisterToWeixin;

    public TencentWXComponent(Activity activity, String appId) {
        mActivity = activity;
        mAppid = appId;

        mApi = WXAPIFactory.createWXAPI(mActivity, mAppid);
    }

    public boolean isWeixinInstalled() {
        return mApi.isWXAppInstalled();
    }

    public boolean pay(WXPayInfo wxPayInfo) {
        tryRegisterToWeiXin();

        PayReq request = new PayReq();
        request.appId = wxPayInfo.mAppId;
        request.partnerId = wxPayInfo.mPartnerId;
        request.prepayId = wxPayInfo.mPrepayId;
        request.nonceStr = wxPayInfo.mNonceStr;
        request.timeStamp = wxPayInfo.mTimeStamp;
        request.packageValue = wxPayInfo.mPackageValue;
        request.sign = wxPayInfo.mSign;
        request.extData = wxPayInfo.mExtData;
        // The result only says whether the request was dispatched to WeChat; the payment outcome
        // arrives later through the entry activity.
        return mApi.sendReq(request);
    }

    private void tryRegisterToWeiXin() {
        if (!mTryRegisterToWeixin) {
            // The flag stores the registration result, so a failed registration is attempted again
            // on the next pay.
            mTryRegisterToWeixin = mApi.registerApp(mAppid);
        }
    }

}
