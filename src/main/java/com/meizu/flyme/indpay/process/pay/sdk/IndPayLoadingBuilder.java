/*
 * Implements IPayChannelLoadingBuilder by returning a new IndPayLoading, with its own dialog, for
 * each context passed in.
 */
package com.meizu.flyme.indpay.process.pay.sdk;

import android.content.Context;

import com.meizu.pay_base_channel.IPayChannelLoading;
import com.meizu.pay_base_channel.IPayChannelLoadingBuilder;

public class IndPayLoadingBuilder implements IPayChannelLoadingBuilder {

    @Override
    public IPayChannelLoading instancePayChannelLoading(Context context) {
        return new IndPayLoading(context);
    }
}
