/*
 * Orders pay ways for display, highest score first, by giving each a bit-flag score. The enable
 * flag (0x400) exceeds the sum of all other flags (0x3FC), so among known types any enabled way
 * sorts ahead of any disabled one. Below that, the flags for an installed Alipay (0x200), the last
 * used way (0x100) and a bank card favoured by Alipay history (0x80) decide, in that order. The
 * installed state and last type are fixed at construction, so one comparator serves one sort.
 */
package com.meizu.flyme.indpay.process.pay.sdk;

import com.meizu.flyme.indpay.log.Loger;
import com.meizu.flyme.indpay.process.pay.IndPayDisplayOrderInfo;

import java.util.Comparator;

public class PayWayComparator implements Comparator<IndPayDisplayOrderInfo.IndPayOrderPayType> {

    private final boolean mWxInstalled;
    private final boolean mAlipayInstalled;
    private final int mLastPayWayType;

    private static final int STATE_BASE_ZERO_PRIORITY = 0;
    private static final int STATE_BASE_WEIXIN = 0x4;
    private static final int STATE_BASE_BANK_CARD_UNIONPAY = 0x8;
    private static final int STATE_BASE_ALIPAY = 0x10;
    private static final int STATE_ALIPAY_WEIXIN_UNINSTALL_BANKCARD = 0x20;
    private static final int STATE_WEIXIN_INSTALL = 0x40;
    private static final int STATE_FIRST_PAY_ALIPAY_INSTALL_BANKCARD = 0x80;
    private static final int STATE_LAST_TIME = 0x100;
    private static final int STATE_ALIPAY_INSTALL = 0x200;
    private static final int STATE_ENABLE = 0x400;

    public PayWayComparator(boolean alipayInstalled, boolean wxInstalled, int lastPayWayType) {
        mAlipayInstalled = alipayInstalled;
        mWxInstalled = wxInstalled;
        mLastPayWayType = lastPayWayType;
    }

    @Override
    public int compare(IndPayDisplayOrderInfo.IndPayOrderPayType payType,
                       IndPayDisplayOrderInfo.IndPayOrderPayType payType2) {
        int state1 = getPriority(payType);
        int state2 = getPriority(payType2);
        // Descending order: a higher first score gives a negative result and sorts first. Scores
        // stay below 0x800, so the subtraction cannot overflow.
        return state2 - state1;
    }

    private int getPriority(IndPayDisplayOrderInfo.IndPayOrderPayType payType) {
        int baseState = STATE_BASE_ZERO_PRIORITY;
        if (payType.enable) {
            baseState = STATE_ENABLE;
        }
        // -1 means no last pay way recorded
        if (mLastPayWayType != -1 && mLastPayWayType == Integer.valueOf(payType.payType)) {
            baseState = baseState | STATE_LAST_TIME;
        }
        switch (Integer.valueOf(payType.payType)) {
            // Weixin channels
            case 32:
            case 35:
            case 3211:
                baseState = baseState | STATE_BASE_WEIXIN;
                // Example: an enabled, installed, last-used Weixin scores 0x400|0x100|0x4|0x40 =
                // 0x544, which is still below an enabled, installed Alipay at 0x610.
                if (mWxInstalled) {
                    baseState = baseState | STATE_WEIXIN_INSTALL;
                }
                break;
            // Alipay channels
            case 11:
            case 13:
                baseState = baseState | STATE_BASE_ALIPAY;
                if (mAlipayInstalled) {
                    baseState = baseState | STATE_ALIPAY_INSTALL;
                }
                break;
            // bank card / UnionPay channel
            case 37:
                baseState = baseState | STATE_BASE_BANK_CARD_UNIONPAY;
                // The bank card gains 0x20 only when neither wallet app is installed.
                if (!mAlipayInstalled && !mWxInstalled) {
                    baseState = baseState | STATE_ALIPAY_WEIXIN_UNINSTALL_BANKCARD;
                }
                // Example: an enabled card after an Alipay payment, with Alipay installed, scores
                // 0x400|0x8|0x80 = 0x488. The Alipay way itself then scores 0x710, so it stays
                // first and the card follows it.
                if ((11 == mLastPayWayType
                        || 13 == mLastPayWayType)
                        && mAlipayInstalled) {
                    baseState = baseState | STATE_FIRST_PAY_ALIPAY_INSTALL_BANKCARD;
                }
                break;
            default:
                Loger.e("compare error !!!");
                // Any other type scores 1 whatever its enable flag. Every known type scores at
                // least 4, so these types, including the negative extra ways, sort after all known
                // ways.
                return 1;
        }
        return baseState;
    }
}
