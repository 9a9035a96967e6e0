package com.meizu.pay_base_channel;

import android.app.Activity;
import android.os.Handler;

/**
 * Base of the channel clients: pay keeps the charge info and calls invokePay; the subclass reports
 * one outcome with notifySuccess, notifyCanceled or notifyError, from any thread. Outcomes reach the
 * listener on the ui handler, and none after release.
 */
public abstract class ThirdPartyBaseClient {

    public interface IPayResultListener {
        void onSuccess(String channelType, ChannelPayInfo thirdParty);

        void onError(String channelType, ChannelPayInfo thirdParty, String errorMessage);

        void onCanceled(String channelType, ChannelPayInfo thirdParty);
    }

    protected final Activity mActivity;
    protected final Handler mUiHandler;
    protected final String mChannel;
    protected ChannelPayInfo mChargeInfo;
    private IPayResultListener mListener;

    public ThirdPartyBaseClient(Activity activity, Handler uiHandler, IPayResultListener listener, String channel) {
        mActivity = activity;
        mUiHandler = uiHandler;
        mListener = listener;
        mChannel = channel;
    }

    public void pay(ChannelPayInfo chargeInfo) {
        mChargeInfo = chargeInfo;
        invokePay();
    }

    protected abstract void invokePay();

    /**
     * May be called more than once.
     */
    public void release() {
        mListener = null;
    }

    protected void notifySuccess() {
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) mListener.onSuccess(mChannel, mChargeInfo);
            }
        });
    }

    protected void notifyCanceled() {
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) mListener.onCanceled(mChannel, mChargeInfo);
            }
        });
    }

    protected void notifyError(final String errorMessage) {
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) mListener.onError(mChannel, mChargeInfo, errorMessage);
            }
        });
    }
}
