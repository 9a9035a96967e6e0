package com.meizu.alipay_sdk_wrapper;

/**
 * An Alipay payment that failed with a message meant for the user.
 */
public class AlipayPayException extends Exception {
    public AlipayPayException(String message) {
        super(message);
    }
}
