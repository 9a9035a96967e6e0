// Stand-in for the Hyphenate (Easemob) chat SDK: told how a call to the chat service ended.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();
    void onError(int code, String error);
    void onProgress(int progress, String status);
}
