/*
 * The calls IndPayActivity makes on its presenter: init with the view, then startPay to load the
 * order, savePayType and confirm for the chosen pay way, cancelPay on back and destroy in
 * onDestroy.
 */
package com.meizu.flyme.indpay.process.pay.mvp;

import android.app.Activity;

import com.meizu.flyme.indpay.process.pay.IndPayDisplayOrderInfo;
import com.meizu.flyme.indpay.process.usagestats.ChargeUsageCollector;

/**
 * Presenter of the independent pay page.
 */
public interface IIndPayMainPresenter {
    void init(IIndPayMainView view);

    void startPay();

    void confirm(Activity activity, String channelId);

    int getOrientation();

    String getOrderTitle();

    double getOrderAmount();

    IndPayDisplayOrderInfo getPayDisplayInfo();

    void savePayType(IndPayDisplayOrderInfo.IndPayOrderPayType payType);

    void cancelPay();

    void destroy();

    ChargeUsageCollector.UsagePage getPage();
}
