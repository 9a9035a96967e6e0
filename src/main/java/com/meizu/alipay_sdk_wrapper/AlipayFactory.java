/*
 * Lets PayChannelManager build payment clients for the channel key PaymenType.PAYMENT_TYPE_ALIPAY.
 * init logs a trace and hands one new factory to PayChannelManager.addFactory. getChannelName
 * returns that key, and each getInstance call builds a new AlipayClient from the activity, UI
 * handler, listener and channel name, passing the listener before the name.
 */
package com.meizu.alipay_sdk_wrapper;

import android.app.Activity;
import android.os.Handler;

import com.meizu.pay.channel.thirdparty.PaymenType;
import com.meizu.pay_base_channel.PayChannelLoger;
import com.meizu.pay_base_channel.PayChannelManager;
import com.meizu.pay_base_channel.ThirdPartyBaseClient;
import com.meizu.pay_base_channel.ThirdPartyBasePayFactory;

public class AlipayFactory implements ThirdPartyBasePayFactory {

    public static void init() {
        PayChannelLoger.trace("alipay factory init");
        PayChannelManager.addFactory(new AlipayFactory());
    }

    @Override
    public ThirdPartyBaseClient getInstance(Activity activity, Handler uiHandler, String channelName,
                                            ThirdPartyBaseClient.IPayResultListener lis) {
        return new AlipayClient(activity, uiHandler, lis, channelName);
    }

    @Override
    public String getChannelName() {
        return PaymenType.PAYMENT_TYPE_ALIPAY;
    }
}
