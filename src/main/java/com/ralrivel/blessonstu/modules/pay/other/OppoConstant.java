/*
 * Holds one static OPPO string constant, read through the class name.
 */
package com.ralrivel.blessonstu.modules.pay.other;

public class OppoConstant {

    public static final String APP_SECRET = "YOUR_OPPO_APP_SECRET";
}
