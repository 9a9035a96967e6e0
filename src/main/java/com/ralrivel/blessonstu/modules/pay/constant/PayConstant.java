/*
 * Declares fixed integer request and result codes shared by the pay module's screens.
 */
package com.ralrivel.blessonstu.modules.pay.constant;

public class PayConstant {
    public static final int PURCHASE_COURSE_REQUEST_COOD = 8193;

    public static final int PURCHASE_COURSE_RESULT_COOD = 8194;

    /**有未支付订单时结果**/
    public static final int EXISTED_ORDER_RESULT_CODE = 8196;

}
