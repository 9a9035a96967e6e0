package com.meizu.flyme.indpay.process.base.request.data;

import android.content.Context;

import com.meizu.flyme.indpay.process.pay.IndPayDisplayOrderInfo;

import java.util.List;

/**
 * 订单信息: the server's charge order for a prepaid order, with the pay ways it offers.
 */
public class OrderInfo {
    public String trade_no;
    public String out_trade_no;
    public String subject;
    public String body;
    public String total_fee;
    public List<PayType> pay_types;

    public static class PayType {
        public int pay_type;
        public String name;
        public String desc;
        public String icon;
        public boolean enable;
    }

    /**
     * Pay ways keep the server's order; a missing name shows the description.
     */
    public IndPayDisplayOrderInfo toDisplayOrder(Context context) {
        IndPayDisplayOrderInfo display = new IndPayDisplayOrderInfo();
        display.subject = subject;
        display.total_fee = total_fee;
        if (pay_types != null) {
            for (PayType type : pay_types) {
                display.payTypes.add(new IndPayDisplayOrderInfo.IndPayOrderPayType(type.enable, type.icon,
                        type.name != null ? type.name : type.desc, type.desc, type.pay_type, null));
            }
        }
        return display;
    }
}
