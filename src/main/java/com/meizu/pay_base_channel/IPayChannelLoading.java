package com.meizu.pay_base_channel;

/**
 * Loading indicator a pay channel shows while it waits for its SDK or server.
 */
public interface IPayChannelLoading {
    void show();

    boolean isShowing();

    void setMessage(String message);

    void dismiss();

    void setCancelable(boolean cancelable);
}
