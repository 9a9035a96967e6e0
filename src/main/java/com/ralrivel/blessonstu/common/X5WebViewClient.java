/*
 * WebViewClient that keeps http and https navigation inside the view and disables the view while a
 * page loads. It also injects a script setting the body height to the window height, and cancels
 * loading on any SSL error.
 */
package com.ralrivel.blessonstu.common;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 基于x5内核的WebViewClient
 */
public class X5WebViewClient extends WebViewClient {

    private boolean isLoading = false;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {//防止页面加载时在打开手机浏览器
        // Other schemes fall back to the SDK's default handling.
        if (url.startsWith("http://") ||url.startsWith("https://")) {
            view.loadUrl(url);
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    //加载页面开始
    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        // isLoading keeps repeated start callbacks from disabling the view twice; onPageFinished
        // undoes it.
        if (!isLoading) {
            isLoading = true;
            webView.setEnabled(false);
        }
        webView.loadUrl("javascript:" +
                "(function(){" +
                "document.getElementsByTagName('body')[0].style.height = " +
                "window.innerHeight+'px';" +
                "}" +
                ")()");

        super.onPageStarted(webView, s, bitmap);
    }
    @Override
    public void onPageFinished(WebView webView, String s) {//页面加载完成
        if (isLoading) {
            webView.setEnabled(true);
            isLoading = false;
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
                                   SslError sslError) {
        // Cancelling stops the load of the page whose certificate failed.
        sslErrorHandler.cancel();
    }
}
