/*
 * Registers the WeChat H5 channel with PayChannelManager and creates a WxH5PayClient for each
 * payment.
 */
package com.meizu.pay.wxh5_sdk_wrapper;

import android.app.Activity;
import android.os.Handler;

import com.meizu.pay.channel.thirdparty.PaymenType;
import com.meizu.pay_base_channel.PayChannelLoger;
import com.meizu.pay_base_channel.PayChannelManager;
import com.meizu.pay_base_channel.ThirdPartyBaseClient;
import com.meizu.pay_base_channel.ThirdPartyBasePayFactory;

public class WxH5Factory implements ThirdPartyBasePayFactory {

    /**
     * Must run before PayChannelManager.getFactory is asked for this channel, because getFactory
     * throws for an unregistered name.
     */
    public static void init() {
        PayChannelLoger.trace("wx h5 factory init");
        PayChannelManager.addFactory(new WxH5Factory());
    }

    @Override
    public ThirdPartyBaseClient getInstance(Activity activity, Handler uiHandler, String channelName,
                                            ThirdPartyBaseClient.IPayResultListener lis) {
        return new WxH5PayClient(activity, uiHandler, lis, channelName);
    }

    @Override
    public String getChannelName() {
        // The registry stores this name upper-cased, so a lookup in any letter case finds this
        // factory.
        return PaymenType.PAYMENT_TYPE_WX_H5;
    }
}
