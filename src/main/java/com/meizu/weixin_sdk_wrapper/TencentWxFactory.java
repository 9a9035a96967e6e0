/*
 * Plugs WeChat payment into the channel manager. init registers a factory under the name WEIXIN,
 * and each getInstance call builds a new client bound to the given activity, handler and listener.
 */
package com.meizu.weixin_sdk_wrapper;

import android.app.Activity;
import android.os.Handler;

import com.meizu.pay_base_channel.PayChannelLoger;
import com.meizu.pay_base_channel.PayChannelManager;
import com.meizu.pay_base_channel.ThirdPartyBaseClient;
import com.meizu.pay_base_channel.ThirdPartyBasePayFactory;

public class TencentWxFactory implements ThirdPartyBasePayFactory {

    public static void init() {
        PayChannelLoger.trace("tencent wx factory init");
        PayChannelManager.addFactory(new TencentWxFactory());
    }

    @Override
    public ThirdPartyBaseClient getInstance(Activity activity, Handler uiHandler, String channelName,
                                            ThirdPartyBaseClient.IPayResultListener lis) {
        // A fresh client is built per call, so retry and pending state are not shared between
        // payments.
        return new TencentWXClient(activity, uiHandler, lis, channelName);
    }

    @Override
    public String getChannelName() {
        return "WEIXIN";
    }
}
