/*
 * Runs one Wx H5 payment in a hidden WebView and reports the outcome once through the
 * MzThirdPartyPayResponse passed in the start intent. init checks the intent extras, builds the
 * WebView and loading dialog, then start loads the page and starts a timeout checker. On releases
 * starting with "4.4.", HtmlLoadRequestTask fetches the HTML first. mWebViewClient catches the URL
 * that WxH5Util.isWxAppAction accepts and hands it to WxH5Util.startWxActivity. A later onResume
 * then reports success. Every reporting path clears mResponse after use, so at most one result
 * goes out, and onDestroy reports a null-message error if nothing was sent.
 */
package com.meizu.pay.wxh5_sdk_wrapper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meizu.flyme.indpay.process.R;
import com.meizu.pay_base_channel.IPayChannelLoading;
import com.meizu.pay_base_channel.PayChannelLoger;
import com.meizu.pay_base_channel.PayChannelManager;

import java.lang.ref.WeakReference;

/**
 * 微信h5支付
 * 
 */
public class WxH5PayActivity extends Activity {

	private static final String TAG = "WxH5PayActivity";

	/**
	 * Intent extra keys; getStartIntent writes them and init reads them back, so both must use the
	 * same constants.
	 */
	private static final String EXTRA_URL = "url";
	private static final String EXTRA_REFERER = "referer";
	private static final String EXTRA_RESPONSE = "response";

	private WebView mWebView;
	private IPayChannelLoading mLoadingView;
	private UrlLoadTimeoutChecker mUrlLoadTimeoutChecker;

	private String mUrl;
	private String mReferer;
	/**
	 * Cleared to null right after the first onResult or onError, which stops a second report from
	 * notifySuccess, notifyError or onDestroy.
	 */
	private MzThirdPartyPayResponse mResponse;

	/**
	 * Created only on the "4.4." path; onDestroy cancels it so onPostExecute does not load into a
	 * destroyed WebView.
	 */
	private AsyncTask<Void, Void, String> mRequestTask;

	/**
	 * Holds the return value of WxH5Util.startWxActivity; once true, the next onResume is treated
	 * as success and the loading dialog is no longer shown on timeout.
	 */
	private boolean mWxActivityStarted = false;
	/**
	 * Set by a back press; it stops later intercepted URLs from launching the Wx activity and
	 * keeps the loading dialog hidden.
	 */
	private boolean mBackCancel = false;

	/**
	 * The response goes in as a Parcelable extra, and init restores it with getParcelableExtra.
	 */
	public static final Intent getStartIntent(Context context, String url, String referer, MzThirdPartyPayResponse response) {
		Intent intent = new Intent(context, WxH5PayActivity.class);
		intent.putExtra(EXTRA_URL, url);
		intent.putExtra(EXTRA_REFERER, referer);
		intent.putExtra(EXTRA_RESPONSE, response);

		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PayChannelLoger.w(TAG, "wx h5 activity onCreate");

		init();
	}

	private void init() {
		Intent intent = getIntent();
		if (intent != null) {
			mUrl = intent.getStringExtra(EXTRA_URL);
			mReferer = intent.getStringExtra(EXTRA_REFERER);
			mResponse = intent.getParcelableExtra(EXTRA_RESPONSE);
		}

		// All three values are required; if any is missing the activity finishes without a layout.
		// If mResponse did arrive, onDestroy still reports it an error with a null message.
		if (TextUtils.isEmpty(mUrl) || TextUtils.isEmpty(mReferer) || mResponse == null) {
			finish();
			return;
		}

		setContentView(setupWebView());
		// The dialog is created here but shown only when the timeout checker calls
		// onLoadingTimeout.
		mLoadingView = PayChannelManager.getPayLoadingBuilderInstance().instancePayChannelLoading(this);
		mLoadingView.setCancelable(false);

		start();
	}

	private WebView setupWebView() {
		mWebView = new WebView(this);

		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);

		// The WebView stays GONE, because it only follows the page until the Wx URL appears; the
		// user sees only the loading dialog.
		mWebView.setVisibility(View.GONE);
		mWebView.setWebViewClient(mWebViewClient);

