/*
 * Pays through a NowpayComponentHelper created on each invokePay and started with the charge
 * info's query string. The helper's success, error and cancel callbacks are turned into the base
 * client's notify calls. release drops the helper after the base release.
 */
package com.meizu.nowpay_sdk_wrapper;

import android.app.Activity;
import android.os.Handler;

import com.meizu.pay_base_channel.ThirdPartyBaseClient;

/**
 * WeChat pay through the ipaynow plugin; the credentials are the plugin's order string.
 */
public class NowpayClient extends ThirdPartyBaseClient {

    private NowpayComponentHelper mHelper;

    public NowpayClient(Activity activity, Handler handler, IPayResultListener listener, String channel) {
        super(activity, handler, listener, channel);
    }

    @Override
    protected void invokePay() {
        mHelper = new NowpayComponentHelper(mActivity) {
            @Override
            protected void onSuccess(String rst) {
                notifySuccess();
            }

            @Override
            protected void onError(String errCode, String rst) {
                // Only the result text reaches notifyError; the error code is not passed on.
                notifyError(rst);
            }

            @Override
            protected void onCanceled() {
                notifyCanceled();
            }
        };
        mHelper.startPay(mChargeInfo.query);
    }

    @Override
    public void release() {
        super.release();
        // Covers release running before invokePay ever created a helper, or running twice.
        if (mHelper != null) {
            mHelper.release();
            mHelper = null;
        }
    }
}
