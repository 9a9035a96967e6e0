/*
 * Runs a payment through AlipayComponentHelper on a background thread and turns its outcome into
 * one of the base client's success, cancel or error notifications.
 */
package com.meizu.alipay_sdk_wrapper;

import android.app.Activity;
import android.os.Handler;

import com.meizu.pay_base_channel.PayChannelLoger;
import com.meizu.pay_base_channel.ThirdPartyBaseClient;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AlipayClient extends ThirdPartyBaseClient{

    private static final String TAG = "AlipayClient";
    /**
     * One cached pool is shared by every instance, so several payments can run at once.
     */
    private static Executor sExecutor = Executors.newCachedThreadPool();

    public AlipayClient(Activity activity, Handler handler, IPayResultListener listener, String channel) {
        super(activity, handler, listener, channel);
    }

    @Override
    protected void invokePay() {
        // The payment call blocks until it finishes, so it runs on a pool thread.
        sExecutor.execute(new Runnable()
        {
            @Override
            public void run() {
                try {
                    // A false result covers both a user cancel and the status codes the helper
                    // deliberately does not raise, so both are reported as canceled.
                    if (AlipayComponentHelper.pay(mActivity, mChargeInfo.query)) {
                        AlipayClient.this.notifySuccess();
                    } else {
                        AlipayClient.this.notifyCanceled();
                    }
                } catch (AlipayPayException e) {
                    PayChannelLoger.e(TAG, e.getMessage());
                    AlipayClient.this.notifyError(e.getMessage());
                }
            }
        });
    }
}
