/*
 * Reads and writes the last pay way's channel id as an int under the key last_pay_type, in the
 * HistoryRestorer store named IndPayHistory.
 */
package com.meizu.flyme.indpay.process.base.util;

import android.content.Context;

import com.meizu.pay.base.util.HistoryRestorer;

/**
 * Remembers the pay way (channel id) used last; -1 before the first payment.
 */
public class IndPayHistoryRestorer extends HistoryRestorer {
    private static final String FILE_NAME = "IndPayHistory";
    private static final String KEY_LAST_PAY_TYPE = "last_pay_type";

    public IndPayHistoryRestorer(Context context) {
        super(context, FILE_NAME);
    }

    public int getLastPayType() {
        return getValue(KEY_LAST_PAY_TYPE, -1);
    }

    public void saveLastPayType(int payType) {
        saveValue(KEY_LAST_PAY_TYPE, payType);
    }
}
