/*
 * Parses the JSON pay parameters returned by the server into the fields a WeChat PayReq needs,
 * alongside the charge order id. Construction fails with JSONException if the text is not an
 * object or a required key is missing.
 */
package com.meizu.weixin_sdk_wrapper;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayInfo {

    private static final String PARAM_APP_ID = "appid";
    private static final String PARAM_PARTNER_ID = "partnerid";
    private static final String PARAM_PREPAY_ID = "prepayid";
    private static final String PARAM_NONCE_STR = "noncestr";
    private static final String PARAM_TIME_STAMP = "timestamp";
    private static final String PARAM_PACKAGE_VALUE = "package";
    private static final String PARAM_SIGN = "sign";
    private static final String PARAM_EXT_DATA = "extData";

    public String mChargeOrderId;

    public String mAppId;

    public String mPartnerId;

    public String mPrepayId;

    public String mNonceStr;

    public String mTimeStamp;

    public String mPackageValue;

    public String mSign;

    public String mExtData;

    public WXPayInfo(String orderId, String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        // getString throws for a missing key and converts numeric values to text, so a numeric
        // timestamp still parses.
        mAppId = jsonObject.getString(PARAM_APP_ID);
        mPartnerId = jsonObject.getString(PARAM_PARTNER_ID);
        mPrepayId = jsonObject.getString(PARAM_PREPAY_ID);
        mNonceStr = jsonObject.getString(PARAM_NONCE_STR);
        mTimeStamp = jsonObject.getString(PARAM_TIME_STAMP);
        mPackageValue = jsonObject.getString(PARAM_PACKAGE_VALUE);
        mSign = jsonObject.getString(PARAM_SIGN);
        // extData is optional; when it is absent the field stays null and the request carries no
        // extra data.
        mExtData = jsonObject.has(PARAM_EXT_DATA) ? jsonObject.getString(PARAM_EXT_DATA) : null;

        mChargeOrderId = orderId;
    }

}
