// Stand-in for the Alipay SDK's PayTask (billing). Alipay can't be reached here, so every payment
// answers unpaid: the result string Alipay gives when the user leaves without paying (6001).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public static final String STATUS_UNPAID = "6001";
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocking, as Alipay's; returns "resultStatus={..};memo={..};result={..}". */
    public String pay(String orderInfo, boolean showLoading) {
        if (orderInfo == null || orderInfo.isEmpty()) {
            return "resultStatus={4001};memo={order data missing};result={}";
        }
        return "resultStatus={" + STATUS_UNPAID + "};memo={not paid};result={}";
    }
}
