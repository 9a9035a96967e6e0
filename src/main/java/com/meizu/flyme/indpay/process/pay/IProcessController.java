package com.meizu.flyme.indpay.process.pay;

/**
 * Handle of a running process, to cancel it.
 */
public interface IProcessController {
    boolean isProcessCanceled();

    void cancelProcess();
}
