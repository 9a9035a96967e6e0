/*
 * Pairs each server channel id with the channel type name that selects a pay channel. The two
 * Alipay ids, 11 and 13, share one type name, so the id cannot be recovered from the type name.
 */
package com.meizu.flyme.indpay.process.pay.type;

import com.meizu.pay.channel.thirdparty.PaymenType;

/**
 * The server's pay channel ids and the pay channel (factory name) that handles each.
 */
public enum IndPayType {
    EXT_ALIPAY(11, PaymenType.PAYMENT_TYPE_ALIPAY),
    EXT_ALIPAY_INSIDE(13, PaymenType.PAYMENT_TYPE_ALIPAY),
    EXT_WX(32, PaymenType.PAYMENT_TYPE_WX),
    EXT_NOWPAY_WX(35, PaymenType.PAYMENT_TYPE_NOW_PAY),
    EXT_UNIONPAY(37, PaymenType.PAYMENT_TYPE_UNION_PAY),
    EXT_H5_WX(3211, PaymenType.PAYMENT_TYPE_WX_H5);

    private final int mChannelId;
    private final String mThirdPartyType;

    IndPayType(int channelId, String thirdPartyType) {
        mChannelId = channelId;
        mThirdPartyType = thirdPartyType;
    }

    public int getChannelId() {
        return mChannelId;
    }

    public String getThirdPartyType() {
        return mThirdPartyType;
    }
}
