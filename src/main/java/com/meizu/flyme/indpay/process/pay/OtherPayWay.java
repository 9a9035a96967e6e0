package com.meizu.flyme.indpay.process.pay;

/**
 * A pay way of the caller's own, listed after the server's; choosing it ends the flow and calls
 * its listener.
 */
public class OtherPayWay {
    public interface PayWayChooseListener {
        void onChoose();
    }

    public boolean enable = true;
    public String icon;
    public String name;
    public String desc;
    public PayWayChooseListener payWayChooseListener;

    public OtherPayWay(String name, String desc, String icon, PayWayChooseListener listener) {
        this.name = name;
        this.desc = desc;
        this.icon = icon;
        this.payWayChooseListener = listener;
    }
}
