/*
 * Hosts a web page in an X5 WebView and registers the activity itself with page scripts as
 * "Android", so a page can drive dialogs, toasts, history, the title, network requests and new
 * screens. Each JavaScript-callable method moves its work onto the UI thread with runOnUiThread.
 * The two that return a value block on a FutureTask through queryOnUiThread. Results go back to
 * the page by loading a "javascript:" URL that defines a uniquely named function from callback
 * source the page supplied, then calls it. Lifecycle and back-key events are forwarded to optional
 * page functions. Fullscreen video and the camera permission result are also handled here.
 */
package com.ralrivel.blessonstu.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.common.ICommonService;
import com.ralrivel.blessonstu.common.ServerException;
import com.ralrivel.blessonstu.common.X5WebChromeClient;
import com.ralrivel.blessonstu.common.X5WebViewClient;
import com.ralrivel.blessonstu.utils.DialogUtil;
import com.ralrivel.blessonstu.utils.GsonUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.http.ApiServiceManager;
import com.ralrivel.http.CrystalRetrofitFactory;
import com.ralrivel.http.ResponseJsonString;
import com.google.common.reflect.TypeToken;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.aedu.utils.LogUtils;

import org.json.JSONObject;

import okhttp3.HttpUrl;
import permissions.dispatcher.PermissionUtils;

import retrofit2.Response;

/**
 * JavaScript is enabled in initWebView, hence the lint suppression; subclasses choose the view and
 * presenter types passed to BaseActivity.
 */
@SuppressLint("SetJavaScriptEnabled")
public abstract class WebBaseActivity<V extends IAeduMvpView, P extends IAeduMvpPresenter> extends BaseActivity<V, P> {
    /**
     * Fetched once per activity instance when fields are initialised; both post overloads send
     * through it.
     */
    protected ICommonService mService = ApiServiceManager.getService(ICommonService.class);
    /**
     * Enqueues the request asynchronously. The callback's methods then run whenever the request
     * completes; the page-facing post overload reaches the network only through here, after its
     * URL check.
     */
    protected void post(String url, Map<String, String> params, CommonCallback callback){
        mService.post(url, params).enqueue(callback);
    }

    public static final String KEY_URL = "KEY_URL";
    /**
     * Any non-empty value selects HEADER_TEMPLATE_NO; absent or empty keeps the normal header.
     */
    public static final String TITLE_MODEL = "TITLE_MODEL";//标题显示状态

    private ImageView mRightButton;
    protected WebView mWebView;
    /**
     * Kept in fields so onActivityResult and onRequestPermissionsResult can hand results to the
     * same chrome client the WebView uses.
     */
    protected X5WebChromeClient mX5WebChromeClient;
    protected X5WebViewClient mX5WebViewClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById below, or the WebView lookup would return
        // null.
        setContentView(R.layout.activity_web_base);

