package com.meizu.pay_base_channel;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the channel factories (by channel name, case-insensitive) and of the host's loading
 * builder.
 */
public class PayChannelManager {
    private static final Map<String, ThirdPartyBasePayFactory> sFactories = new HashMap<>();
    private static IPayChannelLoadingBuilder sLoadingBuilder;

    public static synchronized void addFactory(ThirdPartyBasePayFactory factory) {
        sFactories.put(factory.getChannelName().toUpperCase(), factory);
    }

    /**
     * Throws for a channel no factory was registered for.
     */
    public static synchronized ThirdPartyBasePayFactory getFactory(String channelName) {
        ThirdPartyBasePayFactory factory = sFactories.get(channelName.toUpperCase());
        if (factory == null) {
            throw new IllegalArgumentException("no pay channel factory for " + channelName);
        }
        return factory;
    }

    public static void setPayLoadingBuilder(IPayChannelLoadingBuilder builder) {
        sLoadingBuilder = builder;
    }

    public static IPayChannelLoadingBuilder getPayLoadingBuilderInstance() {
        return sLoadingBuilder;
    }
}
