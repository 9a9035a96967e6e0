// Stand-in for the Tencent X5 web view (com.tencent.smtt): goes on with, or cancels, a page that
// had an SSL error.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();
    void cancel();
}
