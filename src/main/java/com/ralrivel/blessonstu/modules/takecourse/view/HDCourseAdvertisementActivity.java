/*
 * Shows a web page in the inherited WebView and gives the page's scripts two methods: one reports
 * whether a user is logged in, the other opens the login dialog. initWebView registers that
 * bridge, runs the base setup, then installs a client that copies each loaded page's title into
 * the header. Back steps through the page history before closing the activity. The presenter and
 * its model carry no behavior of their own.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.PopupWindow;

import com.ralrivel.blessonstu.base.MediaWebBaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.common.X5WebViewClient;
import com.ralrivel.blessonstu.modules.takecourse.widget.LoginDialog;
import com.tencent.smtt.sdk.WebView;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;

public class HDCourseAdvertisementActivity extends MediaWebBaseActivity<IAeduMvpView, IAeduMvpPresenter> implements IAeduMvpView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initWebView() {
        // Page scripts reach isLogin and goAlert through a global object named "android".
        mWebView.addJavascriptInterface(this, "android");
        super.initWebView();
        setHeaderTemplate(HEADER_TEMPLATE_NORMAL1);
        setTitle("");
        // Installed after super.initWebView, so it replaces any client the base setup set.
        mWebView.setWebViewClient(new HDX5WebViewClient());
    }

    /**
     * Returns an int for the script side: 1 when BLessonContext holds login info, 0 when that info
     * is null.
     */
    @JavascriptInterface
    public int isLogin(){
        if (BLessonContext.getInstance().getLoginInfo() != null) {
            return 1;
        } else {
            return 0;
        }
    }

    @JavascriptInterface
    public void goAlert(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoginDialog.show(HDCourseAdvertisementActivity.this, mContentContainerRl);
            }
        });
    }

    /**
     * 临时popwindow
     */
    private PopupWindow mTempPop;

    private String TAG = "=HDCourseAd=";

    class HDX5WebViewClient extends X5WebViewClient{
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // The header starts empty from setTitle("") in initWebView and takes the document
            // title after each page finishes.
            setTitle(mWebView.getTitle());
            getTitleTv().setSelected(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed(){
        // Back walks the web history first and finishes the activity only when none is left, which
        // is why super.onBackPressed is never called.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else if (!mWebView.canGoBack()) {
            finish();
        }
    }

    @Override
    protected IAeduMvpPresenter createPresenter() {
        // An anonymous presenter over an empty model, built only to satisfy the base class.
        return new AeduBasePresenter(this, this) {
            @Override
            public IAeduMvpModel createModel() {
                return new IAeduMvpModel() {
                };
            }
        };
    }

    @Override
    protected IAeduMvpView createView() {
        return this;
    }
}
