package com.meizu.pay_base_channel;

/**
 * What a channel client needs for one payment: the charge order id, the channel SDK's credentials
 * (query) as the server sent them, and the channel name.
 */
public class ChannelPayInfo {
    public final String chargeOrderId;
    public final String query;
    public final String channel;

    public ChannelPayInfo(String chargeOrderId, String query, String channel) {
        this.chargeOrderId = chargeOrderId;
        this.query = query;
        this.channel = channel;
    }
}
