package com.meizu.flyme.indpay.process.pay;

import java.util.ArrayList;
import java.util.List;

/**
 * The order as the pay page shows it: the first displayCount pay ways, defaultIndex preselected.
 */
public class IndPayDisplayOrderInfo {
    public String subject;
    public String total_fee;
    public List<IndPayOrderPayType> payTypes = new ArrayList<>();
    public int displayCount;
    public int defaultIndex;

    public static class IndPayOrderPayType {
        public boolean enable;
        public String icon;
        public String name;
        public String desc;
        /** channel id as text; negative for the caller's other pay ways */
        public String payType;
        public String tag;

        public IndPayOrderPayType(boolean enable, String icon, String name, String desc, int payType, String tag) {
            this.enable = enable;
            this.icon = icon;
            this.name = name;
            this.desc = desc;
            this.payType = String.valueOf(payType);
            this.tag = tag;
        }
    }
}
