/*
 * init installs a ReportingWebViewClient through super, while the overridden setWebViewClient only
 * stores the page's client, so every page callback passes through the reporter first. Both loadUrl
 * overloads read the headers collected in mHttpHeaders. showFileChooser and onActivityResult share
 * mFileUploadCallback, which holds at most one pending file request.
 */
package com.ralrivel.blessonstu.modules.studycenter.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView for the Polyv live page. It reports page start, finish and errors, downloads and links
 * it cannot open (not http or https) to a Listener, whatever WebViewClient the page sets; it adds
 * the extra HTTP headers to every loadUrl; it lets a page pick a file through the Activity given
 * in setListener, whose onActivityResult must be handed on; and it goes back in its history before
 * letting the Activity close.
 */
public class AdvancedWebView extends WebView {

    /**
     * onActivityResult ignores results that carry any other code, so the Activity can pass all of
     * its results on.
     */
    public static final int REQUEST_CODE_FILE_PICKER = 51426;

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    /**
     * Set only through setListener; while it is null, page file requests are refused.
     */
    private Activity mActivity;
    private Listener mListener;
    /**
     * The page's own client, kept aside because setWebViewClient is overridden; the reporter
     * forwards calls to it, and it may be null.
     */
    private WebViewClient mCustomWebViewClient;
    /**
     * Non-null only between showFileChooser and the onActivityResult that answers it.
     */
    private ValueCallback<Uri[]> mFileUploadCallback;
    /**
     * Default headers, read by both loadUrl overloads.
     */
    private final Map<String, String> mHttpHeaders = new HashMap<>();

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Calls super directly, because the overridden setWebViewClient would only store the
        // reporter as the page's client and never install it.
        super.setWebViewClient(new ReportingWebViewClient());
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                if (mListener != null) {
                    // guessFileName builds a name from the URL, the Content-Disposition and the
                    // MIME type; with no listener the download goes unreported.
                    mListener.onDownloadRequested(url, URLUtil.guessFileName(url, contentDisposition, mimeType),
                            mimeType, contentLength, contentDisposition, userAgent);
                }
            }
        });
    }

    /**
     * Replaces both earlier values, and a null activity turns file picking off.
     */
    public void setListener(Activity activity, Listener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }

    public void setMixedContentAllowed(boolean allowed) {
        // Mixed content modes exist only from Lollipop, and on older versions the setting is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    public void setCookiesEnabled(boolean enabled) {
        // CookieManager is one per process, so this changes cookie acceptance for every WebView in
        // the app.
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookies are set per view and only from Lollipop on.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
        }
    }

    public void addHttpHeader(String name, String value) {
        // put replaces an earlier value under the same name, and the header applies from the next
        // loadUrl on.
        mHttpHeaders.put(name, value);
    }

    /**
     * The page's own client still gets every call; the view only listens in.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        mCustomWebViewClient = client;
    }

    @Override
    public void loadUrl(String url) {
        // With no default headers the plain load is used.
        if (mHttpHeaders.isEmpty()) {
            super.loadUrl(url);
        } else {
            super.loadUrl(url, mHttpHeaders);
        }
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // Copies the defaults first and then lays the caller's headers on top, so the caller wins
        // on a shared name: a default X-A=1 with a call giving X-A=2 sends 2. Because the map is
        // copied, mHttpHeaders is left unchanged.
        Map<String, String> headers = new HashMap<>(mHttpHeaders);
        if (additionalHttpHeaders != null) {
            headers.putAll(additionalHttpHeaders);
        }
        super.loadUrl(url, headers);
    }

    /**
     * @return true when the Activity may close, false when the view went back a page instead
     */
    public boolean onBackPressed() {
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }

    /**
     * Opens the system picker for a page's file input; the answer comes back through
     * onActivityResult. Without an Activity the page's request is refused.
     */
    public boolean showFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        // false reports that no chooser was shown.
        if (mActivity == null) {
            return false;
        }
        // An older request that is still pending gets null first, so that page is not left
        // waiting.
        if (mFileUploadCallback != null) {
            mFileUploadCallback.onReceiveValue(null);
        }
        mFileUploadCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        mActivity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_FILE_PICKER);
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A result is ignored when its code is not this view's or when no request is pending.
        if (requestCode != REQUEST_CODE_FILE_PICKER || mFileUploadCallback == null) {
            return;
        }
        Uri[] result = null;
        // A cancel, a null intent or an intent without a URI gives null, which the page reads as
        // no file chosen; at most one URI is passed.
        if (resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
            result = new Uri[]{intent.getData()};
        }
        mFileUploadCallback.onReceiveValue(result);
        // Cleared so that a later result cannot answer the same callback a second time.
        mFileUploadCallback = null;
    }

    /**
     * Tells the Listener what happens and hands every call on to the page's own client.
     */
    private class ReportingWebViewClient extends WebViewClient {

        /**
         * The Listener always hears an event before the page's client does; the same order holds
         * in onPageFinished and onReceivedError.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (mListener != null) {
                mListener.onPageStarted(url, favicon);
            }
            if (mCustomWebViewClient != null) {
                mCustomWebViewClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (mListener != null) {
                mListener.onPageFinished(url);
            }
            if (mCustomWebViewClient != null) {
                mCustomWebViewClient.onPageFinished(view, url);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (mListener != null) {
                mListener.onPageError(errorCode, description, failingUrl);
            }
            if (mCustomWebViewClient != null) {
                mCustomWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        /**
         * Not reported to the Listener. With no page client, the platform default handles the
         * error by cancelling the load.
         */
        @Override
        public void onReceivedSslError(WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
            if (mCustomWebViewClient != null) {
                mCustomWebViewClient.onReceivedSslError(view, handler, error);
            } else {
                super.onReceivedSslError(view, handler, error);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only web pages open here; any other scheme (tel:, mailto:, intent:) is the Listener's.
            if (!URLUtil.isNetworkUrl(url)) {
                // Returns true even with no listener, so the WebView never tries to load these
                // schemes itself.
                if (mListener != null) {
                    mListener.onExternalPageRequest(url);
                }
                return true;
            }
            // The page's client decides on network URLs; without one, false lets the WebView load
            // the page in place.
            if (mCustomWebViewClient != null) {
                return mCustomWebViewClient.shouldOverrideUrlLoading(view, url);
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The newer overload passes its URL to the string one, so both follow one rule.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }
    }
}
