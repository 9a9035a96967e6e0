package com.meizu.flyme.indpay.process.pay;

import com.meizu.flyme.indpay.process.pay.sdk.PayParam;

/**
 * The independent pay SDK as a caller sees it: prepare the keys once, then pay prepaid orders.
 */
public interface IIndPayController {
    String getTicket();

    IProcessController initPayEnvironment(IInitPayListener listener);

    IProcessController pay(PayParam param);
}
