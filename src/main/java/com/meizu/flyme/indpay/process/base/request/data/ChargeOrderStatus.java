/*
 * The server's answer to a status query for one charge order.
 */
package com.meizu.flyme.indpay.process.base.request.data;

public class ChargeOrderStatus {
    public String trade_no;
    /** TRADE_SUCCESS once paid */
    public String trade_status;
}
