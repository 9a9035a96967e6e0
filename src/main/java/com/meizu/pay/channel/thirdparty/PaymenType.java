/*
 * Holds fixed string identifiers for payment types, so each literal value is defined in one place
 * and referenced by constant name.
 */
package com.meizu.pay.channel.thirdparty;

public class PaymenType {
    /**银联客户端**/
	public static final String PAYMENT_TYPE_UNION_PAY = "UNION_PAY_CLIENT";

    public static final String PAYMENT_TYPE_ALIPAY = "WAP_CLIENTALIPAY";
	
	public static final String PAYMENT_TYPE_WX = "WEIXIN";

	public static final String PAYMENT_TYPE_NOW_PAY = "NOWPAY";

	//payeco支付
	public static final String PAYMENT_TYPE_PAYECO = "PAYECO";
	public static final String PAYMENT_TYPE_WX_H5 = "WX_H5"; //微信H5支付
}
