// Stand-in for the Tencent X5 web view (com.tencent.smtt): the browser-chrome callbacks, called by
// com.tencent.smtt.sdk.WebView from those of the system web view inside.
package com.tencent.smtt.sdk;

import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
    }

    public void onShowCustomView(View view, int requestedOrientation, IX5WebChromeClient.CustomViewCallback callback) {
        onShowCustomView(view, callback);
    }

    public void onHideCustomView() {
    }

    public View getVideoLoadingProgressView() {
        return null;
    }

    /** False: no new window; true once resultMsg's WebViewTransport holds the new web view and was sent. */
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return false;
    }

    /** False: no chooser shown (the callback must then not be used). */
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        return false;
    }

    /** The older form of onShowFileChooser, for one file. */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        uploadFile.onReceiveValue(null);
    }

    /** What a page's file input asks for, handed on from android.webkit. */
    public static class FileChooserParams {
        private final android.webkit.WebChromeClient.FileChooserParams p;

        FileChooserParams(android.webkit.WebChromeClient.FileChooserParams p) {
            this.p = p;
        }

        public String[] getAcceptTypes() { return p.getAcceptTypes(); }
        public boolean isCaptureEnabled() { return p.isCaptureEnabled(); }
        public int getMode() { return p.getMode(); }
        public android.content.Intent createIntent() { return p.createIntent(); }
    }
}
