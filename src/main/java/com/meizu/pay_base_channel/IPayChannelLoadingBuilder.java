package com.meizu.pay_base_channel;

import android.content.Context;

/**
 * Supplied by the host (see PayChannelManager.setPayLoadingBuilder) so channels show its loading style.
 */
public interface IPayChannelLoadingBuilder {
    IPayChannelLoading instancePayChannelLoading(Context context);
}
