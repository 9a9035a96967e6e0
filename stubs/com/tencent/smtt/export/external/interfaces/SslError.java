// Stand-in for the Tencent X5 web view (com.tencent.smtt): a page's SSL error.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
    int getPrimaryError();
    String getUrl();
}
