package com.meizu.flyme.indpay.process.pay.sdk;

import com.meizu.flyme.indpay.process.pay.IndPayDisplayOrderInfo;

/**
 * What the pay page hears of BaseIndPayController.doIndPay: the loaded order to show, or the end.
 */
public interface IDoIndPayListener {
    void onSuccess();

    void onShow(IndPayDisplayOrderInfo orderInfo);

    void onCancel();

    void onError(int code, String message);
}
