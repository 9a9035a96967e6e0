/*
 * init registers a new factory with PayChannelManager under the UnionPay channel name. Each
 * getInstance then builds a fresh UnionpayClient bound to the given activity, UI handler, listener
 * and channel.
 */
package com.meizu.unionpay_sdk_wrapper;

import android.app.Activity;
import android.os.Handler;

import com.meizu.pay.channel.thirdparty.PaymenType;
import com.meizu.pay_base_channel.PayChannelLoger;
import com.meizu.pay_base_channel.PayChannelManager;
import com.meizu.pay_base_channel.ThirdPartyBaseClient;
import com.meizu.pay_base_channel.ThirdPartyBasePayFactory;

public class UnionpayFactory implements ThirdPartyBasePayFactory {

    public static void init() {
        PayChannelLoger.trace("unionpay factory init");
        PayChannelManager.addFactory(new UnionpayFactory());
    }

    @Override
    public ThirdPartyBaseClient getInstance(Activity activity, Handler uiHandler, String channelName,
                                            ThirdPartyBaseClient.IPayResultListener lis) {
        // A new client per call; nothing is cached between payments.
        return new UnionpayClient(activity, uiHandler, lis, channelName);
    }

    @Override
    public String getChannelName() {
        return PaymenType.PAYMENT_TYPE_UNION_PAY;
    }
}
