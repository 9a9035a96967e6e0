// Stand-in for the ipaynow pay plugin (billing): the loading dialog it shows while paying.
package com.ipaynow.wechatpay.plugin.view;

public interface IpaynowLoading {
    void setLoadingMsg(String msg);
    Object show();
    boolean isShowing();
    void dismiss();
}
