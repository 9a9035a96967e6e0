// Stand-in for the Tencent X5 web view (com.tencent.smtt): the X5 core's extra functions. There is
// no X5 core here, so WebView.getX5WebViewExtension() gives none.
package com.tencent.smtt.export.external.extension.interfaces;

import android.os.Bundle;

public interface IX5WebViewExtension {
    Object invokeMiscMethod(String method, Bundle data);
}
