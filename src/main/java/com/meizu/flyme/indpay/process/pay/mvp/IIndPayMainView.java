/*
 * Contract the presenter relies on to display a ranked order and to supply the pay process.
 */
package com.meizu.flyme.indpay.process.pay.mvp;

import com.meizu.flyme.indpay.process.pay.IndPayDisplayOrderInfo;
import com.meizu.pay.channel.thirdparty.IPayProcess;

public interface IIndPayMainView {

    void showOrder(IndPayDisplayOrderInfo orderInfo);

    IPayProcess getProcess();
}
