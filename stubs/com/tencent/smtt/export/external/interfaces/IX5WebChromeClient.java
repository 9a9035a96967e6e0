// Stand-in for the Tencent X5 web view (com.tencent.smtt): the full-screen (custom view) callback.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
