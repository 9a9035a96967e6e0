// Stand-in for the UnionPay client payment plugin (com.unionpay): no UnionPay app or server here.
// It answers every payment unpaid ("cancel"), or "fail" without a transaction number.
package com.unionpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class UPPayAssistEx {

    public interface ResultCallback {
        void onResult(String payResult);
    }

    public static void startPay(Activity activity, String tn, String mode, final ResultCallback callback) {
        final String result = TextUtils.isEmpty(tn) ? "fail" : "cancel";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
