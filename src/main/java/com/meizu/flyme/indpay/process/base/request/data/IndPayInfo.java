package com.meizu.flyme.indpay.process.base.request.data;

/**
 * A confirmed pay way: the channel id and the credentials its SDK takes, as the server gives them.
 */
public class IndPayInfo {
    public String trade_no;
    public String pay_channel;
    public String third_pay_credentials;
}
