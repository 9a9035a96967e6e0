package com.meizu.pay_base_channel;

import android.app.Activity;
import android.os.Handler;

/**
 * One per channel; registered in PayChannelManager under getChannelName().
 */
public interface ThirdPartyBasePayFactory {
    ThirdPartyBaseClient getInstance(Activity activity, Handler uiHandler, String channelName,
                                     ThirdPartyBaseClient.IPayResultListener lis);

    String getChannelName();
}