		return mWebView;
	}

	private void start() {
		PayChannelLoger.trace(TAG, "start load wx url");

		if (isSpecialOsVersion()) {
			mRequestTask = new HtmlLoadRequestTask(mWebView, mUrl, mReferer);
			mRequestTask.execute();
		} else {
			mWebView.loadUrl(mUrl, WxH5Util.getExtraHeaders(mReferer));
		}

		// The checker starts on both branches, so the timeout also covers the background HTML
		// fetch.
		startTimeoutChecker();
	}

	@Override
	protected void onResume() {
		PayChannelLoger.trace(TAG, "onResume");
		super.onResume();

		// onResume also runs on first display, but the flag is false then. It becomes true only
		// after a successful launch, so a return to this activity counts as success.
		if (mWxActivityStarted) {
			PayChannelLoger.w("resume after WxActivityStarted");
			notifySuccess();
		}

	}

	@Override
	protected void onPause() {
		PayChannelLoger.trace(TAG, "onPause");
		super.onPause();

	}

	@Override
	protected void onDestroy() {
		PayChannelLoger.w(TAG, "wx h5 activity onDestroy");

		hideLoading();
		super.onDestroy();

		// 退出如果还没收到回调，就通知失败
		if (mResponse != null) {
			// A back press reaches this point as well, because onBackPressed finishes without
			// reporting.
			mResponse.onError(0, null);
			mResponse = null;
		}

		if (mRequestTask != null && !mRequestTask.isCancelled()) {
			mRequestTask.cancel(true);
		}

		cancelTimeoutChecker();
	}

	@Override
	public void onBackPressed() {
		PayChannelLoger.trace(TAG, "onBackPressed");

		// The flag is set before finish so any URL intercepted during teardown is not launched.
		mBackCancel = true;
		finish();
	}

	private WebViewClient mWebViewClient = new WebViewClient() {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			PayChannelLoger.trace(TAG, "shouldOverrideUrlLoading");
			if (!mBackCancel && WxH5Util.isWxAppAction(url)) {
				hideLoading();
				// 去掉超时监听
				cancelTimeoutChecker();

				// On success, the result is left for onResume; only a failed launch reports here.
				mWxActivityStarted = WxH5Util.startWxActivity(WxH5PayActivity.this, url);
				PayChannelLoger.w(TAG, "start wx activity:" + mWxActivityStarted);

				if (! mWxActivityStarted) {
					// 唤起微信失败，通知未知错误
					notifyError(getString(R.string.pay_base_channel_pay_unknown_error));
				}

				// Returning true stops the WebView from trying to load the app URL itself.
				return true;
			}

			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			PayChannelLoger.trace(TAG, "onPageStarted");
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			PayChannelLoger.trace(TAG, "onPageFinished");
			super.onPageFinished(view, url);
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			PayChannelLoger.e(TAG, "onReceivedError:" + error);
			super.onReceivedError(view, request, error);
		}

	};

	private void startLoading() {
		try {
			mLoadingView.setMessage(getString(R.string.wxh5_loading_tip));

			if (!mLoadingView.isShowing()) {
				mLoadingView.show();
			}
		} catch (Exception e) {}
	}

	private void hideLoading() {
		try {
			if (mLoadingView.isShowing()) {
				mLoadingView.dismiss();
			}
		} catch (Exception e) {}
	}

	/**
	 * Always reports error code 0. The activity finishes even when the response was already
	 * reported.
	 */
	private void notifyError(String des) {
		if (mResponse != null) {
			mResponse.onError(0, des);
			mResponse = null;
		} else {
			PayChannelLoger.e(TAG, "notifyError while response is null");
		}

		finish();
	}

	private void notifySuccess() {
        if (mResponse != null) {
            mResponse.onResult(null);
            mResponse = null;
        } else {
			PayChannelLoger.e(TAG, "notifySuccess while response is null");
		}

		finish();
	}

	/**
	 * The checker makes two calls: onLoadingTimeout shows the loading dialog and onTimeout ends
	 * the flow with an error; their delays are set inside UrlLoadTimeoutChecker.
	 */
	private void startTimeoutChecker() {
		mUrlLoadTimeoutChecker = new UrlLoadTimeoutChecker(new UrlLoadTimeoutChecker.ITimeoutListener() {

			/**
			 * h5页面加载超时就显示加载菊花
			 */
			@Override
			public void onLoadingTimeout() {
				// 唤起过微信或者用户取消了就不显示loading菊花
				if (!mWxActivityStarted && !mBackCancel) {
					startLoading();
				}
			}

			/**
			 * 整个流程超时就通知失败
			 */
			@Override
			public void onTimeout() {
				// notifyError clears mResponse, so the following onDestroy does not send a second
				// error.
				notifyError(getString(R.string.wxh5_load_timeout));
			}
		});

		mUrlLoadTimeoutChecker.start();
	}

	/**
	 * Nulling the field makes later calls no-ops, for example onDestroy after
	 * shouldOverrideUrlLoading has already cancelled it.
	 */
	private void cancelTimeoutChecker() {
		if (mUrlLoadTimeoutChecker != null) {
			mUrlLoadTimeoutChecker.cancel();
			mUrlLoadTimeoutChecker = null;
		}
	}

	private boolean isSpecialOsVersion() {
		String version = Build.VERSION.RELEASE;
		// Prefix match on the release string: "4.4.2" returns true, while "4.4" (no trailing dot)
		// and "5.0" return false.
		if (!TextUtils.isEmpty(version) && version.startsWith("4.4.")) {
			PayChannelLoger.e("special android version:" + version);
			return true;
		}

		return false;
	}

	/**
	 * 在特定android版本上先通过网络请求获取wx url的html，再用loadDataWithBaseURL加载；
	 * 获取失败时退回到loadUrl正常加载
	 *
	 */
	private static class HtmlLoadRequestTask extends AsyncTask<Void, Void, String> {

		/**
		 * A weak reference keeps the pending task from holding the WebView, and with it the
		 * activity, in memory.
		 */
		private final WeakReference<WebView> mWebView;
		private final String mUrl;
		private final String mReferer;

		private HtmlLoadRequestTask(WebView webView, String url, String referer) {
			mWebView = new WeakReference<>(webView);
			mUrl = url;
			mReferer = referer;
		}

		@Override
		protected String doInBackground(Void... params) {
			try {
				PayChannelLoger.trace("start load wx html!");
				SimpleHttpRequest request = new SimpleHttpRequest(mUrl);
				request.headers(WxH5Util.getExtraHeaders(mReferer));
				return request.sync();
			} catch (Exception e) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(String html) {
			try {
				PayChannelLoger.trace("end load wx html:" + !TextUtils.isEmpty(html));

				WebView webView = mWebView.get();
				if (isCancelled() || webView == null) {
					return;
				}

				if (!TextUtils.isEmpty(html)) {
					// The base URL is null, so the page loads from the fetched HTML string rather
					// than from mUrl.
					webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
				} else {
					PayChannelLoger.trace("load wx page normal");
					webView.loadUrl(mUrl, WxH5Util.getExtraHeaders(mReferer));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

}
