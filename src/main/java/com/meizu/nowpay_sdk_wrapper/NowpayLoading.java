/*
 * Adapts the plugin's loading-dialog interface onto an IPayChannelLoading obtained from
 * PayChannelManager. The message is stored, so it carries over when the dialog is rebuilt on each
 * show.
 */
package com.meizu.nowpay_sdk_wrapper;

import android.content.Context;

import com.ipaynow.wechatpay.plugin.view.IpaynowLoading;
import com.meizu.pay_base_channel.IPayChannelLoading;
import com.meizu.pay_base_channel.PayChannelManager;

public class NowpayLoading implements IpaynowLoading{

	private Context mContext;
	private String mMessage;
	private IPayChannelLoading mDelegate;
	
	public NowpayLoading(Context c){
		mContext = c;
	}
	
	@Override
	public void setLoadingMsg(String msg) {
		mMessage = msg;
		// The message is pushed only to a visible dialog; otherwise it waits in mMessage for the
		// next show.
		if(null != mDelegate && mDelegate.isShowing()){
			mDelegate.setMessage(mMessage);
		}
	}

	@Override
	public Object show() {
		resetDelegate();
		mDelegate.show();
		return mDelegate;
	}

	@Override
	public boolean isShowing() {
		return null != mDelegate && mDelegate.isShowing();
	}

	@Override
	public void dismiss() {
		if(null != mDelegate 
				&& mDelegate.isShowing()){
			mDelegate.dismiss();
		}
	}

	
	/**
	 * Dismisses any previous dialog before building a fresh non-cancelable one, so two never show
	 * at once.
	 */
	private void resetDelegate(){
		if(null != mDelegate){
			if(mDelegate.isShowing()){
				mDelegate.dismiss();
			}
			mDelegate = null;
		}
		mDelegate = PayChannelManager.getPayLoadingBuilderInstance()
				.instancePayChannelLoading(mContext);
		
		mDelegate.setCancelable(false);
		mDelegate.setMessage(mMessage);	
	}
	
	
}
