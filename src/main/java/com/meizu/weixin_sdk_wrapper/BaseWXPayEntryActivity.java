/*
 * Receives WeChat SDK callbacks in an activity and rebroadcasts payment responses inside the app
 * as a package-limited broadcast carrying a WXPayResult bundle. onCreate and onNewIntent hand each
 * incoming intent to the SDK, which calls onResp; onResp converts a PayResp into a broadcast and
 * then finishes. Listeners use the static register, unregister and parseResp helpers, which share
 * one action string.
 */
package com.meizu.weixin_sdk_wrapper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.meizu.pay_base_channel.BaseThirdPartyActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付入口activity，将微信支付结果以广播形式转发到本应用内
 * <p>
 * way of use：
 * 1.extends BaseWXPayEntryActivity
 * 2.实现 {@link BaseWXPayEntryActivity#getAppId()}
 */
public abstract class BaseWXPayEntryActivity extends BaseThirdPartyActivity implements IWXAPIEventHandler{

	/**
	 * Action shared by the sender and every receiver, so both sides must use this same string.
	 */
	private static final String BROADCAST_PAY_RESULT_INTENT = "com.meizu.account.weixin.pay_result";
	private IWXAPI mApi;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mApi = WXAPIFactory.createWXAPI(this, getAppId());
		// handleIntent returns false when the intent is not a callback it can dispatch, so the
		// activity closes instead of staying open and empty.
		if( !mApi.handleIntent(getIntent(), this) ){
			finish();
		}
	}
	
	/**
	 * 
	 * @return 应用微信的appid
	 */
	protected abstract String getAppId();

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Replacing the stored intent keeps getIntent consistent with the callback now being
		// handled.
		setIntent(intent);
        if( !mApi.handleIntent(intent, this) ){
        	finish();
        }
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// 5: pay-by-WeChat command type
		if( resp.getType() == 5 ){
			if( resp instanceof PayResp ){
				sendPayResultBroadcast((PayResp) resp);
			}else{
				Log.e(BaseWXPayEntryActivity.class.getSimpleName(), "resp not a PayResp!");
			}
		}
		
		// Finishes after every response, including non-payment types, so the activity does not
		// linger.
		finish();
	}
	
	private void sendPayResultBroadcast(PayResp resp){
		WXPayResult result = new WXPayResult(
				resp.extData,
		        resp.prepayId,
		        resp.returnKey,
		        resp.transaction,
		        resp.errStr,
		        resp.openId,
		        resp.errCode
		        );
		
		Intent intent = new Intent(BROADCAST_PAY_RESULT_INTENT);
		intent.putExtras(result.toBundle());
		// Limiting the broadcast to this package keeps the result from reaching other apps.
		intent.setPackage(getPackageName());
		
		sendBroadcast(intent);
	}
	
	/**
	 * 注册接收微信支付结果的广播，用于接收在该进程内的微信支付结果
	 */
	public static final void registerPayResultBroadcast(Context context, BroadcastReceiver receiver){
		try{
			IntentFilter filter = new IntentFilter(BROADCAST_PAY_RESULT_INTENT);
			// On API 33 and later the receiver is registered as not exported, so only broadcasts
			// from within the app reach it.
			if( Build.VERSION.SDK_INT >= 33 ){
				context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
			}else{
				context.registerReceiver(receiver, filter);
			}
		}catch(Exception e){
		}
	}
	
	/**
	 * 反注册接收微信支付结果的广播
	 */
	public static final void unregisterPayResultBroadcast(Context context, BroadcastReceiver receiver){
		// Exceptions are swallowed, for example the IllegalArgumentException thrown when the
		// receiver was never registered.
		try{
			context.unregisterReceiver(receiver);
		}catch(Exception e){
		}
	}
	
	/**
	 * 解析{@link #BROADCAST_PAY_RESULT_INTENT}的intent携带的微信支付结果信息
	 * @return 返回支付结果信息，如果解析失败，则返回null
	 */
	public static final WXPayResult parseResp(Intent intent){
		WXPayResult wxPayResult = null;
		if( intent.getExtras() != null ){
			wxPayResult = WXPayResult.fromBundle(intent.getExtras());
		}else{
			Log.e(BaseWXPayEntryActivity.class.getSimpleName(), "intent's extras is null!");
		}
		return wxPayResult;
	}

}
