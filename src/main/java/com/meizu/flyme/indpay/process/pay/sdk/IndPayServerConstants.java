package com.meizu.flyme.indpay.process.pay.sdk;

/**
 * Where the independent pay server answers. SERVER_HOST is a setting: it points at this machine,
 * where the stand-in server runs.
 */
public class IndPayServerConstants {
    public static String SERVER_HOST = "http://127.0.0.1:18093/";

    public static final String PATH_INIT_SIGN_KEY = "indpay/secure/init";
    public static final String PATH_CHECK_ORDER = "indpay/order/check";
    public static final String PATH_PAY = "indpay/order/pay";
    public static final String PATH_ORDER_STATUS = "indpay/order/status";

    /** WeChat channels this SDK can start (WeChat app, ipaynow, H5), sent with the order check */
    public static final String LOCAL_SUPPORT_WX_TYPES = "32,35,3211";
}
