/*
 * Starts an H5 payment by reading mweb_url and url_referer from the query JSON in mChargeInfo and
 * passing them to WxH5PayActivity. The client also passes a response callback, which maps the
 * activity's result onto the client's notifySuccess, notifyError or notifyCanceled.
 */
package com.meizu.pay.wxh5_sdk_wrapper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import com.meizu.flyme.indpay.process.R;
import com.meizu.pay_base_channel.PayChannelLoger;
import com.meizu.pay_base_channel.ThirdPartyBaseClient;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 微信H5客户端
 * 
 */
public class WxH5PayClient extends ThirdPartyBaseClient {

	private static final String TAG = "WxH5PayClient";

	private String mUrl;
	private String mReferer;

	public WxH5PayClient(Activity activity, Handler handler, IPayResultListener listener, String channel) {
		super(activity, handler, listener, channel);
	}

	@Override
	protected void invokePay() {
		parseData();

		// If parseData threw, for example because mweb_url is absent, both fields stay null and
		// this branch reports a server-access error.
		if (TextUtils.isEmpty(mUrl) || TextUtils.isEmpty(mReferer)) {
			PayChannelLoger.e(TAG, "url or referer is null!");
			notifyError(mActivity.getString(R.string.pay_base_channel_access_server_error));
			return;
		}

		MzThirdPartyPayResponse responseCallback = new MzThirdPartyPayResponse(new WeakRefResponse(this));
		Intent intent = WxH5PayActivity.getStartIntent(mActivity, mUrl, mReferer, responseCallback);
		mActivity.startActivity(intent);
	}

	private void parseData() {
		try {
			JSONObject jsonObject = new JSONObject(mChargeInfo.query);
			mUrl = jsonObject.getString("mweb_url");
			mReferer = jsonObject.optString("url_referer");
			if (TextUtils.isEmpty(mReferer)) {
				// An absent or empty url_referer falls back to this fixed referer.
				mReferer = "https://pay.vendor.example";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Binder stub that holds the client weakly; once the client is collected, callbacks are
	 * silently dropped.
	 */
	private static class WeakRefResponse extends IMzThirdPartPayResponse.Stub {

		private WeakReference<WxH5PayClient> mClientRef;

		public WeakRefResponse(WxH5PayClient client) {
			mClientRef = new WeakReference<WxH5PayClient>(client);
		}

		@Override
		public void onResult(Bundle bundle) throws RemoteException {
			WxH5PayClient client = mClientRef.get();
			if (client != null) {
				client.notifySuccess();
			}
		}

		@Override
		public void onError(int errCode, String errParam) throws RemoteException {
			WxH5PayClient client = mClientRef.get();
			if (client != null) {
				// A non-empty message is reported as an error; a null or empty one counts as a
				// user cancel.
				if (!TextUtils.isEmpty(errParam)) {
					PayChannelLoger.e(TAG, "" + errCode, errParam);
					client.notifyError(errParam);
				} else {
					PayChannelLoger.e(TAG, "" + errCode, errParam);
					// 没有错误信息时按取消处理
					client.notifyCanceled();
				}
			}

		}
	}

}
