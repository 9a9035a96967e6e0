package com.meizu.flyme.indpay.process.pay;

/**
 * Outcome of confirming one pay way of a loaded order.
 */
public interface IConfirmListener {
    void onSuccess();

    void onError(int errorCode, String errorMessage);

    void onCancel();
}
