/*
 * Opens a URL passed through start in a WebView that can switch HTML5 video to fullscreen, and
 * keeps every navigation inside that view. onCreate configures the view, its clients and the
 * fullscreen callback, starts loading the URL, then asks for camera permission through
 * PolyvLiveActivityPermissionsDispatcher; refusing closes the screen. The lifecycle methods pause
 * and resume the web view and finally tear it down, and back presses go to the web view first.
 */
package com.ralrivel.blessonstu.modules.studycenter.view.live;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.SimpleBaseActivity;
import com.ralrivel.blessonstu.modules.studycenter.widget.AdvancedWebView;
import com.ralrivel.blessonstu.modules.studycenter.widget.VideoEnabledWebChromeClient;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * WebView Activity showing a live page with HTML5 video
 */
@RuntimePermissions
public class PolyvLiveActivity extends SimpleBaseActivity implements AdvancedWebView.Listener {
    private final static String TAG = "WebViewActivity";

    private AdvancedWebView mWebView;

    private VideoEnabledWebChromeClient mWebChromeClient;


    /**
     * Launches the screen for url. No isMixedContentAllowed extra is set here, so onCreate falls
     * back to true.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PolyvLiveActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_polyv_web_view);

        mWebView = (AdvancedWebView) findViewById(R.id.webView);
        RelativeLayout nonVideoLayout = (RelativeLayout) findViewById(R.id.nonVideoLayout);
        RelativeLayout videoLayout = (RelativeLayout) findViewById(R.id.videoLayout);

        // Inflated with no parent and passed to the chrome client below, together with the two
        // layouts and the web view.
        View loadingView = getLayoutInflater().inflate(R.layout.polyv_view_loading_video, null);
        mWebView.setListener(this, this);
        mWebView.setGeolocationEnabled(false);
        // Reads the optional extra; when it is absent, mixed content is allowed.
        mWebView.setMixedContentAllowed(getIntent().getBooleanExtra("isMixedContentAllowed", true));
        mWebView.setCookiesEnabled(true);
        mWebView.setThirdPartyCookiesEnabled(true);

        mWebView.setWebViewClient(new InsideWebViewClient());
        // The empty onProgressChanged override means this client does nothing with loading
        // progress.
        mWebChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, mWebView) {
            @Override
            public void onProgressChanged(WebView view, int progress) {

            }
        };
        mWebChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                // Entering fullscreen sets the fullscreen and keep-screen-on window flags and
                // switches the system bars to low profile. Leaving clears both flags with &= ~ and
                // restores visible system UI, so neither flag stays set after exit.
                if (fullscreen) {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                } else {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }

            }
        });
        mWebView.setWebChromeClient(mWebChromeClient);
        // This setting exists only from API 17. Turning off the gesture requirement lets page
        // media start without a tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        mWebView.addHttpHeader("X-Requested-With", "");
        // Loading starts before the permission check below, so the page loads while any camera
        // permission request is still pending.
        mWebView.loadUrl(getIntent().getStringExtra("url"));

        // If camera access is already held, nothing further happens. Otherwise the system dialog
        // opens, and a refusal ends the activity.
        PolyvLiveActivityPermissionsDispatcher.checkPermissionWithPermissionCheck(this);
    }

    @Override
    @SuppressLint("NewApi")
    protected void onResume() {
        // Resumes the web view and its timers before super. WebView's pauseTimers in onPause
        // applies to the whole process, and resumeTimers undoes it.
        mWebView.onResume();
        mWebView.resumeTimers();
        super.onResume();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onPause() {
        mWebView.onPause();
        mWebView.pauseTimers();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Loads an empty page to stop the running content, clears history, and removes the view
        // from its parent before destroying it, as WebView expects. Nulling the field lets the
        // null checks in the page callbacks skip a destroyed view.
        if ( mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result is passed on to the web view after the base class has seen it.
        mWebView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // A false return means the web view consumed the press, so the activity stays as it is;
        // only true lets super handle back.
        if (!mWebView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // The web view is hidden while a page loads and shown again in onPageFinished. The null
        // checks cover callbacks that arrive after onDestroy.
        if (mWebView != null) {
            mWebView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageFinished(String url) {
        if (mWebView != null) {
            mWebView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        Log.e(TAG, "onPageError(errorCode = " + errorCode + ",  description = " + description + ",  failingUrl = " + failingUrl + ")");
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        // Download requests are logged and nothing is downloaded.
        Log.i(TAG, "onDownloadRequested(url = " + url + ",  suggestedFilename = " + suggestedFilename + ",  mimeType = " + mimeType + ",  contentLength = " + contentLength + ",  contentDisposition = " + contentDisposition + ",  userAgent = " + userAgent + ")");
    }

    @Override
    public void onExternalPageRequest(String url) {
        // External page requests are only logged.
        Log.i(TAG, "onExternalPageRequest(url = " + url + ")");
    }

    /**
     * Called when camera access is refused and the system may still ask again; shows a long toast
     * and closes the screen.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA})
    void showDenied() {
        Toast.makeText(this, "您需要打开相机权限才能使用直播功能", Toast.LENGTH_LONG)
                .show();
        finish();
    }
    /**
     * Called when the user has blocked further prompts; shows a short toast and finishes, as
     * showDenied does.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void neverAskAgain() {
        Toast.makeText(this, "您需要打开相机权限才能使用直播功能", Toast.LENGTH_SHORT)
                .show();
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which checks the request code and calls
        // checkPermission, showDenied or neverAskAgain.
        PolyvLiveActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Runs once camera access is granted. The body is empty, so granting only lets the screen stay
     * open.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    public void checkPermission() {

    }


    /**
     * Loads every link in this same view and reports it as handled, so navigation never leaves the
     * WebView.
     */
    private class InsideWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // keep every link inside this WebView
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels that load instead of proceeding.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }
    }
}