        if(TextUtils.isEmpty(getIntent().getStringExtra(TITLE_MODEL))){//表示没有title没有其他功效
            setHeaderTemplate(HEADER_TEMPLATE_NORMAL1);
        }else{
            setHeaderTemplate(HEADER_TEMPLATE_NO);
        }
        mWebView = (WebView) findViewById(R.id.wv_web_base_content);
        // Clients, the bridge and settings are installed before the first load so they apply to
        // the initial page.
        initWebView();
        String url = getIntent().getStringExtra(KEY_URL);
        if(!TextUtils.isEmpty(url)){
            if(!url.startsWith("http://") && !url.startsWith("https://")){
                url = "http://" + url;
            }
            loadUrl(url);
        }
    }

    /**
     * Called once from onCreate, after mWebView is found; it sets the view and chrome clients, the
     * script bridge and the web settings.
     */
    protected void initWebView(){
        mX5WebViewClient = new X5WebViewClient();
        mWebView.setWebViewClient(mX5WebViewClient);

        // The anonymous subclass routes fullscreen video requests to this activity's
        // showCustomView and hideCustomView.
        mX5WebChromeClient = new X5WebChromeClient(this) {
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                showCustomView(view, customViewCallback);
            }

            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame is returned as the placeholder shown while video loads.
                FrameLayout frameLayout = new FrameLayout(mInstance);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The base client runs first; the title is applied through the overridden
                // setTitle, which posts to the UI thread.
                super.onReceivedTitle(view, title);
                if(title != null){
                    //只有网页的标题不为空的时候，才去设置
                    setTitle(title);
                }
            }
        };
        mWebView.setWebChromeClient(mX5WebChromeClient);
        // Every public @JavascriptInterface method of this activity becomes callable from page
        // scripts as Android.methodName(...).
        mWebView.addJavascriptInterface(this, "Android");
        mWebView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // mixed content: insecure scripts are blocked on secure pages, http pictures still load
            mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8388608 bytes, an 8 MiB limit for the application cache, which is
        // stored in the app's cache directory.
        mWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String cachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(cachePath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);
    }

    /**
     * Only one custom view is shown at a time; a second request is told at once that its view is
     * hidden, so the page does not wait for it.
     */
    @SuppressLint("NewApi")
    private void showCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }

        mInstance.getWindow().getDecorView();

        // The container is added to the decor view, above the whole content layout, so it covers
        // the WebView and header.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(mInstance);

        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        // Hides the status bar while the video is fullscreen; hideCustomView restores it.
        setStatusBarVisibility(false);
        // Stored so hideCustomView can tell the page when the fullscreen view is gone.
        this.customViewCallback = customViewCallback;
    }

    // 隐藏标题栏方法
    private void setStatusBarVisibility(boolean visible) {
        // Uses FLAG_FULLSCREEN as the mask: visible=true passes 0 and clears the flag,
        // visible=false sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Match-parent in both dimensions, used for the video view inside its holder and for the
     * holder inside the decor.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * A non-null customView means fullscreen video is showing. It is set together with the two
     * fields below in showCustomView and cleared in hideCustomView.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    // 隐藏视频方法
    private void hideCustomView() {
        // Returns with no effect when nothing is shown, so repeated hide requests are harmless.
        if (customView == null) {
            return;
        }

        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The page is notified only after the container has left the window and the state fields
        // are cleared.
        customViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
    }

    // 全屏容器界面
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    private int mBackClickCount = 0;
    private String[] getCallback(String callback){
        callback = callback.replaceAll("(^\"|\"$)", "");
        callback = callback.replaceAll("//(.*)","/* $1 */");
        callback = callback.replaceAll("\r?\n",";");
        return new String[]{"fun_" + System.currentTimeMillis(), callback};
    }

    /**
     * 功能描述：跳转到指定的网址
     */
    protected void loadUrl(final String url){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(url);
            }
        });
    }
    /*******************************javascript需要调用的方法*****************************************/
    @JavascriptInterface
    public void showLoadingDialog(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BLessonStuLoadingDialog.show(WebBaseActivity.this);
            }
        });
    }
    @JavascriptInterface
    public void hideLoadingDialog(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }
    /**
     * 功能描述：是否可以返回网页
     */
    @JavascriptInterface
    public final boolean canGoBack(){
        return queryOnUiThread(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mWebView.canGoBack();
            }
        });
    }

    /**
     * Wraps the query in a FutureTask, posts it and waits on get(). When called on the UI thread,
     * runOnUiThread runs the task at once, so get() does not wait. An interrupt restores the
     * thread's interrupt flag and yields false; any other failure, including one thrown by the
     * query, also yields false.
     */
    private boolean queryOnUiThread(Callable<Boolean> query){
        FutureTask<Boolean> task = new FutureTask<Boolean>(query);
        runOnUiThread(task);
        try {
            return task.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        } catch (Exception e) {
            return false;
        }
    }
    @JavascriptInterface
    public final void goBack(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mWebView.canGoBack()){
                    mWebView.goBack();
                }else{
                    finish();
                }
            }
        });
    }
    @JavascriptInterface
    public final boolean canGoForward(){
        return queryOnUiThread(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mWebView.canGoForward();
            }
        });
    }
    @JavascriptInterface
    public final void goForward(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.goForward();
            }
        });
    }
    /**
     * Calls the inherited setTitle directly; calling setTitle here would reach the override below
     * and post again without end.
     */
    private void superSetTitle(String title){
        super.setTitle(title);
    }
    @Override
    @JavascriptInterface
    public void setTitle(final String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                superSetTitle(title);
            }
        });
    }
    @JavascriptInterface
    public final void commitComplete(final String status, final String message){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onCommitComplete(status, message);
            }
        });
    }

    /**
     * Hook for subclasses; the default does nothing.
     */
    protected void onCommitComplete(String status, String message){

    }
    @JavascriptInterface
    public final void returnToAnswerAnalysis(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onReturnToAnswerAnalysis();
            }
        });
    }

    /**
     * Hook for subclasses, run on the UI thread by returnToAnswerAnalysis; the default does
     * nothing.
     */
    protected void onReturnToAnswerAnalysis() {
    }

    @JavascriptInterface
    public final void post(final int which, String url, String params, final String callback) {
        // the request carries the session, so a page reaches the app's own server only
        HttpUrl base = CrystalRetrofitFactory.getRetrofit().baseUrl();
        HttpUrl target = base.resolve(url);
        if (target == null || !target.toString().startsWith(base.toString())) {
            return;
        }
        post(url, (Map<String, String>) GsonUtil.fromJson(params, new TypeToken<Map<String, String>>() {
        }.getType()), new CommonCallback<ResponseJsonString>(){
            @Override
            public void onResponse(Response<ResponseJsonString> response) {
                String[] callbackPair = getCallback(callback);
                String function = callbackPair[0];
                String body = callbackPair[1];
                // Success calls the callback as (which, 1, body). With which=3 the URL reads
                // "javascript:var fun_N=<body>;fun_N(3,1,<json>);". The response JSON is inserted
                // unquoted, as a JavaScript literal.
                body = String.format(Locale.getDefault(), "javascript:var %s=%s;%s(%d,%s,%s);", function, body, function, which, "1", response.body().getJsonString());
                mWebView.loadUrl(body);
            }

            @Override
            public void onRequestDataError(Throwable throwable) {
                // Status stays -1 unless the failure is a ServerException, which supplies its own
                // status.
                int status = -1;
                String message = throwable.getMessage();
                if(throwable instanceof ServerException){
                    ServerException exception = (ServerException) throwable;
                    status = exception.getStatus();
                    message = throwable.getMessage();
                }
                // the message is quoted so it stays a valid JSON/JS string
                String json = "{\"code\":%d,\"msg\":%s}";
                // String.valueOf turns a null message into the text "null" before quoting.
                // Example: status 500 and message "bad" give {"code":500,"msg":"bad"}.
                json = String.format(Locale.getDefault(), json, status, JSONObject.quote(String.valueOf(message)));
                String[] callbackPair = getCallback(callback);
                String function = callbackPair[0];
                String body = callbackPair[1];
                // Failure calls the callback as (which, 0, json).
                body = String.format(Locale.getDefault(), "javascript:var %s=%s;%s(%d,%s,%s);", function, body, function, which, "0", json);
                mWebView.loadUrl(body);
            }

            @Override
            protected void onNoNetwork() {
                mWebView.loadUrl("javascript:" +
                        "if('undefined' != typeof onNetworkFailure){" +
                        "onNetworkFailure()" +
                        "}");
            }
        });
    }

    /**
     * Same pattern as superSetTitle: these reach the inherited methods without re-entering the
     * overrides below.
     */
    private void superShowNoNetworkUI(){
        super.showNoNetworkUI();
    }
    private void superHideNoNetworkUI(){
        super.hideNoNetworkUI();
    }
    @Override
    @JavascriptInterface
    public void showNoNetworkUI() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                superShowNoNetworkUI();
            }
        });
    }

    @Override
    @JavascriptInterface
    public void hideNoNetworkUI() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                superHideNoNetworkUI();
            }
        });
    }

    /*******************************javascript需要调用的方法*****************************************/
    @Override
    protected void onStart() {
        super.onStart();
        mWebView.loadUrl("javascript:" +
                "if('undefined' != typeof onStart){" +
                "onStart()" +
                "}");
    }

    @Override
    protected void onStop() {
        // The page is told before super.onStop runs.
        mWebView.loadUrl("javascript:" +
                "if('undefined' != typeof onStop){" +
                "onStop()" +
                "}");
        super.onStop();
    }

    @CallSuper
    @Override
    public void onBackPressed() {
        mWebView.loadUrl("javascript:" +
                "if('undefined' != typeof onBackPressed){" +
                "onBackPressed();" +
                "}else{" +
                "Android.goBack();" +
                "}");
    }
    @JavascriptInterface
    public final void toast(final String message){
        LogUtils.d("toast " + message);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show(message);
            }
        });
    }
    @JavascriptInterface
    public final void alert(final String message, final int dismissTime, final String callback){
        LogUtils.d("alert " + message);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtil.showAlertDialog(WebBaseActivity.this, message, dismissTime*1000, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String[] callbackPair = getCallback(callback);
                                String function = callbackPair[0];
                                String body = callbackPair[1];
                                body = String.format(Locale.getDefault(), "javascript:var %s=%s;%s();", function, body, function);
                                mWebView.loadUrl(body);
                            }
                        });
                    }
                });
            }
        });
    }
    @JavascriptInterface
    public final void confirm(final String message, final String callback){
        LogUtils.d("confirm " + message);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtil.showConfirmDialog(WebBaseActivity.this, message, getString(R.string.cancel), getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String[] callbackPair = getCallback(callback);
                                        String function = callbackPair[0];
                                        String body = callbackPair[1];
                                        body = String.format(Locale.getDefault(), "javascript:var %s=%s;%s(%d);", function, body, function, 0);
                                        mWebView.loadUrl(body);
                                        DialogUtil.hideConfirmDialog();
                                    }
                                });
                            }
                        }
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String[] callbackPair = getCallback(callback);
                                        String function = callbackPair[0];
                                        String body = callbackPair[1];
                                        body = String.format(Locale.getDefault(), "javascript:var %s=%s;%s(%d);", function, body, function, 1);
                                        mWebView.loadUrl(body);
                                        DialogUtil.hideConfirmDialog();
                                    }
                                });
                            }
                        });
            }
        });
    }

    @JavascriptInterface
    public final void openScreen(String url){
        Intent intent = new Intent(this, SimpleWebActivity.class);
        intent.putExtra(KEY_URL, url);
        startActivity(intent);
    }

    @JavascriptInterface
    public final void closeScreen(){
        LogUtils.d("closeScreen");
        finish();
    }

    @CallSuper
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mX5WebChromeClient.onActivityResult(requestCode, resultCode, data);
    }

    @JavascriptInterface
    public final void getPostParams(final String tag, final String callback){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String paramJson = getParamJson(tag);
                String[] callbackPair = getCallback(callback);
                String function = callbackPair[0];
                String body = callbackPair[1];
                body = String.format(Locale.getDefault(), "javascript:var %s=%s;%s(%s);", function, body, function, paramJson);
                mWebView.loadUrl(body);
            }
        });
    }

    /**
     * Default returns a one-entry JSON object. An override must return a valid JavaScript
     * expression, since the text is placed into the script as is.
     */
    protected  String getParamJson(String tag){
        return "{\"key\":\"value\"}";
    }

    @JavascriptInterface
    public final void getUploadUrl(final String callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String[] callbackPair = getCallback(callback);
                String function = callbackPair[0];
                String body = callbackPair[1];
                String url = getString(R.string.web_upload_url);
                body = String.format(Locale.getDefault(), "javascript:var %s=%s;%s('%s');", function, body, function, url);
                mWebView.loadUrl(body);
            }
        });
    }

    @JavascriptInterface
    public final void getImagePrefix(final String callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String[] callbackPair = getCallback(callback);
                String function = callbackPair[0];
                String body = callbackPair[1];
                String url = getString(R.string.web_image_prefix);
                body = String.format(Locale.getDefault(), "javascript:var %s=%s;%s('%s');", function, body, function, url);
                mWebView.loadUrl(body);
            }
        });
    }
    /*******************************webview优化措施*******************************/
    @Override
    protected void onPause() {
        mWebView.onPause();
        mWebView.pauseTimers();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
        mWebView.resumeTimers();
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }

    /*******************************6.0动态权限*******************************/
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            // camera permission request for image capture
            case X5WebChromeClient.REQUEST_CODE_CAMERA_PERMISSION: {
                // Check if the only required permission has been granted
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (mX5WebChromeClient != null) {
                        mX5WebChromeClient.openImageSelector();
                    }
                } else {
                    if(!PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)){
                        //点击下次不再提示之后
                        showNeverAskForCamera();
                    }else{
                        showDenied();
                    }
                }
            }

        }
    }

    /**
     * Both denial paths show the same long toast; they differ only in which branch calls them.
     */
    void showDenied(){
        Toast.makeText(this, "应用没有【相机】权限，请到设置中将相关权限打开", Toast.LENGTH_LONG).show();
    }

    void showNeverAskForCamera(){
        Toast.makeText(this,"应用没有【相机】权限，请到设置中将相关权限打开", Toast.LENGTH_LONG).show();
    }
}
