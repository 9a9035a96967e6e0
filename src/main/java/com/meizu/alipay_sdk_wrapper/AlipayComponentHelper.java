package com.meizu.alipay_sdk_wrapper;

import android.app.Activity;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.meizu.flyme.indpay.process.R;

import java.net.URLDecoder;

public class AlipayComponentHelper {

    private static final String TAG = "AlipayComponentHelper";


    /**
     * Returns true on code 9000 and false on cancel (6001) or on codes that need no user warning;
     * any other status throws with a user-facing message.
     */
    public static boolean pay(Activity activity, String payData) throws AlipayPayException {
        try {
            PayTask aliPay = new PayTask(activity);

            // The charge query arrives URL-encoded and must be decoded before PayTask sees it, or
            // the order string is rejected.
            String payDataDecoded = URLDecoder.decode(payData, "UTF-8");
            String result = aliPay.pay(payDataDecoded, true);
            Log.i(TAG, "pay result : " + result);

            Result resultObj = new Result(result);
            if (!resultObj.isOperateSuccess() && !resultObj.isOperateCanceled() && !resultObj.isNeedNotWarnUser()) {
                throw new AlipayPayException(resultObj.getErrorMsg(activity));
            }
            return resultObj.isOperateSuccess();
        } catch (AlipayPayException e) {
            throw e;
        } catch (Exception e) {
            throw new AlipayPayException(activity.getString(R.string.alipay_unknown_error));
        }
    }

    /**
     * use this method to set whether enable the inside mode.
     * default value is true
     * @param whetherInsideEnable true : inside mode; false : outside mode
     * @param engSign true : use the eng package signature; false : use the release package signature
     */
    public static final void setAlipayInsideEnable(boolean whetherInsideEnable, boolean engSign) {
        AlipayInsideConfig.setAlipayInsideConfig(whetherInsideEnable, engSign);
    }

}
