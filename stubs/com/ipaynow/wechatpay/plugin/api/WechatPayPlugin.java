// Stand-in for the ipaynow pay plugin (billing). ipaynow can't be reached here, so every payment
// answers unpaid: respCode "02" (not paid), after showing the loading dialog while it "asks".
package com.ipaynow.wechatpay.plugin.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ipaynow.wechatpay.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.wechatpay.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.wechatpay.plugin.view.IpaynowLoading;

public class WechatPayPlugin {
    private static final WechatPayPlugin INSTANCE = new WechatPayPlugin();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Activity activity;
    private IpaynowLoading loading;
    private ReceivePayResult receiver;

    public static WechatPayPlugin getInstance() {
        return INSTANCE;
    }

    public WechatPayPlugin init(Activity activity) {
        this.activity = activity;
        return this;
    }

    public WechatPayPlugin setCustomDialog(IpaynowLoading loading) {
        this.loading = loading;
        return this;
    }

    public WechatPayPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    public void pay(final String orderInfo) {
        final IpaynowLoading dialog = loading;
        if (dialog != null) {
            dialog.setLoadingMsg("正在支付");
            dialog.show();
        }
        // The answer is posted to the main thread at once, so the receiver hears back on the next
        // main-loop turn without any payment screen opening, while the real plugin answers only
        // after the payment flow returns.
        main.post(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ResponseParams r = new ResponseParams();
                if (activity == null || orderInfo == null || orderInfo.isEmpty()) {
                    r.respCode = "01";
                    r.errorCode = "E001";
                    r.respMsg = "[1. order data missing]";
                } else {
                    r.respCode = "02";
                    r.respMsg = "not paid";
                }
                if (receiver != null) {
                    receiver.onIpaynowTransResult(r);
                }
            }
        });
    }
}
