/*
 * Holds static WeChat identifiers as compile-time constants, referenced through the class name.
 */
package com.ralrivel.blessonstu.modules.pay.other;

public class WechatConstant {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**微信支付分配的商户号 **/
    public static final String WX_MCH_ID = "YOUR_WX_MCH_ID";
    /**
     * 微信支付密钥
     */
    public static final String WX_API_KEY = "";

}
