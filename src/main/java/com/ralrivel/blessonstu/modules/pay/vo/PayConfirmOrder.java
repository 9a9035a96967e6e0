/*
 * Holds the server's answer to saving an order as plain fields with getters and setters, on top of
 * the shared response base.
 */
package com.ralrivel.blessonstu.modules.pay.vo;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 确认下单（保存订单）：待支付金额、订单id和下单时间
 */
public class PayConfirmOrder extends BaseResponseObj {

    /**
     * The amount is a double, and orderTime is kept as the server's string without being parsed
     * here.
     */
    private double payMoney;
    private String orderId;
    private String orderTime;

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }
}
