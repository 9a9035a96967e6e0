package com.meizu.flyme.indpay.process.pay;

import android.app.Activity;

import com.meizu.flyme.indpay.process.base.request.entry.IRequestBuilderFactory;
import com.meizu.flyme.indpay.process.pay.sdk.BaseIndPayController;

/**
 * Entry of the independent pay SDK; the caller supplies the HTTP layer through builderFactory.
 */
public class IndPaySdk {

    public static IIndPayController instanceIndPayController(Activity activity, IRequestBuilderFactory builderFactory) {
        return new BaseIndPayController(activity, builderFactory);
    }
}
