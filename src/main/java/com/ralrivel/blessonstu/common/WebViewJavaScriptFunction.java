/*
 * Single-method callback that receives a string tag.
 */
package com.ralrivel.blessonstu.common;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}
