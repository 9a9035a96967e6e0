/*
 * Bridges the WechatPayPlugin payment flow to three abstract callbacks. startPay sets up the
 * plugin instance with a NowpayLoading dialog and this object as its result receiver, then starts
 * payment. The result comes back through onIpaynowTransResult, and NowpayResult turns it into
 * exactly one of onSuccess, onError or onCanceled. release detaches the dialog and receiver, so
 * the plugin stops referring to this helper.
 */
package com.meizu.nowpay_sdk_wrapper;

import android.app.Activity;

import com.ipaynow.wechatpay.plugin.api.WechatPayPlugin;
import com.ipaynow.wechatpay.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.wechatpay.plugin.manager.route.impl.ReceivePayResult;
import com.meizu.flyme.indpay.process.R;
import com.meizu.pay_base_channel.PayChannelLoger;

abstract class NowpayComponentHelper implements ReceivePayResult {

	private static final String TAG = "NowpayComponentHelper";
	
	private Activity mActivity;
	private WechatPayPlugin mPayPlugin;
	
	NowpayComponentHelper(Activity activity){
		mActivity = activity;
	}
	
	public void startPay(String orderInfo){
		PayChannelLoger.w(TAG, "init nowpay instance");
		mPayPlugin = WechatPayPlugin.getInstance();
		mPayPlugin.init(mActivity);
		// release clears these settings on the plugin, so they are set again before every pay.
		mPayPlugin.setCustomDialog(new NowpayLoading(mActivity))//定制化加载动画
                .setCallResultReceiver(this);
        
        mPayPlugin.pay(orderInfo);//开启支付控件
	}
	
	public void release(){
		if(null != mPayPlugin){
			PayChannelLoger.w(TAG, "release nowpay instance");
			mPayPlugin.setCustomDialog(null)
					  .setCallResultReceiver(null);
			mPayPlugin = null;
		}
	}
	
	@Override
	public void onIpaynowTransResult(ResponseParams result) {
        if(null == result){
        	PayChannelLoger.e(TAG, "onIpaynowTransResult result ResponseParams is null!");
        	// A null result is reported as error code -1 with the generic unknown-error text.
        	this.onError("-1", mActivity.getString(R.string.pay_base_channel_pay_unknown_error));
        	return;
        }
        NowpayResult rst = new NowpayResult(result.respCode, result.respMsg, result.errorCode);
        rst.parseResult(mActivity, new NowpayResult.Result() {
			
			@Override
			public void onNowPaySuccess(String rst) {
				NowpayComponentHelper.this.onSuccess(rst);
			}
			
			@Override
			public void onNowPayError(String errCode,String rst) {
				NowpayComponentHelper.this.onError(errCode, rst);
			}
			
			@Override
			public void onNowPayCanceled() {
				NowpayComponentHelper.this.onCanceled();
			}
		});
	}

	protected abstract void onSuccess(String rst);
	
	protected abstract void onError(String errCode,String rst);
	
	protected abstract void onCanceled();
}
