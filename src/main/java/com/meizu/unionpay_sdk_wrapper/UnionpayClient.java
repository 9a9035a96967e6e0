package com.meizu.unionpay_sdk_wrapper;

import android.app.Activity;
import android.os.Handler;

import com.meizu.pay_base_channel.PayChannelLoger;
import com.meizu.pay_base_channel.ThirdPartyBaseClient;
import com.unionpay.UPPayAssistEx;

/**
 * UnionPay client payment; the credentials are the transaction number (tn) of the UnionPay order.
 * The plugin answers "success", "fail" or "cancel".
 */
public class UnionpayClient extends ThirdPartyBaseClient {
    private static final String TAG = "UnionpayClient";
    // "00": production environment of the UnionPay plugin
    private static final String MODE = "00";

    public UnionpayClient(Activity activity, Handler handler, IPayResultListener listener, String channel) {
        super(activity, handler, listener, channel);
    }

    @Override
    protected void invokePay() {
        UPPayAssistEx.startPay(mActivity, mChargeInfo.query, MODE, new UPPayAssistEx.ResultCallback() {
            @Override
            public void onResult(String payResult) {
                PayChannelLoger.w(TAG, "pay result:", payResult);
                if ("success".equalsIgnoreCase(payResult)) {
                    notifySuccess();
                } else if ("cancel".equalsIgnoreCase(payResult)) {
                    notifyCanceled();
                } else {
                    notifyError(mActivity.getString(com.meizu.flyme.indpay.process.R.string.pay_base_channel_pay_fail));
                }
            }
        });
    }
}
