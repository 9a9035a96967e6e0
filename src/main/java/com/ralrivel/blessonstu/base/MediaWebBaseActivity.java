package com.ralrivel.blessonstu.base;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ralrivel.blessonstu.common.X5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;

public abstract class MediaWebBaseActivity<V extends IAeduMvpView, P extends IAeduMvpPresenter> extends WebBaseActivity<V, P> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // 如果你的X5webView是全屏的话，就需要把父类的这个方法重写一下
    @Override
    protected void initWebView() {
        // 设置window的像素格式为半透明
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.initWebView();
        mWebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        if (mWebView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            //true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("standardFullScreen", false);
            //true表示可以呼起悬浮窗灵动播放，false表示不可以；默认是false
            data.putBoolean("supportLiteWnd", true);
            //1:MIDDLE_SCREEN;//普通switch;2:FULL_SCREEN;//普通全屏;3:HALF_SCREEN;//半全屏;4:DEFAULT_SCREEN;//自适应全屏;不特殊处理则是标准TV屏
            data.putInt("DefaultVideoScreen", 2);
            mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
        //如果是在线播放视频电子书就要加入下面的这个代码
        mWebView.setWebChromeClient(new X5WebChromeClient(this) {
            /**
             * We have to remember where did the video view
             * comes from.We also have to remember where
             * to put it back, so we save the
             * original video container here.
             */
            View mVideoView;
            WebView mTempWebView;
            /**
             * X5 webview callback when video started
             *
             * @param view
             * @param customViewCallback
             */
            @Override
            public void onShowCustomView(View view,
                                         final IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
                ViewGroup parent = (ViewGroup) MediaWebBaseActivity.this.mWebView.getParent();
                mTempWebView = MediaWebBaseActivity.this.mWebView;
                mVideoView = view;
                // Remove x5 webview, and put video in.Attention to remove
                // firstly then add video view
                parent.removeAllViews();
                // Add the video view into your own video container
                // make sure you have prepared a holder view in your layout
                parent.addView(view);
            }

            /**
             * To support multiwindow
             */
            @Override
            public void onShowCustomView(View view, int i,
                                         IX5WebChromeClient.CustomViewCallback customViewCallback) {

            }

            /**
             * X5 webview callback when video ended
             */
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (mVideoView != null) {
                    ViewGroup parent = (ViewGroup) mVideoView.getParent();
                    parent.removeAllViews();
                    parent.addView(mTempWebView);
                }
            }

        });
    }

}
