/*
 * Holds the fields of a WeChat payment response and converts them to and from a Bundle. This lets
 * the entry activity send them as intent extras and a receiver rebuild them. toBundle and
 * fromBundle use the same keys, so a round trip returns the same values.
 */
package com.meizu.weixin_sdk_wrapper;

import android.os.Bundle;

public class WXPayResult {

    private static final String KEY_EXT_DATA = "ext_data";
    private static final String KEY_PREPAY_ID = "prepay_id";
    private static final String KEY_RETURN_KEY = "return_key";
    private static final String KEY_TRANSACTION = "transaction";
    private static final String KEY_ERR_STR = "errStr";
    private static final String KEY_OPEN_ID = "open_id";
    /**
     * Keys must match between toBundle and fromBundle; renaming one breaks parsing on the
     * receiving side.
     */
    private static final String KEY_ERR_CODE = "err_code";

    public String mExtData;
    public String mPrepayId;
    public String mReturnKey;
    public String mTransaction;
    public String mErrStr;
    public String mOpenId;
    public int mErrCode;

    public WXPayResult(String mExtData, String mPrepayId, String mReturnKey, String mTransaction, String mErrStr, String mOpenId, int mErrCode) {
        this.mExtData = mExtData;
        this.mPrepayId = mPrepayId;
        this.mReturnKey = mReturnKey;
        this.mTransaction = mTransaction;
        this.mErrStr = mErrStr;
        this.mOpenId = mOpenId;
        this.mErrCode = mErrCode;
    }

    /**
     * Missing keys yield null strings and an error code of 0, since getString and getInt return
     * those defaults.
     */
    public static WXPayResult fromBundle(Bundle bundle) {
        return new WXPayResult(
                bundle.getString(KEY_EXT_DATA),
                bundle.getString(KEY_PREPAY_ID),
                bundle.getString(KEY_RETURN_KEY),
                bundle.getString(KEY_TRANSACTION),
                bundle.getString(KEY_ERR_STR),
                bundle.getString(KEY_OPEN_ID),
                bundle.getInt(KEY_ERR_CODE));
    }

    /**
     * Every field is written, including nulls, so fromBundle rebuilds the same object.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_EXT_DATA, mExtData);
        bundle.putString(KEY_PREPAY_ID, mPrepayId);
        bundle.putString(KEY_RETURN_KEY, mReturnKey);
        bundle.putString(KEY_TRANSACTION, mTransaction);
        bundle.putString(KEY_ERR_STR, mErrStr);
        bundle.putString(KEY_OPEN_ID, mOpenId);
        bundle.putInt(KEY_ERR_CODE, mErrCode);
        return bundle;
    }
}
