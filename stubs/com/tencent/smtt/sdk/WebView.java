// Stand-in for the Tencent X5 web view (com.tencent.smtt): a frame holding one system
// android.webkit.WebView, to which every call is handed on; its clients are wrapped so that the X5
// WebViewClient and WebChromeClient hear the system web view's callbacks. There is no X5 core here.
package com.tencent.smtt.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

public class WebView extends FrameLayout {
    private final android.webkit.WebView web;
    private final WebSettings settings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        web = new android.webkit.WebView(context);
        addView(web, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        settings = new WebSettings(web.getSettings());
    }

    /** The system web view that shows the pages. */
    public View getView() {
        return web;
    }

    /** Only with the X5 core, which can't be had here. */
    public IX5WebViewExtension getX5WebViewExtension() {
        return null;
    }

    public WebSettings getSettings() { return settings; }
    public void loadUrl(String url) { web.loadUrl(url); }
    public void loadData(String data, String mimeType, String encoding) { web.loadData(data, mimeType, encoding); }
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        web.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }
    public void reload() { web.reload(); }
    public String getUrl() { return web.getUrl(); }
    public String getTitle() { return web.getTitle(); }
    public boolean canGoBack() { return web.canGoBack(); }
    public void goBack() { web.goBack(); }
    public boolean canGoForward() { return web.canGoForward(); }
    public void goForward() { web.goForward(); }
    public void clearHistory() { web.clearHistory(); }
    public void clearCache(boolean includeDiskFiles) { web.clearCache(includeDiskFiles); }
    public void onPause() { web.onPause(); }
    public void onResume() { web.onResume(); }
    public void pauseTimers() { web.pauseTimers(); }
    public void resumeTimers() { web.resumeTimers(); }
    public void destroy() { web.destroy(); }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptInterface(Object object, String name) {
        web.addJavascriptInterface(object, name);
    }

    @Override
    public void setHorizontalScrollBarEnabled(boolean enabled) {
        super.setHorizontalScrollBarEnabled(enabled);
        if (web != null) web.setHorizontalScrollBarEnabled(enabled);
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        super.setVerticalScrollBarEnabled(enabled);
        if (web != null) web.setVerticalScrollBarEnabled(enabled);
    }

    public void setWebViewClient(final WebViewClient client) {
        if (client == null) {
            web.setWebViewClient(new android.webkit.WebViewClient());
            return;
        }
        // Only the callbacks overridden below reach the X5 client; others that X5's WebViewClient
        // offers, such as shouldInterceptRequest or onReceivedHttpError, are never called by this
        // stub.
        web.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView v, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView v, WebResourceRequest request) {
                return client.shouldOverrideUrlLoading(WebView.this, request.getUrl().toString());
            }

            @Override
            public void onPageStarted(android.webkit.WebView v, String url, Bitmap favicon) {
                client.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView v, String url) {
                client.onPageFinished(WebView.this, url);
            }

            @Override
            public void onReceivedError(android.webkit.WebView v, int errorCode, String description, String failingUrl) {
                client.onReceivedError(WebView.this, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(android.webkit.WebView v, final android.webkit.SslErrorHandler handler,
                                           final android.net.http.SslError error) {
                client.onReceivedSslError(WebView.this, new SslErrorHandler() {
                    @Override public void proceed() { handler.proceed(); }
                    @Override public void cancel() { handler.cancel(); }
                }, new SslError() {
                    @Override public int getPrimaryError() { return error.getPrimaryError(); }
                    @Override public String getUrl() { return error.getUrl(); }
                });
            }
        });
    }

    public void setWebChromeClient(final WebChromeClient client) {
        if (client == null) {
            web.setWebChromeClient(null);
            return;
        }
        // As with the page client, only the callbacks below are passed on, so X5 WebChromeClient
        // methods such as onJsAlert, onJsConfirm or onConsoleMessage are never called here.
        web.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView v, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView v, String title) {
                client.onReceivedTitle(WebView.this, title);
            }

            @Override
            public void onShowCustomView(View view, final CustomViewCallback callback) {
                client.onShowCustomView(view, new IX5WebChromeClient.CustomViewCallback() {
                    @Override public void onCustomViewHidden() { callback.onCustomViewHidden(); }
                });
            }

            @Override
            public void onHideCustomView() {
                client.onHideCustomView();
            }

            @Override
            public View getVideoLoadingProgressView() {
                return client.getVideoLoadingProgressView();
            }

            @Override
            public boolean onShowFileChooser(android.webkit.WebView v, ValueCallback<Uri[]> callback,
                                             FileChooserParams params) {
                return client.onShowFileChooser(WebView.this, callback, new com.tencent.smtt.sdk.WebChromeClient.FileChooserParams(params));
            }

            @Override
            public boolean onCreateWindow(android.webkit.WebView v, boolean isDialog, boolean isUserGesture,
                                          final Message resultMsg) {
                // The X5 client fills an X5 transport; once it sends that message, its new web
                // view's system view goes into the system transport and the system message is sent.
                final WebViewTransport transport = new WebViewTransport();
                Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message m) {
                        WebView created = transport.getWebView();
                        ((android.webkit.WebView.WebViewTransport) resultMsg.obj)
                                .setWebView(created == null ? null : created.web);
                        resultMsg.sendToTarget();
                        return true;
                    }
                });
                return client.onCreateWindow(WebView.this, isDialog, isUserGesture, handler.obtainMessage(0, transport));
            }
        });
    }

    /** Carries the web view made for a new window back to the page that opened it. */
    public class WebViewTransport {
        private WebView webView;

        public synchronized void setWebView(WebView webView) {
            this.webView = webView;
        }

        public synchronized WebView getWebView() {
            return webView;
        }
    }
}
