/*
 * Holds shared static payment settings: two fixed identifiers, a reassignable key pair, and string
 * constants used as parameter names.
 */
package com.ralrivel.blessonstu.modules.pay.utils;

public class PayContasts {

    /**
     * These are compile-time constants, so other classes that read them get the value inlined and
     * must be recompiled when it changes.
     */
    public static final String appId = "YOUR_APP_ID";
    public static final String cpId = "YOUR_CP_ID";

    /**
     * Unlike the identifiers, both keys are not final, so any code can reassign them at runtime;
     * without volatile or locking, a change made on one thread is not guaranteed visible to
     * others.
     */
    public static String privateKey = "YOUR_PRIVATE_KEY";
    public static String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvGco+R6Ly8b6b/H4JZ6WzR/Z7eyNgWjRXXtpJklcpZX9n+YQor1cP2bGkKhkdep0C3yHOQ6AufWX9PfRCWNQfW5arQk2b1iv9zcecu1/FdlT5nsU8zvUvfqCnzNVOwYGbr8wayAMcPHzGKy50v/feuU9akjZXT0yqAi6lieq/X6jg8lklpAkNiJ6FiWaI+LgjD8+UXDsYPXfOvrAnrXOGhCE4EW0djXKCAIurc92tAfCx+s/hOG5MAu3uuEEp77AAcsJbl+rmaYnDnkyzR6DfhYPprrl3RGpAhZGXcoYkgmG/0KVimfOz8iZRGD/hBSxkkuBYNDLdHvwCL3ImM5gbwIDAQAB";

    /**
     * The casing of these values does not always follow the constant names (KEY_PARTNER_IDS is
     * partnerIDs, KEY_USER_ID is userID), so use the constants instead of retyping the text.
     */
    public static final  String KEY_SDKCHANNEL="sdkChannel";
    public static final  String KEY_MERCHANTID="merchantId";
    public static final  String KEY_APPLICATIONID="applicationID";
    public static final  String KEY_REQUESTID="requestId";
    public static final  String KEY_COUNTRY="country";
    public static final  String KEY_CURRENCY="currency";
    public static final  String KEY_AMOUNT="amount";
    public static final  String KEY_GFTAMT="gftAmt";
    public static final  String KEY_INGFTAMT="ingftAmt";
    public static final  String KEY_PRODUCTNAME="productName";
    public static final  String KEY_PRODUCTDESC="productDesc";
    public static final  String KEY_SERVICECATALOG="serviceCatalog";
    public static final  String KEY_MERCHANTNAME="merchantName";
    public static final  String KEY_PARTNER_IDS="partnerIDs";
    public static final  String KEY_NOTIFY_URL="notifyUrl";
    public static final  String KEY_EXPIRETIME="expireTime";
    public static final  String KEY_EXTRESERVED="extReserved";
    public static final  String KEY_SIGN="sign";
    public static final  String KEY_INSIGN="inSign";
    public static final  String KEY_URL="url";
    public static final  String KEY_URLVER="urlver";
    public static final  String KEY_VALIDTIME="validTime";
    public static final  String KEY_TRADE_TYPE="tradeType";
    public static final  String KEY_SITE_ID="siteId";
    public static final  String KEY_PRODUCT_NO="productNo";
    public static final  String KEY_USER_NAME="userName";
    public static final  String KEY_USER_ID="userID";
}
