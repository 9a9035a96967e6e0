package com.meizu.flyme.indpay.process.pay;

/**
 * The caller's result of one pay flow.
 */
public interface IPayListener {
    void onSuccess();

    /**
     * @param useOtherWay true when the user left for one of the caller's other pay ways
     */
    void onCancel(boolean useOtherWay);

    void onError(int code, String errorMessage);
}
