/*
 * Drives one WeChat payment for the base client. invokePay registers a result receiver once,
 * parses the server's pay parameters and asks WeChat to pay, remembering the pending request and
 * its start time. The receiver accepts only a broadcast whose prepay id matches the pending one,
 * then maps its error code to success, cancel or error. A failure with no message that arrives
 * within two seconds triggers a single delayed retry, and release unregisters the receiver.
 */
package com.meizu.weixin_sdk_wrapper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meizu.flyme.indpay.process.R;
import com.meizu.pay_base_channel.PayChannelLoger;
import com.meizu.pay_base_channel.ThirdPartyBaseClient;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * 负责微信支付的封装实现类
 */
public class TencentWXClient extends ThirdPartyBaseClient {
    private static final String TAG = "TencentWXClient";

    private long mLastInvokePayTime = 0;
    private boolean mHadRetry = false;
    private boolean mRegisterBroadcast = false;
    private WXPayInfo mWaitWXPayInfo;

    /**
     * Ignores broadcasts when no payment is pending or the prepay id differs; clearing the pending
     * info afterwards means a duplicate broadcast for the same payment is dropped.
     */
    private BroadcastReceiver mWXPayResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mWaitWXPayInfo != null && mWaitWXPayInfo.mPrepayId != null) {
                WXPayResult resp = BaseWXPayEntryActivity.parseResp(intent);
                if (resp != null && mWaitWXPayInfo.mPrepayId.equals(resp.mPrepayId)) {
                    onWXPayResult(mWaitWXPayInfo, resp);
                    mWaitWXPayInfo = null;
                }
            }
        }
    };

    public TencentWXClient(Activity activity, Handler uiHandler, IPayResultListener listener, String channel) {
        super(activity, uiHandler, listener, channel);
    }

    @Override
    protected void invokePay() {
        try {
            tryRegisterBroadcast();

            // Throws JSONException when a required field is missing; the catch below then reports
            // a server access error.
            WXPayInfo wxPayInfo = new WXPayInfo(mChargeInfo.chargeOrderId, mChargeInfo.query);
            TencentWXComponent component = new TencentWXComponent(mActivity, wxPayInfo.mAppId);
            if (!component.pay(wxPayInfo)) {
                notifyError("weixn");
            } else {
                // Pending info and start time are set only when WeChat accepted the request, so a
                // send that failed never waits for a result.
                mWaitWXPayInfo = wxPayInfo;
                mLastInvokePayTime = SystemClock.elapsedRealtime();
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(mActivity.getString(R.string.pay_base_channel_access_server_error));
        }
    }

    public void tryRegisterBroadcast() {
        // The flag makes repeated invokePay calls, including the retry, register the receiver only
        // once.
        if (!mRegisterBroadcast) {
            mRegisterBroadcast = true;
            BaseWXPayEntryActivity.registerPayResultBroadcast(mActivity, mWXPayResultReceiver);
        }
    }

    @Override
    public void release() {
        super.release();
        if (mRegisterBroadcast) {
            mRegisterBroadcast = false;
            BaseWXPayEntryActivity.unregisterPayResultBroadcast(mActivity, mWXPayResultReceiver);
        }
    }

    private void onWXPayResult(WXPayInfo wxPayInfo, WXPayResult resp) {
        if (resp.mErrCode == BaseResp.ErrCode.ERR_OK) {
            notifySuccess();
        } else if (resp.mErrCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            PayChannelLoger.e(TAG, resp.mErrCode + "", resp.mErrStr);
            notifyCanceled();
        } else {
            String errorMsg;

            boolean needRetry = false;
            if (!TextUtils.isEmpty(resp.mErrStr)) {
                errorMsg = resp.mErrStr;
            } else {
                errorMsg = mActivity.getString(R.string.weixin_unknown_error);
                if (!mHadRetry) {
                    // A failure with an empty message retries only if it arrived within 2000 ms of
                    // the call: at 1500 ms it retries, while at 2500 ms the error is reported.
                    needRetry = (Math.abs(SystemClock.elapsedRealtime() - mLastInvokePayTime) < 2000);
                }
            }

            if (needRetry) {
                PayChannelLoger.e(TAG, "retry for wx pay");
                mHadRetry = true;

                // The retry runs on the UI handler after one second and goes through invokePay
                // again; mHadRetry limits this client to one retry.
                mUiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        invokePay();
                    }
                }, 1000);
            } else {
                notifyError(errorMsg);
            }
            PayChannelLoger.e(TAG, "errorCode:" + resp.mErrCode + ",errorMsg:" + errorMsg);
        }
    }
}
