/*
 * Adapts LoadingDialog to IPayChannelLoading by forwarding show, dismiss, message and cancelable
 * calls to one dialog built in the constructor.
 */
package com.meizu.flyme.indpay.process.pay.sdk;

import android.content.Context;

import com.meizu.common.app.LoadingDialog;
import com.meizu.pay_base_channel.IPayChannelLoading;

public class IndPayLoading implements IPayChannelLoading {
    private LoadingDialog mLoading;

    public IndPayLoading(Context context) {
        mLoading = new LoadingDialog(context);
    }

    @Override
    public void show() {
        // Each method does nothing when no dialog is held, and isShowing then reports false.
        if (mLoading != null) {
            mLoading.show();
        }
    }

    @Override
    public boolean isShowing() {
        return mLoading != null ? mLoading.isShowing() : false;
    }

    @Override
    public void setMessage(String message) {
        if (mLoading != null) {
            mLoading.setMessage(message);
        }
    }

    @Override
    public void dismiss() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        if (mLoading != null) {
            mLoading.setCancelable(cancelable);
        }
    }
}
