/*
 * Result of initPayEnvironment: done, cancelled, or failed with a code and message.
 */
package com.meizu.flyme.indpay.process.pay;

public interface IInitPayListener {
    void onInit();

    void onCancel();

    void onError(int code, String errorMessage);
}
